package com.calretor.plus.crm.events;

/**
 * 关闭主页面
 */
public class MyFinishMainActivityEvent {
}
