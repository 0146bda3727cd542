package com.calretor.plus.crm.events;

/**
 * 我的订单切换到已到达页面
 */
public class MyChangeHomeEventLSG {
}
