package com.calretor.plus.crm.mode;

/**
 * One damage row sent as vehicleRegister[] to crm/sign/updateVehicleLose. The field names are the
 * JSON keys. losePositionId is the part (child) value, parentId the area value, loseImgUrl the
 * uploaded image URLs joined with ",".
 */
public class VehicleLose {

    private int receiveId;
    private String parentId;
    private String losePositionId;
    private String loseImgUrl;
    private String reason;

    public int getReceiveId() {
        return receiveId;
    }

    public void setReceiveId(int receiveId) {
        this.receiveId = receiveId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getLosePositionId() {
        return losePositionId;
    }

    public void setLosePositionId(String losePositionId) {
        this.losePositionId = losePositionId;
    }

    public String getLoseImgUrl() {
        return loseImgUrl;
    }

    public void setLoseImgUrl(String loseImgUrl) {
        this.loseImgUrl = loseImgUrl;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
