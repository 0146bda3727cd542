package com.calretor.plus.crm.events;

/**
 * 签收完成：首页切到已完成，电子签约切到已签收
 */
public class MyChangeElectEvent {
}
