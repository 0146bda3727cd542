/*
 * Holds a weekly schedule as seven lists of time-range strings, one per weekday, plus a warehouse
 * code and name. All fields are plain get/set with no checks.
 */
package com.calretor.plus.crm.common.dealerunreceive.model;

import java.util.List;

/**
 * 经销商不收车时间窗详情：每天的不收车时间段，格式 "HH:mm-HH:mm"
 */
public class DealerUnreceiveDetailBean {
    /**
     * Each day list may be null or empty, and nothing here checks the "HH:mm-HH:mm" shape or that
     * a range such as "08:00-12:00" starts before it ends. Setters keep the caller's list
     * reference, so later edits to that list show through the getter.
     */
    private List<String> monday;//周一
    private List<String> tuesday;//周二
    private List<String> wednesday;//周三
    private List<String> thursday;//周四
    private List<String> friday;//周五
    private List<String> saturday;//周六
    private List<String> sunday;//周日
    /**
     * The warehouse fields sit beside the seven days and are not tied to any one day.
     */
    private String warehouseCode;//仓库编码
    private String warehouseName;//仓库名称

    public List<String> getMonday() {
        return monday;
    }

    public void setMonday(List<String> monday) {
        this.monday = monday;
    }

    public List<String> getTuesday() {
        return tuesday;
    }

    public void setTuesday(List<String> tuesday) {
        this.tuesday = tuesday;
    }

    public List<String> getWednesday() {
        return wednesday;
    }

    public void setWednesday(List<String> wednesday) {
        this.wednesday = wednesday;
    }

    public List<String> getThursday() {
        return thursday;
    }

    public void setThursday(List<String> thursday) {
        this.thursday = thursday;
    }

    public List<String> getFriday() {
        return friday;
    }

    public void setFriday(List<String> friday) {
        this.friday = friday;
    }

    public List<String> getSaturday() {
        return saturday;
    }

    public void setSaturday(List<String> saturday) {
        this.saturday = saturday;
    }

    public List<String> getSunday() {
        return sunday;
    }

    public void setSunday(List<String> sunday) {
        this.sunday = sunday;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }
}
