/*
 * Holds one vehicle order's delivery details as plain fields, each with a getter and a setter,
 * plus a list of per-stop entries held in the nested ShipmentInfoListBean. Nothing is computed or
 * validated here: each getter hands back exactly what the matching setter last stored. Fields that
 * were never set keep Java defaults, so reference fields read null, int fields 0 and boolean
 * fields false. The outer class extends BaseBean, while the nested entry class implements
 * Serializable directly. The outer bean holds the entry list only by reference and never creates,
 * copies or checks it.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.List;

public class WuLiuDetailBean extends BaseBean {


    /**
     * Read through isAheadReceiveButton rather than a get accessor, so under JavaBeans naming the
     * property is aheadReceiveButton; it is false until set.
     */
    private boolean aheadReceiveButton;
    private String carName;
    private String carNo;
    private String cateName;
    private String cateUrl;
    /**
     * forceSign, mapShow, orderId, receiveId and vehicleQc are primitive ints, so a value that was
     * never set cannot be told apart from an explicit 0.
     */
    private int forceSign;
    /**
     * isArrived and isReceive are boxed Integer, so they can hold null; a caller that assigns
     * getIsArrived() to an int unboxes it and gets a NullPointerException when no value was ever
     * set.
     */
    private Integer isArrived;
    /**
     * isLose is a String, not a number or flag, so callers compare its text; it stays null until
     * setIsLose runs.
     */
    private String isLose;
    private Integer isReceive;
    private int mapShow;
    private String modelName;
    private String orderDestAName;
    private String orderDestAddress;
    private String orderDestCName;
    private String orderDestPName;
    private String orderDestWhName;
    private int orderId;
    private String orderSrcCName;

    private String orderSrcWhName;

    private String orderStatus;
    private String orderType;

    private String otd;


    private String otdTime;
    private String otdType;


    private boolean receiveButton;


    private int receiveId;
    private String receiver;
    private String retStorage;
    /**
     * Null until setShipmentInfoList is called, because the bean never creates an empty list;
     * callers must check for null before iterating.
     */
    private List<ShipmentInfoListBean> shipmentInfoList;

    private String signOrderStatus;
    private String updateTime;

    private int vehicleQc;
    private String vin;

    public String getSignOrderStatus() {
        return signOrderStatus;
    }

    public void setSignOrderStatus(String signOrderStatus) {
        this.signOrderStatus = signOrderStatus;
    }

    public String getRetStorage() {
        return retStorage;
    }

    public void setRetStorage(String retStorage) {
        this.retStorage = retStorage;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getMapShow() {
        return mapShow;
    }

    public void setMapShow(int mapShow) {
        this.mapShow = mapShow;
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

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCarNo() {
        return carNo;
    }

    public void setCarNo(String carNo) {
        this.carNo = carNo;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getIsLose() {
        return isLose;
    }

    public void setIsLose(String isLose) {
        this.isLose = isLose;
    }

    /**
     * Returns the stored Integer with null included: Integer.valueOf(1).equals(getIsReceive()) is
     * false for null, but getIsReceive() == 1 unboxes the value and throws instead.
     */
    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public Integer getIsArrived() {
        return isArrived;
    }

    public void setIsArrived(Integer isArrived) {
        this.isArrived = isArrived;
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

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSrcCName() {
        return orderSrcCName;
    }

    public void setOrderSrcCName(String orderSrcCName) {
        this.orderSrcCName = orderSrcCName;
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


    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public int getForceSign() {
        return forceSign;
    }

    public void setForceSign(int forceSign) {
        this.forceSign = forceSign;
    }

    public String getCateUrl() {
        return cateUrl;
    }

    public void setCateUrl(String cateUrl) {
        this.cateUrl = cateUrl;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    /**
     * Returns the stored reference itself, so adding to or clearing the returned list also changes
     * this bean's list.
     */
    public List<ShipmentInfoListBean> getShipmentInfoList() {
        return shipmentInfoList;
    }

    /**
     * Stores the caller's list object rather than a copy, so later changes the caller makes to
     * that list show up through getShipmentInfoList.
     */
    public void setShipmentInfoList(List<ShipmentInfoListBean> shipmentInfoList) {
        this.shipmentInfoList = shipmentInfoList;
    }

    /**
     * JavaBeans boolean accessor for receiveButton; it returns false unless setReceiveButton(true)
     * has run.
     */
    public boolean isReceiveButton() {
        return receiveButton;
    }

    public void setReceiveButton(boolean receiveButton) {
        this.receiveButton = receiveButton;
    }

    public boolean isAheadReceiveButton() {
        return aheadReceiveButton;
    }

    public void setAheadReceiveButton(boolean aheadReceiveButton) {
        this.aheadReceiveButton = aheadReceiveButton;
    }

    public int getVehicleQc() {
        return vehicleQc;
    }

    public void setVehicleQc(int vehicleQc) {
        this.vehicleQc = vehicleQc;
    }

    /**
     * One entry of shipmentInfoList. As a static nested class it needs no enclosing
     * WuLiuDetailBean, so entries can be built and serialized on their own. Its orderStatus is a
     * separate field from the outer bean's orderStatus.
     */
    public static class ShipmentInfoListBean implements Serializable {

        private String address;
        private String city;
        private String orderStatus;
        private String province;
        private String shipmentStatus;
        private String time;
        private String srcWhCode;
        /**
         * unfinished and unfold start false, and nodeRank starts at 0, for each new entry; nothing
         * in this class derives them from shipmentStatus, time or any other field, so they change
         * only through their setters.
         */
        private boolean unfinished;
        private int nodeRank;
        private boolean unfold;


        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getShipmentStatus() {
            return shipmentStatus;
        }

        public void setShipmentStatus(String shipmentStatus) {
            this.shipmentStatus = shipmentStatus;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }


        public String getSrcWhCode() {
            return srcWhCode;
        }

        public void setSrcWhCode(String srcWhCode) {
            this.srcWhCode = srcWhCode;
        }

        public boolean isUnfinished() {
            return unfinished;
        }

        public void setUnfinished(boolean unfinished) {
            this.unfinished = unfinished;
        }

        /**
         * nodeRank is a plain int with no range check, so negative values and duplicates across
         * entries are stored as given, and the order of the list is not tied to it.
         */
        public int getNodeRank() {
            return nodeRank;
        }

        public void setNodeRank(int nodeRank) {
            this.nodeRank = nodeRank;
        }

        /**
         * Boolean accessor with the is prefix, so the bean property name is unfold, not isUnfold.
         */
        public boolean isUnfold() {
            return unfold;
        }

        public void setUnfold(boolean unfold) {
            this.unfold = unfold;
        }
    }


}
