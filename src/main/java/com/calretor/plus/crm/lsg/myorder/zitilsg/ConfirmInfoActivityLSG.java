/*
 * Shows the name, phone, ID card, storage and time from a ZitiAppleOrCancleBean. On confirm, it
 * posts them to stayApplyOrCancel together with the status, the ids, the SMS code and the key. The
 * bean must arrive in the intent extras under "zitiAppleOrCancleBean". initView reads it, and
 * onViewClicked later builds the request from it unchanged. On success two sticky events are
 * posted and the screen closes. On failure the message is shown as a toast and the screen stays
 * open.
 */
package com.calretor.plus.crm.lsg.myorder.zitilsg;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyChangeZitiEventLSG;
import com.calretor.plus.crm.events.MyZitiReflashEventLSG;
import com.calretor.plus.crm.mode.ZitiAppleOrCancleBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.MyTitleBar;

import org.greenrobot.eventbus.EventBus;

public class ConfirmInfoActivityLSG extends MyBaseAct {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_zitiren)
    TextView tvZitiren;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Set once in initView and read again by the confirm click. This screen never edits it.
     */
    ZitiAppleOrCancleBean zitiConfirmBean;

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        zitiConfirmBean = (ZitiAppleOrCancleBean) getIntent().getExtras().getSerializable("zitiAppleOrCancleBean");

        tvZitiren.setText(zitiConfirmBean.getLiftCarName());
        tvPhone.setText(zitiConfirmBean.getLiftCarTel());
        tvId.setText(zitiConfirmBean.getLiftCarIdcard());
        tvStorage.setText(zitiConfirmBean.getHouseName());
        tvTime.setText(zitiConfirmBean.getApplyEffectiveTime());

    }


    @OnClick(R.id.tv_sure)
    public void onViewClicked() {

        // 访问接口，待提车申请

        PostData data = new PostData();
        data.push("status", zitiConfirmBean.getStatus());
        // ids is sent as an array rather than a single value.
        data.pushArray("ids", zitiConfirmBean.getIds());
        data.push("liftCarName", zitiConfirmBean.getLiftCarName());
        data.push("liftCarIdcard", zitiConfirmBean.getLiftCarIdcard());
        data.push("liftCarTel", zitiConfirmBean.getLiftCarTel());
        data.push("smsCode", zitiConfirmBean.getSmsCode());
        data.push("codeKey", zitiConfirmBean.getCodeKey());
        data.push("applyEffectiveTime", zitiConfirmBean.getApplyEffectiveTime());
        data.post();
        MyHttpUtil.myHttpPost("crm/self/stayApplyOrCancel", data, new MyNetCallBack(this) {
            @Override
            public void MyOnFailure(String message) {
                showToastMessage(message);
            }

            @Override
            public void MyOnSuccess(String response, String msg) {
                // Both events are sticky, so subscribers that register later still receive them.
                // The change event carries the value 1.
                EventBus.getDefault().postSticky(new MyChangeZitiEventLSG(1));
                EventBus.getDefault().postSticky(new MyZitiReflashEventLSG());
                finish();
            }
        });


    }

    @Override
    public int getContentView() {
        return R.layout.activity_confirminfo;
    }

}
