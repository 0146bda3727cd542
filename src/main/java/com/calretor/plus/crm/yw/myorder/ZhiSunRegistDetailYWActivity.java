/*
 * Lets the user record damage for one vehicle as a list of rows, each with a damage position, a
 * description and one photo, and then submit them all. initView reads the order from the intent,
 * wires the adapter callbacks and calls loadData, which fetches the stored rows and, separately,
 * the position choices for the picker dialog. mDatas is the same list the adapter holds, so rows
 * appended through the adapter and edits made here through its callbacks land in one place. A
 * photo goes through pick, crop and upload, then a handler message shows the local file in the
 * tapped ImageView. imgonClick must set position and img before that chain starts. sureZhiSun
 * converts the rows, checks that each is complete and posts them.
 */
package com.calretor.plus.crm.yw.myorder;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.glideutil.ImageLoadUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyPhotoUploadCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.yw.customview.CustomZhiSunBottomDailog_YW;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.crm.yw.event.MyReflashWuLiuEvent_YW;
import com.calretor.plus.crm.yw.event.MyZhiSunRegistEvent_YW;
import com.calretor.plus.crm.yw.mode.DaiQianShouBeanYW;
import com.calretor.plus.crm.yw.mode.VehicleLoseYW;
import com.calretor.plus.crm.yw.mode.XiaLaKuangBeanYW;
import com.calretor.plus.crm.yw.mode.ZhiSunRegistDetailBeanYW;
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

