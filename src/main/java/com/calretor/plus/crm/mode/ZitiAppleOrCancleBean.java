/*
 * Carries one self-pickup application between screens and into the request. It holds the single
 * id, the list of selected order ids with their status, the warehouse name and contact, the
 * effective time, the person who picks up the car (name, ID card number and phone), and the SMS
 * code with its codeKey. Being Serializable lets the whole object go into a Bundle. Every field
 * type, String and ArrayList<Integer>, is itself serializable, so adding a field of a type that is
 * not would make putting the bean in a Bundle fail.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A self-pickup application carried between the pickup screens (in a Bundle, so Serializable) and
 * sent to crm/self/stayApplyOrCancel or crm/self/updateCarLift. ids are the selected order ids,
 * status their orderStatus.
 */
public class ZitiAppleOrCancleBean implements Serializable {

    /**
     * id is a single String while ids is a list of Integers. Both are kept, and neither is derived
     * from the other.
     */
    private String id;
    /**
     * Null until setIds runs. It holds boxed Integers, so an element can be null.
     */
    private ArrayList<Integer> ids;
    private String status;
    private String houseName;
    private String warehouseLinkName;
    private String warehouseLinkTel;
    private String applyEffectiveTime;
    private String liftCarName;
    private String liftCarIdcard;
    private String liftCarTel;
    /**
     * smsCode and codeKey are kept as given, and the bean does not check that both are set.
     */
    private String smsCode;
    private String codeKey;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getWarehouseLinkName() {
        return warehouseLinkName;
    }

    public void setWarehouseLinkName(String warehouseLinkName) {
        this.warehouseLinkName = warehouseLinkName;
    }

    public String getWarehouseLinkTel() {
        return warehouseLinkTel;
    }

    public void setWarehouseLinkTel(String warehouseLinkTel) {
        this.warehouseLinkTel = warehouseLinkTel;
    }

    public String getApplyEffectiveTime() {
        return applyEffectiveTime;
    }

    public void setApplyEffectiveTime(String applyEffectiveTime) {
        this.applyEffectiveTime = applyEffectiveTime;
    }

    public String getLiftCarName() {
        return liftCarName;
    }

    public void setLiftCarName(String liftCarName) {
        this.liftCarName = liftCarName;
    }

    public String getLiftCarIdcard() {
        return liftCarIdcard;
    }

    public void setLiftCarIdcard(String liftCarIdcard) {
        this.liftCarIdcard = liftCarIdcard;
    }

    public String getLiftCarTel() {
        return liftCarTel;
    }

    public void setLiftCarTel(String liftCarTel) {
        this.liftCarTel = liftCarTel;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }
}
