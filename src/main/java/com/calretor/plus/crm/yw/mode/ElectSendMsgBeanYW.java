/*
 * Adds two strings, codeKey and linkTel, to BaseBean; each stays null until set or read from a key
 * of the same name.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

public class ElectSendMsgBeanYW extends BaseBean {

    private String codeKey;
    private String linkTel;

    public String getCodeKey() {
        return codeKey;
    }

    public void setCodeKey(String codeKey) {
        this.codeKey = codeKey;
    }

    public String getLinkTel() {
        return linkTel;
    }

    public void setLinkTel(String linkTel) {
        this.linkTel = linkTel;
    }
}
