/*
 * Holds a list of per-vehicle order records in repData, on top of what BaseBean provides. Each
 * RepDataBean is a flat record of text fields for order, route and status data, plus two int
 * fields and two boolean fields, flush and showGetTime. No method computes anything: each getter
 * returns its field and each setter overwrites it.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Extends BaseBean, so an instance also carries whatever fields BaseBean declares.
 */
public class DaiFaYunBean extends BaseBean {


    /**
     * Null until set. getRepData returns the stored list itself, so changes made through it show
     * up in this bean.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    /**
     * Stores the given list reference as is; passing null clears it.
     */
    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * Static nested, so instances need no enclosing DaiFaYunBean.
     */
    public static class RepDataBean {
        private String otdType;
        /**
         * Kept as plain text; nothing here parses or checks its format.
         */
        private String otdTime;
        private String modelName;
        private String orderDestPName;
        private String cateName;
        /**
         * isLockedAe and isLocked are Strings, not booleans, so any test on them compares text.
         */
        private String isLockedAe;
        private String customerCode;
        private String orderStatus;
        private String subscribeId;
        private String cateUrl;
        private String vin;
        private String callOffRetailer;
        /**
         * An int here, while the field of the same name in DaiFayunSmilBean is a String; code that
         * reads both must handle each type.
         */
        private int isSubscribed;
        private String orderId;
        private String currentLocation;
        private String orderSrcCName;
        private String orderDestCName;
        private String orderSrcPName;
        private String isLocked;
        private String simplifyId;
        private String orderDestWhName;
        private String orderSrcWhName;
        private String orderDestAddress;
        private String orderSrcAName;
        private String orderDestAName;
        private String otd;
        private String custType;
        /**
         * Reads 0 until set.
         */
        private int gmacLockCount;
        private String callOffRetailerName;
        /**
         * Starts false, the default for a primitive boolean.
         */
        private boolean flush;
        /**
         * Starts true for every record built through the implicit no-argument constructor, and
         * stays true until setShowGetTime(false) is called.
         */
        private boolean showGetTime = true;

        /**
         * Uses the get prefix because the field is a String, unlike the boolean accessors below.
         */
        public String getIsLockedAe() {
            return isLockedAe;
        }

        /**
         * Stores any text, including null; no conversion to a boolean is made.
         */
        public void setIsLockedAe(String isLockedAe) {
            this.isLockedAe = isLockedAe;
        }

        /**
         * Boolean accessor with the is prefix, so bean-style tools see a property named
         * showGetTime.
         */
        public boolean isShowGetTime() {
            return showGetTime;
        }

        /**
         * The only way to turn showGetTime off after construction.
         */
        public void setShowGetTime(boolean showGetTime) {
            this.showGetTime = showGetTime;
        }

        /**
         * Forms the boolean property flush together with setFlush.
         */
        public boolean isFlush() {
            return flush;
        }

        /**
         * Stores the flag; nothing in this class reads it.
         */
        public void setFlush(boolean flush) {
            this.flush = flush;
        }

        /**
         * Returns the stored text unchanged, or null if it was never set.
         */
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

        /**
         * Returns 0 when never set, since int fields default to 0.
         */
        public int getIsSubscribed() {
            return isSubscribed;
        }

        /**
         * Accepts any int; no range is enforced.
         */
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

        /**
         * orderId is a String here, unlike the int id in DaiFayunSmilBean's records.
         */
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

        /**
         * vin is held as text; its format is not checked here.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getIsLocked() {
            return isLocked;
        }

        /**
         * Stores any text, including null.
         */
        public void setIsLocked(String isLocked) {
            this.isLocked = isLocked;
        }

        public String getCustType() {
            return custType;
        }

        public void setCustType(String custType) {
            this.custType = custType;
        }

        /**
         * Returns 0 when never set.
         */
        public int getGmacLockCount() {
            return gmacLockCount;
        }

        /**
         * Accepts any int, including negatives; no check is made.
         */
        public void setGmacLockCount(int gmacLockCount) {
            this.gmacLockCount = gmacLockCount;
        }
    }
}
