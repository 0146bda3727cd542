/*
 * Models a response whose repData is a list of rows. Each row has vehicle fields (vin, series,
 * model, image url), source and destination by country, province, city and warehouse, order
 * status, and a receive time and user. When read with Gson, fields are filled by reflection from
 * keys of the same name, and the getters and setters are not called. The rows have the same fields
 * as HomeOrderBeanYW.RepDataBean except that class's extra name field. Types differ: simplifyId is
 * an int here and receiveTime a String.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

import java.util.List;

public class DaiFayunBeanYW extends BaseBean {

    /**
     * Null when the response has no repData key; an empty JSON array gives an empty list.
     */
    private List<RepDataBean> repData;

    public List<RepDataBean> getRepData() {
        return repData;
    }

    public void setRepData(List<RepDataBean> repData) {
        this.repData = repData;
    }

    /**
     * One element of repData. Fields left out of the JSON stay null for Strings and 0 for ints.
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
         * orderSrcAName : 发运接收方-市
         * orderSrcCName : 发运接收方-国家
         * orderSrcPName : 发运接收方-省
         * orderSrcWhName : 调令发起方-仓库名称
         * orderStatus : 订单状态
         * orderStatusCode : 订单状态CODE
         * otd : otd
         * receiveTime : 二级客户点击扫码时间
         * receiveUser : 二级客户
         * subscribeId : 订阅ID
         * vin : vin
         */

        private String callOffRetailer;
        private String callOffRetailerName;
        private String cateName;
        private String cateUrl;
        private String currentLocation;
        private String customerCode;
        /**
         * Declared int, so JSON 0 or 1 parses, while true or a non-numeric string makes Gson
         * reject the whole response.
         */
        private int isSubscribed;
        private String modelName;
        private String orderDestAName;
        private String orderDestAddress;
        private String orderDestCName;
        private String orderDestPName;
        private String orderDestWhName;
        /**
         * Not in the field notes above, but filled like the others from an orderId key.
         */
        private String orderId;
        private String orderSrcAName;
        private String orderSrcCName;
        private String orderSrcPName;
        private String orderSrcWhName;
        private String orderStatus;
        /**
         * Numeric companion to the orderStatus text. Both come straight from the server, and
         * nothing here checks that they agree.
         */
        private int orderStatusCode;
        private String otd;
        /**
         * Kept as text; no date parsing happens in this class, so callers get the server's format
         * unchanged.
         */
        private String receiveTime;
        private String receiveUser;
        /**
         * An int here but a String in HomeOrderBeanYW, so the value must be numeric for this bean.
         * Both 12 and the quoted "12" parse to 12.
         */
        private int simplifyId;
        private String subscribeId;
        private String vin;

        public String getCallOffRetailer() {
            return callOffRetailer;
        }

        /**
         * Setters only change this object; Gson does not go through them when parsing.
         */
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
         * Returned as the server sent it; nothing here checks or resolves the url.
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
         * Returns the raw int, which is 0 also when the key was absent. An absent flag therefore
         * looks the same as an explicit 0.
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

        /**
         * Returns 0 both for a real status code 0 and for an absent key.
         */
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

        /**
         * Returns 0 when simplifyId was absent from the row.
         */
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

        /**
         * Null when the row had no vin key.
         */
        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }
    }
}
