/*
 * Collects the app's network settings in static fields: a preferences helper, an environment
 * label, base addresses for the API and for web pages, and many endpoint path constants. The paths
 * are relative and have no leading slash, while BASEURL ends in a slash, so plain concatenation
 * such as BASEURL + sendCode puts exactly one slash between the API base and
 * crm/login/sendMessage. Most paths begin with crm/, common/crm/ or standard/crm/; a few, such as
 * help, map and the static/ pages, have none of these prefixes. uploadFeedBack carries its own
 * scheme and host instead of being relative. Only sharedPreferencesUtil, env, BASEURL and
 * BASEWEBURL are non-final, so other code can replace them at runtime.
 */
package com.calretor.plus.crm.mybaseapp;

import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

public class MyAppContent {
    /**
     * Set once, when MyAppContent is first initialized, from whatever
     * MyBaseApplication.getInstance() returns at that moment. Reading a static final String
     * constant here does not trigger that initialization, because javac inlines compile-time
     * constants into callers. Reading env, BASEURL or this field does trigger it.
     */
    public   static     SharedPreferencesUtil   sharedPreferencesUtil  =   SharedPreferencesUtil.getInstance(MyBaseApplication.getInstance());

    /**
     * Public and mutable, and nothing in this class ties it to BASEURL, so changing one leaves the
     * other as it was.
     */
    public static  String env               =   "prod";
    //正式环境
    public static  String BASEURL          =  "https://app.example/api/";
    //h5
    public static  String BASEWEBURL        =   "https://app.example/";

    /**
     * Final and equal to BASEURL's starting value, so BASEURL can be reset to it after a
     * reassignment. PRO and BETA are compile-time constants copied into the class files of their
     * callers, so editing either one requires those callers to be rebuilt.
     */
    public  static  final  String PRO  =   "https://app.example/api/";

    /**
     * Ends in api/ like PRO, so every relative path below joins to it in the same way.
     */
    public  static  final  String BETA  =   "https://staging.example/api/";

