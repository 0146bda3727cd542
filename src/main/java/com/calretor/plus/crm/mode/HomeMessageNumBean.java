/*
 * Holds a response with a code, a message, a success flag and a String repData, and declares these
 * fields itself rather than extending BaseBean.
 */
package com.calretor.plus.crm.mode;

public class HomeMessageNumBean {

    private String repCode;
    /**
     * Typed as String, so whatever this carries reaches callers as text.
     */
    private String repData;
    private String repMsg;
    /**
     * Defaults to false until set.
     */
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
