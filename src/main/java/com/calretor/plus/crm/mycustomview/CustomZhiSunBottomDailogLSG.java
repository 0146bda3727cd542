/*
 * Shows a full-width dialog pinned to the bottom of the screen where the user picks a two-level
 * item: first a parent from one list, then one of that parent's children from a second list.
 * showSelectDialog inflates the layout, stores the context, data and views in fields, and shows
 * the dialog. loadDatas must be called after it, because it binds adapters and click listeners to
 * those stored views. A parent click fills the second list and resets the child choice, and a
 * child click closes the dialog and passes both labels and ids to MyOnClick.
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

/*
 *设置底层弹框的dialog
 */
public class CustomZhiSunBottomDailogLSG {

    private Context context;

    Dialog dialog;

    ListView listWaiguan;

    ListView listBuwei;

    TextView tvWaiguan;

    View viewWaiguan;

    TextView tvBuwei;

    View viewBuwei;

    private WaiGaunAdapter waiGaunAdapter;

    private ArrayList<XiaLaKuangBean.RepDataBean> repDataBean;

    private String waiguan = "";
    private String buwei = "";
    private BuWeiAdapter buWeiAdapter;
    /**
     * Children of the most recently clicked parent. Positions from the second list's clicks index
     * into this list, so it must match what that list's adapter shows.
     */
    private List<XiaLaKuangBean.RepDataBean.ChildrenBean> childrenBeans;

    /**
     * Both ids stay 0 until their list has been clicked.
     */
    private int childId;
    private int parentId;
    View view_line;

    /**
     * Optional. When it is null, a finished choice still closes the dialog but reports nothing.
     */
    private MyOnClick myOnClick;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }


    /**
     * Each call builds a new Dialog and new views and overwrites the fields, so loadDatas has to
     * run again afterwards to wire up the new lists.
     */
    public void showSelectDialog(Context context, ArrayList<XiaLaKuangBean.RepDataBean> repDataBean) {
        this.context = context;
        this.repDataBean = repDataBean;
        View view = View.inflate(context, R.layout.dialogzhisunregistcustom_lsg, null);

        tvWaiguan = view.findViewById(R.id.tv_waiguan);
        viewWaiguan = view.findViewById(R.id.view_waiguan);

        tvBuwei = view.findViewById(R.id.tv_buwei);
        viewBuwei = view.findViewById(R.id.view_buwei);

        listWaiguan = view.findViewById(R.id.list_waiguan);
        listBuwei = view.findViewById(R.id.list_buwei);

        view_line = view.findViewById(R.id.view_line);

        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams wl = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Uses the screen width in pixels, for example 1080 on a 1080-pixel-wide display. With
        // bottom gravity and zero offsets, the dialog spans the whole bottom edge.
        wl.width = context.getResources().getDisplayMetrics().widthPixels;//设置屏幕宽度
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//自适应高度
        wl.windowAnimations = R.style.DialogAnimation;//添加动画
        wl.x = 0; //设置x坐标
        wl.y = 0; //设置y坐标
        dialogWindow.setAttributes(wl);
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
    }

    /**
     * Requires showSelectDialog to have run first, since context, repDataBean and every view stay
     * null until then.
     */
    public void loadDatas() {


        waiGaunAdapter = new WaiGaunAdapter(context, repDataBean);
        listWaiguan.setAdapter(waiGaunAdapter);
        listWaiguan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the highlight to the second tab, reveals its header, line and list, and
                // swaps in this parent's children. buwei is cleared so a child label left from an
                // earlier parent cannot be reported.
                listBuwei.setVisibility(View.VISIBLE);
                waiguan = repDataBean.get(position).getLabel();
                parentId = repDataBean.get(position).getValue();
                buwei = "";
                tvWaiguan.setText(waiguan);
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
                tvBuwei.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                viewBuwei.setVisibility(View.VISIBLE);
                tvBuwei.setText("请选择");
                childrenBeans = repDataBean.get(position).getChildren();
                buWeiAdapter = new BuWeiAdapter(context, repDataBean.get(position).getChildren());
                listBuwei.setAdapter(buWeiAdapter);
            }
        });
        listBuwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from childrenBeans rather than the adapter, which is why that field must
                // be replaced together with the adapter.
                buwei = childrenBeans.get(position).getLabel();
                childId = childrenBeans.get(position).getValue();
                // For example, parent label "A" with value 3 and child label "B" with value 7 show
                // "A/B" and call myonclick("A", "B", 7, 3). Note that childId comes before
                // parentId.
                tvBuwei.setText(waiguan + "/" + buwei);
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick(waiguan, buwei, childId, parentId);
                }
            }
        });
        // The tab headers only change highlight colours; they neither hide nor switch either list.
        tvBuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
            }
        });
        tvWaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeTabColor(tvWaiguan, tvBuwei, viewWaiguan, viewBuwei);
            }
        });
    }

    /**
     * The first text and indicator get the selected colour and the second pair the unselected one,
     * so swapping the argument pairs highlights the other tab.
     */
    public void changeTabColor(TextView tabView, TextView noSelectText, View fragmentTabIndicator, View noSelectImage) {
        tabView.setTextColor(context.getResources().getColor(R.color.selectTextColor));
        noSelectText.setTextColor(context.getResources().getColor(R.color.textMessageColor));
        fragmentTabIndicator.setBackgroundResource(R.color.selectTextColor);
        noSelectImage.setBackgroundResource(R.color.textMessageColor);
    }

    public interface MyOnClick {
        void myonclick(String waiguan, String buwei, int childId, int parentId);
    }
}
