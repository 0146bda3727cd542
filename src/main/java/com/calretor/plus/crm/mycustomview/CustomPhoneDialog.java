/*
 * Bottom dialog that lists phone number strings as tappable rows and passes the tapped string to
 * MyOnClick. The constructor builds the Dialog and its window settings once, at 97% of the screen
 * width with a transparent background. Each showSelectDialog call then rebuilds the rows from a
 * new list and shows the dialog.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;

import java.util.ArrayList;

public class CustomPhoneDialog {

    private MyOnClick myOnClick;

    private Context mContext;
    private Dialog dialog;
    private LinearLayout linearLayout;
    private ArrayList<String> mdatas = new ArrayList<>();

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    //上下文
    public CustomPhoneDialog(Context context) {
        this.mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_phone_bottom, null);
        linearLayout = (LinearLayout) view.findViewById(R.id.ll_add);

        dialog = new Dialog(mContext, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        int width = mContext.getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (0.97 * width);//设置dialog宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置dialog高度
        params.windowAnimations = R.style.DialogAnimation;  //添加动画
        params.x = 0;//设置x坐标
        params.y = 0;//设置y坐标
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void showSelectDialog(ArrayList<String> list) {

        // The old rows are removed so repeated calls do not stack rows from earlier lists.
        mdatas.clear();
        linearLayout.removeAllViews();
        // The caller's list is copied, and clicks read from the copy by index when tapped.
        mdatas = new ArrayList<>(list);
        for (int i = 0; i < mdatas.size(); i++) {
            View view1 = View.inflate(mContext, R.layout.item_kefuphone, null);
            TextView textView = (TextView) view1.findViewById(R.id.tv_phone);

            textView.setText(mdatas.get(i));
            // The loop index is copied into a final local so each row's listener captures its own
            // position.
            final int finalI = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (myOnClick != null) {
                        myOnClick.myonclick(mdatas.get(finalI));
                    }
                    // The dialog closes on any tap, even when no MyOnClick is set.
                    dialog.dismiss();
                }
            });
            linearLayout.addView(view1);
        }

        dialog.show();
    }


    public interface MyOnClick {
        void myonclick(String phone);
    }

}
