/*
 * Models the service-outlet reply as a small tree. The outer bean extends BaseBean and holds
 * repData, which pairs the outlet rows with a paging marker. A caller reads
 * getRepData().getServiceOutletsList() for the rows and getRepData().getPageUtil().isIsNext() to
 * decide whether to ask for another page. Every getter returns the stored reference itself, so
 * editing a returned list changes this bean. A missing repData, list or pageUtil stays null, so
 * each step has to be checked before the next call in the chain.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * Reply of crm/serviceoutlets/allServiceOutlets: service outlets (the national hotline first), one
 * page.
 */
public class KeFuPhoneBean extends BaseBean {

    /**
     * Null until set, so guard it before calling getServiceOutletsList or getPageUtil.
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
         * Kept in the order received, so index 0 is still the first entry the reply sent. Code
         * that treats the first row specially depends on that order.
         */
        private ArrayList<ServiceOutletsListBean> serviceOutletsList;
        private PageUtilBean pageUtil;

        public ArrayList<ServiceOutletsListBean> getServiceOutletsList() {
            return serviceOutletsList;
        }

        public void setServiceOutletsList(ArrayList<ServiceOutletsListBean> serviceOutletsList) {
            this.serviceOutletsList = serviceOutletsList;
        }

        public PageUtilBean getPageUtil() {
            return pageUtil;
        }

        public void setPageUtil(PageUtilBean pageUtil) {
            this.pageUtil = pageUtil;
        }

        /**
         * linktel may hold several numbers separated by "/".
         */
        public static class ServiceOutletsListBean {

            private String scope;
            private String dealername;
            /**
             * Kept as one raw string and never split here. For example, splitting a value with one
             * "/" on "/" gives two numbers, and a value with no "/" gives one.
             */
            private String linktel;
            /**
             * Both opening times are unparsed strings, so any comparison or formatting is left to
             * the caller.
             */
            private String startTime;
            private String endTime;

            public String getScope() {
                return scope;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public String getDealername() {
                return dealername;
            }

            public void setDealername(String dealername) {
                this.dealername = dealername;
            }

            public String getLinktel() {
                return linktel;
            }

            public void setLinktel(String linktel) {
                this.linktel = linktel;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }
        }

        /**
         * isIsNext() reads the JSON key "isNext": true while more pages follow.
         */
        public static class PageUtilBean {

            /**
             * A primitive boolean starts out false. A reply that never sets it therefore reads as
             * the last page, and paging stops.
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
