/*
 * Personal-center fragment that shows the user's name, avatar and grade badge, and routes taps to
 * settings, subscriptions, help and, for dealers only, the dealer un-receive list. initView reads
 * the token, the stored user and the keys from shared preferences, then calls getUserInformation,
 * which fetches the profile from the server and refreshes the avatar and grade icon. Changing the
 * avatar is a chain of steps. changePortrait opens the picker and sets a listener on imageCrop,
 * and the picker and crop results then arrive in onActivityResult. The same imageCrop instance
 * handles the crop result and hands the path to the listener. uploadImg sends the file,
 * saveProfileImage stores the returned URL on the server, and success reloads the profile.
 */
package com.calretor.plus.crm.smil.mine;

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

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.common.dealerunreceive.DealerUnReceiveListActivity;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserBean;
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

/**
 * 新个人中心
 */

public class MineFragmentSMIL extends MyBaseFra {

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
    @BindView(R.id.iv_dingyue)
    ImageView ivDingyue;
    @BindView(R.id.rl_dingyue)
    RelativeLayout rlDingyue;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.rl_help) //帮助中心
            RelativeLayout rlHelp;
    @BindView(R.id.rl_dealer_unreceive)
    View rl_dealer_unreceive;
    @BindView(R.id.rl_dealer_unreceive_divide)
    View rl_dealer_unreceive_divide;
    private SharedPreferencesUtil sharedPreferencesUtil;
    private String userId;

    private String token;
    /**
     * Defaults to V1 until getUserInformation replaces it with the server value; it is used only
     * to pick the badge icon.
     */
    private String accountGrade = "V1";//用户身份等级

    private LoadingDialog1 loadingDialog1;

    private ImageCrop imageCrop = new ImageCrop();

    /**
     * Path of the last image received after cropping, passed on to uploadImg.
     */
    private String localImgurl;//本地照片路径

    /**
     * Resource URI of an image bundled in the app's own package; initView shows it as the avatar
     * until the server image loads.
     */
    private String localuserimg = "android.resource://" + MyBaseApplication.getInstance().getPackageName() + "/2131558570";
    private PrimaryKeyBean primaryKeyBean;

    /**
     * Same value as Activity.RESULT_OK, which is -1; it is compared with the picker's resultCode.
     */
    public static final int RESULT_OK = -1;

    /**
     * Creates the fragment with an empty argument bundle.
     */
    public static MineFragmentSMIL newInstance() {
        Bundle args = new Bundle();
        MineFragmentSMIL fragment = new MineFragmentSMIL();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View mView) {
        super.initView(mView);
        UIUtil.setImmerseLayout(getActivity(), flBg, true);
        ImageLoadUtils.loadImageViewCircle(getContext(), localuserimg, ivHead, R.mipmap.icon_user, R.mipmap.icon_user, 1, R.color.lineRed);
        loadingDialog1 = new LoadingDialog1();
        loadingDialog1.initDialog(getContext());

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getContext());
        token = sharedPreferencesUtil.getValueByKeyString("token", "");

        UserBean userBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
        tvName.setText(userBean.getCustomer().getCustname());
        primaryKeyBean = sharedPreferencesUtil.getObject("PRIMARYKEYBEAN", PrimaryKeyBean.class);

        userId = SharedPreferencesUtil.getInstance(getContext()).getValueByKeyString("USERID", "");

        getUserInformation();

        UserUtils userUtils = new UserUtils(getContext());

        // Only dealer customers see the un-receive entry and its divider; every other type hides
        // both with GONE so they take no space.
        if (UserUtils.CustType.DEALER.equals(userUtils.getCustType())) {
            rl_dealer_unreceive.setVisibility(View.VISIBLE);
            rl_dealer_unreceive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(getContext(), DealerUnReceiveListActivity.class));
                }
            });
            rl_dealer_unreceive_divide.setVisibility(View.VISIBLE);
        } else {
            rl_dealer_unreceive.setVisibility(View.GONE);
            rl_dealer_unreceive_divide.setVisibility(View.GONE);
        }

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_mine_smil;
    }

    @OnClick({R.id.icon_shezhi, R.id.iv_head, R.id.rl_dingyue, R.id.rl_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_shezhi:
                ActivityManage.goToSettingActivitySMIL(getContext());
                break;
            case R.id.iv_head:
                changePortrait();
                break;
            case R.id.rl_dingyue:
                ActivityManage.goToMyDingyueActivity(getContext());
                break;
            case R.id.rl_help:

                // An empty id makes the help center load its main page without an id parameter.
                ActivityManage.goToHelpCenterActivitySMIL(getContext(),"");
                break;
        }
    }

    /**
     * 个人资料页
     */
    public void getUserInformation() {
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/userInformation/getUserInformation", postData, new MyNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                UserInformationBean userInformationBean = new Gson().fromJson(response, UserInformationBean.class);
                // Gson returns null for an empty response, and in that case the header is left
                // unchanged.
                if (userInformationBean == null) {
                    return;
                }
                ImageLoadUtils.loadImageViewCircle(getContext(), userInformationBean.getAppImageUrl(), ivHead, R.mipmap.icon_user, R.mipmap.icon_user, 1, R.color.lineRed);
                accountGrade = userInformationBean.getAccountGrade();
                // Example: V2 selects icon_v2, while V3, any unknown grade and a null grade all
                // fall through to icon_v3.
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
            public void MyOnFailure(String data) {

            }
        });
    }

    /****
     * 更改头像
     */
    public void changePortrait() {
        // Starts image selection; the chosen path comes back later through onActivityResult, not
        // from this call.
        ImageSelect.selectImages(getContext(), "1");
        // The listener is set on the shared imageCrop, so the path it receives after cropping
        // starts the upload.
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> al) {
                // Only the first returned path is used.
                localImgurl = al.get(0);
                uploadImg(localImgurl);
            }
        });
    }

    /**
     * MainActivitySMIL把结果分发给所有Fragment
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4097: 图片选择返回, 69: 裁剪返回
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            // The picker returns the chosen paths under select_result, and only the first one is
            // cropped.
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            if (result != null)
                imageCrop.startCrop(getActivity(), result.get(0));
        } else if (requestCode == 69) {
            // Unlike the picker branch, this branch does not check resultCode; the crop data is
            // passed to imageCrop as it is.
            imageCrop.handleCropResult(data, false);
        }
    }

    /**
     * 上传头像
     *
     * @param localImgurl
     */
    public void uploadImg(String localImgurl) {
        File mFS = new File(localImgurl);

        TreeMap<String, String> fileParams = new TreeMap<>();
        // The token is sent as a form field along with the file.
        fileParams.put("token", token);

        //需要传递多个参数可以使用fileParams.put()
        MyHttpUtil.uploadFile("file/ProfilePhotoUploadController/AppUpload", mFS, "a.jpg", fileParams, new MyPhotoUploadCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response) {
                // Two characters are stripped from each end to get the URL, so a response of
                // ["/x.jpg"] gives /x.jpg; any response shorter than four characters is treated as
                // empty.
                if (!StringUtil.isEmpty(response) && response.length() >= 4) {
                    String uploadImgurl = response.substring(2, response.length() - 2);
                    // The callback can run after the fragment is detached, when getActivity is
                    // null; the result is then dropped.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    // saveProfileImage is run on the UI thread through the activity.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveProfileImage(uploadImgurl);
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
     * 上传成功之后提交服务器
     *
     * @param uploadImgurl
     */
    public void saveProfileImage(String uploadImgurl) {
        PostData postData = new PostData();
        postData.push("appOrWechat", "0");
        postData.push("appImageUrl", uploadImgurl);
        postData.post();

        MyHttpUtil.myHttpPost("crm/appimages/saveProfileImages", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                // Reloads the profile so the header shows the avatar the server saved.
                getUserInformation();
            }

            @Override
            public void MyOnFailure(String failure) {
                // Shows the failure text that the callback supplies.
                showToastMessage(failure);
            }
        });
    }
}
