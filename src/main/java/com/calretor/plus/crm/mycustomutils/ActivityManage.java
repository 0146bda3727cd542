/*
 * Navigation helper: most static methods build an explicit Intent for one screen, pack the
 * caller's arguments as extras under fixed string keys, and start it from the given Context.
 * Several methods choose the target screen at run time from UserUtils.getDimCode(), sending LSV,
 * LSG, SMIL and YW to their own screens and any other code to a default. Other methods are tied to
 * one variant by their name, so the caller chooses. The class keeps no state; the only shared data
 * it touches is SharedPreferencesUtil, which the login path clears. Methods that call finish() or
 * cast to FragmentActivity need the Context to be an Activity of that kind, and the two web-view
 * launchers check runtime permissions through PermissionX first.
 */
package com.calretor.plus.crm.mycustomutils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveAddActivity;
import com.calretor.plus.crm.lsg.electsign.ElectSearchLSGActivity;
import com.calretor.plus.crm.lsg.electsign.ZhiSunRegistDetailActivityLSG;
import com.calretor.plus.crm.lsg.electsign.ZhiXunDetailActivityLSG;
import com.calretor.plus.crm.lsg.home.FilterActivityLSG;
import com.calretor.plus.crm.lsg.home.MessageActivityLSG;
import com.calretor.plus.crm.lsg.myorder.SearchActivityLSG;
import com.calretor.plus.crm.lsg.myorder.WuLiuDetailActivityLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.ChangeInforActivityLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.ConfirmInfoActivityLSG;
import com.calretor.plus.crm.lsg.myorder.zitilsg.InputInforActivityLSG;
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.calretor.plus.crm.lsv.MyYinDaoActivityLSV;
import com.calretor.plus.crm.lsv.electsign.ElectSearchActivityLSV;
import com.calretor.plus.crm.lsv.electsign.ZhiSunRegistDetailActivityLSV;
import com.calretor.plus.crm.lsv.electsign.ZhiXunDetailActivityLSV;
import com.calretor.plus.crm.lsv.home.MessageActivityLSV;
import com.calretor.plus.crm.lsv.home.SearchActivityLSV;
import com.calretor.plus.crm.lsv.home.WuLiuDetailActivityLSV;
import com.calretor.plus.crm.lsv.mine.ApplyRenzhengActivityLSV;
import com.calretor.plus.crm.lsv.mine.KeFuPhoneLSVActivity;
import com.calretor.plus.crm.lsv.mine.MyDingyueActivityLSV;
import com.calretor.plus.crm.lsv.mine.PingJiaActivityLSV;
import com.calretor.plus.crm.lsv.mine.SelectDealerLSVActivity;
import com.calretor.plus.crm.mode.DaiQianShouBean;
import com.calretor.plus.crm.mode.MessageType;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.TuSuJianyiBean;
import com.calretor.plus.crm.mode.WuLiuDetailBean;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.smil.MainActivitySMIL;
import com.calretor.plus.crm.smil.home.LocationMapActivtiySMIL;
import com.calretor.plus.crm.smil.home.MessageActivitySMIL;
import com.calretor.plus.crm.smil.home.SearchActivitySMIL;
import com.calretor.plus.crm.smil.home.WuLiuDetailActivitySMIL;
import com.calretor.plus.crm.smil.mine.HelpCenterActivitySMIL;
import com.calretor.plus.crm.smil.mine.MyDingyueActivitySMIL;
import com.calretor.plus.crm.smil.mine.SettingActivitySMIL;
import com.calretor.plus.crm.ui.base.MainActivity;
import com.calretor.plus.crm.ui.base.MainActivityLSG;
import com.calretor.plus.crm.ui.base.MyChangeServiceActivity;
import com.calretor.plus.crm.ui.base.MyCommonWebView;
import com.calretor.plus.crm.ui.base.MyDajiaqianWebview;
import com.calretor.plus.crm.ui.base.MyLoginActivity;
import com.calretor.plus.crm.ui.base.MyYinDaoActivity;
import com.calretor.plus.crm.ui.electsign.ElectSearchActivity;
import com.calretor.plus.crm.ui.electsign.SelectAddressActivity;
import com.calretor.plus.crm.ui.electsign.ZhiSunRegistActivity;
import com.calretor.plus.crm.ui.electsign.ZhiSunRegistDetailActivity;
import com.calretor.plus.crm.ui.electsign.ZhiXunDetailActivity;
import com.calretor.plus.crm.ui.home.LocationMapActivtiy;
import com.calretor.plus.crm.ui.home.MessageActivity;
import com.calretor.plus.crm.ui.home.SearchActivity;
import com.calretor.plus.crm.ui.home.SelectBrandActivity;
import com.calretor.plus.crm.ui.home.WuLiuDetailActivity;
import com.calretor.plus.crm.ui.mine.AddTouSuActivity;
import com.calretor.plus.crm.ui.mine.AddTouSuSearchActivity;
import com.calretor.plus.crm.ui.mine.HelpCenterActivity;
import com.calretor.plus.crm.ui.mine.KeFuPhoneActivity;
import com.calretor.plus.crm.ui.mine.MineSearchActivity;
import com.calretor.plus.crm.ui.mine.MyDingyueActivity;
import com.calretor.plus.crm.ui.mine.MyFeedBackWebActivity;
import com.calretor.plus.crm.ui.mine.OnlineKeFuActivity;
import com.calretor.plus.crm.ui.mine.PingJiaActivity;
import com.calretor.plus.crm.ui.mine.QianShouXieYiActivity;
import com.calretor.plus.crm.ui.mine.SelectDealerActivity;
import com.calretor.plus.crm.ui.mine.SettingActivity;
import com.calretor.plus.crm.ui.mine.TouSuActivity;
import com.calretor.plus.crm.ui.mine.TouSuDetailActivity;
import com.calretor.plus.crm.ui.mine.TouSuSearchActivity;
import com.calretor.plus.crm.ui.mine.lsg.MyDingyueActivityLSG;
import com.calretor.plus.crm.yw.MainYWActivity;
import com.calretor.plus.crm.yw.RegisterYWActivity;
import com.calretor.plus.crm.yw.YinDaoYWActivity;
import com.calretor.plus.crm.yw.home.LocationMapYWActivity;
import com.calretor.plus.crm.yw.home.MessageYWActivity;
import com.calretor.plus.crm.yw.home.WuLiuDetailYWActivity;
import com.calretor.plus.crm.yw.home.ZhiXunDetailYWActivity;
import com.calretor.plus.crm.yw.mine.AddTouSuSearchYWActivity;
import com.calretor.plus.crm.yw.mine.AddTouSuYWActivity;
import com.calretor.plus.crm.yw.mine.HelpCenterYWActivity;
import com.calretor.plus.crm.yw.mine.KeFuPhoneYWActivity;
import com.calretor.plus.crm.yw.mine.MyDingyueYWActivity;
import com.calretor.plus.crm.yw.mine.OnlineKeFuYWActivity;
import com.calretor.plus.crm.yw.mine.PingJiaYWActivity;
import com.calretor.plus.crm.yw.mine.QianShouXieYiYWActivity;
import com.calretor.plus.crm.yw.mine.SelectDealerYWActivity;
import com.calretor.plus.crm.yw.mine.SettingYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuDetailYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuSearchYWActivity;
import com.calretor.plus.crm.yw.mine.TouSuYWActivity;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.myorder.MyOrderSearchYWActivity;
import com.calretor.plus.crm.yw.myorder.ZhiSunRegistDetailYWActivity;
import com.calretor.plus.crm.yw.myorder.ZhiSunRegistYWActivity;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.MD5Util;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Declares no fields and no constructor, so Java supplies a public default one; every member is
 * static and is called directly on the class.
 */
