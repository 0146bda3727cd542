/*
 * Event holding one VIN string, fixed at construction and read through getVin.
 */
package com.calretor.plus.crm.yw.event;

/**
 * 投诉建议：搜索页选中的VIN
 */
public class MyAddTouSuSearchVinEvent_YW {
    private String vin;

    public MyAddTouSuSearchVinEvent_YW(String vin) {
        this.vin = vin;
    }

    public String getVin() {
        return vin;
    }
}
