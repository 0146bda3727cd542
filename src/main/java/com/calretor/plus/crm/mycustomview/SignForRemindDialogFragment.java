/*
 * Builds a frameless reminder dialog whose customer id, code and text travel in the bundle that
 * newInstance fills and onViewCreated reads back. The fragment must therefore be created through
 * newInstance, because onViewCreated calls getArguments without a null check. Each button first
 * does its own work, then runs recordOperationLog, then dismisses. recordOperationLog posts
 * customerId and smCode to MyAppContent.commonRecordOperationLog, and its handlers are empty, so
 * the dialog closes without waiting for the reply.
 */
package com.calretor.plus.crm.mycustomview;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

/**
 * 待签收车辆提醒
 * Shows the server's text about cars waiting to be signed for. "今日不再提醒" stores the time
 * under today_not_remind&lt;customerId&gt;, which the home screens check before asking again;
 * "我知道了" only closes. Either button records the reminder as handled for the customer.
 */
public class SignForRemindDialogFragment extends DialogFragment {

    /**
     * newInstance writes these bundle keys and onViewCreated reads them, so renaming one side
     * alone makes the reads return 0 or null.
     */
    private static final String CUSTOMER_ID = "customerId";
    private static final String SM_CODE = "smCode";
    private static final String CONTENT = "content";

    public static SignForRemindDialogFragment newInstance(int customerId, String smCode, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt(CUSTOMER_ID, customerId);
        bundle.putString(SM_CODE, smCode);
        bundle.putString(CONTENT, content);
        SignForRemindDialogFragment fragment = new SignForRemindDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the platform dialog frame, so the look comes from
        // R.style.customDialog and the transparent window background set in onViewCreated.
        setStyle(STYLE_NO_FRAME, R.style.customDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_sign_for_remind, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_content = view.findViewById(R.id.tv_content);
        TextView tv_not_remind = view.findViewById(R.id.tv_not_remind);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        final int customerId = getArguments().getInt(CUSTOMER_ID);
        final String smCode = getArguments().getString(SM_CODE);
        tv_content.setText(getArguments().getString(CONTENT));

        //今日不再提醒
        tv_not_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores the click time in epoch milliseconds under a key ending in the customer
                // id, so customer 12 uses today_not_remind12.
                SharedPreferencesUtil.getInstance(getContext()).putKVP("today_not_remind" + customerId, System.currentTimeMillis());
                // The log is sent before dismiss, while getActivity still returns the host
                // activity.
                recordOperationLog(customerId, smCode);
                dismiss();
            }
        });
        //我知道了
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recordOperationLog(customerId, smCode);
                dismiss();
            }
        });

        // The checks cover a fragment that has no dialog or window; otherwise the default window
        // background is made transparent.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * 客户登陆提醒埋点
     * Answered by the common module for every business line; nothing is shown either way.
     */
    private void recordOperationLog(int customerId, String smCode) {
        Context context = getActivity();
        // With no attached activity there is no context for the callback, so no request is sent.
        if (context == null) {
            return;
        }
        PostData postData = new PostData();
        postData.push("customerId", customerId);
        postData.push("smCode", smCode);
        postData.post();
        MyHttpUtil.myHttpPost(MyAppContent.commonRecordOperationLog, postData, new MyArrayNetCallBack(context, false) {
            @Override
            public void MyOnSuccess(String response, String msg) {

            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }
}
