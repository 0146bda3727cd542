/*
 * Carries the logged-in user's session data: a token, the user's name and dimension codes, the sm
 * code, id and name, a nested CustomerBean with dealer data, and a list of common URLs. Each field
 * holds exactly what was set on it, with no validation or derivation. For example, the userId part
 * of the token is not split out here, so callers parse it themselves.
 */
package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * repData of crm/login/validateAppMessage, kept in SharedPreferences under "USERINFO". The token
 * has the form <userId>_<rest>. UserUtils.setUserInfo merges the PrimaryKeyBean values into it, and
 * MyGuideActivity stores the common URL list (paths that take no module prefix).
 */
public class UserBean extends BaseBean {

    /**
     * For a token "42_abc", the user id is the text before the first "_", here "42". Any later
     * underscores belong to the rest.
     */
    private String token;
    private String name;
    private String dimCode;
    private String dimCodeRoute;
    private String customerCode;
    private String smCode;
    /**
     * An int, so if it is never set it reads 0, not null.
     */
    private int smId;
    private String smName;
    /**
     * Null until setCustomer runs, so reading dealer data through getCustomer() needs the customer
     * set first.
     */
    private CustomerBean customer;
    private List<CommonUrlListBean> commonUrlList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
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

    public CustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerBean customer) {
        this.customer = customer;
    }

    public List<CommonUrlListBean> getCommonUrlList() {
        return commonUrlList;
    }

    public void setCommonUrlList(List<CommonUrlListBean> commonUrlList) {
        this.commonUrlList = commonUrlList;
    }

    /**
     * Holds the user's customer and dealer data. dimCode exists both here and on UserBean, and
     * each copy is set separately.
     */
    public static class CustomerBean {

        private String custname;
        private String custtype;
        private String type;
        private String dimCode;
        /**
         * dimId and dealerid are ints and read 0 until set.
         */
        private int dimId;
        private int dealerid;
        private String dealerCode;
        private String dealerName;

        public String getCustname() {
            return custname;
        }

        public void setCustname(String custname) {
            this.custname = custname;
        }

        public String getCusttype() {
            return custtype;
        }

        public void setCusttype(String custtype) {
            this.custtype = custtype;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDimCode() {
            return dimCode;
        }

        public void setDimCode(String dimCode) {
            this.dimCode = dimCode;
        }

        public int getDimId() {
            return dimId;
        }

        public void setDimId(int dimId) {
            this.dimId = dimId;
        }

        public int getDealerid() {
            return dealerid;
        }

        public void setDealerid(int dealerid) {
            this.dealerid = dealerid;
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
    }

    /**
     * The list holds wrapper objects rather than strings, so the path is read with getCommonUrl()
     * on each element.
     */
    public static class CommonUrlListBean {

        private String commonUrl;

        public String getCommonUrl() {
            return commonUrl;
        }

        public void setCommonUrl(String commonUrl) {
            this.commonUrl = commonUrl;
        }
    }
}
