/*
 * Holds one record's receiveId, vin and orderId along with the isLose, isReceive and forceSign
 * values, with plain accessors and Java serialization.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;

public class SignId implements Serializable {
    private int receiveId;
    private String vin;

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
    private int orderId;
    private int isLose;
    /**
     * The only boxed field, so it can be null; assigning a null getIsReceive() result to an int
     * throws NullPointerException, while the int fields simply read 0 when unset.
     */
    private Integer isReceive;
    private int forceSign;

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsLose() {
        return isLose;
    }

    public void setIsLose(int isLose) {
        this.isLose = isLose;
    }

    public Integer getIsReceive() {
        return isReceive;
    }

    public void setIsReceive(Integer isReceive) {
        this.isReceive = isReceive;
    }

    public int getForceSign() {
        return forceSign;
    }

    public void setForceSign(int forceSign) {
        this.forceSign = forceSign;
    }
}
