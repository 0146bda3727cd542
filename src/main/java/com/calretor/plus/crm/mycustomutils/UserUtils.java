/*
 * Reads the signed-in user's session data from shared preferences and derives display values and
 * permissions from it. The constructor loads a PrimaryKeyBean snapshot once, so most getters see
 * the values stored when this instance was built. The token, user id, user name and URL type are
 * instead read again on every call. The customer type and the receive flag together decide signing
 * rights and which company name the watermark shows. The LSG watermark variants mask names with
 * asterisks, and setUserInfo copies the snapshot's fields into the stored USERINFO object.
 */
package com.calretor.plus.crm.mycustomutils;

import android.content.Context;

import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

public class UserUtils {

    private SharedPreferencesUtil sharedPreferencesUtil;
    /**
     * May be null when nothing is stored, so every method that reads it checks for null first, and
     * getPrimaryKeyBean hands that null straight to its caller.
     */
    private PrimaryKeyBean primaryKeyBean;
    private Context context;

    public UserUtils(Context context) {
        this.context = context;
        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(context);
        primaryKeyBean = sharedPreferencesUtil.getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
    }

    public String getToken() {
        // The "" default means a missing token comes back as an empty string rather than null.
        return (String) sharedPreferencesUtil.getValueByKeyString("token", "");
    }

    public String getUserId() {
        return (String) sharedPreferencesUtil.getValueByKeyString("USERID", "");
    }

    /**
     * Rereads USERINFO on each call, so it reflects a write made by setUserInfo. It returns ""
     * when the user or its customer is missing.
     */
    public String getUserName() {
        String userName = "";
        UserBean userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        if (userBean == null || userBean.getCustomer() == null) {
            return userName;
        }
        return userBean.getCustomer().getCustname();
    }

    /**
     * Maps the stored code to a type, so "3" gives DEALER. Any other code, or a missing snapshot,
     * falls back to ANJIWULIU.
     */
    public CustType getCustType() {
        if (primaryKeyBean != null) {
            switch (primaryKeyBean.getCustType()) {
                case "1":
                    return CustType.ANJIWULIU;
                case "2":
                    return CustType.ZHUJICHANG;
                case "3":
                    return CustType.DEALER;
            }
        }
        return CustType.ANJIWULIU;
    }

    public enum CustType {
        DEALER, ZHUJICHANG, ANJIWULIU
    }

    /**
     * Unlike the other getters, this reads URLTYPE fresh from preferences and does not use the
     * snapshot. An empty or unknown value gives OTHER.
     */
    public DimCode getDimCode() {
        String urlType = SharedPreferencesUtil.getInstance(context).getValueByKeyString("URLTYPE", "");
        switch (urlType) {
            case "smc":
                return DimCode.SMC;
            case "lsg":
                return DimCode.LSG;
            case "smil":
                return DimCode.SMIL;
            case "lsv":
                return DimCode.LSV;
            case "yw":
                return DimCode.YW;
            case "rauto":
                return DimCode.RAUTO;
            default:
                return DimCode.OTHER;
        }
    }

    /**
     * Returns "" both when the snapshot is missing and when the name is empty.
     */
    public String getDimName() {
        return (primaryKeyBean != null && !StringUtil.isEmpty(primaryKeyBean.getDimName())) ? primaryKeyBean.getDimName() : "";
    }

    public String getDimCodeRoute() {
        return (primaryKeyBean != null && !StringUtil.isEmpty(primaryKeyBean.getDimCodeRoute())) ? primaryKeyBean.getDimCodeRoute() : "";
    }

    public String getCustomerCode() {
        return (primaryKeyBean != null && !StringUtil.isEmpty(primaryKeyBean.getCustomerCode())) ? primaryKeyBean.getCustomerCode() : "";
    }

    /**
     * Has no emptiness check, unlike getDimName, so the bean's value is returned as is and may be
     * null. It reads getName, while getUnReceiveDealerName reads getDealerName.
     */
    public String getDealerName() {
        return primaryKeyBean != null ? primaryKeyBean.getName() : "";
    }

    public String getUnReceiveDealerName() {
        return primaryKeyBean != null ? primaryKeyBean.getDealerName() : "";
    }

    public enum DimCode {
        SMC, LSG, YW, SMIL, LSV, RAUTO, OTHER
    }

    public String getDealerCode() {
        return primaryKeyBean != null ? primaryKeyBean.getDealerCode() : "";
    }

    public String getSMCode() {
        return primaryKeyBean != null ? primaryKeyBean.getSmCode() : "";
    }

    public String getSMName() {
        return primaryKeyBean != null ? primaryKeyBean.getSmName() : "";
    }

    /**
     * Only the flag "1" counts as able to receive.
     */
    private boolean canReceive() {
        return primaryKeyBean != null &&
                "1".equals(primaryKeyBean.getCanReceive());
    }


    /**
     * True only for a DEALER whose receive flag is "1".
     */
    public boolean canSign() {
        return getCustType().equals(CustType.DEALER) && canReceive();
    }


    /**
     * Also accepts the flag "4". For example, a custType of "3" with canReceive "4" makes this
     * true while canSign stays false.
     */
    public boolean canSignLSV() {
        return getCustType().equals(CustType.DEALER) && primaryKeyBean != null && ("1".equals(primaryKeyBean.getCanReceive()) || "4".equals(primaryKeyBean.getCanReceive()));
    }


