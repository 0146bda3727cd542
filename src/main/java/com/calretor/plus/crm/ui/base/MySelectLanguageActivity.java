/*
 * Lets the user pick Chinese or English and saves the choice under the "LANGUAGETYPE" preference
 * key. The "isFromSetting" intent extra tells the startup path from the settings path. At startup,
 * if a language is already stored, the activity moves straight on to MyGuideActivity and finishes.
 * From settings it shows the back arrow, and confirming goes to the main activity and posts
 * MyFinishActivitySMIL on EventBus. Confirm does nothing until a language row has been tapped.
 */
package com.calretor.plus.crm.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.MultiLanguageUtil;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.smil.event.MyFinishActivitySMIL;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择语言界面 *
 */
public class MySelectLanguageActivity extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.ll_chinese)
    LinearLayout llChinese;
    @BindView(R.id.ll_english)
    LinearLayout llEnglish;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private boolean isFromSetting = false;

    /**
     * Null until a language row is tapped; the confirm case checks this before saving.
     */
    private String languageType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromSetting = getIntent().getBooleanExtra("isFromSetting", false);
        // The activity is skipped only when a language is already stored and the caller is not
        // settings. For example, on a second launch with "LANGUAGETYPE" set, it goes straight to
        // the guide.
        if (!StringUtil.isEmpty(SharedPreferencesUtil.getInstance(this).getValueByKeyString("LANGUAGETYPE", "")) && !isFromSetting) {
            Intent intent = new Intent(this, MyGuideActivity.class);
            this.startActivity(intent);
            // Finishing removes this screen, so Back from the guide does not return to it.
            this.finish();
        }
    }

    @Override
    public void initView() {
        super.initView();

        if (isFromSetting) {
            myTitlebar.getImgLeft().setVisibility(View.VISIBLE);
        } else {
            myTitlebar.getImgLeft().setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_language;
    }


    @OnClick({R.id.ll_chinese, R.id.ll_english, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_chinese:
                languageType = MultiLanguageUtil.CHINESE;
                llChinese.setBackgroundResource(R.drawable.shape_select_border);
                llEnglish.setBackgroundResource(R.drawable.shape_unselect_border);
                // Picking either language restyles the confirm button with white text and the
                // active background, showing it is now usable.
                tvSure.setBackgroundResource(R.mipmap.icon_sure);
                tvSure.setTextColor(getResources().getColor(R.color.White));
                break;
            case R.id.ll_english:
                llChinese.setBackgroundResource(R.drawable.shape_unselect_border);
                llEnglish.setBackgroundResource(R.drawable.shape_select_border);
                languageType = MultiLanguageUtil.ENGLISH;
                tvSure.setBackgroundResource(R.mipmap.icon_sure);
                tvSure.setTextColor(getResources().getColor(R.color.White));
                break;
            case R.id.tv_sure:
                // No language chosen yet, so the tap is ignored.
                if (StringUtil.isEmpty(languageType)) {
                    return;
                }
                // Saved before navigating, so the next screen can read the new value.
                SharedPreferencesUtil.getInstance(this).putKVP("LANGUAGETYPE", languageType);
                if (isFromSetting) {
                    ActivityManage.goToMainActivity(this);
                    // Posts MyFinishActivitySMIL for its subscribers after starting the main
                    // activity.
                    EventBus.getDefault().post(new MyFinishActivitySMIL());
                } else {
                    Intent intent = new Intent(this, MyGuideActivity.class);
                    this.startActivity(intent);
                    this.finish();
                }
                break;
        }
    }
}
