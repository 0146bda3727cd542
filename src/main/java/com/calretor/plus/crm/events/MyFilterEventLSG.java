/*
 * Immutable filter event: a mode index plus province, city and dealer-code strings, all fixed at
 * construction. Per the field comment, 0 means by region and 1 by dealer; nothing here ties which
 * strings are filled to the mode.
 */
package com.calretor.plus.crm.events;

/**
 * 首页筛选条件
 */
public class MyFilterEventLSG {
    private int index;//0 按地区 1 按经销商
    private String provinceName;//省
    private String cityName;//市
    private String codedealerCode;//经销商编码

    public MyFilterEventLSG(int index, String provinceName, String cityName, String codedealerCode) {
        this.index = index;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.codedealerCode = codedealerCode;
    }

    public int getIndex() {
        return index;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCodedealerCode() {
        return codedealerCode;
    }
}
