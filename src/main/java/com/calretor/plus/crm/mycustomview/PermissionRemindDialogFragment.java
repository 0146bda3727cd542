package com.calretor.plus.crm.mycustomview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyAppContent;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.ui.base.MyGuideActivity;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;

/**
 * 权限说明及隐私政策提示框
 * Shown on the guide screen until the user agrees. Agreeing stores isAgreePermissionRemind, so the
 * notice is not shown again; on a start that is not the first one the guide then goes straight
 * on. Not agreeing closes the app. Back and outside taps do not close the notice.
 */
public class PermissionRemindDialogFragment extends DialogFragment {

    private static final String IS_FIRST = "isFirst";

    /**
     * Kept for the fragment manager, which recreates the fragment from its arguments.
     */
    public PermissionRemindDialogFragment() {
    }

    /**
     * @param isFirst 是否第一次启动
     */
    public PermissionRemindDialogFragment(boolean isFirst) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_FIRST, isFirst);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.customDialog);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_permission_remind, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tv_service = view.findViewById(R.id.tv_service_agreement);
        TextView tv_privacy = view.findViewById(R.id.tv_privacy_policy);
        TextView tv_dismiss = view.findViewById(R.id.tv_dismiss);
        TextView tv_ok = view.findViewById(R.id.tv_ok);

        //服务协议
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToMyCommonWebViewActivity(getContext(), MyAppContent.BASEWEBURL + MyAppContent.serviceAgreement, false, true);
            }
        });
        //隐私条款
        tv_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityManage.goToMyCommonWebViewActivity(getContext(), MyAppContent.BASEWEBURL + MyAppContent.appPrivacy, false, true);
            }
        });
        //不同意，退出应用
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        //同意
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferencesUtil.getInstance(getContext()).putKVP("isAgreePermissionRemind", true);
                dismiss();
                boolean isFirst = getArguments() == null || getArguments().getBoolean(IS_FIRST, true);
                // On a first start the guide pages stay; otherwise the guide goes on as it does
                // for a user who agreed before.
                if (!isFirst && getActivity() instanceof MyGuideActivity) {
                    ((MyGuideActivity) getActivity()).jumpActivity();
                }
            }
        });

        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
