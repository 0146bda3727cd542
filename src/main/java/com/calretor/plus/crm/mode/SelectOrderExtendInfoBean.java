package com.calretor.plus.crm.mode;

/**
 * repData of crm/sign/selectOrderExtendInfo: the driver's mobile and the time left before automatic
 * signing.
 */
public class SelectOrderExtendInfoBean extends BaseBean {

    private String driverMobile;
    private String autoSignRemaining;

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getAutoSignRemaining() {
        return autoSignRemaining;
    }

    public void setAutoSignRemaining(String autoSignRemaining) {
        this.autoSignRemaining = autoSignRemaining;
    }
}
