/*
 * Immutable brand-choice event: type, id and name fixed at construction.
 */
package com.calretor.plus.crm.events;

/**
 * 选择品牌
 */
public class MySelectBrandEvent {
    private String type;//客户类型
    /**
     * Here the id is a String, so the "-1" all marker is text and needs equals, not ==.
     */
    private String brand_id;//品牌ID，-1 全部
    private String brand_name;//品牌名称

    public MySelectBrandEvent(String type, String brand_id, String brand_name) {
        this.type = type;
        this.brand_id = brand_id;
        this.brand_name = brand_name;
    }

    public String getType() {
        return type;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
