/*
 * Event holding one sub-page index, fixed at construction and read through getPage.
 */
package com.calretor.plus.crm.yw.event;

/**
 * 我的订单切换子页面
 */
public class MyChangeSignPageEvent_YW {
    private int page;//子页面下标

    public MyChangeSignPageEvent_YW(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
