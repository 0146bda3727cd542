/*
 * Event holding a main-page index and a sub-page index, both fixed at construction. Since both are
 * int, swapping the two constructor arguments still compiles, so argument order matters.
 */
package com.calretor.plus.crm.events;

/**
 * 首页H5点击跳转到APP页面
 */
public class MyClickWebSkipAppEventLSG {
    private int mainIndex;//主页面下标
    private int fragmentIndex;//子页面下标

    public MyClickWebSkipAppEventLSG(int mainIndex, int fragmentIndex) {
        this.mainIndex = mainIndex;
        this.fragmentIndex = fragmentIndex;
    }

    public int getMainIndex() {
        return mainIndex;
    }

    public int getFragmentIndex() {
        return fragmentIndex;
    }
}
