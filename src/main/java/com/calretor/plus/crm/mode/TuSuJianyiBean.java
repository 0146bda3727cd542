/*
 * Holds one page of the complaint list. isLastPage tells whether more pages follow, and list holds
 * the entries as ListBean objects. Every ListBean field is kept as the string of the reply,
 * including the codes in type and ishandle and the joined values in vin and imgUrl, which readers
 * split themselves. ListBean is Serializable, so a single entry can be passed on without the page
 * around it.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * repData of crm/comment/queryList: one page of complaints and suggestions.
 */
public class TuSuJianyiBean extends BaseBean {

    /**
     * Defaults to false, so a page whose reply never sets it reads as not the last one.
     */
    private boolean isLastPage;
    private ArrayList<ListBean> list;

    /**
     * The getter keeps the is prefix of the field, which gives the name isIsLastPage, and it pairs
     * with setIsLastPage.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Returns the list itself, or null if setList has not run.
     */
    public ArrayList<ListBean> getList() {
        return list;
    }

    public void setList(ArrayList<ListBean> list) {
        this.list = list;
    }

    /**
     * One complaint. type "0" complaint, "1" suggestion, "2" other, "3" message; ishandle "0"
     * submitted, otherwise handled. vin holds the VINs joined with ";", imgUrl the image URLs
     * joined with ",". Serializable: it is handed to TouSuDetailActivity as an Intent extra.
     */
    public static class ListBean implements Serializable {

        private String type;
        private String title;
        private String createTime;
        private String ishandle;
        /**
         * One string holds all VINs. For example, "V1;V2" split on ";" gives two VINs, and a
         * single VIN has no separator.
         */
        private String vin;
        private String smCode;
        private String smName;
        private String dealerCode;
        private String dealerName;
        private String custName;
        private String phone;
        private String email;
        private String contents;
        private String reply;
        /**
         * Uses "," where vin uses ";", so the two fields need different separators. Splitting
         * "a.jpg,b.jpg" on "," gives two image URLs.
         */
        private String imgUrl;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getIshandle() {
            return ishandle;
        }

        public void setIshandle(String ishandle) {
            this.ishandle = ishandle;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getSmCode() {
            return smCode;
        }

        public void setSmCode(String smCode) {
            this.smCode = smCode;
        }

        public String getSmName() {
            return smName;
        }

        public void setSmName(String smName) {
            this.smName = smName;
        }

        public String getDealerCode() {
            return dealerCode;
        }

        public void setDealerCode(String dealerCode) {
            this.dealerCode = dealerCode;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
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
}
