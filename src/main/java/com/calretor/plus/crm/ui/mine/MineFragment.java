/*
 * Builds the user profile screen. initView reads the stored login details through UserUtils, picks
 * one of two header layouts, labels the dealer or host-factory row by customer type, and then asks
 * the server for profile data. getUserInformation fills the avatar, grade badge and points in both
 * headers, and runs again after a new avatar is saved and whenever a MyReflashEvent arrives.
 * Changing the avatar is a chain of steps: changePortrait opens the picker, onActivityResult
 * passes the picked file to imageCrop, the crop listener calls uploadImg, and a successful upload
 * calls saveProfileImage on the UI thread. Tapping the dealer row calls checkByPrimaryKey, which
 * stores the returned customer data and opens a selection screen.
 */
package com.calretor.plus.crm.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.calretor.plus.crm.events.MyReflashEvent;
import com.calretor.plus.crm.mode.MySendDimCodeBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserInformationBean;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends MyBaseFra {
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.rl_order_query)
    View rlOrderQuery;
    @BindView(R.id.view_order_query)
    View viewOrderQuery;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_dingyue)
    RelativeLayout rlDingyue;
    @BindView(R.id.icon_shezhi)
    ImageView iconShezhi;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_tousu)
    RelativeLayout rlTousu;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.rl_jingxiaoshang)
    LinearLayout llJingxiaoshang;
    @BindView(R.id.icon_arrow_right)
    ImageView iconArrowRight;
    /**
     * This row is shown and given a click listener only when the customer type is DEALER; initView
     * hides it for every other type.
     */
    @BindView(R.id.rl_dealer_unreceive)
    View rl_dealer_unreceive;

    /**
     * The points views are written only when the server sends a non-empty value; otherwise they
     * keep whatever text the layout gives them.
     */
    @BindView(R.id.dealerPoints)
    TextView dealerPoints;
    @BindView(R.id.personPoints)
    TextView personPoints;

    /**
     * These views sit inside llCustom, the header used for SMC dealers, and they mirror ivHead,
     * imgVip and tvName in llCommon.
     */
    @BindView(R.id.iv_head1)
    ImageView ivHead1;
    @BindView(R.id.img_vip1)
    ImageView imgVip1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.common)
    LinearLayout llCommon;
    @BindView(R.id.custom)
    LinearLayout llCustom;
    @BindView(R.id.iv_jingxiaoshang)
    ImageView ivJingxiaoshang;
    @BindView(R.id.tv_jxs)
    TextView tvJxs;
    @BindView(R.id.tv_jingxiaoshang)
    TextView tvJingxiaoshang;
    @BindView(R.id.iv_pingjia)
    ImageView ivPingjia;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_tousu)
    ImageView ivTousu;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.iv_help)
    ImageView ivHelp;

    /**
     * The token and userId are read once in initView and then reused: the token goes into the
     * upload header, and userId is sent by checkByPrimaryKey.
     */
    private UserUtils userUtils;//工具类
    private String token;//登录凭证
    private String userId;//用户编码
    /**
     * Holds the last response parsed by checkByPrimaryKey, and is null until that call succeeds.
     */
    private PrimaryKeyBean primaryKeyBean;//主要数据
    /**
     * Passes an empty Bundle, so the fragment gets no arguments, and all its data comes from
     * UserUtils and the server.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Starts as V1 and is overwritten by every getUserInformation response, even when the response
     * carries a null grade.
     */
    private String accountGrade = "V1";//VIP等级

    /**
     * A single ImageCrop instance is kept so that the listener registered in changePortrait is the
     * one that receives the crop started and handled in onActivityResult.
     */
    private ImageCrop imageCrop = new ImageCrop();
    private LoadingDialog1 loadingDialog1;//加载中
    /**
     * This android.resource URI, built from the package name and a fixed resource number, is the
     * avatar shown in initView until getUserInformation loads the server image; icon_user serves
     * as both the placeholder and the error image.
     */
    private String localuserimg = "android.resource://" +
            MyBaseApplication.getInstance().getPackageName() + "/2131558570";


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        UIUtil.setImmerseLayout(getActivity(), flBg, true);

        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());

        // UserUtils is built from the fragment context, so initView must run after the fragment is
        // attached.
        userUtils = new UserUtils(getContext());
        token = userUtils.getToken();//登录凭证
        userId = userUtils.getUserId();

        // Both tests must pass to get the custom header: for example, a DEALER whose dim code is
        // not SMC, or an SMC user of another type, gets the common header instead.
        if (UserUtils.DimCode.SMC.equals(userUtils.getDimCode()) && UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            llCommon.setVisibility(View.GONE);
            llCustom.setVisibility(View.VISIBLE);
            //姓名展示
            tvName1.setText(userUtils.getUserName());
            //头像展示
            ImageLoadUtils.loadImageViewCircle(getContext(),
                    localuserimg, ivHead1,
                    R.mipmap.icon_user, R.mipmap.icon_user,
                    1, R.color.lineRed);
        }else{
            llCommon.setVisibility(View.VISIBLE);
            llCustom.setVisibility(View.GONE);
            //姓名展示
            tvName.setText(userUtils.getUserName());
            //头像展示
            ImageLoadUtils.loadImageViewCircle(getContext(),
                    localuserimg, ivHead,
                    R.mipmap.icon_user, R.mipmap.icon_user,
                    1, R.color.lineRed);
        }

        // The ANJIWULIU branch and the default branch set the same label and name. Only DEALER
        // gets the dealer label and triggers getMySendDimCode.
        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())){
            tvJxs.setText(R.string.text_jingxiaoshang);
            tvJingxiaoshang.setText(userUtils.getDealerName());//经销商名称
            getMySendDimCode(); //是否有客户订单查询权限
        }else if(UserUtils.CustType.ANJIWULIU.equals(userUtils.getCustType())){
            tvJxs.setText(R.string.text_zhujichang);
            tvJingxiaoshang.setText(userUtils.getDimName());//主机厂名称
        }else{
            tvJxs.setText(R.string.text_zhujichang);
            tvJingxiaoshang.setText(userUtils.getDimName());//主机厂名称
        }

        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())){
            rl_dealer_unreceive.setVisibility(View.VISIBLE);
            rl_dealer_unreceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), DealerUnReceiveListActivity.class));
                }
            });
        }else{
            rl_dealer_unreceive.setVisibility(View.GONE);
        }

        // This call comes last so that the server avatar and grade replace the local avatar that
        // was set a few lines above.
        getUserInformation();
    }

    /**
     * Only ever makes the order-query row and its divider visible and never hides them. On
     * failure, on an empty or missing dimCodes list, or when the customer code is not in the list,
     * they keep the layout's visibility.
     */
    private void getMySendDimCode(){
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("standard/crm/crmOrder/getMySendDimCode", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                MySendDimCodeBean mySendDimCodeBean = new Gson().fromJson(result, MySendDimCodeBean.class);
                if (mySendDimCodeBean == null || mySendDimCodeBean.getDimCodes() == null || mySendDimCodeBean.getDimCodes().isEmpty()){
                    return;
                }
                // Visibility depends on exact membership: the user's customer code must appear as
                // one of the returned dim codes.
                if (mySendDimCodeBean.getDimCodes().contains(userUtils.getCustomerCode())){
                    rlOrderQuery.setVisibility(View.VISIBLE);
                    viewOrderQuery.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void MyOnFailure(String failureMsg) {

            }
        });
    }

    //视图的点击事件
    @OnClick({R.id.icon_shezhi, R.id.rl_kefu,
            R.id.rl_feedback, R.id.rl_dingyue, R.id.rl_order_query,
            R.id.rl_xieyi, R.id.rl_pingjia, R.id.rl_tousu,
            R.id.rl_help, R.id.iv_head, R.id.iv_head1,
            R.id.rl_jingxiaoshang, R.id.wode_zhuangtai})
    public void onViewClicked(View view) {
        // The wode_zhuangtai case is bound only so that a tap on it is consumed; it starts
        // nothing.
        switch (view.getId()) {
            case R.id.iv_head:
            case R.id.iv_head1://点击头像：更换头像
                changePortrait();
                break;
            case R.id.wode_zhuangtai://我的状态：不做处理
                break;
            case R.id.icon_shezhi://设置
                ActivityManage.goToSettingActivity(getContext());
                break;
            case R.id.rl_feedback://意见反馈
                ActivityManage.goToFeedBackActivity(getContext());
                break;
            case R.id.rl_kefu://客服电话
                ActivityManage.goToKeFuPhoneActivity(getContext());
                break;
            case R.id.rl_dingyue://我的订阅
                ActivityManage.goToMyDingyueActivity(getContext());
                break;
            case R.id.rl_order_query://客户订单查询
                ActivityManage.goToMineSearchActivity(getContext());
                break;
            case R.id.rl_xieyi://签收协议
                ActivityManage.goToQianShouXieYiActivity(getContext());
                break;
            case R.id.rl_tousu://投诉
                ActivityManage.goToTouSuActivity(getContext());
                break;
            case R.id.rl_pingjia://评价
                ActivityManage.goToPingJiaActivity(getContext(), false, null, null);
                break;
            case R.id.rl_help://帮助中心
                ActivityManage.goToHelpCenterActivity(getContext(), "");
                break;
            case R.id.rl_jingxiaoshang://经销商：查询主机厂列表
                // Sends the userId that was read in initView, not a value taken from the tapped
                // view.
                checkByPrimaryKey(userId);
                break;
        }
    }

    public void changePortrait() { //上传头像
        // The picker's result comes back through onActivityResult, which starts the crop; the
        // listener below is set again on the shared imageCrop at each call, replacing the previous
        // one.
        ImageSelect.selectImages(this.getContext(), "1");
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> path) {
                // Only the first path is used, and it is kept in localImgurl before the upload
                // starts.
                localImgurl = path.get(0);
                uploadImg(localImgurl);
            }
        });
    }

    private String localImgurl;//本地更换的图片Url
    public void uploadImg(String imgUrl) { //上传图片
        // Whatever the selected file is, it is always uploaded under the name a.jpg, with the
        // login token sent as a header parameter.
        File file = new File(imgUrl);
        TreeMap<String, String> headParams = new TreeMap<>();
        headParams.put("token", token);//Token信息
        MyHttpUtil.uploadFile("file/ProfilePhotoUploadController/AppUpload", file, "a.jpg", headParams, new MyPhotoUploadCallBack(getContext()) {
            @Override
            public void MyOnSuccess(final String result) {
                // A null, empty or shorter-than-four-character response is reported as an empty
                // upload result, and nothing is saved.
                if (StringUtil.isEmpty(result) || result.length() < 4) {
                    showToastMessage("图片上传返回数据为空");
                } else {
                    // The result is expected to carry two wrapper characters at each end, which
                    // are cut off. For example `["abc"]` (length 7) becomes substring(2, 5) = abc.
                    // A result shorter than four characters is treated as empty.
                    String uploadImgurl = result.substring(2, result.length() - 2);
                    Log.i("123", "uploadImgurl:" + uploadImgurl);
                    //在UI线程保存头像地址
                    final Activity activity = getActivity();
                    // When the fragment is no longer attached to an activity, the uploaded URL is
                    // dropped and saveProfileImage is never called.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveProfileImage(uploadImgurl);
                        }
                    });
                }
            }

            @Override
            public void MyOnFailure() {
                showToastMessage("图片上传服务器失败");
            }
        });
    }

    public void getUserInformation(){ //获取用户信息：头像、等级、积分
        PostData postData = new PostData();
        postData.post();
        // Each success reloads both avatar views and both badges, because either header could be
        // the visible one depending on the choice made in initView.
        MyHttpUtil.myHttpPost("crm/userInformation/getUserInformation", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                UserInformationBean bean = new Gson().fromJson(result, UserInformationBean.class);

                if (bean == null) {
                    return;
                }
                ImageLoadUtils.loadImageViewCircle(getContext(),
                        bean.getAppImageUrl(), ivHead,
                        R.mipmap.icon_user, R.mipmap.icon_user,
                        1, R.color.lineRed);
                //头像展示
                ImageLoadUtils.loadImageViewCircle(getContext(),
                        bean.getAppImageUrl(), ivHead1,
                        R.mipmap.icon_user, R.mipmap.icon_user,
                        1, R.color.lineRed);
                // Maps the grade to a badge: V1, V2, V4 and V5 each get their own icon, and any
                // other value, including null or V3, falls through to icon_v3.
                accountGrade = bean.getAccountGrade();
                if ("V1".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v1);
                    imgVip1.setImageResource(R.mipmap.icon_v1);
                } else if ("V2".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v2);
                    imgVip1.setImageResource(R.mipmap.icon_v2);
                } else if ("V4".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v4);
                    imgVip1.setImageResource(R.mipmap.icon_v4);
                } else if ("V5".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v5);
                    imgVip1.setImageResource(R.mipmap.icon_v5);
                } else {
                    imgVip.setImageResource(R.mipmap.icon_v3);
                    imgVip1.setImageResource(R.mipmap.icon_v3);
                }
                // Each points value is shown with the 分 suffix; for example, a dealerPoints of 120
                // displays as 120分.
                if (!StringUtil.isEmpty(bean.getDealerPoints())) {
                    dealerPoints.setText(bean.getDealerPoints() + "分");
                }
                if (!StringUtil.isEmpty(bean.getPersonPoints())) {
                    personPoints.setText(bean.getPersonPoints() + "分");
                }
            }

            @Override
            public void MyOnFailure(String failureMsg) {

            }
        });
    }


    //保存用户头像地址
    public void saveProfileImage(String appImageUrl){
        PostData postData = new PostData();
        postData.push("appOrWechat", "0");//头像类型:0 app连接,1 微信连接
        postData.push("appImageUrl", appImageUrl);//app图片链接地址（字符串）
        postData.post();
        // The success result is ignored; instead, getUserInformation is fetched again so the saved
        // avatar and the current grade are shown from the server.
        MyHttpUtil.myHttpPost("crm/appimages/saveProfileImages", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                getUserInformation();
            }

            @Override
            public void MyOnFailure(String failureMsg) {
                // On failure the server's message is shown, and the avatar already on screen stays
                // unchanged.
                showToastMessage(failureMsg);
            }
        });
    }

    /**
     * Asks for the customer record by ID, with APP as the login way, and then routes to the dealer
     * or host-factory selection screen based on the returned custType.
     */
    public void checkByPrimaryKey(String id) {//根据ID主键查询数据信息
        PostData postData = new PostData();
        postData.push("id", id);
        postData.push("loginWay", "APP");
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                primaryKeyBean = new Gson().fromJson(result, PrimaryKeyBean.class);
                // The parsed bean, even a null one, is written to shared preferences under
                // PRIMARYKEYBEAN before setUserInfo runs on a new UserUtils instance. The
                // userUtils field created in initView is not the instance that is updated here.
                SharedPreferencesUtil.getInstance(getContext()).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                new UserUtils(getContext()).setUserInfo();
                // A null bean or a null custType becomes an empty string, which falls to the
                // default case and does nothing. For example, custType 2 with three auth entries
                // opens the selection screen with those three entries.
                switch (primaryKeyBean == null || primaryKeyBean.getCustType() == null ? "" : primaryKeyBean.getCustType()){
                    // Type 3 and types 1 and 2 make the same navigation call and differ only in
                    // the toast they show when the auth list is empty.
                    case "3":
                        if (primaryKeyBean != null && primaryKeyBean.getCrmAuthList().size() != 0){
                            ActivityManage.goToSelectDealerActivity(getContext(),primaryKeyBean.getCustType(),(ArrayList)primaryKeyBean.getCrmAuthList());
                        }else{
                            showToastMessage("没有经销商");
                        }
                        break;
                    case "2":
                    case "1":
                        if (primaryKeyBean != null && primaryKeyBean.getCrmAuthList().size() != 0){
                            ActivityManage.goToSelectDealerActivity(getContext(),primaryKeyBean.getCustType(),(ArrayList)primaryKeyBean.getCrmAuthList());
                        }else{
                            showToastMessage("没有主机厂");
                        }
                        break;
                    default:

                        break;
                }

            }
            @Override
            public void MyOnFailure(String failureMsg) {
                showToastMessage(failureMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reflash(MyReflashEvent myReflashEvent){
        getUserInformation();
    }

    /**
     * -1 is the same value as Activity.RESULT_OK, so the comparison below matches a normal
     * successful result.
     */
    public static final int RESULT_OK = -1;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //执行图片选择回调
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null) {
                imageCrop.startCrop(getActivity(), result.get(0));
            }
        } else if (requestCode == 69) {//图片裁剪结果
            imageCrop.handleCropResult(data, false);
        }
    }

}
