/*
 * Shows the user's profile page: avatar, name, account-grade badge, signing-permission status, and
 * rows that open other screens. initView reads the logged-in user and the cached PRIMARYKEYBEAN
 * object from SharedPreferences to decide which rows appear, then getUserInformation fills in the
 * avatar and grade. showReceiveState runs on every resume and every time the fragment is unhidden.
 * Changing the avatar is a chain of calls: changePortrait opens the picker, onActivityResult
 * passes the pick and then the crop result to imageCrop, the crop listener calls uploadImg, its
 * success calls saveProfileImage, and that success re-runs getUserInformation. primaryKeyBean is
 * shared with other screens through the same preferences key, which showReceiveState and
 * checkByPrimaryKey both read and write back.
 */
package com.calretor.plus.crm.yw.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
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
import com.calretor.plus.crm.yw.mode.UserInformationBeanYW;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.LoadingDialog1;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class MineYWFragment extends MyBaseFra {

    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.icon_shezhi)
    ImageView iconShezhi;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_pingjia)
    ImageView ivPingjia;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.iv_dingyue)
    ImageView ivDingyue;
    @BindView(R.id.rl_dingyue)
    RelativeLayout rlDingyue;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.iv_tousu)
    ImageView ivTousu;
    @BindView(R.id.rl_tousu)
    RelativeLayout rlTousu;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_dealer)
    RelativeLayout rl_dealer;
    @BindView(R.id.tv_dealer)
    TextView tv_dealer;
    @BindView(R.id.view_dealer)
    View view_dealer;
    @BindView(R.id.tv_zhujichang)
    TextView tv_zhujichang;
    @BindView(R.id.rl_dealer_unreceive)
    View rl_dealer_unreceive;
    Unbinder unbinder;
    private LoadingDialog1 loadingDialog1;
    /**
     * Starts as "V1" and is replaced by whatever grade getUserInformation parses, including null.
     */
    private String accountGrade = "V1";
    private String token;
    /**
     * One instance lives for the fragment, so the listener set in changePortrait is the one fired
     * when onActivityResult hands crop results to this same object.
     */
    private ImageCrop imageCrop = new ImageCrop();
    /**
     * Same value as Activity.RESULT_OK, so a successful picker result matches it.
     */
    public static final int RESULT_OK = -1;
    private String resBody = "";
    /**
     * Path of the most recently cropped image, taken from the crop listener before upload.
     */
    private String localImgurl;
    private PrimaryKeyBean primaryKeyBean;
    private String signPermissionStatus;//签收权限状态 0未开通、1已开通、2审核中、3未通过审核
    /**
     * android.resource URI built from the app package and a numeric resource id; it is loaded into
     * ivHead as the placeholder until getUserInformation supplies the server URL.
     */
    private String localuserimg = "android.resource://" + MyBaseApplication.getInstance().getPackageName() + "/2131558570";
    /**
     * Read from UserUtils in initView and sent as the id when the dealer row calls
     * checkByPrimaryKey.
     */
    private String userId = "";

    /**
     * Arguments are an empty Bundle; the fragment reads all its state from UserUtils,
     * SharedPreferences and the server instead.
     */
    public static MineYWFragment newInstance() {
        Bundle args = new Bundle();
        MineYWFragment fragment = new MineYWFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getContentView() {
        return R.layout.fragment_mine_yw;
    }

    /**
     * loadingDialog1 is created here because showReceiveState's success handler calls stopDialog
     * on it, so it has to exist before any status reply arrives.
     */
    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        UIUtil.setImmerseLayout(getActivity(), flBg, true);// 撑高状态栏
        ImageLoadUtils.loadImageViewCircle(getContext(), localuserimg, ivHead, R.mipmap.icon_user, R.mipmap.icon_user, 1, R.color.colorAccentYW);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());
        UserUtils userUtils = new UserUtils(getContext());
        tvName.setText(userUtils.getUserName());
        token = userUtils.getToken();
        getUserInformation();
        // INVISIBLE keeps the label's space in the layout; showReceiveState makes it visible only
        // for custType "3".
        tvState.setVisibility(View.INVISIBLE);
        primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
        userId = userUtils.getUserId();
        // The dealer row shows for any cached bean whose custType is not "3". For example,
        // custType "1" shows the row with getDimName(), or "" when that name is empty. A missing
        // bean or custType "3" hides both the row and its divider.
        if (primaryKeyBean != null && !"3".equals(primaryKeyBean.getCustType())) {
            rl_dealer.setVisibility(View.VISIBLE);
            view_dealer.setVisibility(View.VISIBLE);
            tv_dealer.setText("主机厂");
            String cust_name = StringUtil.isEmpty(primaryKeyBean.getDimName()) ? "" : primaryKeyBean.getDimName();
            tv_zhujichang.setText(cust_name);
        } else {
            rl_dealer.setVisibility(View.GONE);
            view_dealer.setVisibility(View.GONE);
        }

        //待签收权限
        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            rl_dealer_unreceive.setVisibility(View.VISIBLE);
            // rl_dealer_unreceive is not in the @OnClick list, so its listener is attached here
            // instead.
            rl_dealer_unreceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), DealerUnReceiveListActivity.class));
                }
            });
        } else {
            rl_dealer_unreceive.setVisibility(View.GONE);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Switching between fragments with show/hide does not call onResume, so the status is
        // refreshed here when the fragment becomes visible again.
        if (!hidden) {
            showReceiveState();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showReceiveState();
    }

    /**
     * 显示签收状态
     */
    public void showReceiveState() {
        // Sends an empty request; the reply body itself is the status code string ("0" to "3")
        // described on signPermissionStatus.
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/selectCustomerCanReceive", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String body, String msg) {
                loadingDialog1.stopDialog();
                // Re-reads the cached bean because checkByPrimaryKey may have replaced it since
                // initView.
                primaryKeyBean = SharedPreferencesUtil.getInstance(getContext()).getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);
                // For other cust types tvState stays INVISIBLE, although its text is still updated
                // below.
                if (primaryKeyBean != null && "3".equals(primaryKeyBean.getCustType())) {
                    tvState.setVisibility(View.VISIBLE);
                }

                signPermissionStatus = body;
                // A body outside "0" to "3" matches no case and leaves the previous label text
                // unchanged.
                switch (signPermissionStatus) {
                    case "0":
                        tvState.setText("(未开通)");
                        break;
                    case "1":
                        tvState.setText("(已开通)");
                        break;
                    case "2":
                        tvState.setText("(审核中)");
                        break;
                    case "3":
                        tvState.setText("(审核未通过)");
                        break;
                }
                // Stores the status on the bean and writes it back under the same key, so later
                // reads of PRIMARYKEYBEAN see the current canReceive value.
                if (primaryKeyBean != null) {
                    primaryKeyBean.setCanReceive(body);
                    SharedPreferencesUtil.getInstance(getContext()).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);

            }
        });
    }

    /**
     * Each listed ID is wired to this method by the binding class. The view's ID selects the
     * screen to open or the action to run.
     */
    @OnClick({R.id.icon_shezhi, R.id.iv_head, R.id.rl_pingjia, R.id.rl_dingyue, R.id.rl_kefu, R.id.rl_tousu, R.id.rl_xieyi, R.id.rl_help, R.id.rl_dealer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_shezhi:
                ActivityManage.goToSettingYWActivity(getContext());
                break;
            case R.id.iv_head:
                changePortrait();
                break;
            case R.id.rl_pingjia:
                ActivityManage.goToPingJiaYWActivity(getContext(), false, null);
                break;
            case R.id.rl_dingyue:
                ActivityManage.goToMyDingyueActivity(getContext());
                break;
            case R.id.rl_kefu:
                ActivityManage.goToKeFuPhoneYWActivity(getContext());
                break;
            case R.id.rl_tousu:
                ActivityManage.goToTouSuYWActivity(getContext());
                break;
            case R.id.rl_xieyi:
                // signPermissionStatus is still null until the first showReceiveState reply
                // arrives, and it is passed on unchanged.
                ActivityManage.goToQianShouXieYiYWActivity(getContext(), signPermissionStatus);
                break;
            case R.id.rl_help:
                ActivityManage.goToHelpCenterYWActivity(getContext());
                break;
            case R.id.rl_dealer:
                checkByPrimaryKey(userId);
                break;
        }
    }

    public void changePortrait() {
        ImageSelect.selectImages(getContext(), "1");// 只选择一张图片
        // The listener is replaced on each tap. It fires only after onActivityResult has passed
        // the crop result to imageCrop, and only the first path in the list is used.
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() { // 设置监听
            @Override
            public void loadPath(ArrayList<String> list) {
                localImgurl = list.get(0);
                uploadImg(localImgurl);
            }
        });
    }

    /**
     * The token is sent as a form field alongside the file. The upload is always named "a.jpg",
     * whatever the local file name is.
     */
    public void uploadImg(String localImgurl) {
        File file = new File(localImgurl);
        TreeMap<String, String> map = new TreeMap<String, String>();
        map.put("token", token);
        MyHttpUtil.uploadFile("file/ProfilePhotoUploadController/AppUpload", file, "a.jpg", map, new MyPhotoUploadCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result) {
                if (!StringUtil.isEmpty(result) && result.length() >= 4) {
                    // Drops two characters from each end, e.g. ["abc"] becomes abc. Results of 4
                    // characters give an empty URL; shorter results count as empty.
                    final String uploadImgurl = result.substring(2, result.length() - 2);
                    // Returns silently if the fragment is no longer attached. Otherwise
                    // saveProfileImage is posted to the activity's UI thread so its request and
                    // later view updates start there.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveProfileImage(uploadImgurl);
                        }
                    });
                } else {
                    showToastMessage("图片上传返回数据为空");
                }
            }

            @Override
            public void MyOnFailure() {
                showToastMessage("图片上传服务器失败");
            }
        });
    }


    /**
     * 保存个人头像地址
     */
    public void saveProfileImage(String uploadImgurl) {
        PostData postData = new PostData();
        postData.push("appOrWechat", "0");
        postData.push("appImageUrl", uploadImgurl);
        postData.post();
        // Success re-fetches user info so ivHead shows the URL the server now holds. Failure shows
        // the message and leaves the old image.
        MyHttpUtil.myHttpPost("crm/appimages/saveProfileImages", postData, new MyArrayNetCallBack(getContext()) {

            @Override
            public void MyOnSuccess(String body, String msg) {
                getUserInformation();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * 获取个人信息
     */
    public void getUserInformation() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/userInformation/getUserInformation", postData, new MyNetCallBack(getContext()) {

            @Override
            public void MyOnSuccess(String body, String msg) {
                Gson gson = new Gson();
                UserInformationBeanYW userInformationBean = gson.fromJson(body, UserInformationBeanYW.class);
                ImageLoadUtils.loadImageViewCircle(getContext(),
                        userInformationBean.getAppImageUrl(),
                        ivHead,
                        R.mipmap.icon_user,
                        R.mipmap.icon_user,
                        1, R.color.colorPrimaryYW);
                accountGrade = userInformationBean.getAccountGrade();
                // V1, V2, V4 and V5 each have their own icon, and every other value falls to
                // icon_v3. For example, "V3", "V6" and null all show icon_v3.
                if ("V1".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v1);
                } else if ("V2".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v2);
                } else if ("V4".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v4);
                } else if ("V5".equals(accountGrade)) {
                    imgVip.setImageResource(R.mipmap.icon_v5);
                } else {
                    imgVip.setImageResource(R.mipmap.icon_v3);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null) {
                imageCrop.startCrop(getActivity(), result.get(0));
            }
        } else if (requestCode == 69) {
            imageCrop.handleCropResult(data, false);
        }
    }


    /**
     * Fetches the customer record for umId and overwrites the cached PRIMARYKEYBEAN with the reply
     * before anything else, then calls setUserInfo on a fresh UserUtils.
     */
    public void checkByPrimaryKey(String umId) {
        PostData postData = new PostData();
        postData.push("id", umId);
        postData.push("loginWay", "APP");
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(getContext()) {

            @Override
            public void MyOnSuccess(String body, String msg) {
                Gson gson = new Gson();
                primaryKeyBean = gson.fromJson(body, PrimaryKeyBean.class);
                SharedPreferencesUtil.getInstance(getContext()).putObject("PRIMARYKEYBEAN", primaryKeyBean);
                UserUtils userBean = new UserUtils(getContext());
                userBean.setUserInfo();

                // A null bean or null custType becomes "", which matches no case, so nothing
                // opens. Only custType "1" or "2" goes on to the dealer check.
                switch (primaryKeyBean == null || primaryKeyBean.getCustType() == null ? "" : primaryKeyBean.getCustType()) {
                    case "1":
                    case "2":
                        // With an empty crmAuthList a toast is shown. Otherwise the whole list
                        // goes to the selection screen; for example, custType "2" with two entries
                        // opens that screen with both.
                        if (primaryKeyBean == null || primaryKeyBean.getCrmAuthList().size() == 0) {
                            showToastMessage("没有主机厂");
                        } else {
                            //点击主机厂进入首页
                            ActivityManage.goToSelectDealerActivity(getContext(), primaryKeyBean.getCustType(),
                                    (ArrayList) primaryKeyBean.getCrmAuthList());
                        }
                        break;
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }


}
