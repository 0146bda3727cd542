/*
 * Adds a single codeKey string to BaseBean, null until setCodeKey stores one.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

public class SendCodeBeanYW extends BaseBean {

    private String codeKey;

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }
}
