/*
 * Stores one customer profile as flat fields in three groups: customer identity and contact, a
 * dealer triple (code, id, name), and dim and sm groups (code, id, name, plus dimCodeRoute). After
 * those comes crmAuthList, the user's authorisations. The int ids start at 0 when never set, and
 * the strings start as null. Only the nested CrmAuthListBean declares Serializable itself. Nothing
 * here links the flat fields to any entry of crmAuthList, so a maintainer who switches
 * authorisation has to update both.
 */
package com.calretor.plus.crm.mode;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * repData of crm/newCustomer/getByPrimaryKey, kept in SharedPreferences under "PRIMARYKEYBEAN": the
 * customer's profile for the authorisation in use, and every authorisation of the user in
 * crmAuthList.
 */
public class PrimaryKeyBean extends BaseBean {

    /**
     * "1" logistics, "2" car maker (主机厂), "3" dealer.
     */
    private String custType;
    private String name;
    /**
     * name, custName and simpName are three separate fields. Nothing here derives one from
     * another.
     */
    private String custName;
    private String simpName;
    private String linktel;
    /**
     * Separate from custType. Neither is set from the other.
     */
    private String type;
    /**
     * Kept as an opaque string.
     */
    private String accountGrade;
    /**
     * "1" means the customer may sign for cars (LSV also accepts "4").
     */
    private String canReceive;
    private String customerCode;
    private String dealerCode;
    /**
     * Reads 0 when never set, the same as an unset dimId or smId.
     */
    private int dealerId;
    private String dealerName;
    private String dimCode;
    /**
     * CrmAuthListBean carries its own dimId, dimName and dimCodeRoute. These profile fields and
     * the chosen authorisation's fields are two copies that nothing here keeps in step.
     */
    private String dimCodeRoute;
    private int dimId;
    private String dimName;
    /**
     * smCode, smId and smName form a group like the dealer and dim groups, set one by one with no
     * cross-check.
     */
    private String smCode;
    private int smId;
    private String smName;
    /**
     * To find the authorisation in use, scan this list for the entry whose id is 0. A null or
     * empty list yields none, and the class does not stop more than one entry from having id 0.
     */
    private ArrayList<CrmAuthListBean> crmAuthList;

    public String getCustType() {
        return custType;
    }

    public void setCustType(String custType) {
        this.custType = custType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustName() {
        return custName;
    }

    public void setCustName(String custName) {
        this.custName = custName;
    }

    public String getSimpName() {
        return simpName;
    }

    public void setSimpName(String simpName) {
        this.simpName = simpName;
    }

    public String getLinktel() {
        return linktel;
    }

    public void setLinktel(String linktel) {
        this.linktel = linktel;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAccountGrade() {
        return accountGrade;
    }

    public void setAccountGrade(String accountGrade) {
        this.accountGrade = accountGrade;
    }

    public String getCanReceive() {
        return canReceive;
    }

    public void setCanReceive(String canReceive) {
        this.canReceive = canReceive;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getDealerCode() {
        return dealerCode;
    }

    public void setDealerCode(String dealerCode) {
        this.dealerCode = dealerCode;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getDimCode() {
        return dimCode;
    }

    public void setDimCode(String dimCode) {
        this.dimCode = dimCode;
    }

    public String getDimCodeRoute() {
        return dimCodeRoute;
    }

    public void setDimCodeRoute(String dimCodeRoute) {
        this.dimCodeRoute = dimCodeRoute;
    }

    public int getDimId() {
        return dimId;
    }

    public void setDimId(int dimId) {
        this.dimId = dimId;
    }

    public String getDimName() {
        return dimName;
    }

    public void setDimName(String dimName) {
        this.dimName = dimName;
    }

    public String getSmCode() {
        return smCode;
    }

    public void setSmCode(String smCode) {
        this.smCode = smCode;
    }

    public int getSmId() {
        return smId;
    }

    public void setSmId(int smId) {
        this.smId = smId;
    }

    public String getSmName() {
        return smName;
    }

    public void setSmName(String smName) {
        this.smName = smName;
    }

    public ArrayList<CrmAuthListBean> getCrmAuthList() {
        return crmAuthList;
    }

    public void setCrmAuthList(ArrayList<CrmAuthListBean> crmAuthList) {
        this.crmAuthList = crmAuthList;
    }

    /**
     * One authorisation (dealer or car maker) of the user. id 0 marks the one in use. Serializable
     * because the list is passed to the select-dealer screens in a Bundle.
     */
    public static class CrmAuthListBean implements Serializable {

        /**
         * A primitive int that starts at 0. An entry built without setting id therefore reads as
         * the one in use.
         */
        private int id;
        private String name;
        /**
         * Like the other ids in this class, reads 0 when never set.
         */
        private int customerId;
        /**
         * Spelled crmDelarId in the field and accessors alike. Keep the spelling unless the
         * reply's key changes too.
         */
        private int crmDelarId;
        private int dimId;
        private String dimName;
        /**
         * A string stored as received, never split or checked here.
         */
        private String dimCodeRoute;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getCrmDelarId() {
            return crmDelarId;
        }

        public void setCrmDelarId(int crmDelarId) {
            this.crmDelarId = crmDelarId;
        }

        public int getDimId() {
            return dimId;
        }

        public void setDimId(int dimId) {
            this.dimId = dimId;
        }

        public String getDimName() {
            return dimName;
        }

        public void setDimName(String dimName) {
            this.dimName = dimName;
        }

        public String getDimCodeRoute() {
            return dimCodeRoute;
        }

        public void setDimCodeRoute(String dimCodeRoute) {
            this.dimCodeRoute = dimCodeRoute;
        }
    }
}
