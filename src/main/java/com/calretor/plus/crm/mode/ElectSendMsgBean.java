/*
 * Adds two text fields, codeKey and linkTel, to what BaseBean provides; each getter returns its
 * field and each setter overwrites it.
 */
package com.calretor.plus.crm.mode;

public class ElectSendMsgBean extends BaseBean{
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
