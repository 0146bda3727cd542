/*
 * Adds a list of Integer values as repData to whatever BaseBean declares; any element can be null
 * and then fails when unboxed to int.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

public class SignOrderBean extends BaseBean {
    private List<Integer> repData;

    public List<Integer> getRepData() {
        return repData;
    }

    public void setRepData(List<Integer> repData) {
        this.repData = repData;
    }
}
