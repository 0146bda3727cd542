/*
 * Event holding one position index, fixed at construction and not range-checked here.
 */
package com.calretor.plus.crm.events;

/**
 * 自提切换子页面
 */
public class MyChangeZitiEventLSG {
    private int position;//子页面下标

    public MyChangeZitiEventLSG(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
