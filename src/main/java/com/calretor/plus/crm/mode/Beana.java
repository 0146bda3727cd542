package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Reply of crm/sign/autoSignCustomers, kept under "AUTOSIGNID": codes of the customers that sign
 * automatically.
 */
public class Beana extends BaseBean {

    private List<String> repData;

    public List<String> getRepData() {
        return repData;
    }

    public void setRepData(List<String> repData) {
        this.repData = repData;
    }
}
