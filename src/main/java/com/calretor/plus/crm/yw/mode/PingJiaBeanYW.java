/*
 * Holds one page of orders still waiting for an evaluation, together with the dealer code they
 * belong to. The outer bean wraps a page object whose list has one entry per vehicle and whose
 * flag tells whether more pages remain. Each entry mixes server fields with fields marked as
 * local, which the client fills in, so one object carries both the order data and the user's
 * current choices.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.PingjiaDictItem;

import java.util.List;

/**
 * 待评价订单（queryReceiveOrderRemark / getReceiveOrders 的 repData）
 */
public class PingJiaBeanYW {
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

    public static class SelectRemarkOrderPageInfoBean {
        private List<ListBean> list;
        /**
         * Primitive, so it reads false when the page object was built without setting it; the
         * accessor keeps the field's own name, hence isIsLastPage.
         */
        private boolean isLastPage;//是否最后一页

        /**
         * Returns the stored list itself, so edits through it change this page's contents; it may
         * be null.
         */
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
            /**
             * Kept as int, so an entry whose order ID was never set reads 0 rather than null.
             */
            private int orderId;//订单ID
            private String carName;//车牌
            private String type;//评价类型
            /**
             * Stored as text, so a check such as "1".equals(level) stays correct while it is still
             * null.
             */
            private String level;//1 好评 0 差评（本地）
            private String chaPingDescribe;//差评描述（本地）
            /**
             * Good and bad tags live in separate lists, so switching level leaves the other list's
             * picks in place unless the caller clears them.
             */
            private List<PingjiaDictItem> haopingItems;//好评标签（本地）
            private List<PingjiaDictItem> chapingItems;//差评标签（本地）

            public String getVin() {
                return vin;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public String getCarName() {
                return carName;
            }

            public void setCarName(String carName) {
                this.carName = carName;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLevel() {
                return level;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public String getChaPingDescribe() {
                return chaPingDescribe;
            }

            public void setChaPingDescribe(String chaPingDescribe) {
                this.chaPingDescribe = chaPingDescribe;
            }

            public List<PingjiaDictItem> getHaopingItems() {
                return haopingItems;
            }

            public void setHaopingItems(List<PingjiaDictItem> haopingItems) {
                this.haopingItems = haopingItems;
            }

            public List<PingjiaDictItem> getChapingItems() {
                return chapingItems;
            }

            public void setChapingItems(List<PingjiaDictItem> chapingItems) {
                this.chapingItems = chapingItems;
            }
        }
    }
}
