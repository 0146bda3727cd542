/*
 * Event holding one page index, fixed at construction and not range-checked here.
 */
package com.calretor.plus.crm.events;

/**
 * 电子签约切换子页面
 */
public class MyChangeSignPageLsgEvent {
    private int page;//子页面下标

    public MyChangeSignPageLsgEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
