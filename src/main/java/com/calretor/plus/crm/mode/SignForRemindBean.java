/*
 * Response holder with a code, a String repData, a message and a success flag, all declared here
 * with plain accessors and no logic.
 */
package com.calretor.plus.crm.mode;

public class SignForRemindBean {

    private String repCode;
    /**
     * Held as a String, so whatever it carries reaches callers as text, and it is null until set.
     */
    private String repData;
    private String repMsg;
    private boolean success;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public String getRepData() {
        return repData;
    }

    public void setRepData(String repData) {
        this.repData = repData;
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
