/*
 * Adds a contractId and a successUrl string to whatever BaseBean declares; both stay null until
 * set, and nothing checks their format.
 */
package com.calretor.plus.crm.mode;

public class UserAuthUrlBean extends BaseBean {

    private String contractId;
    private String successUrl;

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getSuccessUrl() {
        return successUrl;
    }

    public void setSuccessUrl(String successUrl) {
        this.successUrl = successUrl;
    }
}