    public PrimaryKeyBean getPrimaryKeyBean() {
        return primaryKeyBean;
    }

    /**
     * 更新 本地用户的信息
     */
    public void setUserInfo() {
        // Does nothing without a snapshot. Otherwise it overwrites the dim, dealer, customer-type
        // and SM fields of the stored user with the snapshot's values.
        if (primaryKeyBean != null) {
            UserBean userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
            userBean.setDimCode(primaryKeyBean.getDimCode());
            userBean.setDimCodeRoute(primaryKeyBean.getDimCodeRoute());
            userBean.setCustomerCode(primaryKeyBean.getCustomerCode());
            userBean.getCustomer().setDimCode(primaryKeyBean.getDimCode());
            userBean.getCustomer().setDimId(primaryKeyBean.getDimId());
            userBean.getCustomer().setDealerid(primaryKeyBean.getDealerId());
            userBean.getCustomer()
                    .setDealerCode(primaryKeyBean.getDealerCode());
            userBean.getCustomer().setDealerName(primaryKeyBean.getDealerName());
            userBean.getCustomer().setCusttype(primaryKeyBean.getCustType());
            userBean.getCustomer().setType(primaryKeyBean.getType());
            userBean.setSmCode(primaryKeyBean.getSmCode());
            userBean.setSmId(primaryKeyBean.getSmId());
            userBean.setSmName(primaryKeyBean.getSmName());
            // Writing the object back is what lets later getUserName or USERINFO readers see the
            // merged values.
            sharedPreferencesUtil.putObject("USERINFO", userBean);
        }

    }

    /**
     * 获取公司名称，并打码
     */
    public String getCompanyNameForWaterMarkLSG() {

        if (primaryKeyBean != null) {
            String companyName = "";
            // A dealer shows its short name (getSimpName), and every other type shows the dim
            // name.
            if (getCustType().equals(CustType.DEALER)) {
                companyName = primaryKeyBean.getSimpName();
            } else {
                companyName = primaryKeyBean.getDimName();
            }
            if (StringUtil.isEmpty(companyName)) {
                return "";
            }
            //公司名称打码
            int num1 = companyName.length() / 2;
            // Keeps the first half of the name, rounded down, and turns the rest into asterisks.
            // For example, "ABCDE" gives num1 = 2 and num2 = 3, so the result is "AB***".
            int num2 = companyName.length() - num1;
            String newName = companyName.substring(0, num1);
            for (int m = 0; m < num2; m++) {
                newName = newName + "*";
            }
            return newName;

        } else {
            return "";
        }
    }

    public String getCompanyNameForWaterMark() {

        // Uses the same name choice as getCompanyNameForWaterMarkLSG but does not mask it.
        if (primaryKeyBean != null) {
            String companyName = "";
            if (getCustType().equals(CustType.DEALER)) {
                companyName = primaryKeyBean.getSimpName();
            } else {
                companyName = primaryKeyBean.getDimName();
            }
            if (StringUtil.isEmpty(companyName)) {
                return "";
            }
            return companyName;


        } else {
            return "";
        }
    }


    /**
     * 上报水印，联系人+电话
     */
    public String getContactNameForWaterMarkLSG() {

        if (primaryKeyBean == null) {
            return "";
        }
        String name = "";
        String phone = "";
        if (!StringUtil.isEmpty(primaryKeyBean.getCustName())) {
            // Keeps the first character and adds one asterisk for each remaining character, so
            // "ABC" becomes "A**".
            name = primaryKeyBean.getCustName().substring(0, 1);
            for (int m = 1; m < primaryKeyBean.getCustName().length(); m++) {
                name = name + "*";
            }
        }
        if (!StringUtil.isEmpty(primaryKeyBean.getLinktel()) && primaryKeyBean.getLinktel().length() >= 8) {
            // Only a phone number of at least 8 characters is shown. replace() masks every occurrence of
            // these four characters, not only positions 4 to 7. For example, "13812345678" becomes
            // "1381****678".
            String mid4Phone = primaryKeyBean.getLinktel().substring(4, 8);
            phone = primaryKeyBean.getLinktel().replace(mid4Phone, "****");
        }
        // The two parts are always joined by two spaces, so when both are empty the result is "
        // ".
        return name + "  " + phone;
    }

    /**
     * Puts the SM code first and the contact name second, separated by two spaces. An empty part
     * still leaves the separator.
     */
    public String getCodeContactNameForWaterMark() {

        if (primaryKeyBean == null) {
            return "";
        }
        String name = "";
        String code = "";
        if (!StringUtil.isEmpty(primaryKeyBean.getCustName())) {
            name = primaryKeyBean.getCustName();
        }
        if (!StringUtil.isEmpty(primaryKeyBean.getSmCode())) {
            code = primaryKeyBean.getSmCode();
        }
        return code + "  " + name;
    }
    /**
     * Returns the unmasked contact name, or "" when it or the snapshot is missing.
     */
    public String getContactNameForWaterMark() {

        if (primaryKeyBean == null) {
            return "";
        }
        String name = "";
        if (!StringUtil.isEmpty(primaryKeyBean.getCustName())) {
            name = primaryKeyBean.getCustName();
        }

        return name;
    }


}
