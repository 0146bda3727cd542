package com.calretor.plus.crm.events;

/**
 * 主页面回到首页
 */
public class MyChangeMainEvent {
}
