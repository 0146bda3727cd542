/*
 * Lets the user choose a backend address from five option views, or type one, and on confirm
 * writes the choice into static fields of MyAppContent before closing. Each option click goes
 * through changeServiceAddress to highlight that view, copies the address shown beside it into
 * tvExpectContent, and sets the webURl and env fields. Typing in etCustom also overwrites webURl,
 * so the last option click or edit before confirming decides the web address. The confirm click
 * reads tvExpectContent, webURl and env, so those three must be set before it runs.
 */
package com.calretor.plus.crm.ui.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

public class MyChangeServiceActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_dev)
    TextView tvDev;
    @BindView(R.id.tv_beta)
    TextView tvBeta;
    @BindView(R.id.tv_adv)
    TextView tvAdv;
    @BindView(R.id.tv_pro)
    TextView tvPro;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    @BindView(R.id.tv_devTitle)
    TextView tvDevTitle;
    @BindView(R.id.tv_devContent)
    TextView tvDevContent;
    @BindView(R.id.tv_betaTitle)
    TextView tvBetaTitle;
    @BindView(R.id.tv_betaContent)
    TextView tvBetaContent;
    @BindView(R.id.tv_advTitle)
    TextView tvAdvTitle;
    @BindView(R.id.tv_advContent)
    TextView tvAdvContent;
    @BindView(R.id.tv_proTitle)
    TextView tvProTitle;
    @BindView(R.id.tv_proContent)
    TextView tvProContent;
    @BindView(R.id.tv_currentContent)
    TextView tvCurrentContent;
    @BindView(R.id.tv_expect)
    TextView tvExpect;
    @BindView(R.id.tv_expectContent)
    EditText tvExpectContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_pressContent)
    TextView tvPressContent;

    /**
     * Starts empty; changed only by the option clicks and by the etCustom watcher.
     */
    private String webURl="";
    private String uploadURl="";
    /**
     * Starts from the global value, so a confirm after only typing into tvExpectContent saves the
     * same env that was already in use.
     */
    private String env = MyAppContent.env;
    @BindView(R.id.tv_pressure)
    TextView tvPressure;
    @BindView(R.id.et_custom)
    EditText etCustom;

    @Override
    public int getContentView() {
        return R.layout.activity_changeservice;
    }

    @Override
    public void initView() {
        super.initView();

        // Shows the base address in use when the screen opens, or a "none" text when it is empty.
        String currentEvn = MyAppContent.BASEURL;
        if (StringUtil.isEmpty(currentEvn)) {
            tvCurrentContent.setText("当前环境：没有");
        } else {
            tvCurrentContent.setText("当前环境：" + currentEvn);
        }

        // Only afterTextChanged does anything; the other two callbacks are empty.
        etCustom.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Concatenating with "" turns the Editable into a String snapshot of the whole
                // field, e.g. typing "abc" leaves webURl as "abc".
                webURl = s + "";
            }
        });
    }

    /**
     * The five option cases all follow the same steps: highlight, copy the shown address, then set
     * webURl and env. The pressure option uses the same web address and env as beta and differs
     * only in the text it copies.
     */
    @OnClick({R.id.tv_dev, R.id.tv_beta, R.id.tv_adv, R.id.tv_pro, R.id.tv_sure, R.id.tv_pressure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dev:
                changeServiceAddress(tvDev, tvBeta, tvAdv, tvPro, tvPressure);
                tvExpectContent.setText("" + tvDevContent.getText());
                webURl = "https://dev-crm.example/";
                env = "dev";
                break;
            case R.id.tv_beta:
                changeServiceAddress(tvBeta, tvDev, tvAdv, tvPro, tvPressure);
                tvExpectContent.setText("" + tvBetaContent.getText());
                webURl = "https://test-crm.example/";
                env = "test";
                break;
            case R.id.tv_adv:
                changeServiceAddress(tvAdv, tvDev, tvBeta, tvPro, tvPressure);
                tvExpectContent.setText("" + tvAdvContent.getText());
                webURl = "https://adv-crm.example/";
                // This case keeps the current global env.
                env = MyAppContent.env;
                break;
            case R.id.tv_pressure:
                // Only the first argument is highlighted, so the order of the other four does not
                // matter.
                changeServiceAddress(tvPressure, tvPro, tvDev, tvAdv, tvBeta);
                tvExpectContent.setText("" + tvPressContent.getText());
                webURl = "https://test-crm.example/";
                env = "test";
                break;
            case R.id.tv_pro:
                changeServiceAddress(tvPro, tvDev, tvAdv, tvBeta, tvPressure);
                tvExpectContent.setText("" + tvProContent.getText());
                webURl = "https://assistant.example/";
                env = "prod";
                break;
            case R.id.tv_sure:
                // Only the length is checked: an empty field or "abc" (3 characters) shows the
                // toast and saves nothing, while any 10 or more characters, even typed by hand,
                // are accepted.
                if (tvExpectContent.length() < 10) {
                    showToastMessage("请选择服务类型");
                    return;
                }
                //修改缓存地址
                MyAppContent.BASEURL = "" + tvExpectContent.getText();
                // May hold text typed into etCustom if it was edited after the last option click.
                MyAppContent.BASEWEBURL = webURl;
                MyAppContent.env = env;
                finish();
                break;
        }
    }

    /**
     * The first view gets the selected colour and the other four get white; each caller passes all
     * five views, so exactly one is highlighted after each call.
     */
    private void changeServiceAddress(TextView one, TextView two, TextView three, TextView four, TextView five) {
        one.setBackgroundResource(R.color.selectTextColor);
        two.setBackgroundResource(R.color.White);
        three.setBackgroundResource(R.color.White);
        four.setBackgroundResource(R.color.White);
        five.setBackgroundResource(R.color.White);
    }
}
