/*
 * Holds feedback, vin, orderid, level and a list of PingjiaDictItem in plain fields. It is
 * Serializable so it can travel in an Intent or Bundle. Writing it therefore needs PingjiaDictItem
 * and the runtime list class to be serializable too.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.PingjiaDictItem;

import java.io.Serializable;
import java.util.List;

public class ConfirmPingJiaBeanYW implements Serializable {

    private String feedback;
    private String vin;
    /**
     * Spelled orderid with lower-case id, unlike orderId in the other beans; JSON keys and callers
     * must match it exactly.
     */
    private String orderid;
    private String level;
    private List<PingjiaDictItem> dictList;

    public List<PingjiaDictItem> getDictList() {
        return dictList;
    }

    public void setDictList(List<PingjiaDictItem> dictList) {
        this.dictList = dictList;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
