/*
 * Runs a two-level picker in a full-width bottom dialog. A first list shows the parent entries
 * from repDataBean, and tapping one fills a second list with that entry's children. Tapping a
 * child dismisses the dialog and reports both labels and both values. showSelectDialog stores the
 * context and data and shows the dialog, and loadDatas must follow because it uses those fields
 * and the bound list views. Two tabs, tvWaiguan and tvBuwei, each with an indicator view, are
 * recoloured through changeTabColor.
 */
package com.calretor.plus.crm.mycustomview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.XiaLaKuangBean;
import com.calretor.plus.crm.ui.electsign.BuWeiAdapter;
import com.calretor.plus.crm.ui.electsign.WaiGaunAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：选择
 */
public class CustomZhiSunBottomDailog {

    private Context context;
    private WaiGaunAdapter waiGaunAdapter;
    private BuWeiAdapter buWeiAdapter;
    private ArrayList<XiaLaKuangBean.RepDataBean> repDataBean;//外冠总json
    private List<XiaLaKuangBean.RepDataBean.ChildrenBean> childrenBeans;//子类别
    /**
     * waiguan and buwei hold the labels of the current parent and child; buwei is reset each time
     * a new parent is tapped.
     */
    private String waiguan = "";
    private String buwei = "";
    /**
     * childId and parentId hold the getValue results of the chosen child and parent.
     */
    private int childId;
    private int parentId;
    /**
     * tab选中色值
     */
    private static final int TAB_COLOR_CHECK = R.color.selectTextColor;
    /**
     * tab未选中色值
     */
    private static final int TAB_COLOR_UNCHECK = R.color.textMessageColor;

    Dialog dialog;
    TextView tvWaiguan;
    View viewWaiguan;
    TextView tvBuwei;
    View viewBuwei;
    ListView listWaiguan;
    ListView listBuwei;
    View view_line;


    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    //点击回调接口
    public interface MyOnClick {
        /**
         * @param waiguan,外冠
         * @param buwei，部位
         * @param childId   部位id
         * @param parentId  外冠id
         */

        void myonclick(String waiguan, String buwei, int childId, int parentId);
    }

    /**
     * Nothing is set up here; showSelectDialog and then loadDatas do all the work.
     */
    public CustomZhiSunBottomDailog() {
    }

    //展示选择框
    public void showSelectDialog(Context context, ArrayList<XiaLaKuangBean.RepDataBean> repDataBean) {
        this.context = context;
        this.repDataBean = repDataBean;

        View view = View.inflate(context, R.layout.dialogzhisunregistcustom, null);
        tvWaiguan = view.findViewById(R.id.tv_waiguan);
        viewWaiguan = view.findViewById(R.id.view_waiguan);
        tvBuwei = view.findViewById(R.id.tv_buwei);
        viewBuwei = view.findViewById(R.id.view_buwei);
        listWaiguan = view.findViewById(R.id.list_waiguan);
        listBuwei = view.findViewById(R.id.list_buwei);
        view_line = view.findViewById(R.id.view_line);

        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The dialog spans the full display width.
        attributes.width = context.getResources().getDisplayMetrics().widthPixels;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.windowAnimations = R.style.DialogAnimation;
        attributes.x = 0;
        attributes.y = 0;
        window.setAttributes(attributes);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
    }

    //初始化数据集合
    public void loadDatas() {
        //绑定数据,展示外冠
        waiGaunAdapter = new WaiGaunAdapter(context, repDataBean);
        listWaiguan.setAdapter(waiGaunAdapter);

        listWaiguan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a parent reveals the child list and the child tab, so children can only
                // be tapped after a parent.
                listBuwei.setVisibility(View.VISIBLE);//将部位的列表显示在布局中
                waiguan = repDataBean.get(position).getLabel();
                parentId = repDataBean.get(position).getValue();
                // Clears the previous child label so that it is not reported with a different
                // parent.
                buwei = "";
                tvWaiguan.setText(waiguan);
                //点击后变色
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
                tvBuwei.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                viewBuwei.setVisibility(View.VISIBLE);
                // The child tab shows placeholder text until a child is picked.
                tvBuwei.setText("请选择");
                //绑定部位的数据
                childrenBeans = repDataBean.get(position).getChildren();
                buWeiAdapter = new BuWeiAdapter(context, repDataBean.get(position).getChildren());
                listBuwei.setAdapter(buWeiAdapter);
            }
        });

        listBuwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position indexes childrenBeans from the most recent parent tap, which is the
                // list the child adapter shows.
                buwei = childrenBeans.get(position).getLabel();
                childId = childrenBeans.get(position).getValue();
                tvBuwei.setText(waiguan + "/" + buwei);
                // The dialog is dismissed before the callback runs, and the callback gets the
                // labels and ids just stored.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick(waiguan, buwei, childId, parentId);
                }
            }
        });

        // The tab clicks only recolour the tabs; they do not change which list is visible.
        tvBuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击tab变色的方法
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
            }
        });

        tvWaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击tab变色的方法
                changeTabColor(tvWaiguan, tvBuwei, viewWaiguan, viewBuwei);
            }
        });

    }

    //点击tab变色的方法
    public void changeTabColor(TextView red, TextView gray, View viewRed, View viewGray) {
        // The first TextView and View get the checked colour, and the second pair gets the
        // unchecked colour.
        red.setTextColor(context.getResources().getColor(TAB_COLOR_CHECK));
        gray.setTextColor(context.getResources().getColor(TAB_COLOR_UNCHECK));
        viewRed.setBackgroundResource(TAB_COLOR_CHECK);
        viewGray.setBackgroundResource(TAB_COLOR_UNCHECK);
    }


}
