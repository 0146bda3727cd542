/*
 * Immutable event describing one address choice: customer type, address id, code, current page
 * index and name, all fixed at construction.
 */
package com.calretor.plus.crm.events;

/**
 * 选择收车地址
 */
public class MySelectAddressEvent {
    private String type;//客户类型 SMC/LSG
    /**
     * The constructor takes two ints and three strings interleaved, so argument order must match
     * exactly; -1 is the all marker per the comment.
     */
    private int address_id;//地址ID，-1 全部
    private String spaCode;//sap编码
    private int currentPosition;//当前页面下标
    private String sapName;//地址名称

    public MySelectAddressEvent(String type, int address_id, String spaCode, int currentPosition, String sapName) {
        this.type = type;
        this.address_id = address_id;
        this.spaCode = spaCode;
        this.currentPosition = currentPosition;
        this.sapName = sapName;
    }

    public String getType() {
        return type;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getSpaCode() {
        return spaCode;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public String getSapName() {
        return sapName;
    }
}
