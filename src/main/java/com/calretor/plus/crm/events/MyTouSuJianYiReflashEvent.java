package com.calretor.plus.crm.events;

/**
 * 投诉建议刷新
 */
public class MyTouSuJianYiReflashEvent {
}
