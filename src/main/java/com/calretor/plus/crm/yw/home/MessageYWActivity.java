/*
 * Shows a paged list of messages fetched from crm/message/getMessageList, ten per page, with
 * pull-to-refresh and load-more. mDatas is shared with MessageYWAdapter, so clearing it or
 * appending to it changes what the list shows once the adapter is notified. Tapping a row opens
 * the logistics detail for any type other than "3". If the row is unread, the tap also asks the
 * server to mark it read; on success the row turns read locally and an event is posted on
 * EventBus. A refresh that fails or returns no rows shows the empty-state view.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyChangeMessageEvent_YW;
import com.calretor.plus.crm.yw.mode.MessageBeanYW;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MessageYWActivity extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_nomessage)
    RelativeLayout rlNomessage;

    private MessageYWAdapter messageAdapter;
    /**
     * This is the same list instance the adapter holds, and the adapter reads rows from it by
     * position.
     */
    private ArrayList<MessageBeanYW.RepDataBean> mDatas = new ArrayList<>();


    /**
     * 1-based page number sent with each request; onRefresh resets it to 1.
     */
    private int pageNum=1;



    @Override
    public void initView() {
        super.initView();
        messageAdapter = new MessageYWAdapter(this, mDatas);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(manager);
        recycleview.setAdapter(messageAdapter);

        messageAdapter.setOnItemClickListener(new MessageYWAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {


                //如果是 在途物流订阅消息，则跳转到在途物流详情
                if (!"3".equals(mDatas.get(position).getType())) {
                    // Every type except "3" navigates, passing the tapped row's vin and orderId.
                    ActivityManage.goToWuLiuDetailYWActivity(MessageYWActivity.this,mDatas.get(position).getVin(),mDatas.get(position).getOrderId());

                }

                //如果状态是未读
                if (!"1".equals(mDatas.get(position).getIsRead())) {
                    //更新消息为已读
                    updateMessageStatus(position);
                }


            }
        });

        refreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page number advances before the request. MyOnFailure steps it back.
                pageNum++;

                loadDatas(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1 and replaces the list instead of appending
                // to it.
                pageNum = 1;

                loadDatas(false);
            }
        });

        // The first load goes through the refresh path, so its result also sets the empty-state
        // view.
        loadDatas(false);

    }

    //加载消息列表数据
    private void loadDatas(boolean isLoadMore) {

        PostData postData = new PostData();
        // Both values are sent as strings, and the page size is fixed at 10 rows.
        postData.push("pageNum", "" + pageNum);
        postData.push("pageRows", "10");
        postData.post();

        MyHttpUtil.myHttpPost("crm/message/getMessageList", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {

                MessageBeanYW messageBeanYW = new Gson().fromJson(result, MessageBeanYW.class);
                // The cast assumes getRepData returns an ArrayList; the adapter appends these rows
                // straight into mDatas.
                ArrayList<MessageBeanYW.RepDataBean> repData = (ArrayList<MessageBeanYW.RepDataBean>) messageBeanYW.getRepData();

                if (isLoadMore) {
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishLoadmore();
                } else {
                    // For a refresh the old rows are dropped first, then loadMoreDatas appends the
                    // new page into the now-empty shared list and notifies, which amounts to a
                    // replace.
                    mDatas.clear();
                    messageAdapter.loadMoreDatas(repData);
                    refreshLayout.finishRefresh();


                    // Only a refresh decides the empty state, so a load-more that returns zero
                    // rows leaves it as it was.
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
                    // With pageNum at 2, a load-more sets it to 3; if that request fails, it
                    // returns to 2 so the next load-more asks for page 3 again.
                    pageNum--;
                    refreshLayout.finishLoadmore(false);
                } else {
                    refreshLayout.finishRefresh(false);

                    // A failed refresh shows the empty-state view even though earlier rows stay in
                    // mDatas, because the list is cleared only on success.
                    rlNomessage.setVisibility(View.VISIBLE);


                }
            }
        });
    }

    //更新消息为已读
    public void updateMessageStatus(int pos) {
        // The row object is captured before the request, so the callback updates the row that was
        // tapped, not whatever sits at pos when the reply arrives.
        final MessageBeanYW.RepDataBean bean = mDatas.get(pos);
        String msgId = mDatas.get(pos).getMsgId();
        String type = mDatas.get(pos).getType();
        PostData postData = new PostData();
        postData.push("msgId", msgId);
        postData.push("type", type);
        postData.post();
        MyHttpUtil.myHttpPost("crm/message/updateStatus", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String result, String msg) {
                //更新消息状态后的通知
                EventBus.getDefault().post(new MyChangeMessageEvent_YW());

                // Marking the row read locally after the server reply lets the adapter hide its
                // unread dot on the next bind.
                bean.setIsRead("1");


                // This redraws the whole list, and each rebind checks isRead again.
                messageAdapter.notifyDataSetChanged();

            }

            // A failed update is silent and leaves the row unread, so tapping it again sends the
            // request again.
            @Override
            public void MyOnFailure(String msg) {

            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_message_yw;
    }
}
