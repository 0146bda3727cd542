/*
 * Holds a search response: a code, a message, a success flag and a list of RepDataBean records,
 * each a flat set of order fields. The outer class declares its response fields itself instead of
 * extending BaseBean. No method computes anything; each getter returns the field as last set, so
 * the list and its records are shared by reference with whoever holds them.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

public class SearchResultBean {

    private String repCode;
    private String repMsg;
    /**
     * Primitive, so it reads false until set.
     */
    private boolean success;
    /**
     * Null until setRepData is called, so code that iterates it must handle null as well as an
     * empty list.
     */
    private List<RepDataBean> repData;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * Each of the 29 fields has exactly one getter and one setter, though the pairs are not in
     * declaration order and otdTime is declared after several accessors; Java does not care about
     * member order, so this has no effect.
     */
    public static class RepDataBean {

        private String cateName;
        /**
         * A String here, while GetOtdTimeBean.RepDataBean and SignId hold orderId as int, so
         * numeric comparisons need parsing.
         */
        private String orderId;
        private String currentLocation;
        private String modelName;
        /**
         * The source and destination fields share the name parts A, C, P and Wh; only the
         * destination side also has an address field.
         */
        private String orderSrcAName;
        private String orderDestAName;
        private String orderDestAddress;
        private String orderDestCName;
        private String orderDestPName;
        private String orderDestWhName;
        private String orderSrcPName;
        private String orderSrcCName;
        private String orderSrcWhName;
        /**
         * orderStatus and orderStatusCode are separate fields, and setting one never updates the
         * other.
         */
        private String orderStatus;
        private String subscribeId;
        private String simplifyId;
        private String callOffRetailer;
        private String callOffRetailerName;
        /**
         * otd, otdType and otdTime are three independent strings, and this class never derives one
         * from another.
         */
        private String otd;
        /**
         * An int, unlike the String isLocked and isLockedAe fields, so it reads 0 when unset while
         * those read null; checks on it are numeric, while checks on those use String.equals.
         */
        private int isSubscribed;
        private String customerCode;
        private String cateUrl;
        /**
         * Compare this with equals rather than ==, since == on Strings tests identity and can be
         * false for equal text.
         */
        private String isLocked;
        private String otdType;
        private String isLockedAe;
        /**
         * Primitive int, which reads 0 when no value was set.
         */
        private int gmacLockCount;
        private String orderStatusCode;
        private String vin;

        /**
         * Named getIsLockedAe because the field is a String rather than a boolean; stripping "get"
         * and lowercasing the first letter gives the bean property name isLockedAe.
         */
        public String getIsLockedAe() {
            return isLockedAe;
        }

        public void setIsLockedAe(String isLockedAe) {
            this.isLockedAe = isLockedAe;
        }

        public String getOtdTime() {
            return otdTime;
        }

        public void setOtdTime(String otdTime) {
            this.otdTime = otdTime;
        }

        public String getOtdType() {
            return otdType;
        }

        public void setOtdType(String otdType) {
            this.otdType = otdType;
        }

        /**
         * Declared among the accessors, but still an ordinary instance field that starts as null
         * like the others.
         */
        private String otdTime;

        public String getCallOffRetailer() {
            return callOffRetailer;
        }

        /**
         * Placed between getCallOffRetailer and setCallOffRetailer; member order changes nothing
         * at run time.
         */
        public String getOrderStatusCode() {
            return orderStatusCode;
        }

        public void setOrderStatusCode(String orderStatusCode) {
            this.orderStatusCode = orderStatusCode;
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

        /**
         * Returns the raw int, so a 0 cannot be told apart from a value that was never set.
         */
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

        public String getOtd() {
            return otd;
        }

        public void setOtd(String otd) {
            this.otd = otd;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        public String getSimplifyId() {
            return simplifyId;
        }

        public void setSimplifyId(String simplifyId) {
            this.simplifyId = simplifyId;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getIsLocked() {
            return isLocked;
        }

        public void setIsLocked(String isLocked) {
            this.isLocked = isLocked;
        }

        public int getGmacLockCount() {
            return gmacLockCount;
        }

        public void setGmacLockCount(int gmacLockCount) {
            this.gmacLockCount = gmacLockCount;
        }
    }
}
