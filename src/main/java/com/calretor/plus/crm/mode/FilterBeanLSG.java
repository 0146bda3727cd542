package com.calretor.plus.crm.mode;

/**
 * One entry of the LSG filter history: an area (provinceName, cityName) or a dealer (dealerName,
 * codedealerCode), with the title shown. select is only kept on the client.
 */
public class FilterBeanLSG {

    private String title;
    private String provinceName;
    private String cityName;
    private String dealerName;
    private String codedealerCode;
    private boolean select;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDealerName() {
        return dealerName;
    }

    public void setDealerName(String dealerName) {
        this.dealerName = dealerName;
    }

    public String getCodedealerCode() {
        return codedealerCode;
    }

    public void setCodedealerCode(String codedealerCode) {
        this.codedealerCode = codedealerCode;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
