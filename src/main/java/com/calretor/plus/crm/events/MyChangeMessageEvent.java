package com.calretor.plus.crm.events;

/**
 * 消息已读状态变化，刷新消息条数
 */
public class MyChangeMessageEvent {
}
