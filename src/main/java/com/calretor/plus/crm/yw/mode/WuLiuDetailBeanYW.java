/*
 * Holds the shipment view of one vehicle: its order identifiers, sign state, model display data,
 * destination and a list of logistics nodes. The order, receive and business key fields match
 * those in SignIdYW and VehicleLoseYW, so one detail object can supply the values needed for
 * signing or damage registration. Its flags use mixed types, int, Integer and String, so each must
 * be compared in its own way.
 */
package com.calretor.plus.crm.yw.mode;

import java.util.List;

/**
 * 物流详情（getShipmentList 的 repData）
 */
public class WuLiuDetailBeanYW {
    private String vin;
    private int orderId;//订单ID
    private int receiveId;//接收单ID
    private int simplifyId;//业务主键ID
    /**
     * Zero is the value that means show, so an unset value, which reads 0 on this int, also counts
     * as show.
     */
    private int mapShow;//0 显示车辆实时地图入口
    /**
     * Text flag: compare with "1".equals(isLose), which is false for null or any other value;
     * SignIdYW keeps the same flag as an int.
     */
    private String isLose;//1 有质损
    /**
     * Boxed, so it may be null; comparing it with an int as in isReceive == 1 unboxes it and
     * throws NullPointerException when null, whereas Integer.valueOf(1).equals(isReceive) just
     * returns false.
     */
    private Integer isReceive;//0 未签收 1 已签收
    private String updateTime;//签收时间
    private String receiver;//签收人
    private String otd;//预计到达时间
    private String carName;//车牌
    private String cateUrl;//车型图片URL
    private String cateName;//车系名称
    private String modelName;//车型名称
    private String orderDestAddress;//发运目的地-详细地址
    private String orderDestWhName;//发运目的地-仓库名称
    /**
     * Node order is the list's own order; this bean neither sorts nor copies it, and it may be
     * null.
     */
    private List<ShipmentInfoListBean> shipmentInfoList;//物流节点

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

    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public int getSimplifyId() {
        return simplifyId;
    }

    public void setSimplifyId(int simplifyId) {
        this.simplifyId = simplifyId;
    }

    public int getMapShow() {
        return mapShow;
    }

    public void setMapShow(int mapShow) {
        this.mapShow = mapShow;
    }

    public String getIsLose() {
        return isLose;
    }

    public void setIsLose(String isLose) {
        this.isLose = isLose;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getOtd() {
        return otd;
    }

    public void setOtd(String otd) {
        this.otd = otd;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getCateUrl() {
        return cateUrl;
    }

    public void setCateUrl(String cateUrl) {
        this.cateUrl = cateUrl;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getOrderDestAddress() {
        return orderDestAddress;
    }

    public void setOrderDestAddress(String orderDestAddress) {
        this.orderDestAddress = orderDestAddress;
    }

    public String getOrderDestWhName() {
        return orderDestWhName;
    }

    public void setOrderDestWhName(String orderDestWhName) {
        this.orderDestWhName = orderDestWhName;
    }

    public List<ShipmentInfoListBean> getShipmentInfoList() {
        return shipmentInfoList;
    }

    public void setShipmentInfoList(List<ShipmentInfoListBean> shipmentInfoList) {
        this.shipmentInfoList = shipmentInfoList;
    }

    /**
     * One logistics node: a status with the province, city and address where it happened and when.
     */
    public static class ShipmentInfoListBean {
        private String shipmentStatus;//节点状态
        private String province;//省
        private String city;//市
        private String address;//地址
        /**
         * Text in the given pattern; because every field is zero-padded, such strings compare in
         * time order as plain strings, but arithmetic on them needs parsing with the same pattern.
         */
        private String time;//时间 yyyy-MM-dd HH:mm:ss

        public String getShipmentStatus() {
            return shipmentStatus;
        }

        public void setShipmentStatus(String shipmentStatus) {
            this.shipmentStatus = shipmentStatus;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
