/*
 * Screen for registering damage on one received vehicle as a list of rows, each with a chosen
 * part, a text description and one uploaded image. On start it fetches any saved rows, or adds a
 * blank one, and separately fetches the part options for the picker dialog. An image tap records
 * the row and the image view, then picking, cropping, uploading and a main-thread redisplay run in
 * that order. Submit checks every row, sends them all in one request, posts two refresh events and
 * closes.
 */
package com.calretor.plus.crm.lsg.electsign;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.events.MyElectSearchReflashEvent;
import com.calretor.plus.crm.events.MyReflashEventLSG;
import com.calretor.plus.crm.mode.VehicleLose;
import com.calretor.plus.crm.mode.XiaLaKuangBean;
import com.calretor.plus.crm.mode.ZhiSunRegistDetailBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CustomZhiSunBottomDailogLSG;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.ToastUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.MyListView;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 质损登记（问题登记）LSG：每个部位选择外冠/部位、填写描述、上传一张图片
 */
public class ZhiSunRegistDetailActivityLSG extends MyBaseAct {

    /**
     * These four fields are assigned by ZhiSunRegistDetailActivityLSG_ViewBinding and set back to
     * null by its unbind.
     */
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * The same instance starts the crop, handles its result and holds the loadPath listener, so
     * the cropped path reaches uploadImg.
     */
    private ImageCrop imageCrop = new ImageCrop();
    private ZhiSunRegistDetailAdapterLSG zhiSunRegistDetailAdapter;
    //数据来源adapter
    private ArrayList<ZhiSunRegistDetailBean.RepDataBean> mDatas = new ArrayList<>();
    /**
     * Read once in initView; sent with the echo request and parsed as an int for every row on
     * submit.
     */
    private String receiveid;
    /**
     * Read once in initView and sent only with image uploads.
     */
    private String token;
    //质损的pos
    private int position;
    //质损的image
    private ImageView img;
    //上传到服务器的本地图片路径
    private String localImgurl;
    //质损部位的下拉数据
    private XiaLaKuangBean xiaLaKuangBean;

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregistdetail_lsg;
    }

    @Override
    public void initView() {
        addWaterMarkView(true);
        // ADJUST_PAN pans the window instead of resizing it, which keeps the focused description
        // field above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        receiveid = getIntent().getStringExtra("receiveid");
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");

        // The adapter keeps this same list and appends into it, so mDatas.get(pos) reads the rows
        // the list shows.
        zhiSunRegistDetailAdapter = new ZhiSunRegistDetailAdapterLSG(mDatas, this);
        myListView.setAdapter(zhiSunRegistDetailAdapter);
        // Row callbacks report the row index, and each handler reads or writes mDatas at that
        // index.
        zhiSunRegistDetailAdapter.setOnMyClickListener(new ZhiSunRegistDetailAdapterLSG.OnMyClickListener() {
            @Override
            public void positionClick(int pos, ImageView imgArrow, TextView tvPosition) {
                showBottomDailog(pos, tvPosition, imgArrow);
            }

            @Override
            public void imgonClick(int pos, ImageView imgAdd) {
                // 记录当前行和图片控件，选图裁剪上传后回显
                position = pos;
                img = imgAdd;
                // The picked path comes back through onActivityResult under 4097 and goes to
                // cropping; loadPath then uploads it.
                ImageSelect.selectImages(ZhiSunRegistDetailActivityLSG.this, "1");
            }

            @Override
            public void editonClick(int pos, String editString) {
                // length() counts UTF-16 units, so 100 Chinese characters pass and a 101st is
                // refused; a refused edit leaves the row's previous reason in place.
                if (editString.length() > 100) {
                    ToastUtil.getToast(ZhiSunRegistDetailActivityLSG.this, "请最多输入100个汉字的详细描述");
                    return;
                }
                mDatas.get(pos).setReason(editString);
            }
        });
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> pathList) {
                // Only the first path is used, matching one image per row.
                localImgurl = pathList.get(0);
                //图片路径上传至服务器
                uploadImg(localImgurl);
            }
        });
        // Runs after the adapter and listeners are set, so rows arriving from the echo land in the
        // bound list.
        loadData();
    }

    /**
     * 质损详情回显，以及质损部位的下拉数据
     */
    private void loadData() {
        // The echo request and the part-options request below are independent and may finish in
        // either order.
        PostData postData = new PostData();
        postData.push("receiveid", receiveid);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/echoVehicleLose", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                ZhiSunRegistDetailBean registDetailBean = new Gson().fromJson(t, ZhiSunRegistDetailBean.class);
                // The cast relies on the parsed list being an ArrayList, which Gson produces for a
                // List field by default.
                ArrayList<ZhiSunRegistDetailBean.RepDataBean> list = (ArrayList<ZhiSunRegistDetailBean.RepDataBean>) registDetailBean.getRepData();
                //回显为空说明是第一次登记，默认添加一条
                if (list == null || list.size() == 0) {
                    addItem();
                } else {
                    // Saved rows are appended to the still-empty list in the order returned.
                    zhiSunRegistDetailAdapter.loadMoreData(list);
                }
            }

            @Override
            public void MyOnFailure(String errMsg) {
                // On failure no row is added, so the add button below does nothing until the
                // screen reloads.
                showToastMessage(errMsg);
            }
        });

        //请求质损部位接口
        PostData postDataBuwei = new PostData();
        // Needs no parameters; its result only fills xiaLaKuangBean, which showBottomDailog checks
        // before opening.
        postDataBuwei.post();
        MyHttpUtil.myHttpPost("crm/sign/displayLoseName", postDataBuwei, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                xiaLaKuangBean = new Gson().fromJson(t, XiaLaKuangBean.class);
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });
    }

    @OnClick({R.id.ll_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                //新增之前判断最后一条 1、质损部位是否选择 2、质损描述是否填入 3、质损照片是否上传
                if (mDatas.isEmpty()) {
                    // The echo is pending or failed: a row added now would replace the car's stored damage.
                    return;
                }
                // Only the last row is checked here; sureZhiSun checks every row again at submit.
                ZhiSunRegistDetailBean.RepDataBean lastBean = mDatas.get(mDatas.size() - 1);
                // Checks run in the order part, description, image, so only the first missing item
                // is reported.
                if (lastBean.getMassLossReturnVo() == null) {
                    Toast.makeText(this, getString(R.string.wanshanzhisunbuwei), Toast.LENGTH_LONG).show();
                    return;
                }
                if (StringUtil.isEmpty(lastBean.getReason())) {
                    Toast.makeText(this, getString(R.string.inputDetailmiaoshu), Toast.LENGTH_LONG).show();
                    return;
                }
                if (lastBean.getImgUrl() == null || lastBean.getImgUrl().size() == 0) {
                    Toast.makeText(this, getString(R.string.shangchaunzhisunimg), Toast.LENGTH_LONG).show();
                    return;
                }
                addItem();
                break;
            case R.id.tv_sure:
                sureZhiSun();
                break;
        }
    }

    //添加一条空的质损部位
    public void addItem() {
        // The new row has an empty reason, an empty image list and no part, so it fails both the
        // add-button and submit checks until it is filled.
        ArrayList<ZhiSunRegistDetailBean.RepDataBean> list = new ArrayList<>();
        ZhiSunRegistDetailBean.RepDataBean bean = new ZhiSunRegistDetailBean.RepDataBean();
        bean.setReason("");
        bean.setImgUrl(new ArrayList<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean>());
        bean.setMassLossReturnVo(null);
        list.add(bean);
        // Per the adapter setup, loadMoreData appends into mDatas itself, so the new row takes the
        // last index.
        zhiSunRegistDetailAdapter.loadMoreData(list);
    }

    //质损部位选择弹框
    public void showBottomDailog(final int pos, final TextView textView, final ImageView imgArrow) {
        // Options stay null until displayLoseName succeeds; a tap before then only shows a toast.
        if (xiaLaKuangBean != null && xiaLaKuangBean.getRepData() != null) {
            CustomZhiSunBottomDailogLSG customZhiSunBottomDailog = new CustomZhiSunBottomDailogLSG();
            customZhiSunBottomDailog.showSelectDialog(this, (ArrayList<XiaLaKuangBean.RepDataBean>) xiaLaKuangBean.getRepData());
            customZhiSunBottomDailog.loadDatas();
            customZhiSunBottomDailog.setMyOnClick(new CustomZhiSunBottomDailogLSG.MyOnClick() {
                @Override
                public void myonclick(String parentname, String childname, int childId, int parentId) {
                    // Hides the row's arrow and shows the choice as parent/child, so "A" and "B"
                    // give "A/B"; the ids go onto the row at pos for submit.
                    imgArrow.setVisibility(View.GONE);
                    textView.setText(parentname + "/" + childname);
                    ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean massLossReturnVoBean = new ZhiSunRegistDetailBean.RepDataBean.MassLossReturnVoBean();
                    massLossReturnVoBean.setChildName(childname);
                    massLossReturnVoBean.setParentName(parentname);
                    massLossReturnVoBean.setChildId(childId);
                    massLossReturnVoBean.setParentId(parentId);
                    mDatas.get(pos).setMassLossReturnVo(massLossReturnVoBean);
                }
            });
        } else {
            showToastMessage("没有问题信息");
        }
    }

    /**
     * 上传图片，每个部位只保留最新的一张
     */
    public void uploadImg(String imgPath) {
        File file = new File(imgPath);
        // The token is the only form field sent with the file.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        // The file always uploads under the name a.jpg, whatever the local file is called.
        MyHttpUtil.uploadFile("file/nfsController/nfsUpload", file, "a.jpg", map, new MyPhotoUploadCallBack(this) {
            @Override
            public void MyOnSuccess(String url) {
                // For a response of ["abc"], which is 7 characters, the cut below is substring(2,
                // 5) and gives abc.
                if (!StringUtil.isEmpty(url)) {
                    // 返回值形如 ["url"]，去掉首尾两个字符
                    url = url.substring(2, url.length() - 2);
                    ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean imgUrlBean = new ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean();
                    imgUrlBean.setUrl(url);
                    List<ZhiSunRegistDetailBean.RepDataBean.ImgUrlBean> imgUrlBeans = new ArrayList<>();
                    imgUrlBeans.add(imgUrlBean);
                    // position is read when the upload returns, so it names the row of the most
                    // recent image tap.
                    mDatas.get(position).setImgUrl(imgUrlBeans);
                    // 回到主线程显示本地图片
                    handler.sendEmptyMessage(0);
                } else {
                    showToastMessage(R.string.imgUploadEmpty);
                }
            }

            @Override
            public void MyOnFailure() {
                showToastMessage(R.string.imgUploadFail);
            }
        });
    }

    /**
     * Created during activity construction on the main thread, so its messages run there; the
     * upload callback uses it to reach the view.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                // Shows the local file, not the uploaded URL, in the image view saved at the last
                // tap.
                ImageLoadUtils.loadImageView(ZhiSunRegistDetailActivityLSG.this, localImgurl, img);
            }
            // Returning false lets Handler.handleMessage run as well, which does nothing by
            // default.
            return false;
        }
    });

    /**
     * 选择图片与裁剪图片的返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful 4097 result starts cropping; cancelling the picker does nothing.
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            if (select_result != null) {
                //裁剪图片
                imageCrop.startCrop(this, select_result.get(0));
            }
        } else if (requestCode == 69) {
            // This branch runs for any resultCode, so handleCropResult also receives cancelled
            // crops.
            imageCrop.handleCropResult(data, false);
        }
    }

    /**
     * 校验每个部位后提交质损登记
     */
    public void sureZhiSun() {
        ArrayList<VehicleLose> vehicleLoseArrayList = new ArrayList<>();
        // The flags collect gaps across all rows, so each kind of gap is found once and then
        // reported in a fixed order.
        boolean massPisittoinnull = false, reasonnull = false, imgnull = false;
        for (int i = 0; i < mDatas.size(); i++) {
            ZhiSunRegistDetailBean.RepDataBean bean = mDatas.get(i);
            VehicleLose vehicleLose = new VehicleLose();
            //质损图片
            if (bean.getImgUrl() != null && bean.getImgUrl().size() != 0) {
                // Only the first image URL of a row is sent.
                vehicleLose.setLoseImgUrl(bean.getImgUrl().get(0).getUrl());
            }
            //质损部位Id 与 parentId
            if (bean.getMassLossReturnVo() != null) {
                // Rows with no chosen part skip these setters.
                vehicleLose.setLosePositionId(bean.getMassLossReturnVo().getChildId() + "");
                vehicleLose.setParentId(bean.getMassLossReturnVo().getParentId() + "");
            }
            // receiveid must be a decimal integer string; Integer.parseInt throws
            // NumberFormatException on null or non-numeric text.
            vehicleLose.setReceiveId(Integer.parseInt(receiveid));
            //质损描述
            vehicleLose.setReason(bean.getReason());
            vehicleLoseArrayList.add(vehicleLose);

            if (StringUtil.isEmpty(vehicleLose.getLosePositionId())) {
                massPisittoinnull = true;
            }
            if (StringUtil.isEmpty(vehicleLose.getReason())) {
                reasonnull = true;
            }
            if (StringUtil.isEmpty(vehicleLose.getLoseImgUrl())) {
                imgnull = true;
            }
        }

        // Only one toast shows: a missing part beats a missing description, which beats a missing
        // image. For example, one row lacking an image and another lacking text gives the
        // description toast.
        if (massPisittoinnull) {
            showToastMessage(R.string.wanshanzhisunbuwei);
            return;
        }
        if (reasonnull) {
            showToastMessage(R.string.inputDetailmiaoshu);
            return;
        }
        if (imgnull) {
            showToastMessage(R.string.shangchaunzhisunimg);
            return;
        }

        PostData postData = new PostData();
        // All rows go in one array, so the request carries the whole set, including saved rows
        // loaded by the echo.
        postData.pushArray("vehicleRegister", vehicleLoseArrayList);
        postData.post();
        MyHttpUtil.myHttpPost("crm/sign/updateVehicleLose", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String t, String successMsg) {
                showToastMessage(successMsg);
                //刷新电子签收搜索页与各列表
                EventBus.getDefault().post(new MyElectSearchReflashEvent());
                EventBus.getDefault().post(new MyReflashEventLSG());
                // The events are posted before finish, so listening list screens refresh as this
                // one closes.
                finish();
            }

            @Override
            public void MyOnFailure(String errMsg) {
                showToastMessage(errMsg);
            }
        });
    }

}
