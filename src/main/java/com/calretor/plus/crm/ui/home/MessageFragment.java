/*
 * Lists the messages of one type in pages of 10, with pull-to-refresh and load-more, and acts on
 * taps. newInstance stores the type in the arguments; initView reads it, binds MessageAdapter to
 * mDatas and loads page 1. loadDatas posts pageNum, the page size and the type to
 * crm/message/getMessageList, then either appends the reply or replaces the list. Tapping an
 * unread row calls updateMessageStatus, which posts it to crm/message/updateStatus and, on
 * success, sets it read locally.
 */
package com.calretor.plus.crm.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeMessageEvent;
import com.calretor.plus.crm.events.MyMessageSkipEvent;
import com.calretor.plus.crm.mode.MessageBean;
import com.calretor.plus.crm.mybaseapp.MyBaseFra;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageFragment extends MyBaseFra {


    /**
     * This type is sent as msgType in every list request.
     */
    private String type;

    /**
     * This list is shared with the adapter, which appends into it; a refresh clears it first.
     */
    private ArrayList<MessageBean.RepDataBean> mDatas = new ArrayList<>();
    private MessageAdapter messageAdapter;
    /**
     * pageNum is 1-based: refresh resets it to 1 and load-more advances it.
     */
    private int pageNum = 1;

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nomessage)
    RelativeLayout rl_nomessage;

    public static MessageFragment newInstance(String imageType) {
        Bundle args = new Bundle();
        MessageFragment fragment = new MessageFragment();
        args.putString("Type", imageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_message;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // newInstance sets the arguments; a fragment made without it gets null from
        // getArguments().
        type = getArguments().getString("Type");
        messageAdapter = new MessageAdapter(getContext(),mDatas);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(messageAdapter);
        //点击某条消息 跳转
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            // position is the bind-time i from MessageAdapter, so it indexes mDatas as the list
            // was when the row was bound.
            @Override
            public void onItemClick(int position, View v) {
                // Type "3" opens nothing but is still marked read below. Type "4" posts a sticky
                // event and closes the host activity, an unread one only once it is marked read
                // (a closing activity drops the reply). Other types open the logistics detail for
                // the row.
                if ("3".equals(mDatas.get(position).getType())) {

                } else {
                    if ("4".equals(mDatas.get(position).getType())){
                        EventBus.getDefault().postSticky(new MyMessageSkipEvent());
                        if ("1".equals(mDatas.get(position).getIsRead())) getActivity().finish();
                    } else{
                        ActivityManage.goToWuLiuDetailActivity(getContext(), mDatas.get(position).getVin(),
                                mDatas.get(position).getOrderId(), mDatas.get(position).getDealerCode());
                    }
                }

                if (!"1".equals(mDatas.get(position).getIsRead())) {//若此条信息未读 则将标记为已读
                    updateMessageStatus(position);
                }
            }
        });

        //刷新功能
        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // pageNum is advanced before the request and stepped back in MyOnFailure.
                ++pageNum;
                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and replaces the list when the reply arrives.
                pageNum = 1;
                loadDatas(false);

            }
        });

        //数据初始化
        loadDatas(false);
    }


    private void loadDatas(final boolean isLoadMore) {

        PostData postData = new PostData();
        // Each request asks for 10 rows; after the first page and two load-mores, it sends pageNum
        // "3".
        postData.push("pageNum", "" + pageNum);
        postData.push("pageRows", "10");
        postData.push("msgType",type);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/getMessageList", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String data, String next) {
                MessageBean messageBean = new Gson().fromJson(data, MessageBean.class);
                // Gson builds List fields as ArrayList, so this cast holds for parsed data.
                ArrayList<MessageBean.RepDataBean> repData = (ArrayList<MessageBean.RepDataBean>) messageBean.getRepData();
                if (isLoadMore) {
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // Clearing before the append turns it into a replace. The load-more branch
                    // above leaves the empty view as it was.
                    mDatas.clear();
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();

                    // The empty view is shown only for an empty first page and hidden otherwise.
                    if (repData.size() == 0) {
                        rl_nomessage.setVisibility(View.VISIBLE);
                    } else {
                        rl_nomessage.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void MyOnFailure(String err) {
                showToastMessage(err);

                // A failed load-more undoes its increment, so the next attempt asks for the same
                // page. A failed refresh or first load keeps mDatas and shows the empty view. The
                // false argument ends the gesture as failed.
                if (isLoadMore) {
                    --pageNum;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                    rl_nomessage.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    //将此消息标记已读
    public void updateMessageStatus(final int pos) {

        // The row is captured here so the callback sets isRead on it even if the list has changed
        // when the response arrives.
        final MessageBean.RepDataBean item = mDatas.get(pos);
        final String msgId = item.getMsgId();
        // This type is the row's own type and shadows the field; it decides whether the activity
        // closes.
        final String type = item.getType();
        PostData postData = new PostData();
        postData.push("msgId",msgId);
        postData.push("type",type);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/updateStatus", postData, new MyArrayNetCallBack(getContext()) {
            @Override
            public void MyOnSuccess(String data, String next) {
                // Posts MyChangeMessageEvent, then marks the captured row read and redraws so its
                // dot disappears.
                EventBus.getDefault().post(new MyChangeMessageEvent());
                item.setIsRead("1");
                messageAdapter.notifyDataSetChanged();
                // For type 4, success and failure both close the host activity. Each first checks
                // getActivity(), since the fragment may be detached by then.
                if ("4".equals(type) && getActivity() != null) getActivity().finish();
            }

            @Override
            public void MyOnFailure(String err) {
                if ("4".equals(type) && getActivity() != null) getActivity().finish();
            }
        });
    }

}
