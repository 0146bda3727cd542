package com.calretor.plus.crm.smil.event;

/**
 * @description: 更新信息
 **/
public class MyChangeMessageEventSMIL {
}
