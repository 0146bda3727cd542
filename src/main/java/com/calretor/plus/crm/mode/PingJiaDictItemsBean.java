/*
 * Groups a list of PingjiaDictItem entries under one code string. Both fields are package-private,
 * so same-package code can set them without the setters.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.ArrayList;

public class PingJiaDictItemsBean implements Serializable {

    String code;
    /**
     * Serializing this object also serializes every list element, which fails unless
     * PingjiaDictItem is serializable too.
     */
    ArrayList<PingjiaDictItem> list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public ArrayList<PingjiaDictItem> getList() {
        return list;
    }

    public void setList(ArrayList<PingjiaDictItem> list) {
        this.list = list;
    }

}
