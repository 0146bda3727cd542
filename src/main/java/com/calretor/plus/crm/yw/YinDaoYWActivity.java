/*
 * Shows a guide made of stacked layers. Tapping img1 to img4 makes the next layer, Rl2 to Rl5,
 * visible. Tapping img5 stores ISFIRSTENTERYW as false in shared preferences and opens the main
 * screen.
 */
package com.calretor.plus.crm.yw;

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

public class YinDaoYWActivity extends MyBaseAct {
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
    @BindView(R.id.Rl_0)
    RelativeLayout Rl0;

    @Override
    public void initView() {
        super.initView();
        UIUtil.setImmerseLayout(this, Rl0, false);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_yin_dao_yw;
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img1:
                // Only the next layer is made visible; earlier layers keep their state, so the
                // guide builds up one step per tap.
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
                // The flag is written before navigation, so the preference is already updated when
                // the main screen opens.
                SharedPreferencesUtil.getInstance(this).putKVP("ISFIRSTENTERYW", false);

                ActivityManage.goToMainActivity(this);
                break;
        }
    }
}
