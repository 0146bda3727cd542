/*
 * Adds six independent string fields to BaseBean, each reached through its own getter and setter
 * with no checks or conversion. Every value is therefore null until set and is returned exactly as
 * stored.
 */
package com.calretor.plus.crm.yw.mode;

import com.calretor.plus.crm.mode.BaseBean;

public class UserInformationBeanYW extends BaseBean {
    private String accountGrade;
    /**
     * appImageUrl and wechatImageUrl are separate strings; setting one never fills the other.
     */
    private String appImageUrl;
    private String custName;
    private String custType;
    /**
     * Held as one free string, exactly as given; this class does not split or parse it.
     */
    private String userInformation;
    private String wechatImageUrl;

    public String getAccountGrade() {
        return accountGrade;
    }
    public void setAccountGrade(String accountGrade) {
        this.accountGrade = accountGrade;
    }
    public String getAppImageUrl() {
        return appImageUrl;
    }
    public void setAppImageUrl(String appImageUrl) {
        this.appImageUrl = appImageUrl;
    }
    public String getCustName() {
        return custName;
    }
    public void setCustName(String custName) {
        this.custName = custName;
    }
    public String getCustType() {
        return custType;
    }
    public void setCustType(String custType) {
        this.custType = custType;
    }
    public String getUserInformation() {
        return userInformation;
    }
    public void setUserInformation(String userInformation) {
        this.userInformation = userInformation;
    }
    public String getWechatImageUrl() {
        return wechatImageUrl;
    }
    public void setWechatImageUrl(String wechatImageUrl) {
        this.wechatImageUrl = wechatImageUrl;
    }
}
