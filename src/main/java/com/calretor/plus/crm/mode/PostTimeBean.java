/*
 * Carries an order status, otd time, vin and order id as strings, and can go through Java
 * serialization.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;

public class PostTimeBean implements Serializable {
    private String orderStatus;
    private String otdTime;
    private String vin;
    private String orderId;

    /**
     * Sets three of the four fields, and orderId stays null until setOrderId is called; with no
     * no-argument constructor, every instance starts from these three values.
     */
    public PostTimeBean(String orderStatus, String otdTime, String vin) {
        this.orderStatus = orderStatus;
        this.otdTime = otdTime;
        this.vin = vin;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOtdTime() {
        return otdTime;
    }

    public void setOtdTime(String otdTime) {
        this.otdTime = otdTime;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
