package com.calretor.plus.crm.events;

/**
 * 签收完成，关闭签收搜索页面
 */
public class MyFinishSearchSignEvent {
}
