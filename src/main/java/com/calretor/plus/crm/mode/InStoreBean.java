package com.calretor.plus.crm.mode;

/**
 * One warehouse record of crm/crmOrder/getInStoreList (repData is an array of these).
 */
public class InStoreBean {

    private String createDate;
    private String optionTypeName;

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOptionTypeName() {
        return optionTypeName;
    }

    public void setOptionTypeName(String optionTypeName) {
        this.optionTypeName = optionTypeName;
    }
}