public class ZhiSunRegistDetailYWActivity extends MyBaseAct {


    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.myListView)
    MyListView myListView;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    private ZhiSunRegistDetailYWAdapter zhiSunRegistDetailAdapter;
    /**
     * The same list object the adapter was built with; adapter.loadMoreData appends into it, so
     * the indexes passed to the adapter callbacks index straight into this list.
     */
    private ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> mDatas = new ArrayList<>();
    /**
     * Replaced in initView by the intent's "data" extra; its receive, order, vin and simplify ids
     * go into the detail query and into every submitted row.
     */
    private DaiQianShouBeanYW.ListBean data = new DaiQianShouBeanYW.ListBean();
    private ImageCrop imageCrop = new ImageCrop();
    /**
     * Row index of the last tapped photo slot. The upload callback writes the returned url to this
     * row, so tapping another row before an upload finishes redirects that result.
     */
    private int position;
    /**
     * Local path of the cropped image; after a successful upload the handler shows this path in
     * img, not the server url.
     */
    private String localImgurl;
    private ImageView img;
    /**
     * Null until the displayLoseName request succeeds; showBottomDailog does nothing while it is
     * null.
     */
    private XiaLaKuangBeanYW xiaLaKuangBean;
    private String token;

    @OnClick({R.id.ll_add, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add:
                //先判断最后一条是否填写完整，完整后才能继续新增
                if (mDatas.isEmpty()) {
                    // The echo is pending or failed: a row added now would replace the car's stored damage.
                    return;
                } else if (mDatas.get(mDatas.size() - 1).getMassLossReturnVo() == null) {
                    Toast.makeText(this, getString(R.string.wanshanzhisunbuwei), Toast.LENGTH_LONG).show();
                } else if (StringUtil.isEmpty(mDatas.get(mDatas.size() - 1).getReason())) {
                    Toast.makeText(this, getString(R.string.inputDetailmiaoshu), Toast.LENGTH_LONG).show();
                } else if (mDatas.get(mDatas.size() - 1).getImgUrl() == null || mDatas.get(mDatas.size() - 1).getImgUrl().size() == 0) {
                    Toast.makeText(this, getString(R.string.shangchaunzhisunimg), Toast.LENGTH_LONG).show();
                } else {
                    addItem();
                }
                break;
            case R.id.tv_sure:
                sureZhiSun();
                break;
        }
    }


    /**
     * Appends one blank row with an empty reason, an empty image list and no position, which are
     * exactly the three states onViewClicked rejects, so another add stays blocked until this row
     * is filled. The empty list instead of null lets the size checks here and in the adapter run
     * on new rows.
     */
    public void addItem() {
        //有新增的条目
        ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> item = new ArrayList<>();
        //准备新的条目内容
        ZhiSunRegistDetailBeanYW.RepDataBean repDataBeen1 = new ZhiSunRegistDetailBeanYW.RepDataBean();
        ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean.ImgUrlBean> imgUrlBeans = new ArrayList<>();
        repDataBeen1.setReason("");
        repDataBeen1.setImgUrl(imgUrlBeans);
        repDataBeen1.setMassLossReturnVo(null);
        item.add(repDataBeen1);
        zhiSunRegistDetailAdapter.loadMoreData(item);
    }

    /**
     * Opens the position picker for row pos. The chosen parent and child names and ids are written
     * to that row's MassLossReturnVo, and the row's own views are updated at once (arrow hidden,
     * text "parent/child"), matching how the adapter renders a row that already has a position.
     */
    public void showBottomDailog(final int pos, final TextView textView, final ImageView view) {

        if (xiaLaKuangBean == null) {
            return;
        }
        CustomZhiSunBottomDailog_YW dialog = new CustomZhiSunBottomDailog_YW();
        dialog.showSelectDialog(this, (ArrayList) xiaLaKuangBean.getRepData());
        dialog.loadDatas();
        dialog.setMyOnClick(new CustomZhiSunBottomDailog_YW.MyOnClick() {
            @Override
            public void myonclick(String parent, String child, int childid, int parentid) {
                view.setVisibility(View.GONE);
                textView.setText(parent + "/" + child);
                ZhiSunRegistDetailBeanYW.RepDataBean.MassLossReturnVoBean massLossReturnVoBean = new ZhiSunRegistDetailBeanYW.RepDataBean.MassLossReturnVoBean();
                massLossReturnVoBean.setChildName(child);
                massLossReturnVoBean.setParentName(parent);
                massLossReturnVoBean.setChildId(childid);
                massLossReturnVoBean.setParentId(parentid);
                mDatas.get(pos).setMassLossReturnVo(massLossReturnVoBean);
            }
        });
    }

    /**
     * Uploads the file along with the stored token. On a non-empty reply it makes the trimmed url
     * the only image of row position, replacing any earlier one, then messages the handler to show
     * the local file.
     */
    public void uploadImg(String localImg) {
        File image = new File(localImg);
        TreeMap<String, String> map = new TreeMap<>();
        map.put("token", token);
        MyHttpUtil.uploadFile("file/nfsController/nfsUpload", image, "a.jpg", map, new MyPhotoUploadCallBack(this) {
            @Override
            public void MyOnSuccess(String url) {
                if (!StringUtil.isEmpty(url)) {
                    // Keeps the characters from index 2 up to length minus 2, so a 10-character
                    // reply yields its 6 middle characters; a reply shorter than 4 characters
                    // makes substring throw.
                    String uploadImgurl = url.substring(2, url.length() - 2);
                    Log.i("123", "uploadImgurl:" + uploadImgurl);
                    ZhiSunRegistDetailBeanYW.RepDataBean.ImgUrlBean imgUrlBean = new ZhiSunRegistDetailBeanYW.RepDataBean.ImgUrlBean();
                    imgUrlBean.setUrl(uploadImgurl);
                    List<ZhiSunRegistDetailBeanYW.RepDataBean.ImgUrlBean> img_url = new ArrayList<>();
                    img_url.add(imgUrlBean);
                    mDatas.get(position).setImgUrl(img_url);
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
     * Created without an explicit Looper, so it uses the looper of the thread that builds the
     * activity, the main thread, and the image load for what 0 runs there. Returning false also
     * lets the Handler's own handleMessage run.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 0) {
                //显示已上传的本地图片
                ImageLoadUtils.loadImageView(ZhiSunRegistDetailYWActivity.this, localImgurl, img);
            }
            return false;
        }
    });

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //4097：选择图片返回，69：裁剪返回
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            ArrayList<String> select_result = data.getStringArrayListExtra("select_result");
            if (select_result != null) {
                imageCrop.startCrop(ZhiSunRegistDetailYWActivity.this, select_result.get(0));
            }
        } else if (requestCode == 69) {
            imageCrop.handleCropResult(data, false);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_zhisunregistdetail_yw;
    }

    @Override
    public void initView() {
        // 软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Overwrites the default instance; loadData and sureZhiSun read ids from it, so it has to
        // be set before loadData runs below.
        data = (DaiQianShouBeanYW.ListBean) getIntent().getSerializableExtra("data");
        // An empty string if no token was stored; it is sent with each upload.
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");

        zhiSunRegistDetailAdapter = new ZhiSunRegistDetailYWAdapter(mDatas, this);
        myListView.setAdapter(zhiSunRegistDetailAdapter);
        zhiSunRegistDetailAdapter.setOnMyClickListener(new ZhiSunRegistDetailYWAdapter.OnMyClickListener() {
            @Override
            public void positionClick(int pos, ImageView view, TextView textView) {
                //输入位置
                showBottomDailog(pos, textView, view);
            }

            @Override
            public void editonClick(int pos, String text) {
                // Over 100 characters the text is not stored and the row keeps its last accepted
                // reason; the EditText itself is not reverted.
                if (text.length() > 100) {
                    ToastUtil.getToast(ZhiSunRegistDetailYWActivity.this, "请最多输入100个汉字的详细描述");
                } else {
                    //输入描述
                    mDatas.get(pos).setReason(text);
                }

            }

            @Override
            public void imgonClick(int pos, ImageView view) {
                // Both are stored in fields because the crop and upload finish later and then need
                // to know which row and which view to update.
                ZhiSunRegistDetailYWActivity.this.position = pos;
                img = view;
                //添加图片
                ImageSelect.selectImages(ZhiSunRegistDetailYWActivity.this, "1");
            }
        });
        //获取图片完成，回调
        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> imgs) {
                // Only the first path is used, since each row holds one image.
                localImgurl = imgs.get(0);
                uploadImg(localImgurl);
            }
        });
        loadData();
    }

    /**
     * Sends two independent requests whose replies can arrive in either order: the stored rows for
     * this vehicle, and the position choices for the picker.
     */
    private void loadData() {



        PostData postData = new PostData();
        postData.push("receiveid", data.getReceiveId());
        postData.push("orderId", data.getOrderId());
        postData.push("vin", data.getVin());
        postData.push("simplifyId", data.getSimplifyId());
        postData.post();
        //智损登记详情
        MyHttpUtil.myHttpPost("crm/signOrder/queryVehicleLose", postData, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                Gson gsons = new Gson();
                ZhiSunRegistDetailBeanYW beanyw = gsons.fromJson(json, ZhiSunRegistDetailBeanYW.class);
                ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean> repDataBeanlist = (ArrayList<ZhiSunRegistDetailBeanYW.RepDataBean>) beanyw.getRepData();
                // An empty reply seeds one blank row, so the list is not left empty after a
                // successful load. Otherwise the stored rows are appended through the adapter,
                // which also fills mDatas.
                if (repDataBeanlist.size() == 0) {
                    addItem();
                } else {
                    zhiSunRegistDetailAdapter.loadMoreData(repDataBeanlist);
                }
            }

            @Override
            public void MyOnFailure(String reason) {
                showToastMessage(reason);
            }
        });

        PostData postData1 = new PostData();
        postData1.post();
        //下拉框数据
        MyHttpUtil.myHttpPost("crm/sign/displayLoseName", postData1, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                Gson gsons = new Gson();
                xiaLaKuangBean = gsons.fromJson(json, XiaLaKuangBeanYW.class);
            }

            @Override
            public void MyOnFailure(String reason) {
                showToastMessage(reason);
            }
        });
    }

    /**
     * First maps every row to a VehicleLoseYW with only its first image url, its position ids as
     * strings (childId 12 becomes "12") and the order ids from data. Then it scans all rows and
     * reports a single missing field in the fixed order position, description, photo. Only a fully
     * complete list is posted.
     */
    public void sureZhiSun() {
        ArrayList<VehicleLoseYW> mList = new ArrayList<VehicleLoseYW>();
        for (int i = 0; i < mDatas.size(); i++) {
            //智损登记详情
            ZhiSunRegistDetailBeanYW.RepDataBean repDataBean = mDatas.get(i);
            VehicleLoseYW repData = new VehicleLoseYW();
            //智损图片
            if (repDataBean.getImgUrl().size() != 0) {
                repData.setLoseImgUrl(repDataBean.getImgUrl().get(0).getUrl());
            }
            if (mDatas.get(i).getMassLossReturnVo() != null) {
                repData.setLosePositionId(repDataBean.getMassLossReturnVo().getChildId() + "");
                repData.setParentId(repDataBean.getMassLossReturnVo().getParentId() + "");
            }
            repData.setId(repDataBean.getId());
            repData.setReceiveId(data.getReceiveId());
            repData.setReason(repDataBean.getReason());
            repData.setOrderId(data.getOrderId());
            repData.setSimplifyId(data.getSimplifyId());
            repData.setVin(data.getVin());
            mList.add(repData);

        }
        //首先判断是不是数据不完整
        boolean isWeizhanOk = false;
        boolean isMiaoshuOk = false;
        boolean isImgOk = false;
        for (int i = 0; i < mList.size(); i++) {
            if (StringUtil.isEmpty(mList.get(i).getReason())) {
                isMiaoshuOk = true;
            }
            if (StringUtil.isEmpty(mList.get(i).getLosePositionId())) {
                isWeizhanOk = true;
            }
            //判断图片是不是存在
            if (StringUtil.isEmpty(mList.get(i).getLoseImgUrl())) {
                isImgOk = true;
            }
        }
        if (isWeizhanOk) {
            showToastMessage(R.string.wanshanzhisunbuwei);
            return;
        }
        if (isMiaoshuOk) {
            showToastMessage(R.string.inputDetailmiaoshu);
            return;
        }
        if (isImgOk) {
            showToastMessage(R.string.shangchaunzhisunimg);
            return;
        }
        PostData postData1 = new PostData();
        // All rows are sent as one array under vehicleRegister; rows that came from the server
        // carry their id.
        postData1.pushArray("vehicleRegister", mList);
        postData1.post();
        //提交智损登记
        MyHttpUtil.myHttpPost("crm/signOrder/editVehicleLose", postData1, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                showToastMessage(msg);
                // Both events are posted before finish so that screens listening for them can
                // refresh. The toast shows the server's msg.
                EventBus.getDefault().post(new MyZhiSunRegistEvent_YW());
                EventBus.getDefault().post(new MyReflashWuLiuEvent_YW());
                finish();

            }

            @Override
            public void MyOnFailure(String reason) {
                showToastMessage(reason);
            }
        });
    }
}
