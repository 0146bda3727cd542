/*
 * Holds a reply made of a code, a message, a success flag and a nested RepDataBean with two text
 * fields and two int fields. Each accessor only reads or writes its field.
 */
package com.calretor.plus.crm.mode;

public class CheckXieYiBean {
    private String repCode;
    /**
     * Null until set, so callers must check it before reading nested values.
     */
    private RepDataBean repData;
    private String repmsg;
    private boolean success;

    public String getRepCode() {
        return repCode;
    }

    public void setRepCode(String repCode) {
        this.repCode = repCode;
    }

    public RepDataBean getRepData() {
        return repData;
    }

    public void setRepData(RepDataBean repData) {
        this.repData = repData;
    }

    public String getRepmsg() {
        return repmsg;
    }

    public void setRepmsg(String repmsg) {
        this.repmsg = repmsg;
    }

    /**
     * success is a primitive, so it reads false until set.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class RepDataBean {
        private String entCer;
        private String perCer;
        /**
         * isAccept and isForced are ints that read 0 until set. Their accessors use the get
         * prefix, not is, because they are not booleans.
         */
        private int isAccept;
        private int isForced;

        public String getEntCer() {
            return entCer;
        }

        public void setEntCer(String entCer) {
            this.entCer = entCer;
        }

        public String getPerCer() {
            return perCer;
        }

        public void setPerCer(String perCer) {
            this.perCer = perCer;
        }

        public int getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(int isAccept) {
            this.isAccept = isAccept;
        }

        public int getIsForced() {
            return isForced;
        }

        public void setIsForced(int isForced) {
            this.isForced = isForced;
        }
    }
}
