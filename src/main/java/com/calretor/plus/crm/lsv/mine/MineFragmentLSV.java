/*
 * Fragment for the account page that shows the user's profile and routes to account-related
 * screens. initView fills names and labels from locally cached user data, and getUserInformation
 * then reloads the profile from the server on every resume and every time the fragment is shown
 * again. That reload sets the avatar, grade icon, certification rows and auto-sign switch. It also
 * sets three fields (autoSignOpen, canClickComanyRenzheng, companyName) that onViewClicked later
 * reads to decide what a tap does. Changing the avatar is a chain: changePortrait opens the
 * picker, onActivityResult hands the pick to imageCrop and then passes the crop result back to it.
 * The listener then calls uploadImg, which calls saveProfileImage, which finally reloads the
 * profile.
 */
package com.calretor.plus.crm.lsv.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserInformationBean;
import com.calretor.plus.crm.mybaseapp.MyBaseApplication;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.DajiaqianUtils;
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

public class MineFragmentLSV extends MyBaseFra {
    @BindView(R.id.rl_jingxiaoshang)
    LinearLayout llJingxiaoshang;
    @BindView(R.id.rl_dealer_unreceive)
    View rl_dealer_unreceive;
    /**
     * Mirrors the server's autoSign flag and is refreshed on each getUserInformation success; a
     * tap on the auto-sign row requests the opposite of this value.
     */
    private boolean autoSignOpen = false;                //是否开启自动签章
    @BindView(R.id.icon_shezhi)
    ImageView iconShezhi;
    @BindView(R.id.img_vip)
    ImageView imgVip;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_jingxiaoshang)
    TextView tvJingxiaoshang;
    @BindView(R.id.iv_jingxiaoshang)
    ImageView ivJingxiaoshang;
    @BindView(R.id.iv_personRenzheng1)
    ImageView ivPersonRenzheng1;
    @BindView(R.id.iv_companyRenzheng1)
    ImageView ivCompanyRenzheng1;
    @BindView(R.id.view_companyRenzheng)
    View viewCompanyRenzheng;
    @BindView(R.id.view_personRenzheng)
    View viewPersonRenzheng;
    @BindView(R.id.rl_autosign)
    View rlAutosign;
    @BindView(R.id.iv_autosign_switch)
    ImageView ivAutosignSwitch;
    @BindView(R.id.tv_jxs)
    TextView tvJxs;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.iv_xieyi)
    ImageView ivXieyi;
    @BindView(R.id.iv_pingjia)
    ImageView ivPingjia;
    @BindView(R.id.iv_tousu)
    ImageView ivTousu;
    @BindView(R.id.icon_arrow_right)
    ImageView iconArrowRight;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    @BindView(R.id.rl_kefu)
    RelativeLayout rlKefu;
    @BindView(R.id.rl_xieyi)
    RelativeLayout rlXieyi;
    @BindView(R.id.rl_pingjia)
    RelativeLayout rlPingjia;
    @BindView(R.id.rl_tousu)
    RelativeLayout rlTousu;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.fl_bg)
    FrameLayout flBg;
    @BindView(R.id.rl_dingyue)
    RelativeLayout rlDingyue;
    private String companyName;                                         //公司名称
    private LoadingDialog1 loadingDialog1;
    private String userId;
    private String token;
    UserUtils userUtils;
    /**
     * Holds "V1" until the first profile response replaces it with the server's grade.
     */
    private String accountGrade = "V1";
    @BindView(R.id.rl_personRenzheng)
    RelativeLayout rlPersonRenzheng;
    @BindView(R.id.rl_companyRenzheng)
    RelativeLayout rlCompanyRenzheng;
    /**
     * One instance is shared: changePortrait registers the result listener on it and
     * onActivityResult feeds it the picked and cropped image, so both must use this same object.
     */
    private ImageCrop imageCrop = new ImageCrop();
    private String localImgurl;
    /**
     * Local resource URI built from the app's package name; initView shows it as the avatar before
     * the server's image URL is known.
     */
    private String localuserimg = "android.resource://" + MyBaseApplication.getInstance().getPackageName() + "/2131558570";
    /**
     * Same value as Activity.RESULT_OK, used to accept only successful picker results in
     * onActivityResult.
     */
    public static final int RESULT_OK = -1;
    /**
     * Set only by getUserInformation: true when a dealer's enterprise certification is not "1",
     * which lets the certification row open the apply screen.
     */
    private boolean canClickComanyRenzheng = false;        //是否可以进行企业认证


    /**
     * Creates the fragment with an empty arguments bundle; no arguments are read back.
     */
    public static MineFragmentLSV newInstance() {
        Bundle args = new Bundle();
        MineFragmentLSV fragment = new MineFragmentLSV();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Applies the immersive layout using flBg as the top background view.
        UIUtil.setImmerseLayout(getActivity(), flBg,true);

        ImageLoadUtils.loadImageViewCircle(getContext(), localuserimg, ivHead, R.mipmap.icon_user, R.mipmap.icon_user, 1, R.color.lineRed);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());
        userUtils = new UserUtils(getContext());
        // userId and token are read once here, so later calls such as checkByPrimaryKey and
        // uploadImg use these values until the view is rebuilt.
        userId = userUtils.getUserId();
        token = userUtils.getToken();
        tvName.setText(userUtils.getUserName());
        // The dealer type gets the dealer label, the dealer name and the auto-sign row; both other
        // branches show the same label with the dim name, and the auto-sign row visibility is left
        // unchanged.
        if (userUtils.getCustType().equals(UserUtils.CustType.DEALER)) {              //经销商
            tvJxs.setText(R.string.text_jingxiaoshang);
            tvJingxiaoshang.setText(userUtils.getDealerName());
            rlAutosign.setVisibility(View.VISIBLE);
        }else if (userUtils.getCustType().equals(UserUtils.CustType.ANJIWULIU)){
            tvJxs.setText(R.string.text_zhujichang);
            tvJingxiaoshang.setText(userUtils.getDimName());
        } else {
            tvJxs.setText(R.string.text_zhujichang);
            tvJingxiaoshang.setText(userUtils.getDimName());
        }
        // The entry for unreceived dealer items is shown and made clickable only for dealers;
        // every other type hides it.
        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            rl_dealer_unreceive.setVisibility(View.VISIBLE);
            rl_dealer_unreceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(getContext(),
                            DealerUnReceiveListActivity.class));
                }
            });
        } else {
            rl_dealer_unreceive.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mine_lsv;
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserInformation();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getUserInformation();
        }
    }

    @OnClick({R.id.icon_shezhi, R.id.iv_head, R.id.rl_companyRenzheng, R.id.rl_personRenzheng, R.id.rl_help, R.id.rl_kefu, R.id.rl_xieyi, R.id.rl_pingjia, R.id.rl_tousu, R.id.rl_feedback, R.id.rl_autosign, R.id.rl_dingyue, R.id.rl_jingxiaoshang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_shezhi:
                ActivityManage.goToSettingActivity(getContext());
                break;
            case R.id.iv_head:          //点击更改头像图片
                changePortrait();
                break;
            case R.id.rl_autosign:      //打开自动签署
                // Sends the opposite of the last server-reported state; the switch icon is not
                // changed here but only after the follow-up profile reload.
                getAutoSighOath(!autoSignOpen);
                break;
            case R.id.rl_companyRenzheng:
                // The flag depends on a completed profile load; before the first response it is
                // false, so the tap shows the already-certified toast.
                if (canClickComanyRenzheng) {
                    ActivityManage.goToApplyRenzhengActivityLSV(getContext(), companyName);
                } else {
                    showToastMessage("您已完成企业认证");
                }
                break;
            case R.id.rl_personRenzheng:        //进行人员认证
                DajiaqianUtils.goToGerenRenzheng(getContext());
                break;
            case R.id.rl_help:
                ActivityManage.goToHelpCenterActivity(getContext(), "");
                break;
            case R.id.rl_kefu:
                ActivityManage.goToKeFuPhoneLSVActivity(getContext());
                break;
            case R.id.rl_xieyi:
                ActivityManage.goToQianShouXieYiActivity(getContext());
                break;
            case R.id.rl_pingjia:
                ActivityManage.goToPingJiaActivityLSV(getContext(), false, null);
                break;
            case R.id.rl_tousu:
                ActivityManage.goToTouSuActivity(getContext());
                break;
            case R.id.rl_feedback:
                ActivityManage.goToFeedBackActivity(getContext());
                break;
            case R.id.rl_jingxiaoshang:             //切换主机厂 或 经销商
                // Passes the userId cached in initView, not a freshly read one.
                checkByPrimaryKey(userId);
                break;
            case R.id.rl_dingyue:
                ActivityManage.goToMyDingyueActivity(getContext());
                break;
        }
    }

    private void getAutoSighOath(boolean isOpen) {
        PostData postData = new PostData();
        // The server flag is sent as "1" to enable and "0" to disable.
        postData.push("autoSign", isOpen ? "1" : "0");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/updateAutoSign", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                showToastMessage(msg);
                // Reloading the profile, instead of flipping autoSignOpen locally, makes the icon
                // follow the value the server actually stored.
                getUserInformation();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * 个人信息
     */
    public void getUserInformation() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/userInformation/getUserInformation", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                // A null parse result leaves the whole page as it was.
                UserInformationBean informationBean = new Gson().fromJson(result, UserInformationBean.class);
                if (informationBean == null) {
                    return;
                }
                ImageLoadUtils.loadImageViewCircle(getContext(), informationBean.getAppImageUrl(), ivHead, R.mipmap.icon_user, R.mipmap.icon_user, 1, R.color.lineRed);
                accountGrade = informationBean.getAccountGrade();                   //账号等级
                // Any grade other than V1, V2, V4 or V5, including null or an unknown value such
                // as "V6", falls through to the V3 icon.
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
                // Only dealers have the enterprise certification row; for other types it and its
                // divider are hidden, and canClickComanyRenzheng keeps its last value.
                if (userUtils.getCustType().equals(UserUtils.CustType.DEALER)) {              //经销商(有企业认证)
                    rlCompanyRenzheng.setVisibility(View.VISIBLE);
                    viewCompanyRenzheng.setVisibility(View.VISIBLE);
                    // Only the exact string "1" counts as certified; null or any other value shows
                    // the uncertified icon and enables the apply screen.
                    if ("1".equals(informationBean.getEntCer())) {                      //1  已认证
                        canClickComanyRenzheng = false;
                        ivCompanyRenzheng1.setImageResource(R.mipmap.icon_yirenzheng);
                    } else {                             //其他   未认证
                        canClickComanyRenzheng = true;
                        ivCompanyRenzheng1.setImageResource(R.mipmap.icon_weirenzheng);
                    }
                } else {                        //非经销商(无企业认证)
                    rlCompanyRenzheng.setVisibility(View.GONE);
                    viewCompanyRenzheng.setVisibility(View.GONE);
                }
                // The personal certification row and its divider are shown only when canSign() is
                // true; its status icon uses the same "1" rule as the enterprise row.
                if (userUtils.canSign()) {
                    rlPersonRenzheng.setVisibility(View.VISIBLE);
                    viewPersonRenzheng.setVisibility(View.VISIBLE);
                    if ("1".equals(informationBean.getPerCer())) {                          //1 已认证
                        ivPersonRenzheng1.setImageResource(R.mipmap.icon_yirenzheng);
                    } else {
                        ivPersonRenzheng1.setImageResource(R.mipmap.icon_weirenzheng);
                    }
                } else {
                    rlPersonRenzheng.setVisibility(View.GONE);
                    viewPersonRenzheng.setVisibility(View.GONE);
                }
                // Stored so the enterprise certification screen can be opened with this name.
                companyName = informationBean.getCompanyName();                 //公司名称

                // Only "1" turns the switch on; null or any other value shows it off.
                autoSignOpen = "1".equals(informationBean.getAutoSign());
                if (autoSignOpen) {
                    ivAutosignSwitch.setImageResource(R.mipmap.autosign_oath);
                } else {
                    ivAutosignSwitch.setImageResource(R.mipmap.autosign_unoath);
                }
            }

            // A failed reload is silent and the page keeps whatever it last displayed.
            @Override
            public void MyOnFailure(String msg) {
            }
        });
    }

    /**
     * 更换系统头像
     */
    //–------------------------ 更换头像-------------------------
    public void changePortrait() {
        // The "1" argument is passed to the picker as given; the result arrives through
        // onActivityResult, not here.
        ImageSelect.selectImages(getContext(), "1");
        // The listener is set on the shared imageCrop so that when onActivityResult finishes a
        // crop the cropped path comes back here.
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> photos) {
                // Only the first returned path is kept and uploaded.
                localImgurl = photos.get(0);
                uploadImg(localImgurl);
            }
        });
    }

    /**
     * 上传头像图片
     */
    public void uploadImg(String imgPath) {
        File file = new File(imgPath);
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        // The token goes in the form parameters and every upload uses the fixed file name "a.jpg".
        MyHttpUtil.uploadFile("file/ProfilePhotoUploadController/AppUpload", file, "a.jpg", params, new MyPhotoUploadCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String url) {
                // The length check keeps the substring bounds valid; shorter or empty responses
                // show the empty-upload toast.
                if (!StringUtil.isEmpty(url) && url.length() >= 4) {
                    // Drops the first two and last two characters of the response, e.g. a
                    // 20-character response yields the 16 characters at indexes 2 to 17; a
                    // 4-character response yields an empty string.
                    final String imgurl = url.substring(2, url.length() - 2);
                    final Activity activity = getActivity();
                    // If the fragment is no longer attached, the uploaded URL is dropped and the
                    // avatar is not saved.
                    if (activity == null) {
                        return;
                    }
                    // saveProfileImage is posted to the activity's UI thread instead of being
                    // called directly from the upload callback.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveProfileImage(imgurl);
                        }
                    });
                } else {
                    showToastMessage(R.string.imgUploadEmpty);
                }
            }

            @Override
            public void MyOnFailure() {
                showToastMessage(R.string.imgUploadFail);
            }
        });
    }

    /**
     * 进行真正的更换头像 接口调用
     */
    public void saveProfileImage(String imgurl) {
        PostData postData = new PostData();
        postData.push("appOrWechat", "0");
        postData.push("appImageUrl", imgurl);
        postData.post();
        // On success the profile is reloaded so the avatar comes from the server's stored URL. A
        // failure shows the message and the old avatar stays.
        MyHttpUtil.myHttpPost("crm/appimages/saveProfileImages", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                //重新获取个人信息
                getUserInformation();
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    /**
     * 经销商、主机厂切换
     */
    public void checkByPrimaryKey(String userId) {
        // Fetches the account's customer record by id and caches it, then offers the list of
        // counterpart entities to switch to.
        PostData postData = new PostData();
        postData.push("id", userId);
        // The login channel is sent as "APP" with the id.
        postData.push("loginWay", "APP");
        postData.post();
        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                final PrimaryKeyBean primaryKeyBean = new Gson().fromJson(result, PrimaryKeyBean.class);
                if (primaryKeyBean == null) {
                    return;
                }
                // The parsed bean is stored under "PRIMARYKEYBEAN" before a fresh UserUtils calls
                // setUserInfo, so the caching happens first.
                SharedPreferencesUtil.getInstance(getContext()).putObject("PRIMARYKEYBEAN", primaryKeyBean);               //缓存获得的主键信息
                new UserUtils(getContext()).setUserInfo();
                // A switch on a null String throws, so a missing type is mapped to "" and, like
                // any value other than 1, 2 or 3, opens nothing.
                switch (primaryKeyBean.getCustType() == null ? "" : primaryKeyBean.getCustType()) {
                    case "3"://承运商
                        // A carrier with an empty authorization list gets the no-dealer toast;
                        // otherwise the list opens in the selection screen as a raw ArrayList.
                        if (primaryKeyBean == null || primaryKeyBean.getCrmAuthList().size() == 0) {
                            showToastMessage(R.string.nojiangxiaoshang);
                        } else {
                            ActivityManage.goToSelectDealerActivity(getContext(), primaryKeyBean.getCustType(), (ArrayList) primaryKeyBean.getCrmAuthList());
                        }
                        break;
                    // Manufacturer and dealer share this branch and differ from the carrier case
                    // only in the toast shown when the list is empty.
                    case "1"://厂商
                    case "2"://经销商
                        if (primaryKeyBean == null || primaryKeyBean.getCrmAuthList().size() == 0) {
                            showToastMessage(R.string.nozhujichang);
                        } else {
                            ActivityManage.goToSelectDealerActivity(getContext(), primaryKeyBean.getCustType(), (ArrayList) primaryKeyBean.getCrmAuthList());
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4097: 图片选择返回, 69: 裁剪返回
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            // The picked paths are read from the "select_result" extra, and only the first one is
            // cropped.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            // A missing list ends the flow quietly with no crop started.
            if (result != null)
                imageCrop.startCrop(getActivity(), result.get(0));
        } else if (requestCode == 69) {
            // The crop intent is passed on unchanged, with the flag false, to the shared
            // imageCrop, which reports back through the listener set in changePortrait.
            imageCrop.handleCropResult(data, false);
        }
    }
}
