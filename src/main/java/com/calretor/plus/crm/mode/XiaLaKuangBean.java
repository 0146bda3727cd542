/*
 * Models a two-level tree. repData holds the areas, each a RepDataBean with a label to show and an
 * int value, and each area's children list holds its parts with the same label/value pair. A pick
 * is therefore two ints, the area value and the part value, which VehicleLose carries as the
 * strings parentId and losePositionId.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply of crm/sign/displayLoseName: the damage position tree, area (label/value) with its parts in
 * children.
 */
public class XiaLaKuangBean extends BaseBean {

    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String label;
        /**
         * An int here but a String in VehicleLose.parentId, so it is converted when sent; for
         * example, 3 becomes "3".
         */
        private int value;
        /**
         * Null until setChildren runs, and no empty-list default is created.
         */
        private List<ChildrenBean> children;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private String label;
            private int value;

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }
        }
    }
}
