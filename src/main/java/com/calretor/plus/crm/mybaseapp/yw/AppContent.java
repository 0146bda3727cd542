/*
 * String constants for the app's server calls: relative endpoint paths such as "crm/..." or
 * "yw/...", plus a few bare page keys. Callers hand these to the HTTP helper; in the code shown,
 * BannerUtils posts to findTrendsImagesUrl and KeFuOnlineUtils posts to sendUserInfo. None of the
 * paths has a host or a leading slash, so each is only the part after whatever base address the
 * helper adds. Changing a value changes every request that uses the constant.
 */
package com.calretor.plus.crm.mybaseapp.yw;

/**
 * Description: app内的常量
 */
public class AppContent {


    //上传头像信息
    public static final String AppUpload = "file/ProfilePhotoUploadController/AppUpload"; //头像

    //一网
    public static final String getOrderInfoByApp = "crm/crmOrder/getOrderInfoByApp";    //订单列表
    /**
     * Posts to the same crmOrder controller as getOrderInfoByApp, but to its "Vin" variant; the
     * only difference in the path is that suffix.
     */
    public static final String getOrderInfoByAppVin = "crm/crmOrder/getOrderInfoByAppVin";   //更多
    /**
     * Lives under the "yw/" prefix rather than "crm/", as sendMessageYW and sendUserInfo also do.
     */
    public static final String insertCustomer = "yw/crm/customer/insertCustomer"; //预约到店 or 找网点
    public static final String selectCustomerCanReceive = "crm/customer/selectCustomerCanReceive"; //获取是否可以预约到店
    public static final String getShipmentList = "crm/crmOrder/getShipmentList"; //获取待发货列表
    public static final String getLatestOrderInfo = "crm/crmOrder/getLatestOrderInfo"; //订单详情
    public static final String getIsAccept = "crm/customer/getIsAccept";      //获取预约到店顾客身份，是否可以编辑
    public static final String updateSignOrder = "crm/signOrder/updateSignOrder"; //编辑修改接单信息
    public static final String getUserInformation = "crm/userInformation/getUserInformation"; //顾客信息

    //一网
    public static final String queryVehicleLose = "crm/signOrder/queryVehicleLose";  //代客签收查询拖车人员
    public static final String editVehicleLose = "crm/signOrder/editVehicleLose"; //签收修改接口
    public static final String displayLoseName = "crm/sign/displayLoseName";  //代客签收首页查询拖车人员、


    //一网
    public static final String findTrendsImagesUrl = "crm/appimages/findTrendsImagesUrl"; //banner
    public static final String getMessageList = "crm/message/getMessageList"; //消息列表
    public static final String getUnreadMessageCount = "crm/message/getUnreadMessageCount"; //是否有未读消息
    public static final String updateStatus = "crm/message/updateStatus"; //是否已读信息
    /**
     * Endpoint that sends the SMS verification code; sign-in flows use sendSMSCode further down
     * instead.
     */
    public static final String sendMessageYW = "yw/crm/customer/sendMessageYW";  //发送短信验证码
    public static final String updateSubscribe = "crm/orderSubscribe/updateSubscribe"; //取消预约到店
    /**
     * Posted by KeFuOnlineUtils.initKeFuOnline with "source" and "vin" fields; the reply's repData
     * is the address of the online support page.
     */
    public static final String sendUserInfo = "yw/crm/intelligent/sendUserInfo";


    //Map
    public static final String map = "map";  //Map地图


    //更新
    public static final String getPendingOrder = "crm/signOrder/getPendingOrder";  //获取待签收信息


    /**
     * A bare key with no slash, unlike the endpoint paths above it.
     */
    public static final String QIANSHOUXIEYI = "agreement"; //签收协议h5

    /**
     * Like map and QIANSHOUXIEYI, a single word and not a controller path.
     */
    public static final String help = "help";  //help
    //上传图片
    public static final String uploadImg = "file/nfsController/nfsUpload";  //电子表单上传图片


    //签收
    public static final String sendSMSCode = "crm/sign/sendSMSCode";  //签收发送短信
    public static final String getDaiPingJiaList = "crm/sign/queryReceiveOrderRemark"; //已签收订单点击后的数据信息
    public static final String putPingJiaState = "crm/orderRemark/remark"; //评论后再次调用数据信息
    public static final String saveProfileImages = "crm/appimages/saveProfileImages"; //图片添加上传
    /**
     * Despite the name, this posts to the sign controller's getReceiveOrders path, not to the
     * orderRemark controller.
     */
    public static final String getDaiPingJiaListfronElect = "crm/sign/getReceiveOrders"; //评论列表查询接口


    //投诉
    public static final String carDeclare = "crm/comment/carDeclare";
    /**
     * Reads from the same comment controller as ADDCOMMENT, which writes through insertOrUpdate.
     */
    public static final String TOUSU = "crm/comment/queryList";  //查询投诉
    public static final String getByKey = "crm/comment/getByKey";  //根据ID查询信息  更新数据
    public static final String ADDCOMMENT = "crm/comment/insertOrUpdate"; //添加修改投诉投诉


    //兑换部分
    public static final String allServiceOutlets = "crm/serviceoutlets/allServiceOutlets"; //获取所有服务网点

    //大佳前
    public static final String agreeProtocol = "crm/customer/agreeProtocol"; //大家前是否同意协议接口


}
