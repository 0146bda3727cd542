/*
 * Shows the user's messages as a paged list and marks a tapped unread message as read on the
 * server. initView wires the adapter, the click listener and the refresh listener, then loads page
 * one. loadDatas posts pageNum with ten rows per page, then either appends the result or replaces
 * the list depending on which gesture asked for it. mDatas is the list handed to the adapter and
 * also read by the click handler by position. A successful read update posts a
 * MyChangeMessageEventSMIL on EventBus and redraws the list.
 */
package com.calretor.plus.crm.smil.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.MessageSMILBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.smil.event.MyChangeMessageEventSMIL;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息列表 SMIL
 * 分页加载消息，点击未读消息后更新为已读
 */
public class MessageActivitySMIL extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nomessage)
    RelativeLayout rlNomessage;

    private MessageAdapterSMIL messageAdapter;
    /**
     * Backing list given to messageAdapter; loadDatas clears it on refresh, and the click handler
     * and updateMessageStatus index into it by adapter position.
     */
    private ArrayList<MessageSMILBean.RepDataBean> mDatas = new ArrayList<>();

    /**
     * One-based page number sent to the server. Load-more bumps it before the request and rolls it
     * back on failure; refresh resets it to 1.
     */
    private int pageNum = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_message_smil;
    }

    @Override
    public void initView() {
        super.initView();
        myTitlebar.getTextMid().setText(getString(R.string.lsvsmil_title_message));
        messageAdapter = new MessageAdapterSMIL(this, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new MessageAdapterSMIL.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                //如果状态是未读，更新消息为已读
                if (!"1".equals(mDatas.get(position).getIsRead())) {
                    updateMessageStatus(position);
                }
            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so loadDatas sends the next page, e.g. from 2 to
                // 3 after two pages are shown.
                pageNum++;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                loadDatas(false);
            }
        });

        // The first load goes through the refresh path, so the empty-view logic runs for page one.
        loadDatas(false);
    }

    //加载消息列表数据
    private void loadDatas(final boolean isLoadMore) {
        PostData postData = new PostData();
        postData.push("pageNum", "" + pageNum);
        // Page size is fixed at ten rows per request.
        postData.push("pageRows", "10");
        postData.post();

        MyHttpUtil.myHttpPost("crm/message/getMessageList", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                MessageSMILBean messageSMILBean = new Gson().fromJson(result, MessageSMILBean.class);
                List<MessageSMILBean.RepDataBean> repData = messageSMILBean.getRepData();
                // A missing repData is treated as an empty page, so the size checks below never
                // see null.
                if (repData == null) {
                    repData = new ArrayList<>();
                }
                if (isLoadMore) {
                    messageAdapter.loadMoreDatas(repData);
                    // Ends the load-more animation only after the rows are handed to the adapter.
                    refreshLayout.finishLoadmore();
                } else {
                    // Refresh drops the old rows before the adapter takes the new page, so page
                    // one replaces the list rather than following it.
                    mDatas.clear();
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();
                    // Only a successful refresh decides the empty view, from the size of the new
                    // first page; load-more never changes it.
                    if (repData.size() == 0) {
                        rlNomessage.setVisibility(View.VISIBLE);
                    } else {
                        rlNomessage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
                if (isLoadMore) {
                    //本页没有加载成功，下次重新请求本页
                    pageNum--;
                    // false reports the load as failed to SmartRefreshLayout.
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    // On a failed refresh the old rows stay on screen, and the empty view appears
                    // only if there were none, e.g. when the very first load fails.
                    if (mDatas.size() == 0) {
                        rlNomessage.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    //更新消息为已读
    public void updateMessageStatus(final int pos) {
        // Keeps a reference to the row object, so the success callback marks this same bean even
        // if the list changes while the request is in flight.
        final MessageSMILBean.RepDataBean bean = mDatas.get(pos);
        String msgId = bean.getMsgId();
        String type = mDatas.get(pos).getType();
        PostData postData = new PostData();
        postData.push("msgId", msgId);
        postData.push("type", type);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/updateStatus", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                //通知主页刷新未读消息数量
                EventBus.getDefault().post(new MyChangeMessageEventSMIL());
                // Set only after the server confirms. On failure nothing changes, so tapping the
                // row again sends the update again.
                bean.setIsRead("1");
                messageAdapter.notifyDataSetChanged();
            }

            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }
}
