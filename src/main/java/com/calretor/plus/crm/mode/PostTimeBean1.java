package com.calretor.plus.crm.mode;

import java.io.Serializable;

/**
 * One element of vins sent to crm/crmOrder/getOtdTime by the LSG and LSV lists.
 */
public class PostTimeBean1 implements Serializable {

    private String orderStatus;
    private String vin;

    public PostTimeBean1(String orderStatus, String vin) {
        this.orderStatus = orderStatus;
        this.vin = vin;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }
}
