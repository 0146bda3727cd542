/*
 * Wraps a reply whose repData holds an ArrayList of SmEntityDTOSBean name and code pairs and a
 * PageUtilBean with one flag telling whether another page exists. Reading a dealer goes through
 * getRepData(), then getSmEntityDTOS(), then each entry. Any of these levels may be null when
 * unset, since the class sets no defaults.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of crm/newCustomer/selectMSDealer: one page of dealers (smName, smCode).
 */
public class DealerBeanLSG extends BaseBean {

    /**
     * Null until set, so getRepData().getPageUtil() throws NullPointerException on a reply that
     * lacks repData.
     */
    private RepDataBean repData;

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public static class RepDataBean {

        /**
         * Null until set, and returned as the same list object rather than a copy.
         */
        private ArrayList<SmEntityDTOSBean> smEntityDTOS;
        private PageUtilBean pageUtil;

        public ArrayList<SmEntityDTOSBean> getSmEntityDTOS() {
            return smEntityDTOS;
        }

        public void setSmEntityDTOS(ArrayList<SmEntityDTOSBean> smEntityDTOS) {
            this.smEntityDTOS = smEntityDTOS;
        }

        public PageUtilBean getPageUtil() {
            return pageUtil;
        }

        public void setPageUtil(PageUtilBean pageUtil) {
            this.pageUtil = pageUtil;
        }

        /**
         * Two independent strings with no constraint between them, so either may be null.
         */
        public static class SmEntityDTOSBean {

            private String smName;
            private String smCode;

            public String getSmName() {
                return smName;
            }

            public void setSmName(String smName) {
                this.smName = smName;
            }

            public String getSmCode() {
                return smCode;
            }

            public void setSmCode(String smCode) {
                this.smCode = smCode;
            }
        }

        /**
         * isIsNext() reads the JSON key "isNext": true while more pages follow.
         */
        public static class PageUtilBean {

            /**
             * A primitive boolean defaulting to false, so an unset flag reads as no further page.
             */
            private boolean isNext;

            public boolean isIsNext() {
                return isNext;
            }

            public void setIsNext(boolean isNext) {
                this.isNext = isNext;
            }
        }
    }
}
