package com.calretor.plus.crm.yw.event;

/**
 * 关闭主页面
 */
public class MyFinishMainActivityYWEvent {
}
