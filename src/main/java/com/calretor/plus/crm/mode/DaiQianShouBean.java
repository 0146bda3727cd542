/*
 * Models one page of sign-order rows in three layers. DaiQianShouBean adds a page to the common
 * reply fields. The page holds the total count, a last-page flag and the rows, and each row
 * combines server fields with three flags kept only on the client. Rows are Serializable and
 * static nested, so a selected row can be put in a Bundle without the page or reply around it.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * repData of crm/sign/getCustomerSignOrder (to sign, signed, search) and of the LSG lists
 * crm/sign/getNotarizeOrder and crm/sign/getMassLossOrder: one page of orders with the total count.
 */
public class DaiQianShouBean extends BaseBean {

    /**
     * Null until set or filled from the reply; reading getPage().getList() needs the page to be
     * present.
     */
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public void setPage(PageBean page) {
        this.page = page;
    }

    /**
     * One page. isIsLastPage() reads the JSON key "isLastPage".
     */
    public static class PageBean {

        /**
         * Count over all pages, not the size of list; total can be 35 while list holds a page of
         * 10 rows.
         */
        private int total;
        /**
         * Primitive, so it is false unless set to true; a reply without the key reads as "not the
         * last page".
         */
        private boolean isLastPage;
        /**
         * May be null rather than empty when it is not set.
         */
        private ArrayList<ListBean> list;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        /**
         * One car waiting for, or past, signing. Serializable: the selected rows go to
         * ZhiSunRegistActivity in a Bundle. select, showDeclare and showDriverMobile are only kept
         * on the client.
         */
        public static class ListBean implements Serializable {

            private String vin;
            private String carName;
            /**
             * orderId and receiveId are ints, so an absent value reads as 0, which cannot be told
             * apart from a real 0.
             */
            private int orderId;
            private int receiveId;
            /**
             * 1 when damage has been registered.
             */
            private int isLose;
            /**
             * Stays null when the server leaves it out; 0 = arrived, not signed.
             */
            private Integer isReceive;
            /**
             * The same holds for forceSign and isDeclare: 0 when not set.
             */
            private int forceSign;
            /**
             * 1 when a "car not arrived" declaration was made.
             */
            private int isDeclare;
            /**
             * Times and names are kept as the strings received, with no parsing or formatting
             * here.
             */
            private String remainLessTime;
            private String aviabledTime;
            private String receiveTime;
            private String receiveUser;
            private String sapName;
            private String driverMobile;
            /**
             * All three flags start false on a new row unless set.
             */
            private boolean select;
            private boolean showDeclare;
            private boolean showDriverMobile;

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

            public int getOrderId() {
                return orderId;
            }

            public void setOrderId(int orderId) {
                this.orderId = orderId;
            }

            public int getReceiveId() {
                return receiveId;
            }

            public void setReceiveId(int receiveId) {
                this.receiveId = receiveId;
            }

            public int getIsLose() {
                return isLose;
            }

            public void setIsLose(int isLose) {
                this.isLose = isLose;
            }

            /**
             * Returns the boxed value; unboxing it into an int throws NullPointerException when it
             * is null.
             */
            public Integer getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(Integer isReceive) {
                this.isReceive = isReceive;
            }

            public int getForceSign() {
                return forceSign;
            }

            public void setForceSign(int forceSign) {
                this.forceSign = forceSign;
            }

            public int getIsDeclare() {
                return isDeclare;
            }

            public void setIsDeclare(int isDeclare) {
                this.isDeclare = isDeclare;
            }

            public String getRemainLessTime() {
                return remainLessTime;
            }

            public void setRemainLessTime(String remainLessTime) {
                this.remainLessTime = remainLessTime;
            }

            public String getAviabledTime() {
                return aviabledTime;
            }

            public void setAviabledTime(String aviabledTime) {
                this.aviabledTime = aviabledTime;
            }

            public String getReceiveTime() {
                return receiveTime;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public String getReceiveUser() {
                return receiveUser;
            }

            public void setReceiveUser(String receiveUser) {
                this.receiveUser = receiveUser;
            }

            public String getSapName() {
                return sapName;
            }

            public void setSapName(String sapName) {
                this.sapName = sapName;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public boolean isShowDeclare() {
                return showDeclare;
            }

            public void setShowDeclare(boolean showDeclare) {
                this.showDeclare = showDeclare;
            }

            public boolean isShowDriverMobile() {
                return showDriverMobile;
            }

            public void setShowDriverMobile(boolean showDriverMobile) {
                this.showDriverMobile = showDriverMobile;
            }
        }
    }
}
