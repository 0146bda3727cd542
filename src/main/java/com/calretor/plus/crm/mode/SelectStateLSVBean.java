package com.calretor.plus.crm.mode;

/**
 * One key/value row of the LSV filter dialog (CustomSelectStateDialog).
 */
public class SelectStateLSVBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
