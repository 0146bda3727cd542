/*
 * Carries the full record of one complaint or suggestion as plain text fields, from contact
 * details through the content and the reply. Every field is a String, so null and empty values
 * reach the caller unchanged and must be checked before display.
 */
package com.calretor.plus.crm.yw.mode;

/**
 * 投诉建议详情（getByKey 的 repData）
 */
public class TouSuDetailBeanYW {
    /**
     * Split on ";" to get each VIN, for example "A;B" gives two; imgUrl uses "," instead, so one
     * splitter cannot serve both fields.
     */
    private String vin;//多个用 ";" 分隔
    private String title;//主题
    private String dealerName;//经销商名称
    private String dealerCode;//经销商编码
    private String custName;//联系人
    private String phone;//联系电话
    private String email;//邮箱
    private String contents;//详细内容
    private String reply;//反馈内容
    /**
     * Split on "," for each image address; a value without a comma yields exactly one address,
     * while "a,b" yields two.
     */
    private String imgUrl;//图片地址，多个用 "," 分隔

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
