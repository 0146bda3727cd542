/*
 * Holds one page of already evaluated orders with their dealer code, shaped like PingJiaBeanYW.
 * Its entries differ: they carry no order ID, the bad review text is named feedback, and the tags
 * arrive as plain strings instead of PingjiaDictItem objects, so the two entry types cannot be
 * swapped.
 */
package com.calretor.plus.crm.yw.mode;

import java.util.List;

/**
 * 已评价订单（queryReceiveOrderRemark / getReceiveOrders 的 repData）
 */
public class YiPingJiaBeanYW {
    private String dealerCode;//经销商编码
    private SelectRemarkOrderPageInfoBean selectRemarkOrderPageInfo;

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public SelectRemarkOrderPageInfoBean getSelectRemarkOrderPageInfo() {
        return selectRemarkOrderPageInfo;
    }

    public void setSelectRemarkOrderPageInfo(SelectRemarkOrderPageInfoBean selectRemarkOrderPageInfo) {
        this.selectRemarkOrderPageInfo = selectRemarkOrderPageInfo;
    }

    /**
     * A separate nested class from the page class of the same name in PingJiaBeanYW, so an
     * instance of one cannot be assigned to the other.
     */
    public static class SelectRemarkOrderPageInfoBean {
        private List<ListBean> list;
        private boolean isLastPage;//是否最后一页

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public static class ListBean {
            private String vin;
            private String carName;//车牌
            /**
             * Text, so compare with "1".equals(level); other values, null included, match neither
             * level.
             */
            private String level;//1 好评 0 差评
            private String feedback;//差评描述
            /**
             * One list of plain strings, unlike the two separate good and bad tag lists in
             * PingJiaBeanYW.
             */
            private List<String> dictValues;//评价标签

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getFeedback() {
                return feedback;
            }

            public void setFeedback(String feedback) {
                this.feedback = feedback;
            }

            public List<String> getDictValues() {
                return dictValues;
            }

            public void setDictValues(List<String> dictValues) {
                this.dictValues = dictValues;
            }
        }
    }
}
