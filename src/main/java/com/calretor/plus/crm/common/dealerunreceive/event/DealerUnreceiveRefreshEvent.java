package com.calretor.plus.crm.common.dealerunreceive.event;

/**
 * 不收车时间窗新增或修改成功后，通知列表页刷新
 */
public class DealerUnreceiveRefreshEvent {
}
