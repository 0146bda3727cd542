package com.calretor.plus.crm.mode;

import java.util.List;

/**
 * Adds a list of PingJiaDictItemsBean groups to whatever BaseBean declares; the field has no
 * access modifier, so same-package code can reach it without the accessors.
 */
public class PingJiaBaseBean extends BaseBean {

    List<PingJiaDictItemsBean> repData;

    public List<PingJiaDictItemsBean> getRepData() {
        return repData;
    }

    public void setRepData(List<PingJiaDictItemsBean> repData) {
        this.repData = repData;
    }
}
