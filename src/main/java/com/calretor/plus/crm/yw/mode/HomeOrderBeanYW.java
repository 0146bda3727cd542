/*
 * Models a response whose repData is a list of rows with vehicle, source, destination, status and
 * receive fields. The rows match DaiFayunBeanYW's rows plus one extra name field. Gson, shown by
 * the @SerializedName import, fills each field from the JSON key of the same name, except the last
 * field, whose key is given explicitly. simplifyId is a String and receiveTime an Object here, so
 * both accept values that an int or a String field would reject.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeOrderBeanYW extends BaseBean {

    /**
     * Null when repData is absent; each element is one row.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * Fields absent from a row stay null, or 0 for the int fields.
     */
    public static class RepDataBean {
        /**
         * callOffRetailer : 经销商外部编码
         * callOffRetailerName : 经销商名称
         * cateName : 车系名称
         * cateUrl : 车型图片URL
         * currentLocation : currentLocation -- 车辆当前位置
         * customerCode : 内部客户号,内部客户ID
         * isSubscribed : 是否允许订阅（0 不允许 1 允许）
         * modelName : 车型名称
         * orderDestAName : 发运目的地-市
         * orderDestAddress : 发运目的地-详细地址
         * orderDestCName : 发运目的地-国家
         * orderDestPName : 发运目的地-省
         * orderDestWhName : 发现目的地-仓库名称
         * orderId : 订单ID
         * orderSrcAName : 发运接收方-市
         * orderSrcCName : 发运接收方-国家
         * orderSrcPName : 发运接收方-省
         * orderSrcWhName : 调令发起方-仓库名称
         * orderStatus : 订单状态
         * orderStatusCode : 订单状态CODE
         * otd : otd
         * receiveTime : 二级客户点击扫码时间
         * receiveUser : 二级客户
         * simplifyId : 业务主键ID
         * subscribeId : 订阅ID
         * vin : vin
         * callOfA09 fRetailerName : 调令发起方-经销商名称
         */

        private String callOffRetailer;
        private String callOffRetailerName;
        private String cateName;
        private String cateUrl;
        private String currentLocation;
        private String customerCode;
        /**
         * Declared int, so JSON true or false here would make Gson reject the response; an absent
         * key reads as 0.
         */
        private int isSubscribed;
        private String modelName;
        private String orderDestAName;
        private String orderDestAddress;
        private String orderDestCName;
        private String orderDestPName;
        private String orderDestWhName;
        /**
         * Listed in the notes above, unlike in DaiFayunBeanYW, and read as a String from the
         * orderId key.
         */
        private String orderId;
        private String orderSrcAName;
        private String orderSrcCName;
        private String orderSrcPName;
        private String orderSrcWhName;
        private String orderStatus;
        /**
         * Parsed as an int alongside the orderStatus text; 0 also stands for an absent key.
         */
        private int orderStatusCode;
        private String otd;
        /**
         * Object lets Gson take any JSON type: a string stays a String, a number becomes a Double
         * (1700 gives 1700.0), an object becomes a map, and null stays null. Callers must check
         * the runtime type.
         */
        private Object receiveTime;
        private String receiveUser;
        /**
         * A String here, so a JSON number such as 12 is stored as the text "12".
         */
        private String simplifyId;
        private String subscribeId;
        private String vin;
        @SerializedName("callOf a09 fRetailerName")
        private String callOfA09FRetailerName;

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

        /**
         * Returned unchanged; nothing here checks that it is a valid url.
         */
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
         * Returns the raw int; an absent key gives 0.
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

        /**
         * Returns the raw Object. A cast to String throws ClassCastException when the server sent
         * a number or an object.
         */
        public Object getReceiveTime() {
            return receiveTime;
        }

        public void setReceiveTime(Object receiveTime) {
            this.receiveTime = receiveTime;
        }

        public String getReceiveUser() {
            return receiveUser;
        }

        public void setReceiveUser(String receiveUser) {
            this.receiveUser = receiveUser;
        }

        /**
         * Returns text, so a caller that needs a number must parse it and handle a non-numeric
         * value.
         */
        public String getSimplifyId() {
            return simplifyId;
        }

        public void setSimplifyId(String simplifyId) {
            this.simplifyId = simplifyId;
        }

        public String getSubscribeId() {
            return subscribeId;
        }

        public void setSubscribeId(String subscribeId) {
            this.subscribeId = subscribeId;
        }

        /**
         * Null when the row had no vin key.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Reads the field mapped from the key with spaces. Renaming this accessor means changing
         * every caller, because callers use exactly this name.
         */
        public String get_$CallOfA09FRetailerName259() {
            return callOfA09FRetailerName;
        }

        public void set_$CallOfA09FRetailerName259(String callOfA09FRetailerName) {
            this.callOfA09FRetailerName = callOfA09FRetailerName;
        }
    }
}
