/*
 * Carries a list of order rows under one repData field, on top of what BaseBean supplies. Each row
 * is a RepDataBean, a plain mutable record of strings, ints and one boolean, reached only through
 * getters and setters. Nothing here checks, converts or links fields, so each value is whatever
 * was last set. Unset fields keep Java defaults: null for strings, 0 for ints and false for the
 * boolean.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

public class MyOrderSearchBeanYW extends BaseBean {
    /**
     * Null until setRepData is called; no empty list is created here, so callers must check for
     * null before iterating.
     */
    private List<RepDataBean> repData;
    /**
     * Returns the stored list itself, not a copy, so changes the caller makes to it change this
     * bean's rows.
     */
    public List<RepDataBean> getRepData() {
        return repData;
    }
    /**
     * Keeps the caller's reference, so a later edit to that list is seen through getRepData;
     * passing null clears the rows.
     */
    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }
    /**
     * Static, so rows can be built without an enclosing MyOrderSearchBeanYW instance; each
     * instance is one order entry with no behaviour beyond field access.
     */
    public static class RepDataBean {
        private String callOffRetailer;
        private String callOffRetailerName;
        private String cateName;
        private String cateNumber;
        private String cateUrl;
        private String currentLocation;
        private String customerCode;
        /**
         * Held as an int rather than a boolean, so any integer is accepted; it reads 0 before
         * being set, which callers cannot tell apart from an explicit 0.
         */
        private int isSubscribed;
        private String modelName;
        private String orderDestAName;
        private String orderDestAddress;
        private String orderDestCName;
        private String orderDestPName;
        private String orderDestWhName;
        private String orderId;
        private String orderSrcAName;
        private String orderSrcCName;
        private String orderSrcPName;
        private String orderSrcWhName;
        private String orderStatus;
        /**
         * Kept apart from the orderStatus text, and no code here ties the two together, so setting
         * one leaves the other unchanged and they can disagree.
         */
        private int orderStatusCode;
        private String otd;
        private String receiveTime;
        private String receiveUser;
        private int simplifyId;
        /**
         * A String, while isSubscribed is an int; neither is set from the other.
         */
        private String subscribeId;
        private String vin;
        /**
         * Like isSubscribed, isLose and isDeclare are int flags with no range check, and each
         * starts at 0.
         */
        private int isLose;
        private int isDeclare;
        private String driverName;//司机的名字
        private String driverMobile;//司机的电话
        /**
         * Starts false; because the boolean field itself carries the is prefix, its accessors are
         * isSelect and setSelect.
         */
        private boolean isSelect;
        /**
         * An int, so an unset value reads as 0 rather than null.
         */
        private int receiveId;

        public String getCateNumber() {
            return cateNumber;
        }

        public void setCateNumber(String cateNumber) {
            this.cateNumber = cateNumber;
        }

        public int getIsLose() {
            return isLose;
        }

        public void setIsLose(int isLose) {
            this.isLose = isLose;
        }

        public int getReceiveId() {
            return receiveId;
        }

        public void setReceiveId(int receiveId) {
            this.receiveId = receiveId;
        }

        /**
         * Under JavaBeans naming, this getter and setSelect expose a property called select, not
         * isSelect, which matters to any tool that maps properties by accessor name.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Assigns the field directly; the parameter name differs from the field, so no this
         * qualifier is needed.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getDriverMobile() {
            return driverMobile;
        }

        public void setDriverMobile(String driverMobile) {
            this.driverMobile = driverMobile;
        }

        public String getDriverName() {
            return driverName;
        }

        public void setDriverName(String driverName) {
            this.driverName = driverName;
        }

        public int getIsDeclare() {
            return isDeclare;
        }

        public void setIsDeclare(int isDeclare) {
            this.isDeclare = isDeclare;
        }

        public String getCallOffRetailer() {
            return callOffRetailer;
        }
        public void setCallOffRetailer(String callOffRetailer) {
            this.callOffRetailer = callOffRetailer;
        }
        public String getCallOffRetailerName() {
            return callOffRetailerName;
        }
        public void setCallOffRetailerName(String callOffRetailerName) {
            this.callOffRetailerName = callOffRetailerName;
        }
        public String getCateName() {
            return cateName;
        }
        public void setCateName(String cateName) {
            this.cateName = cateName;
        }
        public String getCateUrl() {
            return cateUrl;
        }
        public void setCateUrl(String cateUrl) {
            this.cateUrl = cateUrl;
        }
        public String getCurrentLocation() {
            return currentLocation;
        }
        public void setCurrentLocation(String currentLocation) {
            this.currentLocation = currentLocation;
        }
        public String getCustomerCode() {
            return customerCode;
        }
        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }
        public int getIsSubscribed() {
            return isSubscribed;
        }
        public void setIsSubscribed(int isSubscribed) {
            this.isSubscribed = isSubscribed;
        }
        public String getModelName() {
            return modelName;
        }
        public void setModelName(String modelName) {
            this.modelName = modelName;
        }
        public String getOrderDestAName() {
            return orderDestAName;
        }
        public void setOrderDestAName(String orderDestAName) {
            this.orderDestAName = orderDestAName;
        }
        public String getOrderDestAddress() {
            return orderDestAddress;
        }
        public void setOrderDestAddress(String orderDestAddress) {
            this.orderDestAddress = orderDestAddress;
        }
        public String getOrderDestCName() {
            return orderDestCName;
        }
        public void setOrderDestCName(String orderDestCName) {
            this.orderDestCName = orderDestCName;
        }
        public String getOrderDestPName() {
            return orderDestPName;
        }
        public void setOrderDestPName(String orderDestPName) {
            this.orderDestPName = orderDestPName;
        }
        public String getOrderDestWhName() {
            return orderDestWhName;
        }
        public void setOrderDestWhName(String orderDestWhName) {
            this.orderDestWhName = orderDestWhName;
        }
        public String getOrderId() {
            return orderId;
        }
        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
        public String getOrderSrcAName() {
            return orderSrcAName;
        }
        public void setOrderSrcAName(String orderSrcAName) {
            this.orderSrcAName = orderSrcAName;
        }
        public String getOrderSrcCName() {
            return orderSrcCName;
        }
        public void setOrderSrcCName(String orderSrcCName) {
            this.orderSrcCName = orderSrcCName;
        }
        public String getOrderSrcPName() {
            return orderSrcPName;
        }
        public void setOrderSrcPName(String orderSrcPName) {
            this.orderSrcPName = orderSrcPName;
        }
        public String getOrderSrcWhName() {
            return orderSrcWhName;
        }
        public void setOrderSrcWhName(String orderSrcWhName) {
            this.orderSrcWhName = orderSrcWhName;
        }
        public String getOrderStatus() {
            return orderStatus;
        }
        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
        public int getOrderStatusCode() {
            return orderStatusCode;
        }
        public void setOrderStatusCode(int orderStatusCode) {
            this.orderStatusCode = orderStatusCode;
        }
        public String getOtd() {
            return otd;
        }
        public void setOtd(String otd) {
            this.otd = otd;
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
        public int getSimplifyId() {
            return simplifyId;
        }
        public void setSimplifyId(int simplifyId) {
            this.simplifyId = simplifyId;
        }
        public String getSubscribeId() {
            return subscribeId;
        }
        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }
        public String getVin() {
            return vin;
        }
        public void setVin(String vin) {
            this.vin = vin;
        }

    }
}
