/*
 * Presents the registration options as rows; tapping a row stores a string tag and redraws the row
 * icons so only that row shows as selected. The confirm button reads the stored tag and acts on
 * it. With no tag it shows a prompt. For "others" it opens the register screen through
 * ActivityManage. For every other tag it shows a message taken from string resources, and for
 * three of those tags only when the text is non-empty. The tag is the only state shared by
 * onViewClicked, changeSelect and sure, so the tag strings in their three switches must match
 * exactly.
 */
package com.calretor.plus.crm.ui.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

/**
 * 注册方式引导界面 *
 */
public class MyRegistGuideActivity extends MyBaseAct {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_smc)
    ImageView imgSmc;
    @BindView(R.id.ll_smc)
    LinearLayout llSmc;
    @BindView(R.id.img_lsg)
    ImageView imgLsg;
    @BindView(R.id.ll_lsg)
    LinearLayout llLsg;
    @BindView(R.id.img_lsv)
    ImageView imgLsv;
    @BindView(R.id.img_rauto)
    ImageView imgRauto;
    @BindView(R.id.img_lm8)
    ImageView imgLm8;
    @BindView(R.id.img_aj1041)
    ImageView imgAj1041;
    @BindView(R.id.img_im)
    ImageView imgIm;
    @BindView(R.id.ll_lsv)
    LinearLayout llLsv;
    @BindView(R.id.img_smil)
    ImageView imgSmil;
    @BindView(R.id.ll_smil)
    LinearLayout llSmil;
    @BindView(R.id.img_other)
    ImageView imgOther;
    @BindView(R.id.ll_other)
    LinearLayout llOther;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;


    /**
     * Stays empty until a row is tapped; sure treats the empty string as "nothing chosen".
     */
    private String selectTag = "";

    @Override
    public void initView() {
        super.initView();
        // Runs after the base setup so llLayout is already bound when it is handed to the
        // immersive-layout helper.
        UIUtil.setImmerseLayout(this, llLayout, true);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_regist_guide;
    }

    /**
     * Four of these ids (ll_rauto, ll_lm8, ll_aj1041, ll_im) have no field of their own but still
     * reach this handler through the binding class.
     */
    @OnClick({R.id.img_back, R.id.ll_smc, R.id.ll_lsg, R.id.ll_lsv, R.id.ll_rauto, R.id.ll_lm8, R.id.ll_aj1041, R.id.ll_im, R.id.ll_smil, R.id.ll_other, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Each row case stores the tag before calling changeSelect, so a later confirm acts on the
        // same option the icons show.
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_aj1041:
                selectTag = "aj1041";
                changeSelect(selectTag);
                break;
            case R.id.ll_im:
                selectTag = "im";
                changeSelect(selectTag);
                break;
            case R.id.ll_lm8:
                selectTag = "lm8";
                changeSelect(selectTag);
                break;
            case R.id.ll_lsg:
                selectTag = "lsg";
                changeSelect(selectTag);
                break;
            case R.id.ll_lsv:
                selectTag = "lsv";
                changeSelect(selectTag);
                break;
            // The tag is "others", not "other"; sure and changeSelect both match on "others".
            case R.id.ll_other:
                selectTag = "others";
                changeSelect(selectTag);
                break;
            case R.id.ll_rauto:
                selectTag = "rauto";
                changeSelect(selectTag);
                break;
            case R.id.ll_smc:
                selectTag = "smc";
                changeSelect(selectTag);
                break;
            case R.id.ll_smil:
                selectTag = "smil";
                changeSelect(selectTag);
                break;
            // If no row was tapped yet, this passes "" and sure shows the prompt instead of
            // acting.
            case R.id.tv_sure:
                sure(selectTag);
                break;
        }
    }

    /**
     * Maps the chosen tag to its action. Only "others" leaves this screen; the other tags show a
     * toast and keep the user here.
     */
    private void sure(String tag) {
        // An empty tag gets a prompt with a 1000 duration argument, half the 2000 used for the
        // option messages.
        if (StringUtil.isEmpty(tag)) {
            ToastUtil.getShortToast(this, getResources().getString(R.string.pleaseSelect), 1000L);
            return;
        }
        String value;
        switch (tag) {
            // "smc" and "rauto" share the same message.
            case "smc":
            case "rauto":
                ToastUtil.getShortToast(this, getResources().getString(R.string.loginText1), 2000L);
                break;
            case "lsg":
                ToastUtil.getShortToast(this, getResources().getString(R.string.loginText2), 2000L);
                break;
            case "lsv":
                ToastUtil.getShortToast(this, getResources().getString(R.string.loginText3), 2000L);
                break;
            case "smil":
                ToastUtil.getShortToast(this, getResources().getString(R.string.loginText4), 2000L);
                break;
            // The resource text may be blank; the check skips showing an empty toast.
            case "aj1041":
                value = getResources().getString(R.string.loginText6);
                if (!TextUtils.isEmpty(value)) {
                    ToastUtil.getShortToast(this, value, 2000L);
                }
                break;
            case "others":
                ActivityManage.goToRegisterActivity(this);
                break;
            case "im":
                value = getResources().getString(R.string.loginText7);
                if (!TextUtils.isEmpty(value)) {
                    ToastUtil.getShortToast(this, value, 2000L);
                }
                break;
            case "lm8":
                value = getResources().getString(R.string.loginText5);
                if (!TextUtils.isEmpty(value)) {
                    ToastUtil.getShortToast(this, value, 2000L);
                }
                break;
        }
    }

    /**
     * Resets all nine icons to unselected, then marks only the one matching the tag. For example,
     * tapping lsg after smc clears smc in the reset and then selects lsg. A tag that matches no
     * case leaves every icon unselected.
     */
    private void changeSelect(String tag) {
        imgSmc.setImageResource(R.mipmap.icon_unselect);
        imgLsg.setImageResource(R.mipmap.icon_unselect);
        imgLsv.setImageResource(R.mipmap.icon_unselect);
        imgRauto.setImageResource(R.mipmap.icon_unselect);
        imgLm8.setImageResource(R.mipmap.icon_unselect);
        imgAj1041.setImageResource(R.mipmap.icon_unselect);
        imgIm.setImageResource(R.mipmap.icon_unselect);
        imgSmil.setImageResource(R.mipmap.icon_unselect);
        imgOther.setImageResource(R.mipmap.icon_unselect);
        switch (tag) {
            case "smc":
                imgSmc.setImageResource(R.mipmap.icon_select);
                break;
            case "lsg":
                imgLsg.setImageResource(R.mipmap.icon_select);
                break;
            case "lsv":
                imgLsv.setImageResource(R.mipmap.icon_select);
                break;
            case "rauto":
                imgRauto.setImageResource(R.mipmap.icon_select);
                break;
            case "lm8":
                imgLm8.setImageResource(R.mipmap.icon_select);
                break;
            case "aj1041":
                imgAj1041.setImageResource(R.mipmap.icon_select);
                break;
            case "im":
                imgIm.setImageResource(R.mipmap.icon_select);
                break;
            case "smil":
                imgSmil.setImageResource(R.mipmap.icon_select);
                break;
            case "others":
                imgOther.setImageResource(R.mipmap.icon_select);
                break;
        }
    }
}
