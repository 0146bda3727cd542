/*
 * Describes one damage registration for one vehicle: which order, receive record and business key
 * it belongs to, where the damage is, and the description and image for it.
 */
package com.calretor.plus.crm.yw.mode;

/**
 * 质损登记提交的一条（editVehicleLose 的 vehicleRegister）
 */
public class VehicleLoseYW {
    /**
     * Text, so a new record can leave it null or empty while an edit carries the existing record's
     * ID.
     */
    private String id;//质损记录ID，新增时为空
    private int receiveId;//接收单ID
    private String reason;//质损描述
    private int orderId;//订单ID
    private int simplifyId;//业务主键ID
    private String vin;
    private String loseImgUrl;//质损图片
    /**
     * Both position IDs are text here although XiaLaKuangBeanYW and ZhiSunRegistDetailBeanYW carry
     * them as int, so a value taken from those must be converted, e.g. 12 becomes "12".
     */
    private String losePositionId;//质损部位ID
    private String parentId;//质损外观ID

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getSimplifyId() {
        return simplifyId;
    }

    public void setSimplifyId(int simplifyId) {
        this.simplifyId = simplifyId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getLoseImgUrl() {
        return loseImgUrl;
    }

    public void setLoseImgUrl(String loseImgUrl) {
        this.loseImgUrl = loseImgUrl;
    }

    public String getLosePositionId() {
        return losePositionId;
    }

    public void setLosePositionId(String losePositionId) {
        this.losePositionId = losePositionId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
