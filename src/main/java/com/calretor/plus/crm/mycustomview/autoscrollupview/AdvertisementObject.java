package com.calretor.plus.crm.mycustomview.autoscrollupview;

/**
 * 首页滚动资讯的一条数据：标题与点击跳转地址
 */
public class AdvertisementObject {
    //资讯标题
    public String imageName;
    //点击跳转的地址
    public String skipUrl;
}
