/*
 * Shows a bottom dialog with a WheelView for choosing a dealer or dimension entry, and reports the
 * picked index through MyOnClick. Calls must come in order: showSelectDialog stores the data and
 * builds the dialog and wheel, then loadDatas fills the wheel from that data and installs the
 * selection handler. Each showSelectDialog call creates a new Dialog, replacing the previously
 * held one.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mycustomview.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class CustomDealerDialog {

    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    private Context context;

    private Dialog dialog;
    private WheelView mywheel;

    //上下文
    public void showSelectDialog(Context context, final List<PrimaryKeyBean.CrmAuthListBean> mDatas) {
        this.context = context;
        this.mDatas=mDatas;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_dealer_bottom, null);
        mywheel = (WheelView) view.findViewById(R.id.mywheel);

        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();

        window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
        int width = context.getResources().getDisplayMetrics().widthPixels;
        params.width = (int) (0.97 * width);//设置dialog宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置dialog高度
        params.windowAnimations = R.style.DialogAnimation;  //添加动画
        params.x = 0;//设置x坐标
        params.y = 0;//设置y坐标
        window.setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
    }

    //数据源
    private List<PrimaryKeyBean.CrmAuthListBean> mDatas;

    /**
     * When crmType is "3", entries show getName and match selectId against getCrmDelarId.
     * Otherwise they show getDimName and match getDimId. The initial position is the last matching
     * index, or 0 if none match. For example, ids 5, 7 and 9 with selectId 7 start the wheel at 1.
     */
    public void  loadDatas(String crmType,int selectId){
        List<String> items = new ArrayList<>();
        int finalSelectPosition = 0;

        if ("3".equals(crmType)){
            //经销商切换
            for (int i = 0; i < mDatas.size(); i++) {
                items.add( mDatas.get(i).getName());
                if (mDatas.get(i).getCrmDelarId()==selectId){
                    finalSelectPosition=i;
                }
            }
        }else {
            for (int i = 0; i < mDatas.size(); i++) {
                items.add( mDatas.get(i).getDimName());
                if (mDatas.get(i).getDimId()==selectId){
                    finalSelectPosition=i;
                }
            }
        }

        mywheel.setItems(items,finalSelectPosition);
        // A copy is needed because the anonymous listener can only capture an effectively final
        // local.
        int finalSelectPosition1 = finalSelectPosition;
        mywheel.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String item) {
                // Landing back on the starting position is ignored. Any other position is
                // reported, and the dialog closes only when a MyOnClick is set.
                if (finalSelectPosition1 == position){
                    return;
                }
                if (myOnClick != null){
                    myOnClick.myonclick(position);
                    dialog.dismiss();
                }
            }
        });

    }

    public interface MyOnClick {
        void myonclick(int position);
    }

}
