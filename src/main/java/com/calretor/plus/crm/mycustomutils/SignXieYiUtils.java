/*
 * Runs the sign-off flow as a chain of dialogs and HTTP posts on one lazily created shared
 * instance, whose fields hold the context, the SignId list and the acceptance flags. checkSign
 * fetches the flags, then showXieYiDialog either asks for protocol agreement (agreeXieYi on
 * confirm) or continues at once. If the first SignId has a non-null receive value, the flow goes
 * to the damage-registration prompt; otherwise it goes to the arrival prompt, which posts a
 * forced-sign request through sureInputVin. Declining damage registration leads to the sign
 * confirmation and then the verification-code dialog, whose response feeds the rating screen and
 * the listener. checkIsShow is a separate path that only fetches the flags and may show the
 * do-not-remind dialog. Callbacks read the shared fields, so a new entry call made while a request
 * is pending replaces the context and list an earlier flow will use.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyFinishSearchSignEvent;
import com.calretor.plus.crm.mode.CheckXieYiBean;
import com.calretor.plus.crm.mode.SignAddReciveBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.SignOrderBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomRemindDialog;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerShouCheDialog;
import com.calretor.plus.crm.mycustomview.CustomerXieYiDialog;
import com.calretor.plus.crm.mycustomview.CustomerYanZhengmaDialog;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SignXieYiUtils {
    /**
     * Server flags are kept as strings and compared only against "1" or "0"; the "0" defaults
     * stand until a getIsAccept response overwrites them.
     */
    private String isAccept = "0";
    private String  isForced = "0";
    /**
     * Created on the first getInstance call and then reused, so every caller shares the fields
     * below.
     */
    private static SignXieYiUtils signXieYiUtils;
    private SignXieYiUtils(){};
    public static SignXieYiUtils getInstance() {
        if (signXieYiUtils == null) {
            signXieYiUtils = new SignXieYiUtils();
        }
        return   signXieYiUtils;
    }
    /**
     * Failure handlers and isActivityLive cast this to Activity, so callers must pass an Activity.
     */
    private Context mContext;

    public void checkIsShow(Context context) {
        mContext = context;
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/getIsAccept", postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                CheckXieYiBean checkXieYiBean = new Gson().fromJson(response, CheckXieYiBean.class);
                // Concatenating with "" turns whatever type the bean returns into text, so the
                // "0"/"1" string comparisons work.
                isAccept = "" + checkXieYiBean.getRepData().getIsAccept();
                isForced = ""+checkXieYiBean.getRepData().getIsForced();
                showRemindDialog();
            }
            @Override
            public void MyOnFailure(String errorMsg) {

                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /** 自定义提示对话框（不再提醒）**/
    private void showRemindDialog() {
        // The dialog appears only for "0"; any other isForced value, including "1", shows nothing.
        if ("0".equals(isForced)){
            CustomRemindDialog appDialog = new CustomRemindDialog(mContext,
                    mContext.getResources().getString(R.string.notRemind),
                    mContext.getResources().getString(R.string.knowed));
            appDialog.setupContentView();
            appDialog.setDialogClickListener(new CustomRemindDialog.DialogClickListener() {
                @Override
                public void operationRight(String isCheck) {
                    // A reported "1" posts updateisForced before the dialog closes; any other
                    // value just dismisses it.
                    if ("1".equals(isCheck)){
                        updateisForced();
                    }
                    appDialog.dismiss();

                }

            });
            // The response can arrive after the screen has closed, and showing a dialog on a
            // finishing or destroyed Activity's window fails, so it is skipped then.
            if (isActivityLive()){
                appDialog.show();
            }
        }
    }


    /** 判断Activity是否仍然存活 */
    private boolean isActivityLive() {
        return mContext != null && !((Activity) mContext).isFinishing() && !((Activity) mContext).isDestroyed();
    }






























    /**
     * List under signature; its first entry decides the dialog branch, and sureInputVin rebuilds
     * it in place from the server reply.
     */
    private ArrayList<SignId> signIds;

    public void checkSign(Context context, ArrayList<SignId> signId, boolean isShoucheArrive) {
        this.mContext = context;
        this.signIds = signId;
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/getIsAccept", postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                CheckXieYiBean checkXieYiBean = new Gson().fromJson(response, CheckXieYiBean.class);
                isAccept = "" + checkXieYiBean.getRepData().getIsAccept();
                isForced = ""+checkXieYiBean.getRepData().getIsForced();
                // Uses the list and flag captured from this call's arguments rather than rereading
                // the fields.
                showXieYiDialog(mContext, signId, isShoucheArrive);
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /**
     * Callable directly with the isAccept value already stored, which is "0" until a fetch
     * succeeds, so a direct first call shows the agreement dialog. When isAccept is "1" the list
     * must be non-empty because get(0) is read.
     */
    public void showXieYiDialog(Context context, ArrayList<SignId> signId, boolean isShoucheArrive) {
        this.signIds = signId;
        this.mContext = context;

        if ("1".equals(isAccept)) {
            // Only the first entry is checked; the whole batch follows its branch.
            if (signId.get(0).getIsReceive() != null) {
                showZhiSunDialog();
            }else {
                showShouCheDialog(isShoucheArrive);
            }
        } else {
            // Only the confirm callback is set, so declining just closes the dialog and the flow
            // stops.
            CustomerXieYiDialog customerXieYiDialog = new CustomerXieYiDialog();
            customerXieYiDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.openPermissionXieyi),
                    "",mContext.getResources().getString(R.string.noAgree),
                    mContext.getResources().getString(R.string.agreeAndContinue));
            customerXieYiDialog.setMyOnClick(new CustomerXieYiDialog.MyOnClick() {
                @Override
                public void myonclick() {
                    agreeXieYi(isShoucheArrive);
                }
            });
        }
    }


    /** 质损登记对话框**/
    private void showZhiSunDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.isZhiSunRegist),
                mContext.getResources().getString(R.string.no),
                mContext.getResources().getString(R.string.yes));
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // Without a listener the confirm button does nothing.
                if (signXieYiListener != null) {
                    // When the stored AUTOSIGNID text contains the current customer code, an extra
                    // warning is shown before registration.
                    String autoSignId = SharedPreferencesUtil.getInstance(mContext).getValueByKeyString("AUTOSIGNID", "");

                    if (autoSignId.contains(new UserUtils(mContext).getCustomerCode())) {
                        showZhiSunDialogTwo();
                    }else {
                        signXieYiListener.goZhiSunRegist();
                    }
                }
            }

            @Override
            public void mycancle() {
                showPiLiangDialog();
            }
        });
    }

    private void showZhiSunDialogTwo() {
        CustomerDialog customerDialog = new CustomerDialog();
        // "返回" goes back to showZhiSunDialog, so the user can move between the two prompts until
        // choosing one path.
        customerDialog.showSelectDialog(mContext, "质损登记保存后将不允许修改,请谨慎填写!", "返回", "继续登记");
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                if (signXieYiListener != null) {
                    signXieYiListener.goZhiSunRegist();
                }
            }

            @Override
            public void mycancle() {
                showZhiSunDialog();
            }
        });
    }

    /** 收车到达的对话框**/
    void showShouCheDialog(boolean isShoucheArrive) {
        // Confirm posts the forced-sign request with the flag passed in; no cancel handler is set.
        CustomerShouCheDialog customerDialog = new CustomerShouCheDialog();
        customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.carNotgetArrivedTime),
                mContext.getResources().getString(R.string.isConfirmFache),
                mContext.getResources().getString(R.string.no),
                mContext.getResources().getString(R.string.yes));
        customerDialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                sureInputVin(isShoucheArrive);
            }
        });
    }

    /** 提交强制签收请求**/
    public void sureInputVin(boolean isForceSign) {
        // Sends the whole signIds list with empty SMS code, key and coordinates, and signFrom "2".
        PostData postData = new PostData();
        postData.pushArray("signIds", signIds);
        postData.push("smsCode", "");
        postData.push("codeKey", "");
        postData.push("orderLongitude", "");
        postData.push("orderLatitude", "");
        postData.push("signFrom", "2");
        // true is sent as isForced 0 and false as 1.
        if (isForceSign)
            postData.pushArray("isForced", 0);
        else
            postData.pushArray("isForced", 1);

        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/forcedSignAddRecive", postData, new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                SignAddReciveBean signBean = new Gson().fromJson(response, SignAddReciveBean.class);
                SignAddReciveBean.RepDataBean repDataBean = signBean.getRepData();
                // A reply without repData ends the flow without any message.
                if (repDataBean == null)
                    return;

                // Flag 1 continues the flow, 0 shows the server message as a toast, and any other
                // flag opens the customer-service dialog with that message.
                if (repDataBean.getFlag() == 1) {
                    Log.e("wuyan", "repDataBean.getForceSign():" + repDataBean.getForceSign());
                    Log.e("wuyan", "repDataBean.getForceSign()11111111:" + signIds.get(0).getForceSign());
                    // The first entry is the template. The list is cleared and refilled with the
                    // template and then copies of it, one per returned receiveId, so an empty
                    // receiveId list leaves signIds empty.
                    SignId signId = signIds.get(0);
                    // The JSON snapshot is taken before any setter runs, so copies do not inherit
                    // the forceSign and receiveId written onto the first entry. Example:
                    // receiveIds [11, 12] give two entries, the original object with 11 and an
                    // independent copy with 12.
                    String template = new Gson().toJson(signId);
                    signIds.clear();
                    for (Integer receiveId : repDataBean.getReceiveId()) {
                        SignId copy = signIds.isEmpty() ? signId : new Gson().fromJson(template, SignId.class);
                        copy.setForceSign(repDataBean.getForceSign());
                        copy.setReceiveId(receiveId);
                        signIds.add(copy);
                    }


                        // Always goes on to the damage-registration prompt, whatever the entries'
                        // receive value.
                        showZhiSunDialog();

                } else if (repDataBean.getFlag() == 0) {
                    Toast.makeText(mContext, repDataBean.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    showkefuPhoneDialog(repDataBean.getMsg());
                }
            }

            @Override
            public void MyOnFailure(String errorMsg) {
                Toast.makeText(mContext, errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /** 更新用户提示位***/
    private void updateisForced() {
        // A successful reply is ignored; only a failure is reported.
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/updateisForced", postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {

            }

            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /** 同意协议***/
    private void agreeXieYi(boolean isShoucheArrive) {
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/agreeProtocol", postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                // Same branch as showXieYiDialog, taken after the server accepts the agreement.
                if (signIds.get(0).getIsReceive() != null) {
                    showZhiSunDialog();
                }else {
                    showShouCheDialog(isShoucheArrive);
                }

            }
            @Override
            public void MyOnFailure(String errorMsg) {
                ToastUtil.getShortToast((Activity) mContext, errorMsg, 1000);
            }
        });
    }

    /**
     * Confirm opens the customer-service phone screen; the other button only closes the dialog.
     */
    void showkefuPhoneDialog(String msg) {
        CustomerShouCheDialog customerDialog = new CustomerShouCheDialog();
        customerDialog.showSelectDialog(mContext, msg, "",
                mContext.getResources().getString(R.string.knowed),
                mContext.getResources().getString(R.string.contactKefu));
        customerDialog.setMyOnClick(new CustomerShouCheDialog.MyOnClick() {
            @Override
            public void myonclick() {
                ActivityManage.goToKeFuPhoneActivity(mContext);
            }
        });
    }

    private void showPiLiangDialog() {
        CustomerDialog customerDialog = new CustomerDialog();
        // Wording depends on batch size: exactly one entry gets the single-sign text, any other
        // size gets the batch text.
        if (signIds.size() == 1) {
            customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.confirmSign),
                    mContext.getResources().getString(R.string.no),
                    mContext.getResources().getString(R.string.yes));

        }else {
            customerDialog.showSelectDialog(mContext, mContext.getResources().getString(R.string.confirmPiliangSign),
                    mContext.getResources().getString(R.string.no),
                    mContext.getResources().getString(R.string.yes));
        }
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                showYanZhengmaDialog();
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * Declining the verification dialog does nothing further.
     */
    private void showYanZhengmaDialog() {
        CustomerYanZhengmaDialog yanZhengmaDialog = new CustomerYanZhengmaDialog();
        yanZhengmaDialog.showSelectDialog(mContext, signIds);
        yanZhengmaDialog.setMyOnClick(new CustomerYanZhengmaDialog.MyOnClick() {
            @Override
            public void myonclick(String response) {
                SignOrderBean signOrderBean = new Gson().fromJson(response, SignOrderBean.class);
                ArrayList<String> vinList = new ArrayList<>();
                ArrayList<String> orderIdList = new ArrayList<>();
                // With no order ids in the reply, each SignId supplies its own order id; otherwise
                // the server list is used as returned, with null ids becoming "". Example: repData
                // [5, null] gives ["5", ""]. VINs always come from signIds.
                if (signOrderBean == null || signOrderBean.getRepData() == null || signOrderBean.getRepData().isEmpty()) {
                    for (int i = 0; i < signIds.size(); i++) {
                        vinList.add(signIds.get(i).getVin());
                        orderIdList.add(String.valueOf(signIds.get(i).getOrderId()));
                    }
                }else {
                    for (Integer orderId : signOrderBean.getRepData()) {
                        orderIdList.add(orderId == null ? "" : orderId.toString());
                    }

                    for (int i = 0 ; i < signIds.size(); i ++ ) {
                        vinList.add(signIds.get(i).getVin());
                    }
                }

                // After the rating screen is opened, a MyFinishSearchSignEvent goes to EventBus
                // subscribers and then the listener is told of success.
                ActivityManage.goToPingJiaActivity(mContext, true, vinList, orderIdList);
                EventBus.getDefault().post(new MyFinishSearchSignEvent());
                if (signXieYiListener != null) {
                    signXieYiListener.signSuccess();
                }
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * Only one listener is held; each set replaces the previous one.
     */
    private SignXieYiListener signXieYiListener;
    public void setSignXieYiListener(SignXieYiListener signXieYiListener) {
        this.signXieYiListener = signXieYiListener;
    }
    /**
     * signSuccess follows a completed verification; goZhiSunRegist is called when the user chooses
     * damage registration.
     */
    public interface SignXieYiListener {
        void signSuccess();
        void goZhiSunRegist();
    }








}
