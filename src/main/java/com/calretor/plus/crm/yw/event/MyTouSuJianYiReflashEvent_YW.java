package com.calretor.plus.crm.yw.event;

/**
 * 投诉建议刷新
 */
public class MyTouSuJianYiReflashEvent_YW {
}
