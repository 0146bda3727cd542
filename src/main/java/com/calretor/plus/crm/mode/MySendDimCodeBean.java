package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of standard/crm/crmOrder/getMySendDimCode. The customer order query is shown when
 * dimCodes holds the customer's code.
 */
public class MySendDimCodeBean extends BaseBean {

    private List<String> dimCodes;

    public List<String> getDimCodes() {
        return dimCodes;
    }

    public void setDimCodes(List<String> dimCodes) {
        this.dimCodes = dimCodes;
    }
}
