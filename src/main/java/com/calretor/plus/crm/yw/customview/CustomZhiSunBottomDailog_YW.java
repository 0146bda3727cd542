/*
 * Drives a two-level picker in a bottom dialog: a list of parent entries (WaiGuan) and, once one
 * is tapped, a list of its children (BuWei). showSelectDialog inflates the layout, stores the
 * context and parent list, sizes the window to full screen width and shows it. loadDatas must be
 * called after it, because loadDatas uses that context, list and those views to attach adapters
 * and click handlers. Tapping a parent records its label and value and loads its children. Tapping
 * a child closes the dialog and passes both labels and both values to MyOnClick.
 */
package com.calretor.plus.crm.yw.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.yw.mode.XiaLaKuangBeanYW;
import com.calretor.plus.crm.yw.myorder.BuWeiYWAdapter;
import com.calretor.plus.crm.yw.myorder.WaiGaunYWAdapter;

import java.util.ArrayList;
import java.util.List;

public class CustomZhiSunBottomDailog_YW {
    ListView listWaiguan;
    ListView listBuwei;
    TextView tvWaiguan;
    TextView tvBuwei;
    View viewWaiguan;
    View viewBuwei;
    Dialog dialog;
    View view_line;
    private MyOnClick myOnClick;

    private Context context;
    private WaiGaunYWAdapter waiGaunAdapter;
    private BuWeiYWAdapter buWeiAdapter;
    /**
     * Parent entries, each with a label, a value and children. Set in showSelectDialog and read by
     * position in the parent list's click handler.
     */
    private ArrayList<XiaLaKuangBeanYW.RepDataBean> repDataBean;
    /**
     * Children of the most recently tapped parent. The child list's click handler indexes into
     * this list, so it must match the adapter set alongside it.
     */
    private List<XiaLaKuangBeanYW.RepDataBean.ChildrenBean> childrenBeans;

    /**
     * Selected labels and values are kept across clicks, so the child handler can report the
     * parent chosen earlier.
     */
    private String waiguan = "";
    private String buwei = "";
    private int childId;
    private int parentId;

    public void setMyOnClick(MyOnClick myOnClick) {
        this.myOnClick = myOnClick;
    }

    public void showSelectDialog(Context context, ArrayList<XiaLaKuangBeanYW.RepDataBean> repDataBeans) {
        this.context = context;
        this.repDataBean = repDataBeans;
        View view = View.inflate(context, R.layout.dialogzhisunregistcustom_yw, null);
        tvWaiguan = view.findViewById(R.id.tv_waiguan);
        viewWaiguan = view.findViewById(R.id.view_waiguan);
        tvBuwei = view.findViewById(R.id.tv_buwei);
        viewBuwei = view.findViewById(R.id.view_buwei);
        listWaiguan = view.findViewById(R.id.list_waiguan);
        listBuwei = view.findViewById(R.id.list_buwei);
        view_line = view.findViewById(R.id.view_line);

        // 设置Dialog宽度为屏幕宽度
        dialog = new Dialog(context, R.style.MycustomDialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);//设置对话框置底显示
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Full screen width here, unlike the 97% used by the phone dialog.
        params.width = metrics.widthPixels;// 设置宽度
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.windowAnimations = R.style.DialogAnimation;//添加dialog进入动画
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

    }

    public void loadDatas() {
        waiGaunAdapter = new WaiGaunYWAdapter(context, repDataBean);
        listWaiguan.setAdapter(waiGaunAdapter);
        listWaiguan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listBuwei.setVisibility(View.VISIBLE);
                waiguan = repDataBean.get(position).getLabel();

                parentId = repDataBean.get(position).getValue();

                // Clears any child chosen under a previous parent, so a stale child label is never
                // paired with the new parent.
                buwei = "";
                tvWaiguan.setText(waiguan);
                // Moves the highlight to the BuWei tab, since the next step is choosing a child.
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
                tvBuwei.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
                viewBuwei.setVisibility(View.VISIBLE);
                tvBuwei.setText(context.getResources().getString(R.string.pleaseSelect));

                // Saved together with the new adapter so that positions in the child list map to
                // the same entries the adapter shows.
                childrenBeans = repDataBean.get(position).getChildren();
                buWeiAdapter = new BuWeiYWAdapter(context, repDataBean.get(position).getChildren());
                listBuwei.setAdapter(buWeiAdapter);

            }
        });

        listBuwei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                buwei = childrenBeans.get(position).getLabel();
                childId = childrenBeans.get(position).getValue();

                // For parent label "A" and child label "B", the tab shows "A/B".
                tvBuwei.setText(waiguan + "/" + buwei);
                // Dismisses before invoking the callback, and the callback only runs if a listener
                // was set.
                dialog.dismiss();
                if (myOnClick != null) {
                    myOnClick.myonclick(waiguan, buwei, childId, parentId);
                }

            }
        });

        // Tab taps only swap the highlight colours. They change neither the visible lists nor the
        // stored selection.
        tvBuwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTabColor(tvBuwei, tvWaiguan, viewBuwei, viewWaiguan);
            }
        });
        tvWaiguan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeTabColor(tvWaiguan, tvBuwei, viewWaiguan, viewBuwei);
            }
        });
    }


    /**
     * 改变文本颜色
     */
    public void changeTabColor(TextView textView1, TextView textView2, final View lineView1, View lineView2) {
        // 加载颜色资源
        int selectColor = context.getResources().getColor(R.color.selectTextColorYW);
        int textColor = context.getResources().getColor(R.color.textMessageColor);

        // The first text and line pair gets the selected colour and the second pair the normal
        // colour, so argument order decides which tab is highlighted. Reads colours through
        // context, so it works only after showSelectDialog has run.
        textView1.setTextColor(selectColor);
        textView2.setTextColor(textColor);
        lineView1.setBackgroundResource(R.color.selectTextColorYW);
        lineView2.setBackgroundResource(R.color.textMessageColor);
    }

    /**
     * Receives the parent label, child label, child value and parent value, in that order.
     */
    public interface MyOnClick {
        void myonclick(String waiGuan, String buwei, int childId, int parentId);
    }


}
