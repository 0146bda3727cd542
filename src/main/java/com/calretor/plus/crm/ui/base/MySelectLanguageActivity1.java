/*
 * Offers a two-option language switch built from the app's current preferred locale. Row one
 * always shows the current language and row two shows the other of Chinese and English.
 * mylanguageType keeps the language at entry, and selectLanguageType keeps the pick. Confirm saves
 * the pick under "LANGUAGETYPE". If the pick is unchanged it just closes. If it changed, it goes
 * to the main activity and posts MyFinishActivitySMIL.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.ImageView;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 选择语言界面 *
 */
public class MySelectLanguageActivity1 extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.text_one)
    TextView textOne;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.text_two_up)
    TextView textTwoUp;
    @BindView(R.id.text_two_down)
    TextView textTwoDown;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.img_one)
    ImageView imgOne;
    @BindView(R.id.img_two)
    ImageView imgTwo;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private String selectLanguageType;
    private String mylanguageType;

    @Override
    public void initView() {
        super.initView();
        // getLanguage gives a language code such as "zh"; any code other than "zh" is treated as
        // English. For example, with "fr", row one reads English and picking row two yields "zh".
        String currentLanguage = MultiLanguageUtil.getInstance().getAppPreferredLocale(this).getLanguage();
        mylanguageType = currentLanguage;
        // The pick starts equal to the current language, so confirming without a tap only saves
        // the same value and finishes.
        selectLanguageType = currentLanguage;
        if ("zh".equals(currentLanguage)) {
            textOne.setText("中文");
            textTwoUp.setText("English");
            textTwoDown.setText("英文");
        } else {
            textOne.setText("English");
            textTwoUp.setText("中文");
            textTwoDown.setText("Chinese");
        }

        imgOne.setImageResource(R.mipmap.icon_select);
        imgTwo.setImageResource(R.mipmap.icon_unselect);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_select_language1;
    }

    @OnClick({R.id.ll_one, R.id.ll_two, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                imgOne.setImageResource(R.mipmap.icon_select);
                imgTwo.setImageResource(R.mipmap.icon_unselect);
                selectLanguageType = mylanguageType;
                break;
            case R.id.ll_two:
                imgTwo.setImageResource(R.mipmap.icon_select);
                imgOne.setImageResource(R.mipmap.icon_unselect);
                // Row two always selects the opposite of the entry language: "zh" becomes "en",
                // and anything else becomes "zh".
                if ("zh".equals(mylanguageType)) {
                    selectLanguageType = "en";
                } else {
                    selectLanguageType = "zh";
                }
                break;
            case R.id.tv_sure:
                // The value is stored even when unchanged, and before either branch runs.
                SharedPreferencesUtil.getInstance(this).putKVP("LANGUAGETYPE", selectLanguageType);
                // This compares language codes, so picking row one again counts as no change and
                // just closes the screen.
                if (mylanguageType.equals(selectLanguageType)) {
                    this.finish();
                } else {
                    ActivityManage.goToMainActivity(this);
                    EventBus.getDefault().post(new MyFinishActivitySMIL());
                }
                break;
        }
    }
}