public class ActivityManage {

    /**
     * 获取主页activity
     *
     * @param context
     */
    public static void goToMainActivity(Context context) {
        // Declared without a value; every branch of the switch below, default included, assigns
        // it, which satisfies Java's definite-assignment rule before startActivity.
        Intent sendIntent;

        // A new UserUtils is created on each call, and the screen variant comes from whatever its
        // getDimCode() returns now.
        UserUtils userUtils = new UserUtils(context);


        // This is a switch on an enum value, so a null dim code throws NullPointerException before
        // any screen starts. Any value not listed falls through to the default MainActivity.
        switch (userUtils.getDimCode()) {
            case LSV:
                sendIntent = new Intent(context, MainActivityLSV.class);
                break;
            case LSG:
                sendIntent = new Intent(context, MainActivityLSG.class);
                break;
            case SMIL:
                sendIntent = new Intent(context, MainActivitySMIL.class);
                break;
            case YW:
                sendIntent = new Intent(context, MainYWActivity.class);
                break;

            default:
                sendIntent = new Intent(context, MainActivity.class);
                break;
        }

        // The new screen is started before the current one is finished. The cast means the Context
        // must be an Activity; otherwise a ClassCastException is thrown after the new screen has
        // already been launched.
        context.startActivity(sendIntent);
        ((Activity) context).finish();
    }

    /**
     * 去登录页
     *
     * @param context
     */
    public static void goToLoginActivity(Context context) {
        // Clears the stored session by overwriting the user info object, token, user id, URL type
        // and primary-key bean with null or empty strings before the login screen opens.
        SharedPreferencesUtil instance = SharedPreferencesUtil.getInstance(context);
        instance.putObject("USERINFO", null);
        instance.putKVP("token", "");
        instance.putKVP("USERID", "");
        instance.putKVP("URLTYPE", "");
        instance.putObject("PRIMARYKEYBEAN", null);
        // Portrait history and language type are also written as empty strings here, through fresh
        // getInstance calls instead of the local variable.
        SharedPreferencesUtil.getInstance(context).putKVP("PORTRAITHISTORY", "");
        SharedPreferencesUtil.getInstance(context).putKVP("LANGUAGETYPE", "");
        // The current Activity is not finished, unlike the main and guide launches, so it stays on
        // the back stack beneath the login screen unless the caller closes it.
        Intent sendIntent = new Intent(context, MyLoginActivity.class);
        context.startActivity(sendIntent);
    }

    /**
     * 选择授权经销商
     *
     * @param context
     * @param custType
     * @param mdatas
     */
    public static void goToSelectDealerActivity(Context context, String custType, ArrayList<PrimaryKeyBean.CrmAuthListBean> mdatas) {
        Intent sendIntent;
        UserUtils userUtils = new UserUtils(context);

        // Only LSV and YW have their own dealer-selection screens; LSG, SMIL and any other code
        // share SelectDealerActivity through the grouped cases and default.
        switch (userUtils.getDimCode()) {
            case LSV:
                sendIntent = new Intent(context, SelectDealerLSVActivity.class);
                break;
            case YW:
                sendIntent = new Intent(context, SelectDealerYWActivity.class);
                break;
            case LSG:
            case SMIL:
            default:
                sendIntent = new Intent(context, SelectDealerActivity.class);
                break;
        }

        // The customer type goes under "custType" and the list goes as a Serializable under
        // "mdatas", and the receiving screen must read these same keys. ArrayList is Serializable,
        // so its elements must be too for the Bundle to be written when the Intent is delivered.
        Bundle bundle = new Bundle();
        bundle.putString("custType", custType);
        bundle.putSerializable("mdatas", mdatas);
        sendIntent.putExtras(bundle);
        context.startActivity(sendIntent);
    }


