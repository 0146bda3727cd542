/*
 * Adds a single codeKey string to whatever BaseBean declares, and it stays null until set.
 */
package com.calretor.plus.crm.mode;

public class SendCodeBean extends BaseBean {

    private String codeKey;

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }
}
