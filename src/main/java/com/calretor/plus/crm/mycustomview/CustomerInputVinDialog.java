/*
 * Shows a centered dialog for typing a VIN code. A text watcher keeps vinCode in step with the
 * input field. The OK button passes the code to MyOnClick only once it is at least 17 characters
 * long. Cancel closes without a callback.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;

public class CustomerInputVinDialog {
    private CustomerInputVinDialog.MyOnClick myOnClick;
    private TextView tv_ok,tv_cancle,tv_title;
    private  EditText et_vin;
    /**
     * Holds the latest text of et_vin, refreshed on every edit by the watcher below.
     */
    private  String vinCode ="";
    private Context context;

    /**
     * 定义接口，用于方法回调
     */
    public interface MyOnClick {
        void myonclick(String vinCode);
    }

    public void setMyOnClick(CustomerInputVinDialog.MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public  void  showSelectDialog(Context mcontext){
        this.context = mcontext;
        // The code is reset on each show so text from an earlier dialog cannot pass the length
        // check.
        vinCode = "";
        View view = View.inflate( mcontext, R.layout.dialog_input_vin, null);
        tv_ok =(TextView) view.findViewById(R.id.tv_ok);
        et_vin =(EditText) view.findViewById(R.id.et_vin);
        tv_cancle = view.findViewById(R.id.tv_dismiss);
        tv_title = view.findViewById(R.id.tv_title);
        //创建弹框
        final Dialog dialog = new Dialog(mcontext,R.style.customDialog);
        dialog.setContentView(view);
        //可得到与当前activity关联的窗口
        Window window = dialog.getWindow();
        //获取窗口的属性值
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        layoutParams.x = 0;
        layoutParams.y = 0 ;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only codes shorter than 17 characters are rejected, so longer input is still
                // accepted. On rejection the dialog stays open for correction.
                if(StringUtil.isEmpty(vinCode) ||vinCode.length()<17){
                    Toast.makeText(mcontext,"请输入正确的VIN码",Toast.LENGTH_LONG).show();
                    return;
                }
                if(myOnClick!=null){
                    myOnClick.myonclick(vinCode);
                }
                // The dialog closes after a valid code even when no listener is set.
                dialog.dismiss();
            }
        });

        et_vin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                 // Concatenating with "" turns the Editable into a String copy of the current
                 // text.
                 vinCode = editable+"";
            }
        });

    }
}
