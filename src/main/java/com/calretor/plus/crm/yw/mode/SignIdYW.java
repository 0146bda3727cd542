/*
 * Identifies one vehicle in a sign request by order, receive and business key plus VIN, with a
 * flag for quality damage; Serializable lets lists of it be written with standard Java
 * serialization.
 */
package com.calretor.plus.crm.yw.mode;

import java.io.Serializable;

/**
 * 签收的车辆（updateSignOrder 的 signIds）
 */
public class SignIdYW implements Serializable {
    /**
     * An int flag here, while WuLiuDetailBeanYW holds its isLose as text.
     */
    private int isLose;//是否质损
    private int orderId;//订单ID
    private int receiveId;//接收单ID
    private String vin;
    private int simplifyId;//业务主键ID

    public int getIsLose() {
        return isLose;
    }

    public void setIsLose(int isLose) {
        this.isLose = isLose;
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

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public int getSimplifyId() {
        return simplifyId;
    }

    public void setSimplifyId(int simplifyId) {
        this.simplifyId = simplifyId;
    }
}
