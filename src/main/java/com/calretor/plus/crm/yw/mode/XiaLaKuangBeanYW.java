/*
 * Holds the two-level choice tree for damage positions: repData lists appearances, and each
 * appearance lists its parts. WaiGaunYWAdapter shows the first level and BuWeiYWAdapter the
 * children of one chosen appearance.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

/**
 * 质损部位下拉框（displayLoseName）：外观 -> 部位
 */
public class XiaLaKuangBeanYW extends BaseBean {
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {
        private String label;//外观名称
        /**
         * An int ID; VehicleLoseYW stores the chosen appearance in parentId as text, so it must be
         * converted when copied across.
         */
        private int value;//外观ID
        /**
         * May be null or empty for an appearance; BuWeiYWAdapter treats a null list as zero rows.
         */
        private List<ChildrenBean> children;//部位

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
            private String label;//部位名称
            private int value;//部位ID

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