    //登录，获取验证码
    public static final String sendCode = "crm/login/sendMessage";
    // 依据vin码查询车辆信息
    public static final String getOrderInfoByAppVin = "crm/crmOrder/getOrderInfoByAppVin";
    //签收提交
    public static final String signOrder = "crm/sign/signOrder";
    //提前签收
    public static final String aheadSignOrder = "crm/sign/aheadSignOrder";
    //获取LSG信息
    public static final String getLsgSignOrder = "crm/sign/getLsgSignOrder";
    //获取客户信息
    public static final String getDealerAddressList = "crm/dealer/unReceive/getDealerAddressList";
    /**
     * Shares the crm/dealer/unReceive/ prefix with getDealerAddressList, getDealerAddress and
     * saveDealerAddressUnReceive.
     */
    public static final String getDealerUnReceiveList = "crm/dealer/unReceive/getDealerUnReceiveList";
    //获取待签收订单列表
    public static final String getCustomerSignOrder = "crm/sign/getCustomerSignOrder";
    //获取所有的经销商
    public static final String getSelectMSDealer = "crm/newCustomer/selectMSDealer";
    //设置修改默认经销商
    public static final String setDefaultDealer = "crm/newCustomer/switchDefaultDealer";
    /**
     * Same crm/newCustomer/ prefix as getSelectMSDealer and setDefaultDealer; setDefaultDealer's
     * path ends in switchDefaultDealer, so names here do not always match path segments and a
     * search should go by path value.
     */
    public static final String getByPrimaryKey = "crm/newCustomer/getByPrimaryKey";
    //获取品牌列表
    public static final String getBrandList = "crm/crmOrder/getBrandList";
    //刷新指定客户的经销商收货信息
    public static final String saveDealerAddressUnReceive = "crm/dealer/unReceive/saveDealerAddressUnReceive";
    //查询出库
    public static final String getOrderList = "crm/crmOrder/getOrderInfoByApp";
    // 查询在库列表
    public static final String getInStoreList = "crm/crmOrder/getInStoreList";
    //获取 启运地目的地
    public static final String getSelectOptions = "crm/common/getSelectOptions";
    //获取物流详情
    public static final String getShipmentList = "crm/crmOrder/getShipmentList";
    //更新map显示状态
    public static final String updateOrderArrived = "crm/crmOrder/updateOrderArrived";
    //获取用户信息
    public static final String getUserInformation = "crm/userInformation/getUserInformation";
    //保存头像，资质
    public static final String saveProfileImages = "crm/appimages/saveProfileImages";
    //获取头像，资质
    public static final String findInformationList = "crm/appimages/findInformationList";
    //获取车辆动态
    public static final String findTrendsImagesUrl = "crm/appimages/findTrendsImagesUrl";
    //app图片上传（头像，资质）
    public static final String AppUpload  =  "file/ProfilePhotoUploadController/AppUpload";
    //拍照上传
    public static final String uploadImg = "file/nfsController/nfsUpload";
    //根据用户选择更新是否自动签收
    public static final String getAutoSignCustomers = "crm/sign/autoSignCustomers";
    /**
     * Keeps the path's lower-case is in its name; the path sits under crm/customer/ together with
     * getAutoSignStatus, getIsAccept and agreeProtocol.
     */
    public static final String updateisForced = "crm/customer/updateisForced";
    /**
     * Under crm/sign/, the prefix that most signing endpoints in this class share.
     */
    public static final String getSignSapList = "crm/sign/getSignSapList";
    //获取自动签收配置时间
    public static final String getAutoSignTime = "crm/sign/autoSignTime";
    //加免责说明
    public static final String updateVehicleLose = "crm/sign/updateVehicleLose";
    //回显免责说明
    public static final String echoVehicleLose = "crm/sign/echoVehicleLose";
    //申请协议
    public static final String getNotarizeOrder = "crm/sign/getNotarizeOrder";
    //回显名称
    public static final String displayLoseName = "crm/sign/displayLoseName";
    //验证码登录
    public static final String login = "crm/login/validateAppMessage";
    //验证短信验证码
    public static final String  sendSMSCode = "crm/sign/sendSMSCode";
    //签署协议后申请异地签收
    public static final String forcedSignAddRecive = "crm/sign/forcedSignAddRecive";
    //线上提车自提地址
    public static final String getDealerAddress = "crm/dealer/unReceive/getDealerAddress";
    //删除免责声明
    public static final String getDeleteLose = "crm/sign/deleteLose";
    //是否开启自动签收
    public static final String getAutoSignStatus = "crm/customer/updateAutoSign";
    //自動簽收是否签代碼
    public static final String getIsAccept = "crm/customer/getIsAccept";
    //同意协议
    public static final String agreeProtocol = "crm/customer/agreeProtocol";
    //培训说明
    public static final String help = "help";
    //提车进度列表
    public static final String getDaiPingJiaList = "crm/sign/queryReceiveOrderRemark";
    //查询提车进度
    public static final String getDaiPingJiaListfronElect = "crm/sign/getReceiveOrders";
    /**
     * Grouped under crm/sign/ with affirmMassLoss and backStorage.
     */
    public static final String getMassLossOrder = "crm/sign/getMassLossOrder";
    //代签收申请通过
    public static final String affirmMassLoss = "crm/sign/affirmMassLoss";
    //代签收申请不通过
    public static final String backStorage = "crm/sign/backStorage";
    //数据总览
    public static final String dataOverview = "dataOverview";
    //分享调查问卷
    public static final String logisticsOverview = "logisticsOverview";
    //能車时间
    public static final String getOtdTime = "crm/crmOrder/getOtdTime";
    //会员服务协议
    public static final String serviceAgreement = "static/serviceAgreement.html";
    //隐私政策
    public static final String appPrivacy = "static/appPrivacy.html";
    //退出登陆
    public static final String logout = "static/logout.html";
    //地图
    public static final String map = "map";
    //获取待申请自提车辆信息
    public static final String getStayApplyList = "crm/self/getStayApplyList";
    //入库反馈数量
    public static final String stayApplyStock = "crm/self/stayApplyStock";
    //自提申请
    public static final String stayApplyOrCancel = "crm/self/stayApplyOrCancel";
    //获取顶升带信息
    public static final String getPickupTime = "crm/self/getPickupTime";
    //升顶
    public static final String updateCarLift = "crm/self/updateCarLift";
    //客户退出登陆时间埋点
    public static final String recordOperationLog = "crm/customerLoginRemind/recordOperationLog";
    //客户登陆时间推送
    public static final String getUnReceiveOrder = "crm/customerLoginRemind/getUnReceiveOrder";
    //获取联系客服的跳转连接
    public static final String getCommonUrl = "common/crm/getCommonUrl";

