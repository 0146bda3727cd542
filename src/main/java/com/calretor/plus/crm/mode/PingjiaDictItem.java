package com.calretor.plus.crm.mode;

import java.io.Serializable;

/**
 * One rating tag of the dictionaries "Praise" and "NegativeComment" (common/crm/dict/listByCode).
 * select is set on the client; the selected items go back as ConfirmPingJiaBean.dictList, so the
 * class is Serializable.
 */
public class PingjiaDictItem implements Serializable {

    private int id;
    private String dictKey;
    private String dictValue;
    private String remark;
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDictKey() {
        return dictKey;
    }

    public void setDictKey(String dictKey) {
        this.dictKey = dictKey;
    }

    public String getDictValue() {
        return dictValue;
    }

    public void setDictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
