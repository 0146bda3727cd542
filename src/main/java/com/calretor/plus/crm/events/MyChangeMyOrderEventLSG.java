/*
 * Event holding one sub-page index, fixed at construction; the value is not range-checked here.
 */
package com.calretor.plus.crm.events;

/**
 * 我的订单切换子页面
 */
public class MyChangeMyOrderEventLSG {
    private int fragmentIndex;//子页面下标

    public MyChangeMyOrderEventLSG(int fragmentIndex) {
        this.fragmentIndex = fragmentIndex;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }
}
