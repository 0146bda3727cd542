/*
 * Holds one reply payload as plain mutable state: a hint string beside a PageBean, which carries a
 * total count, a last-page flag and an ArrayList of ListBean rows. Nothing is computed. Every
 * getter returns its field as stored and every setter replaces it, so a list obtained from getList
 * is the same object the page keeps, and edits to it show through. Fields never set keep Java
 * defaults, so a missing number reads as 0, a missing flag as false, and a missing string or list
 * as null.
 */
package com.calretor.plus.crm.mode;

import java.util.ArrayList;

/**
 * repData of crm/sign/getCustomerSignOrder for LSV: a marquee hint (systemInfo) and one page of
 * orders.
 */
public class DaiQianShouLSVBean extends BaseBean {

    /**
     * Stays null until setSystemInfo runs, so a reply without a hint leaves null here rather than
     * an empty string.
     */
    private String systemInfo;
    /**
     * Null until set, so chaining getPage().getList() throws NullPointerException when no page was
     * supplied.
     */
    private PageBean page;

    public String getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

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
         * A primitive int, so an absent count reads as 0 and cannot be told apart from a real
         * count of zero.
         */
        private int total;
        /**
         * A primitive boolean that defaults to false, so a page whose flag was never set looks as
         * if more pages follow.
         */
        private boolean isLastPage;
        /**
         * Declared as ArrayList rather than List, so setList accepts only that class. It stays
         * null until set, and the bean never turns null into an empty list, so a page with no rows
         * may hold either null or an empty list.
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
         * One LSV car. signOrderStatus: "0" normal, "1" declared not arrived, "2" deferred, "3"
         * return requested. select, showDeclare and showDriverMobile are only kept on the client.
         */
        public static class ListBean {

            private String vin;
            private String carName;
            private String createTime;
            private String type;
            /**
             * Held as a String, so match it against the quoted codes in the class comment by value
             * with equals, not with an int comparison or ==.
             */
            private String signOrderStatus;
            private String driverMobile;
            /**
             * Kept as text rather than a number, so any arithmetic on it needs a parse first, and
             * a null or non-numeric value has to be handled at that point.
             */
            private String autoSignRemaining;
            private String vehicleQc;
            private String retStorage;
            /**
             * Primitive int, so an order id that was never set reads as 0.
             */
            private int orderId;
            /**
             * Same as orderId: an unset receive id reads as 0, not null.
             */
            private int receiveId;
            /**
             * Primitive int, so an absent flag and an explicit 0 look the same.
             */
            private int isLose;
            /**
             * Unlike the int flags beside it, this is a boxed Integer and is null when unset.
             * Assigning getIsReceive() to an int unboxes it and throws NullPointerException in
             * that case.
             */
            private Integer isReceive;
            /**
             * Primitive int defaulting to 0 when the value is absent.
             */
            private int forceSign;
            /**
             * The getter is named isReceiveButton because the field is a primitive boolean; the
             * property name stays receiveButton.
             */
            private boolean receiveButton;
            private String receiveTime;
            private String receiveUser;
            /**
             * Defaults to false on each new ListBean, so a freshly built page starts with no row
             * selected.
             */
            private boolean select;
            /**
             * Defaults to false for every new row, so declare controls start hidden until a setter
             * turns them on.
             */
            private boolean showDeclare;
            /**
             * Defaults to false, so the driver mobile starts hidden on each new row whatever
             * driverMobile holds.
             */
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getSignOrderStatus() {
                return signOrderStatus;
            }

            public void setSignOrderStatus(String signOrderStatus) {
                this.signOrderStatus = signOrderStatus;
            }

            public String getDriverMobile() {
                return driverMobile;
            }

            public void setDriverMobile(String driverMobile) {
                this.driverMobile = driverMobile;
            }

            public String getAutoSignRemaining() {
                return autoSignRemaining;
            }

            public void setAutoSignRemaining(String autoSignRemaining) {
                this.autoSignRemaining = autoSignRemaining;
            }

            public String getVehicleQc() {
                return vehicleQc;
            }

            public void setVehicleQc(String vehicleQc) {
                this.vehicleQc = vehicleQc;
            }

            public String getRetStorage() {
                return retStorage;
            }

            public void setRetStorage(String retStorage) {
                this.retStorage = retStorage;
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
             * Returns the boxed value unchanged, which may be null.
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

            public boolean isReceiveButton() {
                return receiveButton;
            }

            public void setReceiveButton(boolean receiveButton) {
                this.receiveButton = receiveButton;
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
