/*
 * Maps a service-outlet response: the fields of BaseBean plus repData, which holds one page of
 * outlets and a paging object whose isNext flag tells whether another page exists. Each
 * ServiceOutletsListBean keeps its scope, name, phone text and service hours as raw strings, so
 * splitting linktel on "/" or reading the times is left to callers.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

/**
 * 客服电话：服务网点列表（allServiceOutlets）
 */
public class KeFuPhoneBeanYW extends BaseBean {
    /**
     * Null when the response has no repData, so callers must check it before reading the list or
     * paging info.
     */
    private RepDataBean repData;

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public static class RepDataBean {
        private List<ServiceOutletsListBean> serviceOutletsList;
        /**
         * Null when absent, in which case there is no isNext to read.
         */
        private PageUtilBean pageUtil;//分页信息

        public List<ServiceOutletsListBean> getServiceOutletsList() {
            return serviceOutletsList;
        }

        public void setServiceOutletsList(List<ServiceOutletsListBean> serviceOutletsList) {
            this.serviceOutletsList = serviceOutletsList;
        }

        public PageUtilBean getPageUtil() {
            return pageUtil;
        }

        public void setPageUtil(PageUtilBean pageUtil) {
            this.pageUtil = pageUtil;
        }

        public static class PageUtilBean {
            /**
             * A primitive, so a missing value reads as false, meaning no next page.
             */
            private boolean isNext;//是否还有下一页

            public boolean isIsNext() {
                return isNext;
            }

            public void setIsNext(boolean isNext) {
                this.isNext = isNext;
            }
        }

        /**
         * scope : 服务范围（"全国" 为全国客服热线）
         * dealername : 网点名称
         * linktel : 联系电话，多个用 "/" 分隔
         * startTime : 服务开始时间
         * endTime : 服务结束时间
         */
        public static class ServiceOutletsListBean {
            private String scope;
            private String dealername;
            /**
             * Kept as one string; a value with a "/" holds several numbers and must be split by
             * the caller.
             */
            private String linktel;
            /**
             * The start and end times are plain strings with no parsing here; their format is
             * whatever the response holds.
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
    }
}
