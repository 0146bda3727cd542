/*
 * Confirmation dialog fragment with an optional title, content text and two buttons whose labels
 * can be overridden. The newInstance factories store strings in the arguments bundle under
 * "title", "content", "cancelText" and "notarizeText". After the view is created, ButterKnife
 * binds the views, setViewText applies those strings, and button taps dismiss the dialog and then
 * notify a ButtonOnClickListener. The listener is set through a setter and kept only in a field,
 * not in the arguments.
 */
package com.calretor.plus.crm.mycustomview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.calretor.plus.crm.R;

public class CommonDialogFragment extends DialogFragment {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_common_passive)
    TextView tv_common_passive;
    @BindView(R.id.tv_common_positive)
    TextView tv_common_positive;

    private Unbinder unbinder;
    private ButtonOnClickListener mOnClickListener;

    public static CommonDialogFragment newInstance(String content){

        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * btnLeft becomes the passive (cancel) label and btnRight the positive label. Empty values
     * keep the layout's default text.
     */
    public static CommonDialogFragment newInstance(String content, String btnLeft, String btnRight){

        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putString("cancelText", btnLeft);
        bundle.putString("notarizeText", btnRight);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    public static CommonDialogFragment newInstance(String title, String content, String btnLeft, String btnRight){

        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("cancelText",btnLeft);
        bundle.putString("notarizeText",btnRight);
        CommonDialogFragment fragment = new CommonDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run in onCreate, before the dialog is created, to take effect. It drops the
        // frame and applies the customDialog theme.
        setStyle(STYLE_NO_FRAME, R.style.customDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root size comes from the dialog window rather
        // than the container.
        return inflater.inflate(R.layout.layout_dialog_common, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding must come before setViewText, which writes to the bound fields. The unbinder
        // is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        setViewText();
        // The dialog window's default background is replaced by a transparent one, so only the
        // layout's own drawn background shows.
        if (getDialog() != null && getDialog().getWindow() != null)
            getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
    private void setViewText() {
        if (getArguments() != null){
            String title = getArguments().getString("title");
            String content = getArguments().getString("content");
            String cancelText = getArguments().getString("cancelText");
            String notarizeText = getArguments().getString("notarizeText");
            // A null or empty title hides the title view entirely rather than leaving a blank
            // line. Factories without a title argument always take this branch.
            if (TextUtils.isEmpty(title)){
                tv_title.setVisibility(View.GONE);
            }else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(title);
            }

            tv_content.setText(content);
            // A button label is replaced only when a non-empty text was supplied.
            if (!TextUtils.isEmpty(cancelText))
                tv_common_passive.setText(cancelText);
            if (!TextUtils.isEmpty(notarizeText))
                tv_common_positive.setText(notarizeText);
        }

    }

    @OnClick({R.id.tv_common_passive, R.id.tv_common_positive})
    public void onClick(View view) {
        switch (view.getId()) {
            // The dialog is dismissed before the callback runs, so the callback sees it already
            // closing. Without a listener, a tap just closes the dialog.
            case R.id.tv_common_passive:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onPassive();
                break;
            case R.id.tv_common_positive:
                dismiss();
                if (mOnClickListener != null)
                    mOnClickListener.onPositive();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onViewCreated, which runs after the view is created, so it is
        // available here. Unbinding clears the view fields and button listeners for the destroyed
        // view.
        unbinder.unbind();
    }

    public void setButtonOnClickListener(ButtonOnClickListener listener) {
        this.mOnClickListener = listener;
    }
    public interface ButtonOnClickListener {
        void onPassive();

        void onPositive();
    }

}
