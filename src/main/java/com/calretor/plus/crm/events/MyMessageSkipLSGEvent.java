package com.calretor.plus.crm.events;

/**
 * 消息跳转通知
 */
public class MyMessageSkipLSGEvent {
}
