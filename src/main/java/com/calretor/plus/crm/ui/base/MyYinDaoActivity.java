/*
 * Runs a six-step guide. Each tap on one step's image reveals the next step's container, and the
 * tap on the last image records a flag and goes to the main screen. The views are bound from the
 * layout by field annotations, and all six images share one click handler that dispatches by view
 * id.
 */
package com.calretor.plus.crm.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;

public class MyYinDaoActivity extends MyBaseAct {


    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.Rl_1)
    RelativeLayout Rl1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.Rl_2)
    RelativeLayout Rl2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.Rl_3)
    RelativeLayout Rl3;
    @BindView(R.id.img4)
    ImageView img4;
    @BindView(R.id.Rl_4)
    RelativeLayout Rl4;
    @BindView(R.id.img5)
    ImageView img5;
    @BindView(R.id.Rl_5)
    RelativeLayout Rl5;
    @BindView(R.id.img6)
    ImageView img6;
    @BindView(R.id.Rl_6)
    RelativeLayout Rl6;
    @BindView(R.id.Rl_0)
    RelativeLayout Rl0;

    @Override
    public void initView() {
        super.initView();
        // Rl0 is the container passed to the immersive-layout helper; this call runs after the
        // base setup in super.initView.
        UIUtil.setImmerseLayout(this, Rl0, false);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_yindao;
    }


    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6})
    public void onViewClicked(View view) {
        // Taps are chained: img1 shows Rl2, img2 shows Rl3, and so on, so each step stays hidden
        // until the one before it is tapped; Rl1 is not touched here, so its starting visibility
        // comes from the layout.
        switch (view.getId()) {
            case R.id.img1:
                Rl2.setVisibility(View.VISIBLE);
                break;
            case R.id.img2:
                Rl3.setVisibility(View.VISIBLE);
                break;
            case R.id.img3:
                Rl4.setVisibility(View.VISIBLE);
                break;
            case R.id.img4:
                Rl5.setVisibility(View.VISIBLE);
                break;
            case R.id.img5:
                Rl6.setVisibility(View.VISIBLE);
                break;
            case R.id.img6:
                // Writes false under "ISFIRSTENTERLSG" before navigating, so the flag is saved
                // before this screen is left.
                SharedPreferencesUtil.getInstance(this).putKVP("ISFIRSTENTERLSG", Boolean.valueOf(false));
                ActivityManage.goToMainActivity(this);
                break;
        }
    }
}