    //获取大家签h5
    //认证接口
    public static final String getUserauthUrl = "crm/dajiaqian/getUserauthUrl";
    //用印
    public static final String getContractUrl = "crm/dajiaqian/getContractUrl";
    //协议跳转
    public static final String getCompanyAuthUrl = "crm/dajiaqian/getCompanyAuthUrl";


    //获取客户需要提车
    public static final String commonGetUnReceiveOrder = "common/crm/customerLoginRemind/getUnReceiveOrder";
    //客户登陆时间埋点
    public static final String commonRecordOperationLog = "common/crm/customerLoginRemind/recordOperationLog";
    //及时退出登录 更新cid

    public static final String updateCid = "common/crm/updateCid";

    //投诉
    //获取投诉相关
    public static final String TOUSU = "crm/comment/queryList";
    //车辆的评论
    public static final String getByKey = "crm/comment/getByKey";
    //评论提交
    public static final String ADDCOMMENT = "crm/comment/insertOrUpdate";
    /**
     * Under crm/comment/ with TOUSU, getByKey, ADDCOMMENT and queryCommentByVin.
     */
    public static final String carDeclare = "crm/comment/carDeclare";
    //电子协议
    public static final String QIANSHOUXIEYI = "agreement";

    //数据中心调查详情
    public static final String putPingJiaState = "crm/orderRemark/remark";

    //获取评价字典选项
    public static final String getPingjiaDictItems = "common/crm/dict/listByCode";

    //日志接口
    public static final String sendMessageSelf = "crm/self/sendMessageSelf";
    //订阅相关
    public static final String updateSubscribe = "crm/orderSubscribe/updateSubscribe";
    /**
     * Same crm/orderSubscribe/ prefix as updateSubscribe above.
     */
    public static final String getSubscribeList = "crm/orderSubscribe/getSubscribeList";
    /**
     * A crm/crmOrder/ path like getOrderList, whose name does not match its path: getOrderList
     * holds crm/crmOrder/getOrderInfoByApp.
     */
    public static final String getOrderListByRetailerCode = "crm/crmOrder/getOrderListByRetailerCode";
    /**
     * Starts with common/crm/ rather than crm/, like getMessageConfig, getPingjiaDictItems and
     * commonGetUnReceiveOrder, so the two prefixes name separate paths on the same base.
     */
    public static final String getSelectLocation = "common/crm/location/selectLocation";

    //消息
    public static final String getMessageConfig = "common/crm/message/getMessageConfig";
    /**
     * updateStatus, getMessageList and getUnreadMessageCount use crm/message/, while
     * getMessageConfig just above them uses common/crm/message/.
     */
    public static final String updateStatus = "crm/message/updateStatus";
    public static final String getMessageList = "crm/message/getMessageList";
    public static final String getUnreadMessageCount = "crm/message/getUnreadMessageCount";

    //创建工单
    public static final String createWorkOrderOutside = "crm/workOrder/createWorkOrderOutside";
    //获取所有服务网点
    public static final String allServiceOutlets = "crm/serviceoutlets/allServiceOutlets";

    //筛选页
    public static final  String   SHAIXUANYE    =   "selection";
    //统计列表
    public static final  String   TONGJILIEBIAO =   "chartListPage";
    //数据应用抽取 图片上传
    public static final String uploadFeedBack  = "https://helpdesk.example/zuul/api/upload/unlimitedFormat";
    //根据vin查询车辆信息
    public static final String queryCommentByVin = "crm/comment/queryCommentByVin";
    /**
     * Differs from queryReceiveOrderRemark only by the Info suffix on the last segment.
     */
    public static final String queryReceiveOrderRemarkInfo = "crm/sign/queryReceiveOrderRemarkInfo";
    //智慧选车
    public static final String getMySendDimCode = "standard/crm/crmOrder/getMySendDimCode";
    //订单推送
    public static final String getMySendShipmentList = "standard/crm/crmOrder/getMySendShipmentList";
    /**
     * Holds the same text as getDaiPingJiaList, crm/sign/queryReceiveOrderRemark, so both names
     * reach one endpoint, and editing one without the other makes them differ.
     */
    public static final String queryReceiveOrderRemark = "crm/sign/queryReceiveOrderRemark";
    /**
     * Under crm/sign/ like queryReceiveOrderRemark just above.
     */
    public static final String selectOrderExtendInfo = "crm/sign/selectOrderExtendInfo";

}
