package com.calretor.plus.crm.events;

/**
 * 签收完成，隐藏物流详情的签收按钮
 */
public class MyWuLiuElectEvent {
}
