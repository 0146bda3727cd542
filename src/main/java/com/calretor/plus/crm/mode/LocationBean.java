/*
 * Holds a two-level list: each RepDataBean is a province with a name, its ChildrenBean cities and
 * a select flag. getRepData and getChildren hand back the stored lists themselves, so code that
 * toggles select or edits a list changes this bean. A province without children keeps children
 * null.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of common/crm/location/selectLocation: the provinces with their cities. select is only kept
 * on the client.
 */
public class LocationBean extends BaseBean {

    private ArrayList<RepDataBean> repData;

    public ArrayList<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(ArrayList<RepDataBean> repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        private String name;
        /**
         * Null when the reply gives a province no cities, so check it before looping.
         */
        private ArrayList<ChildrenBean> children;
        /**
         * Starts false on every province and changes only through setSelect.
         */
        private boolean select;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(ArrayList<ChildrenBean> children) {
            this.children = children;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public static class ChildrenBean {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
