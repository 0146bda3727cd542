/*
 * Shows a reminder dialog with a close icon, a tappable check image and two text buttons whose
 * labels come from the constructor. The constructors only store the labels. The caller must then
 * call setupContentView, or applyCommon with a view that is already set as content, before showing
 * the dialog. applyCommon binds the views, wires the clicks and sizes the window. The check state
 * is kept as the string "0" or "1", and a tap on the right button hands it to the registered
 * DialogClickListener and then dismisses.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.calretor.plus.crm.R;

public class CustomRemindDialog extends Dialog {
    private Context mContext;
    /**
     * "0" means unchecked and "1" checked; it starts unchecked, flips on each tap of img_select
     * and is passed unchanged to operationRight.
     */
    private String isSelect = "0";
    private ImageView img_select;
    private String leftOperationMsg;
    private String rightOperationMsg;
    private ImageView dialog_iv_close;
    private TextView dialog_operation_left;
    private TextView dialog_operation_right;
    private CustomRemindDialog.DialogClickListener clickListener = null;

    public CustomRemindDialog(Context context, int theme, String leftOperationMsg, String rightOperationMsg) {
        super(context, theme);
        this.mContext = context;
        this.leftOperationMsg = leftOperationMsg;
        this.rightOperationMsg = rightOperationMsg;
    }

    public CustomRemindDialog(Context context, String leftOperationMsg, String rightOperationMsg) {
        // Defaults the theme to R.style.DialogNoTitleStyle.
        this(context, R.style.DialogNoTitleStyle, leftOperationMsg, rightOperationMsg);
    }

    /**
     * 设置内容布局
     */
    public void setupContentView() {
        View contentView = View.inflate(mContext, R.layout.remind_dialog, null);
        setContentView(contentView);
        // applyCommon runs after setContentView so that the window it resizes already holds this
        // layout.
        applyCommon(contentView);
    }

    /**
     * 设置公共方法
     */
    public void applyCommon(View view) {
        // The passed view must contain all four ids, since each lookup result is used directly
        // without a null check.
        dialog_iv_close = (ImageView) view.findViewById(R.id.iv_close);
        img_select = (ImageView) view.findViewById(R.id.img_select);
        dialog_operation_left = (TextView) view.findViewById(R.id.tv_dismiss);
        dialog_operation_right = (TextView) view.findViewById(R.id.tv_ok);

        dialog_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        img_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any value other than "0" counts as checked, so each tap swaps between "0" and
                // "1" and swaps the icon to match.
                if ("0".equals(isSelect)) {
                    isSelect = "1";
                    img_select.setImageResource(R.mipmap.icon_select);
                } else {
                    isSelect = "0";
                    img_select.setImageResource(R.mipmap.icon_unselect);
                }
            }
        });

        dialog_operation_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, and the dialog dismisses whether or not one is
                // registered.
                if (clickListener != null) {
                    clickListener.operationRight(isSelect);
                }
                dismiss();
            }
        });

        dialog_operation_left.setText(leftOperationMsg);
        dialog_operation_right.setText(rightOperationMsg);

        // The back key cancels the dialog, but touches outside it do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        // 设置宽度为屏宽的0.86
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        // On a 1080 px wide display this gives 928.8, which the int cast truncates to 928.
        float width = metrics.widthPixels * 0.86f;
        lp.width = (int) width;
        // The width only takes effect once the changed attributes are written back to the window.
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The field is read at click time, so the listener can be set any time before the right button
     * is tapped.
     */
    public void setDialogClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface DialogClickListener {
        /**
         * 右边按钮
         *
         * @param isSelect，是否选中
         */
        void operationRight(String isSelect);

    }
}