    /**
     * 去主引导页
     *
     * @param context
     */
    public static void goToYinDaoActivity(Context context) {
        Intent sendIntent = new Intent(context, MyYinDaoActivity.class);
        // Always opens the default guide screen whatever the dim code, then finishes the caller,
        // which therefore must be an Activity.
        context.startActivity(sendIntent);
        ((Activity) context).finish();
    }

    /**
     * 跳转到物流追踪页面
     *
     * @param context
     */
    public static void goToWuLiuDetailActivity(Context context, String vin, String orderId, String orderType) {
        // The third argument is stored under the key "dealerCode" although the parameter is named
        // orderType, so the receiver reads it as dealerCode; vin and orderId keep their own names.
        Intent sendIntent = new Intent(context, WuLiuDetailActivity.class);
        sendIntent.putExtra("vin", vin);
        sendIntent.putExtra("orderId", orderId);
        sendIntent.putExtra("dealerCode", orderType);
        context.startActivity(sendIntent);
    }

    /**
     * 跳转到物流追踪页面
     *
     * @param context
     */
    public static void goToWuLiuDetailActivity(Context context, String vin, WuLiuDetailBean wuLiuDetailBean) {
        // This overload hands over a ready WuLiuDetailBean instead of order data. putExtra only
        // compiles if the bean is Serializable or Parcelable, and no "orderId" or "dealerCode"
        // extra is set.
        Intent sendIntent = new Intent(context, WuLiuDetailActivity.class);
        sendIntent.putExtra("vin", vin);
        sendIntent.putExtra("wuLiuDetailBean", wuLiuDetailBean);
        context.startActivity(sendIntent);
    }


    /**
     * 跳转到物流追踪页面
     * LSG
     *
     * @param context
     */
    public static void goToWuLiuDetailActivityLSG(Context context, String vin, String orderId) {
        // For LSG the orderId parameter is sent under "dealerCode", and no "orderId" extra is set
        // at all.
        Intent sendIntent = new Intent(context, WuLiuDetailActivityLSG.class);
        sendIntent.putExtra("vin", vin);
        sendIntent.putExtra("dealerCode", orderId);
        context.startActivity(sendIntent);
    }

    /**
     * 跳转到物流追踪页面
     * LSV
     *
     * @param context
     */
    public static void goToWuLiuDetailActivityLSV(Context context, String vin, String orderId) {
        // Same key layout as the LSG version: the second id goes under "dealerCode".
        Intent sendIntent = new Intent(context, WuLiuDetailActivityLSV.class);
        sendIntent.putExtra("vin", vin);
        sendIntent.putExtra("dealerCode", orderId);
        context.startActivity(sendIntent);
    }

    /**
     * 跳转到物流追踪页面
     * SMIL
     *
     * @param context
     */
    public static void goToWuLiuDetailActivitySMIL(Context context, String vin, String vessel, String voyage) {
        // SMIL tracking is keyed by vessel and voyage instead of order data, so those two strings
        // travel alongside the vin.
        Intent sendIntent = new Intent(context, WuLiuDetailActivitySMIL.class);
        sendIntent.putExtra("vin", vin);
        sendIntent.putExtra("vessel", vessel);
        sendIntent.putExtra("voyage", voyage);
        context.startActivity(sendIntent);
    }


