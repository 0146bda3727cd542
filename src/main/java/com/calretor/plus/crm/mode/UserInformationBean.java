/*
 * Adds twelve String fields to whatever BaseBean declares, each with a plain getter and setter.
 * Nothing is computed, checked or linked between the fields.
 */
package com.calretor.plus.crm.mode;

public class UserInformationBean extends BaseBean {

    /**
     * A String rather than a boolean, so callers must compare its text, and an unset value is
     * null, not false.
     */
    private String autoSign;
    private String companyName;
    /**
     * entCer and perCer are separate fields, and setting one leaves the other unchanged.
     */
    private String entCer;
    private String perCer;
    /**
     * Held as text, so Integer.parseInt on this value throws NumberFormatException when it is null
     * or not a number.
     */
    private String dealerPoints;
    private String personPoints;
    /**
     * Also a String, so compareTo orders it as text; for example, "10" sorts before "9".
     */
    private String accountGrade;
    private String appImageUrl;
    private String custName;
    private String custType;
    private String wechatImageUrl;


    /**
     * Declared apart from the other fields but behaves like them; its accessors sit between those
     * of custType and wechatImageUrl.
     */
    private String userInformation;

    public String getAutoSign() {
        return autoSign;
    }

    public void setAutoSign(String autoSign) {
        this.autoSign = autoSign;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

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

    public String getDealerPoints() {
        return dealerPoints;
    }

    public void setDealerPoints(String dealerPoints) {
        this.dealerPoints = dealerPoints;
    }

    public String getPersonPoints() {
        return personPoints;
    }

    public void setPersonPoints(String personPoints) {
        this.personPoints = personPoints;
    }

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
