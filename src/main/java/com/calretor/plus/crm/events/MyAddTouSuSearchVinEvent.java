/*
 * Wraps one AddTouSuSearchByVinBean.ListBean so it can be posted as an event; the row is set once
 * in the constructor and only read back afterwards.
 */
package com.calretor.plus.crm.events;

import com.calretor.plus.crm.mode.AddTouSuSearchByVinBean;

/**
 * 投诉建议：搜索页选中的车辆
 */
public class MyAddTouSuSearchVinEvent {
    private AddTouSuSearchByVinBean.ListBean listBean;

    public MyAddTouSuSearchVinEvent(AddTouSuSearchByVinBean.ListBean listBean) {
        this.listBean = listBean;
    }

    public AddTouSuSearchByVinBean.ListBean getListBean() {
        return listBean;
    }
}
