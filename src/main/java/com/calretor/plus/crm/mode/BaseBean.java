package com.calretor.plus.crm.mode;

import java.io.Serializable;

/**
 * Common part of a server reply: repCode ("0000" on success), repMsg and success. Serializable, so
 * every bean extending it can travel in an Intent or Bundle (WuLiuDetailBean does). Subclasses add
 * their own repData.
 */
public class BaseBean implements Serializable {

    private String repCode;
    private String repMsg;
    private boolean success;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
