/*
 * Collects a contact name and phone number for the company named in the launching intent, and on
 * confirm posts them to a CRM endpoint. Two text watchers copy each field into the charger and
 * mobile strings as the user types, so the click handler reads those strings rather than the
 * views. The request sends name, charger and mobile. On success the server message is shown and
 * the screen closes; on failure only the message is shown.
 */
package com.calretor.plus.crm.lsv.mine;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;

public class ApplyRenzhengActivityLSV extends MyBaseAct {

    @BindView(R.id.tv_dealerName)
    TextView tvDealerName;
    @BindView(R.id.et_farenName)
    EditText etFarenName;
    @BindView(R.id.et_farenPhone)
    EditText etFarenPhone;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Read once in initView from the intent extra; it is null if the launching intent did not
     * supply it, and is sent as the name field either way.
     */
    private String companyName;

    /**
     * Starts empty so an untouched field posts an empty string rather than null; the watcher below
     * overwrites it on every edit.
     */
    private String charger = "";
    private String mobile = "";

    @Override
    public int getContentView() {
        return R.layout.activity_applyrenzheng;
    }

    @Override
    public void initView() {
        super.initView();

        addWaterMarkView(true);

        companyName = getIntent().getStringExtra("companyName");
        tvDealerName.setText(companyName);

        etFarenName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the whole field after each edit, so onViewClicked reads this string
                // instead of querying the EditText.
                charger = s + "";
            }
        });

        etFarenPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = s + "";
            }
        });
    }

    @OnClick(R.id.tv_sure)
    public void onViewClicked() {
        // No input check happens here; whatever the fields hold, including empty strings, goes to
        // the server as is.
        PostData postData = new PostData();
        postData.push("name", companyName);
        postData.push("charger", charger);
        postData.push("mobile", mobile);
        postData.post();
        MyHttpUtil.myHttpPost("crm/dajiaqian/getCompanyAuthUrl", postData, new MyNetCallBack(ApplyRenzhengActivityLSV.this) {
            @Override
            public void MyOnSuccess(String result, String message) {
                showToastMessage(message);
                // Only success closes the screen; on failure the user stays and can correct the
                // fields and resubmit.
                finish();
            }

            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }
        });
    }
}
