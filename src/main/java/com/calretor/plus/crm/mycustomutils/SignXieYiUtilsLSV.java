/*
 * Runs a signing flow for a list of SignId entries. checkXieyi posts to crm/customer/getIsAccept
 * and uses the entCer, perCer and isAccept flags, plus isTuiku, to choose one of four outcomes:
 * the uncertified dialog, personal certification, the agreement dialog, or a confirmation dialog.
 * Agreeing posts crm/customer/agreeProtocol and then shows the same dialog the already-accepted
 * path would. Confirming posts the ids to crm/dajiaqian/getContractUrl, keeps the returned
 * contractId and opens the returned URL in a web view. The public goToSign and goToAheadSign
 * resolve location permission and coordinates, then post the sign request with that contractId;
 * they read mContext and signIds, so checkXieyi must have run on the same instance first.
 */
package com.calretor.plus.crm.mycustomutils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.lsv.MainActivityLSV;
import com.calretor.plus.crm.lsv.event.MySignEventLSV;
import com.calretor.plus.crm.mode.CheckXieYiBean;
import com.calretor.plus.crm.mode.SignId;
import com.calretor.plus.crm.mode.UserAuthUrlBean;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.CustomWeirenzhengDialog;
import com.calretor.plus.crm.mycustomview.CustomerDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.CustomerXieYiDialog;
import com.calretor.plus.crm.mycustomview.CustomerYanZhengmaLSVDialog;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SignXieYiUtilsLSV {
    private Context mContext;
    /**
     * Acceptance flag held as text; starts as "0" and is replaced by the server value on each
     * successful check, and only "1" counts as accepted.
     */
    private String isAccept="0";
    /**
     * Ids chosen for signing; stored by checkXieyi and reused by every later dialog and request of
     * this instance.
     */
    private ArrayList<SignId> signIds;
    /**
     * When true, the accepted path ends in the deferral dialog instead of the sign confirmation.
     */
    private boolean isTuiku=false;
    private String sendFrom;
    /**
     * Null until getContractUrl succeeds; signOrder and aheadSignOrder send whatever it holds at
     * that moment.
     */
    private String contractId;

    public String getSendFrom() {
        return sendFrom;
    }

    public void setSendFrom(String sendFrom) {
        this.sendFrom = sendFrom;
    }

    public SignXieYiUtilsLSV(String sendFrom) {
        this.sendFrom = sendFrom;
    }

    /**
     * 进行组织机构认证
     */
    public void checkXieyi(Context context, ArrayList<SignId> signIds, boolean isTuiku) {
        // Stored on the instance because the network callbacks and later dialogs read these
        // fields, not the parameters.
        this.mContext=context;
        this.signIds=signIds;
        this.isTuiku=isTuiku;
        PostData postData = new PostData();
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/getIsAccept", postData,new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                CheckXieYiBean checkXieYiBean = new Gson().fromJson(data, CheckXieYiBean.class);
                // Appending "" turns the returned value into text so the "1".equals checks compare
                // strings; for example, a numeric 1 becomes "1".
                isAccept= checkXieYiBean.getRepData().getIsAccept()+"";
                //先进行组织机构认证，再进行个人实名认证
                if ("1".equals(checkXieYiBean.getRepData().getEntCer())) {
                    // The deferral path checks acceptance only; perCer is not consulted here.
                    if (isTuiku){
                        if ("1".equals(isAccept)){
                            showTuikuDialog();
                        }else {
                            showXieYiDialog();//显示协议
                        }
                    }else {
                        //先进行个人实名认证
                        if ("1".equals(checkXieYiBean.getRepData().getPerCer())) {
                            if ("1".equals(isAccept)){
                                showPiLiangDialog();
                            }else {
                                showXieYiDialog();//显示协议
                            }
                        } else {
                            // Neither the agreement nor the confirmation is shown here; the user
                            // is sent to personal certification instead.
                            DajiaqianUtils.goToGerenRenzheng(context);
                        }
                    }
                } else {
                    new CustomWeirenzhengDialog().showDialog(mContext);
                }

            }

            @Override
            public void MyOnFailure(String msg) {
                // The cast requires mContext to be an Activity; any other Context type throws
                // here.
                ToastUtil.getShortToast((Activity) mContext, msg, 1000);
            }
        });
    }

    private void showXieYiDialog(){
        CustomerXieYiDialog customerDialog = new CustomerXieYiDialog();
        customerDialog.showSelectDialog(mContext,mContext.getResources().getString(R.string.openPermissionXieyi),"lsv",mContext.getResources().getString(R.string.noAgree), mContext.getResources().getString(R.string.agreeAndContinue));
        // Only myonclick is handled, and it continues with agreeXieYi.
        customerDialog.setMyOnClick(new CustomerXieYiDialog.MyOnClick() {
            @Override
            public void myonclick() {
                agreeXieYi();
            }
        });
    }

    /**
     * 同意协议
     */
    private void agreeXieYi() {
        PostData postData = new PostData();
        postData.push("isAccept", "1");
        postData.post();
        MyHttpUtil.myHttpPost("crm/customer/agreeProtocol", postData, new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                // Continues where checkXieyi would have gone had acceptance already been "1".
                if (isTuiku){
                    showTuikuDialog();
                }else {
                    showPiLiangDialog();
                }

            }

            @Override
            public void MyOnFailure(String msg) {
                ToastUtil.getShortToast((Activity) mContext, msg, 1000);
            }
        });

    }

    private void showPiLiangDialog(){
        CustomerDialog customerDialog = new CustomerDialog();
        // Exactly one id picks the single-sign text; any other size, including zero, picks the
        // batch text.
        if (signIds.size()==1){
            customerDialog.showSelectDialog(mContext,mContext.getResources().getString(R.string.confirmSign),mContext.getResources().getString(R.string.no),mContext.getResources().getString(R.string.yes));
        }else {
            customerDialog.showSelectDialog(mContext,mContext.getResources().getString(R.string.confirmPiliangSign),mContext.getResources().getString(R.string.no),mContext.getResources().getString(R.string.yes));
        }
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // An empty code and key are sent because this path has no verification-code step.
                goToContract("","");
            }

            @Override
            public void mycancle() {

            }
        });
    }

    private void showYanZhengmaDialog(){
        CustomerYanZhengmaLSVDialog customerDialog = new CustomerYanZhengmaLSVDialog();
        customerDialog.showSelectDialog(mContext);
        customerDialog.setMyOnClick(new CustomerYanZhengmaLSVDialog.MyOnClick() {
            @Override
            public void myonclick(String smsCode,String codeKey) {
                // Forwards the code and key entered in the dialog to the same contract request.
                goToContract(smsCode,codeKey);
            }

            @Override
            public void mycancle() {

            }
        });
    }

    /**
     * 发送签章
     *
     */
    private void goToContract(String smsCode,String codeKey) {
        PostData postData = new PostData();
        // All ids go into one request, so a batch gets a single URL and contractId back.
        postData.pushArray("signIds",signIds);
        postData.push("smsCode",smsCode);
        postData.push("codeKey",codeKey);
        postData.post();
        MyHttpUtil.myHttpPost("crm/dajiaqian/getContractUrl", postData,new MyNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                UserAuthUrlBean userAuthUrlBean = new Gson().fromJson(data, UserAuthUrlBean.class);
                // A non-empty successUrl is the success test; a null bean or an empty URL shows
                // the server message even though the call itself succeeded.
                if (null!=userAuthUrlBean&&!StringUtil.isEmpty(userAuthUrlBean.getSuccessUrl())){
                    contractId = userAuthUrlBean.getContractId();
                    ActivityManage.goToMyDaijiaqianWebviewActivity(mContext,userAuthUrlBean.getSuccessUrl(),false,sendFrom);
                }else {
                    ToastUtil.getToast(mContext,msg);
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                ToastUtil.getToast(mContext,msg);
            }
        });
    }

    /**
     * Public entry for a normal sign; type 1 makes requestPermission end in the signOrder request.
     */
    public void goToSign() {
        requestPermission(1);
    }

    /**
     * signType 1 leads to goToSign and 2 to goToAheadSign; any other value passes through the
     * permission and location steps without sending anything.
     */
    private void requestPermission(int signType){
        // Without fine location, an explanation dialog comes first; the runtime request starts
        // only after the user confirms it, and cancelling ends the flow.
        if (!PermissionX.isGranted(mContext, "android.permission.ACCESS_FINE_LOCATION")){
            CustomerNotificationSetDialog customerDialog = new CustomerNotificationSetDialog("申请定位权限用于获取定位信息，提供服务","确认","取消");
            customerDialog.showSelectDialog(mContext);
            customerDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                @Override
                public void myOnClick() {
                    // PermissionX is initialised with mContext cast to FragmentActivity, so it
                    // must be one here.
                    PermissionX.init((FragmentActivity) mContext)
                            .permissions("android.permission.ACCESS_FINE_LOCATION")
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted) {
                                    // Coordinates cached on MainActivityLSV are reused; an empty
                                    // latitude triggers a fresh fix instead.
                                    if (TextUtils.isEmpty(MainActivityLSV.mLatitude)) { // 定位数据未加载成功
                                        getLatAndLon(signType);
                                    }else if (1==signType){
                                        goToSign(MainActivityLSV.mLatitude,MainActivityLSV.mLongitude);
                                    }else if (2==signType){
                                        goToAheadSign(MainActivityLSV.mLatitude,MainActivityLSV.mLongitude);
                                    }
                                }else {
                                    // A denied permission still signs, sending empty strings for
                                    // both coordinates.
                                    if (1==signType){
                                        goToSign("","");
                                    }else if (2==signType){
                                        goToAheadSign("","");
                                    }
                                }
                            });
                }

                @Override
                public void myCancel() {

                }
            });
        }else {
            // An exception in this branch is only logged, so the flow ends with no request and no
            // message to the user.
            try {
                if (TextUtils.isEmpty(MainActivityLSV.mLatitude)) { // 定位数据未加载成功
                    getLatAndLon(signType);
                } else { // 定位数据已加载成功
                    if (1==signType){
                        goToSign(MainActivityLSV.mLatitude,MainActivityLSV.mLongitude); // 跳转到签收
                    }else if (2==signType){
                        goToAheadSign(MainActivityLSV.mLatitude,MainActivityLSV.mLongitude); // 跳转到签收
                    }
                }
            }catch (Exception e){
                LogUtil.i("ACCESS_FINE_LOCATION", "Please turn on location permission");
            }
        }
    }

    /**
     * 获取经纬度
     */
    private void getLatAndLon(int signType) {
        // A new locator is made per call; its first result stops it and then triggers the request
        // chosen by signType.
        MyLocationUtils myLocationUtils=new MyLocationUtils(mContext);
        myLocationUtils.startLocation();// 开始定位
        myLocationUtils.setLocationResult(new MyLocationUtils.LocationResult() {
            @Override
            public void getLocationResult(String mLatitude, String mLongitude, String mAltitude) {
                myLocationUtils.stopLocation();
                    // 现在定位成功
                if (1==signType){
                    goToSign(mLatitude,mLongitude); // 跳转到签收
                }else if (2==signType){
                    goToAheadSign(mLatitude,mLongitude); // 跳转到签收
                }
                Log.i("x_log", "mLatitude=" + mLatitude + "mLongitude=" + mLongitude);
            }
        });

    }
    /**
     * 确认签收
     *
     */
    private void goToSign(String latitude,String longitude) {
        PostData postData = new PostData();
        // The request carries every id, the contractId from getContractUrl and the coordinates,
        // which are empty strings when permission was denied.
        postData.pushArray("signIds",signIds);
        postData.push("contractId",contractId);
        postData.push("orderLongitude",longitude);
        postData.push("orderLatitude",latitude);
        postData.push("signFrom","2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/signOrder", postData,new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                // The VIN list for the rating screen follows the order of signIds.
                ArrayList<String> vinList=new ArrayList<>();
                for (int i=0;i<signIds.size();i++){
                    vinList.add(signIds.get(i).getVin());
                }
                ActivityManage.goToPingJiaActivityLSV(mContext, true, vinList);
                // Both events go out 1000 ms after the rating activity is opened, REFLASH before
                // SKIP.
                new Handler().postDelayed(new Runnable(){
                    public void run() {
//                       更新签收待签收界面
                        EventBus.getDefault().post(new MySignEventLSV("REFLASH"));
//                                    关闭签收详情界面
                        EventBus.getDefault().post(new MySignEventLSV("SKIP"));
                    }
                }, 1000);
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Public entry for an early sign; type 2 makes requestPermission end in aheadSignOrder.
     */
    public void goToAheadSign() {
        requestPermission(2);
    }

    /**
     * 提前签收
     *
     */
    private void goToAheadSign(String latitude,String longitude) {
        PostData postData = new PostData();
        // Only the first id's VIN is sent, so signIds must not be empty; the success handler still
        // builds its list from every id.
        postData.push("vin",signIds.get(0).getVin());
        postData.push("contractId",contractId);
        postData.push("orderLongitude",longitude);
        postData.push("orderLatitude",latitude);
        postData.push("signFrom","2");
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/aheadSignOrder", postData,new MyArrayNetCallBack(mContext) {
            @Override
            public void MyOnSuccess(String data, String msg) {
                ArrayList<String> vinList=new ArrayList<>();
                for (int i=0;i<signIds.size();i++){
                    vinList.add(signIds.get(i).getVin());
                }
                ActivityManage.goToPingJiaActivityLSV(mContext, true, vinList);
                new Handler().postDelayed(new Runnable(){
                    public void run() {
//                       更新签收待签收界面
                        EventBus.getDefault().post(new MySignEventLSV("REFLASH"));
//                                    关闭签收详情界面
                        EventBus.getDefault().post(new MySignEventLSV("SKIP"));
                    }
                }, 1000);
            }

            @Override
            public void MyOnFailure(String msg) {
                Toast.makeText(mContext,msg,Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showTuikuDialog(){
        CustomerDialog customerDialog = new CustomerDialog();
        customerDialog.showSelectDialog(mContext,"是否确认暂缓签收","否","是");
        customerDialog.setMyOnClick(new CustomerDialog.MyOnClick() {
            @Override
            public void myonclick() {
                // All ids are handed to the next screen; nothing is posted from this dialog.
                ActivityManage.goToZhiSunRegistDetailActivityLSV(mContext,signIds);
            }

            @Override
            public void mycancle() {

            }
        });
    }
}
