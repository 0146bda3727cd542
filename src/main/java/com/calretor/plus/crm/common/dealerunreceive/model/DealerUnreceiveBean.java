/*
 * Holds one page of rows plus a flag for whether it is the final page; each row is a ListBean of
 * plain string fields with getters and setters. Nothing is validated, and unset fields keep Java
 * defaults: null for the list and strings, false for the flag.
 */
package com.calretor.plus.crm.common.dealerunreceive.model;

import java.io.Serializable;
import java.util.List;

/**
 * 经销商不收车时间窗列表（分页）
 */
public class DealerUnreceiveBean {
    /**
     * The list may be null as well as empty, so code reading it should check both before
     * iterating.
     */
    private List<ListBean> list;
    /**
     * Defaults to false, so a page whose flag was never set reads as not the last page.
     */
    private boolean isLastPage;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * The doubled prefix comes from the field itself being named isLastPage; the setter keeps the
     * plain field name.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    /**
     * Only the row type is Serializable, so a single row can go into an Intent extra or Bundle
     * while the page object cannot. With no serialVersionUID declared, Java derives one from the
     * class shape, and it changes when fields change.
     */
    public static class ListBean implements Serializable {
        /**
         * id : 记录ID
         * dimName : 主机厂名称
         * dimCode : 主机厂编码
         * dealerName : 经销商名称
         * dealerCode : 经销商编码
         * dealerAddress : 收车地址
         * dealerAddressId : 收车地址ID
         * updateTime : 更新时间
         * updateUser : 更新人
         */
        private String id;
        private String dimName;
        private String dimCode;
        private String dealerName;
        private String dealerCode;
        private String dealerAddress;
        private String dealerAddressId;
        private String updateTime;
        private String updateUser;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDimName() {
            return dimName;
        }

        public void setDimName(String dimName) {
            this.dimName = dimName;
        }

        public String getDimCode() {
            return dimCode;
        }

        public void setDimCode(String dimCode) {
            this.dimCode = dimCode;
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

        public String getDealerAddress() {
            return dealerAddress;
        }

        public void setDealerAddress(String dealerAddress) {
            this.dealerAddress = dealerAddress;
        }

        public String getDealerAddressId() {
            return dealerAddressId;
        }

        public void setDealerAddressId(String dealerAddressId) {
            this.dealerAddressId = dealerAddressId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public String getUpdateUser() {
            return updateUser;
        }

        public void setUpdateUser(String updateUser) {
            this.updateUser = updateUser;
        }
    }
}