    /**
     * 跳转到消息通知主页面
     *
     * @param context
     * @param messageTypes
     */
    public static void goToMessageActivity(Context context, ArrayList<MessageType> messageTypes) {
        // The message type list is wrapped in a Bundle as a Serializable. The LSG and LSV versions
        // below use the same "messageTypes" key and differ only in their target screen.
        Intent intent = new Intent(context, MessageActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageTypes", messageTypes);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到消息通知主页面
     * LSG
     *
     * @param context
     * @param messageTypes
     */
    public static void goToMessageActivityLSG(Context context, ArrayList<MessageType> messageTypes) {
        Intent intent = new Intent(context, MessageActivityLSG.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageTypes", messageTypes);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到消息通知主页面
     * LSV
     *
     * @param context
     * @param messageTypes
     */
    public static void goToMessageActivityLSV(Context context, ArrayList<MessageType> messageTypes) {
        Intent intent = new Intent(context, MessageActivityLSV.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("messageTypes", messageTypes);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 跳转到消息通知主页面
     * SMIL
     *
     * @param context
     */
    public static void goToMessageActivitySMIL(Context context) {
        // The SMIL message screen receives no extras, unlike the other variants, so there is no
        // message-type list to pass.
        Intent intent = new Intent(context, MessageActivitySMIL.class);
        context.startActivity(intent);

    }


    /**
     * 跳转到筛选页面
     * LSG
     *
     * @param context
     * @param cphPosition
     * @param spz
     */
    public static void goToFilterActivityLSG(Context context, int cphPosition, boolean spz) {
        // The position goes under "index" and the flag under "isSelectAll", so the keys the filter
        // screen reads differ from these parameter names.
        Intent intent = new Intent(context, FilterActivityLSG.class);
        intent.putExtra("index", cphPosition);
        intent.putExtra("isSelectAll", spz);
        context.startActivity(intent);
    }


    /**
     * 跳转
     * 设置
     *
     * @param context
     */
    public static void goToSettingActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);

    }

    /**
     * 跳转
     * 设置
     * SMIL
     *
     * @param context
     */
    public static void goToSettingActivitySMIL(Context context) {
        Intent intent = new Intent(context, SettingActivitySMIL.class);
        context.startActivity(intent);

    }


    /**
     * 跳转到订单检索页面
     *
     * @param context
     */
    public static void goToSearchActivity(Context context) {
        // Opens the default order search with no extras. The LSG, LSV and SMIL search methods
        // below do the same for their own screens; the caller chooses among them, because this
        // class does not read the dim code for search.
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到我的检索页面
     *
     * @param context
     */
    public static void goToMineSearchActivity(Context context) {
        Intent intent = new Intent(context, MineSearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到订单检索页面
     * LSG
     *
     * @param context
     */
    public static void goToSearchActivityLSG(Context context) {
        Intent intent = new Intent(context, SearchActivityLSG.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到订单检索页面
     * LSV
     *
     * @param context
     */
    public static void goToSearchActivityLSV(Context context) {
        Intent intent = new Intent(context, SearchActivityLSV.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到订单检索页面
     * SMIL
     *
     * @param context
     */
    public static void goToSearchActivitySMIL(Context context) {
        Intent intent = new Intent(context, SearchActivitySMIL.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到评价页面
     * isFromElect 是否从电子签收进入的页面
     *
     * @param context
     */
    public static void goToPingJiaActivity(Context context, boolean isFromElect, ArrayList<String> vins, ArrayList<String> orderIds) {
        // Unlike the LSV and YW rating launches, this default one also passes an orderIds list, as
        // a second string list separate from vins.
        Intent intent = new Intent(context, PingJiaActivity.class);
        intent.putExtra("isFromElect", isFromElect);
        intent.putStringArrayListExtra("vins", vins);

        intent.putStringArrayListExtra("orderIds", orderIds);

        context.startActivity(intent);
    }

    /**
     * 跳转到评价页面
     * LSV
     * isFromElect 是否从电子签收进入的页面
     *
     * @param context
     */
    public static void goToPingJiaActivityLSV(Context context, boolean isFromElect, ArrayList<String> vins) {
        Intent intent = new Intent(context, PingJiaActivityLSV.class);
        intent.putExtra("isFromElect", isFromElect);
        intent.putStringArrayListExtra("vins", vins);
        context.startActivity(intent);
    }

    /**
     * Opens the detail screen for one receive id; the LSG and LSV variants use the same lowercase
     * "receiveid" key.
     */
    public static void goToZhiXunDetailActivity(Context context, String receiveid) {
        Intent intent = new Intent(context, ZhiXunDetailActivity.class);
        intent.putExtra("receiveid", receiveid);
        context.startActivity(intent);
    }

    public static void goToZhiXunDetailActivityLSG(Context context, String receiveid) {
        Intent intent = new Intent(context, ZhiXunDetailActivityLSG.class);
        intent.putExtra("receiveid", receiveid);

        context.startActivity(intent);
    }

    /**
     * The pending sign-off list goes into a Bundle as a Serializable. The origin flag is added
     * afterwards with putExtra; putExtras copies the bundle's entries into the Intent's extras, so
     * both reach the screen together.
     */
    public static void goToZhiSunRegistActivity(Context context, ArrayList<DaiQianShouBean.PageBean.ListBean> mqianshouDatas, boolean isFromWuLiuDetail) {
        Intent intent = new Intent(context, ZhiSunRegistActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mqianshouDatas", mqianshouDatas);
        intent.putExtras(bundle);
        intent.putExtra("isFromWuLiuDetail", isFromWuLiuDetail);
        context.startActivity(intent);
    }


    /**
     * list_data is stored under "type" and position under "currentPosition"; only address_id keeps
     * its own name.
     */
    public static void goToSelectAddressActivity(Context context, String list_data, int address_id, int position) {
        Intent intent = new Intent(context, SelectAddressActivity.class);
        intent.putExtra("type", list_data);
        intent.putExtra("address_id", address_id);
        intent.putExtra("currentPosition", position);

        context.startActivity(intent);
    }

    /**
     * processCode is sent under "receiveid", the same key the ZhiXun detail screens use.
     */
    public static void goToZhiSunRegistDetailActivity(Context context, String processCode) {
        Intent intent = new Intent(context, ZhiSunRegistDetailActivity.class);
        intent.putExtra("receiveid", processCode);

        context.startActivity(intent);
    }

    public static void goToZhiSunRegistDetailActivityLSG(Context context, String receiveid) {
        Intent intent = new Intent(context, ZhiSunRegistDetailActivityLSG.class);
        intent.putExtra("receiveid", receiveid);
        context.startActivity(intent);
    }


    public static void goToZhiXunDetailActivityLSV(Context context, String receiveid) {
        Intent intent = new Intent(context, ZhiXunDetailActivityLSV.class);
        intent.putExtra("receiveid", receiveid);
        context.startActivity(intent);

    }

    /**
     * The LSV sign-off detail takes a list of SignId objects instead of a single receive id,
     * passed as a Serializable under "signIds".
     */
    public static void goToZhiSunRegistDetailActivityLSV(Context context, ArrayList<SignId> signIds) {
        Intent intent = new Intent(context, ZhiSunRegistDetailActivityLSV.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("signIds",signIds);
        intent.putExtras(bundle);
        context.startActivity(intent);

    }


    /**
     * Each search variant has two overloads. Without arguments no "vins" extra is set; with
     * vinList the VINs arrive as one string under "vins", not as a list.
     */
    public static void goToElectSearchActivity(Context context) {
        Intent intent = new Intent(context, ElectSearchActivity.class);
        context.startActivity(intent);
    }

    public static void goToElectSearchActivity(Context context, String vinList) {
        Intent intent = new Intent(context, ElectSearchActivity.class);
        intent.putExtra("vins", vinList);
        context.startActivity(intent);
    }

    /**
     * The same pair of overloads for the LSV electronic sign-off search.
     */
    public static void goToElectSearchActivityLSV(Context context) {
        Intent intent = new Intent(context, ElectSearchActivityLSV.class);
        context.startActivity(intent);
    }

    public static void goToElectSearchActivityLSV(Context context, String vinList) {
        Intent intent = new Intent(context, ElectSearchActivityLSV.class);
        intent.putExtra("vins", vinList);
        context.startActivity(intent);
    }

    /**
     * The same pair of overloads for the LSG electronic sign-off search.
     */
    public static void goToElectSearchLSGActivity(Context context) {
        Intent intent = new Intent(context, ElectSearchLSGActivity.class);
        context.startActivity(intent);
    }

    public static void goToElectSearchLSGActivity(Context context, String vinList) {
        Intent intent = new Intent(context, ElectSearchLSGActivity.class);
        intent.putExtra("vins", vinList);
        context.startActivity(intent);

    }


    /**
     * 跳转投诉列表
     *
     * @param context
     */
    public static void goToTouSuActivity(Context context) {
        Intent intent = new Intent(context, TouSuActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转投诉新增
     *
     * @param context
     */
    public static void goToAddTouSuActivity(Context context) {
        // The no-argument overload sets no extras, so the complaint screen gets none of the type,
        // vin or order id that the overload below supplies.
        Intent intent = new Intent(context, AddTouSuActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转投诉新增
     *
     * @param context
     */
    public static void goToAddTouSuActivity(Context context, String type, String vin, String orderId, boolean isGoTouSuList) {
        // Fills in the new complaint's type, vin and orderId. isGoTouSuList is passed through
        // unchanged as a boolean extra.
        Intent intent = new Intent(context, AddTouSuActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("vin", vin);
        intent.putExtra("orderId", orderId);
        intent.putExtra("isGoTouSuList", isGoTouSuList);

        context.startActivity(intent);

    }

    /**
     * 跳转投诉新增vin搜索
     *
     * @param context
     */
    public static void goToAddTouSuSearchActivity(Context context) {
        Intent intent = new Intent(context, AddTouSuSearchActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转到投诉详情页
     *
     * @param context
     * @param listBean
     */
    public static void goToTouSuDetailActivity(Context context, TuSuJianyiBean.ListBean listBean) {
        // There are two detail overloads: this one passes the whole list bean under "listBean",
        // the other only an int under "commentId". The receiver has to handle whichever key is
        // present.
        Intent intent = new Intent(context, TouSuDetailActivity.class);
        intent.putExtra("listBean", listBean);
        context.startActivity(intent);
    }

    /**
     * 跳转到投诉详情页
     *
     * @param context
     * @param commentId
     */
    public static void goToTouSuDetailActivity(Context context, int commentId) {
        Intent intent = new Intent(context, TouSuDetailActivity.class);
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }


    /**
     * 新增疑难件
     *
     * @param context
     */
    public static void goToDealerUnReiveActivity(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets this launch work from a non-Activity Context such as the
        // application context, which Android can otherwise refuse. This is the only method here
        // that sets a launch flag.
        Intent intent = new Intent(context, DealerUnReceiveAddActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    /**
     * 跳转投诉查询
     *
     * @param context
     */
    public static void goToTouSuSearchActivity(Context context) {
        Intent intent = new Intent(context, TouSuSearchActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转客服电话
     *
     * @param context
     */
    public static void goToKeFuPhoneActivity(Context context) {
        Intent intent = new Intent(context, KeFuPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转签收协议
     *
     * @param context
     */
    public static void goToQianShouXieYiActivity(Context context) {
        Intent intent = new Intent(context, QianShouXieYiActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转帮助中心
     *
     * @param context
     */
    public static void goToHelpCenterActivity(Context context, String id) {
        // The id is passed as a string. The SMIL help center below uses the same "id" key, while
        // the YW version takes no id.
        Intent intent = new Intent(context, HelpCenterActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转帮助中心
     * SMIL
     *
     * @param context
     */
    public static void goToHelpCenterActivitySMIL(Context context, String id) {
        Intent intent = new Intent(context, HelpCenterActivitySMIL.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转意见反馈
     * 意见反馈入口
     *
     * @param context
     */
    public static void goToFeedBackActivity(Context context) {
        // The base address comes from comparing MyAppContent.BASEURL with one fixed production
        // address. An exact match selects the production feedback page; anything else, including a
        // null BASEURL, selects the test page, because equals is called on the literal.
        String url;
        if ("https://assistant.example/api/".equals(MyAppContent.BASEURL)) {
            url = "https://desk.example/#/feedback/app?";
        } else {
            url = "http://testdesk.example/#/feedback/app?";
        }

        UserUtils userUtils = new UserUtils(context);
        String userName = userUtils.getUserName();
        // The string to sign joins the literal labels and values with no separators between pairs.
        // For user "abc" it is "code:" followed by the app code and then "username:abc".
        String tempStr = "code:" + "YOUR_APP_CODE" + "username:" + userName;
        Map<String, String> signMap = new HashMap<>();

        // The signature sent as "sgin" is the upper-cased MD5 of that string, so any change to the
        // concatenation above changes the value sent.
        String sgin = MD5Util.getMD5(tempStr).toUpperCase();

        signMap.put("code", "YOUR_APP_CODE");
        signMap.put("userName", userName);
        signMap.put("sgin", sgin);
        // Phone and email are sent as empty values, which produces "iphone=&" and "email=&" in the
        // query.
        signMap.put("iphone", "");
        signMap.put("email", "");

        // HashMap has no defined iteration order, so the five parameters can appear in any order.
        // Each is appended as key=value& with only the value percent-encoded by Uri.encode,
        // leaving a trailing ampersand; for userName "a b" the piece is "userName=a%20b&".
        for (Map.Entry<String, String> entry : signMap.entrySet()) {
            String key = entry.getKey();

            String value = entry.getValue();

            url = url + key + "=" + Uri.encode(value) + "&";
        }

        Log.d("devlog22", " url is " + url);

        // The feedback screen is told it is not from YW, shows no web title and intercepts back
        // presses; the title extra carries a fixed Chinese label.
        Intent intent = new Intent(context, MyFeedBackWebActivity.class);
        intent.putExtra("webUrl", url);
        intent.putExtra("isFromYW", false);
        intent.putExtra("hasWebTitle", false);
        intent.putExtra("title", "系统问题反馈");
        intent.putExtra("interceptOnBack", true);
        context.startActivity(intent);
    }

    /**
     * 打开通用网页
     *
     * @param context
     */
    public static void goToMyCommonWebViewActivity(Context context, String webUrl, boolean isFromYW, boolean hasWebTitle) {
        // A generic web launch in which the caller decides the URL and both flags. Unlike the
        // feedback launch, no title or back-interception extras are set.
        Intent intent = new Intent(context, MyCommonWebView.class);
        intent.putExtra("webUrl", webUrl);
        intent.putExtra("isFromYW", isFromYW);
        intent.putExtra("hasWebTitle", hasWebTitle);
        context.startActivity(intent);
    }


    /**
     * 跳转代签收
     *
     * @param context
     */
    public static void goToMyDaijiaqianWebviewActivity(Context context, String webUrl, boolean isFromYW, String sendFrom) {
        // All four permissions must already be granted to skip the explanation dialog. If any one
        // is missing, the dialog-and-request path runs and asks for all four again.
        if (PermissionX.isGranted(context, Manifest.permission.CAMERA)
                && PermissionX.isGranted(context, Manifest.permission.RECORD_AUDIO)
                && PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionX.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            // Any exception while building or starting the web screen is caught and only logged at
            // info level, so the caller gets no error and nothing opens.
            try {
                Intent intent = new Intent(context, MyDajiaqianWebview.class);
                intent.putExtra("webUrl", webUrl);
                intent.putExtra("sendFrom", sendFrom);
                intent.putExtra("isFromYW", isFromYW);
                context.startActivity(intent);

            } catch (Exception e) {
                LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
            }

        } else {
            // An explanation dialog is shown first, and the system permission request only happens
            // if the user confirms. Cancelling does nothing and leaves the current screen as it
            // was.
            CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请相机、录音、存储位置权限用于需要图片上传，实现头像更换、签收、意见反馈等", "确认", "取消");
            customerNotificationSetDialog.showSelectDialog(context);
            customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    // PermissionX.init needs a FragmentActivity, so this path throws
                    // ClassCastException for any other Context; the already-granted path above
                    // works with any Context.
                    PermissionX.init((FragmentActivity) context)
                            .permissions(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                            .request((allGranted, grantedList, deniedList) -> {
                                // allGranted is true only when every requested permission was
                                // granted. The same three extras as the already-granted path are
                                // then set, but here there is no try/catch around the launch.
                                if (allGranted) {
                                    Intent intent = new Intent(context, MyDajiaqianWebview.class);
                                    intent.putExtra("webUrl", webUrl);
                                    intent.putExtra("sendFrom", sendFrom);
                                    intent.putExtra("isFromYW", isFromYW);
                                    context.startActivity(intent);
                                } else {
                                    // Each denied permission among camera, audio and storage gets
                                    // its own long toast, so several can queue. A denied location
                                    // permission on its own produces no message and no launch.
                                    if (deniedList.contains(Manifest.permission.CAMERA)) {
                                        Toast.makeText(context, context.getResources().getString(R.string.pleaseOpenPermissionAtSetting), Toast.LENGTH_LONG).show();
                                    }
                                    if (deniedList.contains(Manifest.permission.RECORD_AUDIO)) {
                                        Toast.makeText(context, "请到手机设置中打开应用的录音权限", Toast.LENGTH_LONG).show();
                                    }
                                    if (deniedList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Toast.makeText(context, "请到手机设置中打开应用的存储权限", Toast.LENGTH_LONG).show();
                                    }
                                }
                            });
                }

                @Override
                public void myCancel() {

                }
            });
        }
    }


    /**
     * 去在线客服
     *
     * @param context
     * @param url
     */
    public static void goToOnlineKeFuActivity(Context context, String url) {
        // Only the camera permission gates this screen. The YW dim code selects the YW chat screen
        // and any other code the default one, and the choice is made again inside the request
        // callback when permission comes back.
        if (PermissionX.isGranted(context, Manifest.permission.CAMERA)) {
            try {
                Intent intent;
                UserUtils userUtils = new UserUtils(context);
                // equals is called on the result of getDimCode(), so a null code throws here; the
                // surrounding try catches that exception and only logs it.
                if (userUtils.getDimCode().equals(UserUtils.DimCode.YW)) {
                    intent = new Intent(context, OnlineKeFuYWActivity.class);
                } else {
                    intent = new Intent(context, OnlineKeFuActivity.class);
                }
                intent.putExtra("url", url);
                context.startActivity(intent);

            } catch (Exception e) {
                LogUtil.i("ImageSelect", "Please turn on camera permission");
            }

        } else {
            // The same dialog-then-request flow as the web sign-off launch, but for the camera
            // alone; cancelling leaves everything unchanged.
            CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请相机、权限用于需要图片上传，实现头像更换、签收、意见反馈等", "确认", "取消");
            customerNotificationSetDialog.showSelectDialog(context);
            customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    PermissionX.init((FragmentActivity) context).permissions(Manifest.permission.CAMERA)

                            .request((allGranted, grantedList, deniedList) -> {

                                if (allGranted) {
                                    Intent intent;
                                    UserUtils userUtils = new UserUtils(context);
                                    if (userUtils.getDimCode().equals(UserUtils.DimCode.YW)) {
                                        intent = new Intent(context, OnlineKeFuYWActivity.class);
                                    } else {
                                        intent = new Intent(context, OnlineKeFuActivity.class);
                                    }
                                    intent.putExtra("url", url);
                                    context.startActivity(intent);
                                } else {
                                    // On denial a single toast from the string resource is shown
                                    // and nothing is opened.
                                    Toast.makeText(context, context.getResources().getString(R.string.pleaseOpenPermissionAtSetting), Toast.LENGTH_LONG).show();
                                }

                            });
                }

                @Override
                public void myCancel() {

                }
            });


        }


    }


    public static void goToChangeServiceActivity(Context context) {
        Intent sendIntent = new Intent(context, MyChangeServiceActivity.class);
        context.startActivity(sendIntent);

    }

    /**
     * 跳转到定位导航页面
     *
     * @param context
     */
    public static void goToLocationMapActivity(Context context, String vin, String orderId, String orderType) {
        // Mirrors the default tracking launch: orderType is again stored under "dealerCode".
        Intent intent = new Intent(context, LocationMapActivtiy.class);
        intent.putExtra("vin", vin);
        intent.putExtra("orderId", orderId);
        intent.putExtra("dealerCode", orderType);
        context.startActivity(intent);

    }

    /**
     * 跳转到定位导航页面
     * SMIL
     *
     * @param context
     */
    public static void goToLocationMapSMILActivity(Context context, String vin, String vessel, String voyage) {
        // SMIL location uses vessel and voyage, the same keys as goToWuLiuDetailActivitySMIL.
        Intent intent = new Intent(context, LocationMapActivtiySMIL.class);
        intent.putExtra("vin", vin);
        intent.putExtra("vessel", vessel);
        intent.putExtra("voyage", voyage);
        context.startActivity(intent);

    }

    /**
     * 跳转到我的订阅页面
     *
     * @param context
     */
    public static void goToMyDingyueActivity(Context context) {

        Intent intent;

        UserUtils userUtils = new UserUtils(context);

        // Unlike dealer selection, each of the four listed codes has its own subscription screen
        // here, and only other codes fall back to MyDingyueActivity. The LSG screen comes from the
        // ui.mine.lsg package, not the lsg package.
        switch (userUtils.getDimCode()) {
            case LSG:
                intent = new Intent(context, MyDingyueActivityLSG.class);
                break;
            case SMIL:
                intent = new Intent(context, MyDingyueActivitySMIL.class);
                break;
            case LSV:
                intent = new Intent(context, MyDingyueActivityLSV.class);
                break;
            case YW:
                intent = new Intent(context, MyDingyueYWActivity.class);
                break;
            default:
                intent = new Intent(context, MyDingyueActivity.class);
                break;
        }

        // The caller is not finished, so leaving the subscription screen returns to it.
        context.startActivity(intent);

    }


    /**
     * 跳转到注册页
     *
     * @param context
     */
    public static void goToRegisterActivity(Context context) {
        // Registration always opens the YW screen, with no dim-code check.
        Intent intent = new Intent(context, RegisterYWActivity.class);
        context.startActivity(intent);
    }

    /**
     * 确定代提车信息页面
     *
     * @param context
     */
    public static void goToConfirmInfoActivity(Context context, ZitiAppleOrCancleBean zitiAppleOrCancleBean) {
        // The confirm, input and change screens of this flow all receive a ZitiAppleOrCancleBean
        // under the same "zitiAppleOrCancleBean" key.
        Intent intent = new Intent(context, ConfirmInfoActivityLSG.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("zitiAppleOrCancleBean", zitiAppleOrCancleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 填写代提车页面
     *
     * @param context
     */
    public static void goToInputInfoActivity(Context context, ZitiAppleOrCancleBean zitiAppleOrCancleBean) {
        // The input screen receives only the bean, with no flag.
        Intent intent = new Intent(context, InputInforActivityLSG.class);
        Bundle bundle = new Bundle();

        bundle.putSerializable("zitiAppleOrCancleBean", zitiAppleOrCancleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 更变提车信息表
     *
     * @param context
     */
    public static void goToChangeInfoActivity(Context context, ZitiAppleOrCancleBean zitiAppleOrCancleBean, boolean isFromdaiTiche) {
        Intent intent = new Intent(context, ChangeInforActivityLSG.class);
        Bundle bundle = new Bundle();
        // Only the change screen also gets the isFromdaiTiche flag, put into the same Bundle as
        // the bean.
        bundle.putBoolean("isFromdaiTiche", isFromdaiTiche);

        bundle.putSerializable("zitiAppleOrCancleBean", zitiAppleOrCancleBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 选择品牌
     *
     * @param context
     */
    public static void goToSelectBrandActivity(Context context, String type, int brand_id) {
        Intent intent = new Intent(context, SelectBrandActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("brand_id", brand_id);
        context.startActivity(intent);

    }


    /**
     * 跳转到引导页 YW
     *
     * @param context
     */
    public static void goToYinDaoYWActivity(Context context) {
        // Like goToYinDaoActivity, this finishes the caller, so the guide replaces the current
        // Activity and the Context must be an Activity.
        Intent sendIntent = new Intent(context, YinDaoYWActivity.class);
        context.startActivity(sendIntent);
        ((Activity) context).finish();
    }


    /**
     * 跳转到消息通知主页面 YW
     *
     * @param context
     */
    public static void goToMessageYWActivity(Context context) {
        // YW messages take no message-type list, unlike the default, LSG and LSV message launches.
        Intent intent = new Intent(context, MessageYWActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转到订单检索页面 YW
     *
     * @param context
     */
    public static void goToMyOrderSearchYWActivity(Context context) {
        Intent intent = new Intent(context, MyOrderSearchYWActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到物流轨迹页
     *
     * @param context
     */
    public static void goToWuLiuDetailYWActivity(Context context, String vin, String orderId) {
        // YW tracking keeps orderId under its own key, unlike the LSG and LSV versions, which put
        // it under "dealerCode".
        Intent intent = new Intent(context, WuLiuDetailYWActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    /**
     * 跳转到定位页
     *
     * @param context
     */
    public static void goToLocationMapYWActivity(Context context, String vin, String orderId) {
        // YW location takes only vin and orderId, with no dealer code or vessel data.
        Intent intent = new Intent(context, LocationMapYWActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }


    /**
     * 跳转到订单详情页
     *
     * @param context
     */
    public static void goToZhiXunDetailYWActivity(Context context, String receiveid, String orderId, String vin, String simplifyId) {
        Intent intent = new Intent(context, ZhiXunDetailYWActivity.class);
        // The key here is "receiveId" with a capital I, unlike the "receiveid" used by the other
        // detail launches, so the receiver must match this spelling.
        intent.putExtra("receiveId", receiveid);
        intent.putExtra("orderId", orderId);
        intent.putExtra("vin", vin);
        intent.putExtra("simplifyId", simplifyId);
        context.startActivity(intent);
    }


    /**
     * 跳转到设置页
     *
     * @param context
     */
    public static void goToSettingYWActivity(Context context) {
        Intent sendIntent = new Intent(context, SettingYWActivity.class);
        context.startActivity(sendIntent);
    }


    /**
     * 跳转到评价页面
     *
     * @param context
     */
    public static void goToPingJiaYWActivity(Context context, boolean isFromElect, ArrayList<String> vins) {
        // Passes only vins, like the LSV rating launch, without the orderIds list the default one
        // adds.
        Intent intent = new Intent(context, PingJiaYWActivity.class);
        intent.putExtra("isFromElect", isFromElect);
        intent.putStringArrayListExtra("vins", vins);
        context.startActivity(intent);
    }


    public static void goToTouSuYWActivity(Context context) {
        Intent intent = new Intent(context, TouSuYWActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转签收协议
     *
     * @param context
     */
    public static void goToQianShouXieYiYWActivity(Context context, String canReceive) {
        // canReceive is passed as a string, not a boolean.
        Intent intent = new Intent(context, QianShouXieYiYWActivity.class);
        intent.putExtra("canReceive", canReceive);
        context.startActivity(intent);
    }


    /**
     * 跳转帮助中心
     *
     * @param context
     */
    public static void goToHelpCenterYWActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterYWActivity.class);
        context.startActivity(intent);
    }


    /**
     * 跳转投诉详情页
     *
     * @param context
     */
    public static void goToTouSuDetailYWActivity(Context context, String type, String chuliType, String id) {
        // type, id and chuliType are all strings; YW complaint details are found by this string id
        // instead of the int commentId the default detail uses.
        Intent intent = new Intent(context, TouSuDetailYWActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("chuliType", chuliType);

        context.startActivity(intent);

    }

    /**
     * 跳转投诉查询
     *
     * @param context
     */
    public static void goToTouSuSearchYWActivity(Context context) {
        Intent intent = new Intent(context, TouSuSearchYWActivity.class);
        context.startActivity(intent);

    }

    /**
     * 跳转客服电话
     *
     * @param context
     */
    public static void goToKeFuPhoneYWActivity(Context context) {
        Intent intent = new Intent(context, KeFuPhoneYWActivity.class);
        context.startActivity(intent);
    }


    /**
     * 新增投诉
     *
     * @param context
     */
    public static void goToAddTouSuYWActivity(Context context) {
        Intent intent = new Intent(context, AddTouSuYWActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转到电子签收详情编辑
     *
     * @param context
     */
    public static void goToZhiSunRegistDetailYWActivity(Context context, DaiQianShouBeanYW.ListBean listBean) {

        Intent intent = new Intent(context, ZhiSunRegistDetailYWActivity.class);
        // The single YW list bean travels under the generic key "data".
        intent.putExtra("data", listBean);
        context.startActivity(intent);


    }

    /**
     * Same layout as goToZhiSunRegistActivity, with the same keys, but carrying YW list beans.
     */
    public static void goToZhiSunRegistYWActivity(Context context, ArrayList<DaiQianShouBeanYW.ListBean> mqianshouDatas, boolean isFromWuLiuDetail) {
        Intent intent = new Intent(context, ZhiSunRegistYWActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mqianshouDatas", mqianshouDatas);
        intent.putExtras(bundle);
        intent.putExtra("isFromWuLiuDetail", isFromWuLiuDetail);
        context.startActivity(intent);
    }


    /**
     * 跳转投诉新增vin搜索
     *
     * @param context
     */
    public static void goToAddTouSuSearchYWActivity(Context context) {
        Intent intent = new Intent(context, AddTouSuSearchYWActivity.class);
        context.startActivity(intent);

    }


    /**
     * 跳转到客服电话页面 LSV
     *
     * @param context
     */
    public static void goToKeFuPhoneLSVActivity(Context context) {
        Intent intent = new Intent(context, KeFuPhoneLSVActivity.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到引导页
     *
     * @param context
     */
    public static void goToMyYinDaoActivityLSV(Context context) {
        // Unlike the default and YW guide launches, the caller is not finished, so it stays
        // beneath the guide.
        Intent intent = new Intent(context, MyYinDaoActivityLSV.class);
        context.startActivity(intent);

    }

    /**
     * 跳转到申请认证页面
     *
     * @param context
     */
    public static void goToApplyRenzhengActivityLSV(Context context,String companyName) {
        Intent intent = new Intent(context, ApplyRenzhengActivityLSV.class);
        // companyName is passed as given; a null value is stored as a null extra.
        intent.putExtra("companyName",companyName);
        context.startActivity(intent);

    }

}
