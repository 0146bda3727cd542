/*
 * Carries one complaint, suggestion or message record as twelve string fields, each with a plain
 * getter and setter. A caller fills it through the setters and reads it back through the getters.
 * No method checks, trims or converts a value, and any field that is never set stays null.
 */
package com.calretor.plus.crm.mode;

/**
 * One record of commentList sent to crm/comment/insertOrUpdate. The field names are the JSON keys.
 * type "0" complaint, "1" suggestion, "3" message; ishandle "0" for a new record.
 */
public class InsertOrUpdateVo {

    private String userId;
    private String contents;
    /**
     * Held as a String code, so compare it with equals("0") and not with ==. A value outside the
     * listed codes is stored exactly as given.
     */
    private String type;
    private String catModel;
    private String orderId;
    private String vin;
    private String dealerCode;
    private String title;
    /**
     * Stored as one raw string. The class never splits, joins or checks it.
     */
    private String imgUrl;
    /**
     * Nothing here fills in "0" by default, so a new record built without calling setIshandle
     * keeps null in this field.
     */
    private String ishandle;
    private String email;
    private String phone;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCatModel() {
        return catModel;
    }

    public void setCatModel(String catModel) {
        this.catModel = catModel;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIshandle() {
        return ishandle;
    }

    public void setIshandle(String ishandle) {
        this.ishandle = ishandle;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
