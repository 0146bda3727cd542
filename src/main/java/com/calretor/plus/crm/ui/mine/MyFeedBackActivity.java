/*
 * Collects a feedback ticket (category, short title, description, urgency, contact email and up to
 * five photos) and posts it to the work-order endpoint. Each photo goes through picking, cropping
 * and an immediate upload. onActivityResult sends the first picked image to ImageCrop, whose
 * listener wraps the cropped path in a MyPhotoPathsBean and calls uploadImg. The bean is appended
 * to the grid only after the server returns a URL for it. myPhotoPathsBeens is the same list
 * object the adapter displays, so appends and deletions made here change the grid once
 * notifyDataSetChanged runs. On the confirm button, canSubmit validates the form and submit joins
 * the uploaded URLs into one comma-separated attachment field.
 */
package com.calretor.plus.crm.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.FeedBackImgUpLoadBean;
import com.calretor.plus.crm.mode.FeedBackListSelectBean;
import com.calretor.plus.crm.mode.MyPhotoPathsBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomutils.imagebrowser.ImageBrowserUtils;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageCrop;
import com.calretor.plus.crm.mycustomutils.imageupload.ImageSelect;
import com.calretor.plus.crm.mycustomview.CommonBottomDialog;
import com.calretor.plus.crm.mycustomview.CustomerFeedBackDialog;
import com.calretor.plus.crm.mycustomview.CustomerNotificationSetDialog;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.calretor.plus.summerchenlibrary.utils.customview.MyGridView;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class MyFeedBackActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.tv_questionclass)
    TextView tvQuestionclass;
    @BindView(R.id.ll_questionclass)
    LinearLayout llQuestionclass;
    @BindView(R.id.et_briefdescribtion)
    EditText etBriefdescribtion;
    @BindView(R.id.et_quesstiondescribtion)
    EditText etQuesstiondescribtion;
    @BindView(R.id.mygridview)
    MyGridView mygridview;
    @BindView(R.id.tv_urgencydegree)
    TextView tvUrgencydegree;
    @BindView(R.id.ll_urgencydegree)
    LinearLayout llUrgencydegree;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    private MyFeedBackUploadPhotoAdapter myUploadPhotoAdapter;
    /**
     * Photos that finished uploading, in display order; the adapter holds this same list, so it
     * drives both the grid and the attachment string.
     */
    private ArrayList<MyPhotoPathsBean> myPhotoPathsBeens = new ArrayList<>();
    /**
     * Scratch list of local file paths, rebuilt from myPhotoPathsBeens on every grid click and
     * handed to the image browser.
     */
    private ArrayList<String> mPhotopaths = new ArrayList<>();
    /**
     * Codes chosen in the bottom dialogs and sent with the ticket; both stay null until the user
     * picks an item.
     */
    private String type;
    private String priority;
    /**
     * Read once in initView and sent with every image upload.
     */
    private String token;
    private ImageCrop imageCrop = new ImageCrop();
    /**
     * Bean for the most recent crop result, waiting for its upload; uploadImg copies it before the
     * network call because the next crop replaces this field.
     */
    MyPhotoPathsBean myPhotoPathsBean;

    /**
     * Fixed choice lists for the bottom dialogs; each entry pairs a label with the code sent to
     * the server, e.g. the second priority entry sends "2".
     */
    private ArrayList<FeedBackListSelectBean> types = new ArrayList<>();
    private ArrayList<FeedBackListSelectBean> prioritys = new ArrayList<>();

    @Override
    public int getContentView() {

        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        super.initView();

        addWaterMarkView(true);

        // Pans the window instead of resizing it when the keyboard opens, so the focused input
        // stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        types.add(new FeedBackListSelectBean("系统运行出错", "1"));
        types.add(new FeedBackListSelectBean("系统优化建议", "2"));

        prioritys.add(new FeedBackListSelectBean("立即", "1"));
        prioritys.add(new FeedBackListSelectBean("高", "2"));
        prioritys.add(new FeedBackListSelectBean("中", "3"));
        prioritys.add(new FeedBackListSelectBean("低", "4"));

        // Falls back to an empty string when no token is stored.
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token", "");

        // The adapter receives myPhotoPathsBeens itself, not a copy, so later changes to that list
        // appear after notifyDataSetChanged.
        myUploadPhotoAdapter = new MyFeedBackUploadPhotoAdapter(this, myPhotoPathsBeens);
        mygridview.setAdapter(myUploadPhotoAdapter);

        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Local paths are rebuilt on each click so the browser gets the current photos,
                // including after deletions.
                mPhotopaths.clear();
                for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                    mPhotopaths.add(myPhotoPathsBeens.get(i).getFileName());
                }

                // Below five photos the adapter adds an extra cell after the last photo, so
                // position == size is that add tile. For example, with 3 photos, positions 0 to 2
                // open the browser and position 3 starts picking. At five photos there is no add
                // tile and every cell opens a preview.
                if (mPhotopaths.size() < 5) {
                    if (position == mPhotopaths.size()) {
                        // The picker opens directly only when camera and storage are both granted;
                        // otherwise an explanation dialog is shown first and the system request
                        // happens only on confirm.
                        if (PermissionX.isGranted(MyFeedBackActivity.this, Manifest.permission.CAMERA) &&
                                PermissionX.isGranted(MyFeedBackActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            // A failure while opening the picker is only logged; the user sees no
                            // message.
                            try {
                                ImageSelect.selectImages(MyFeedBackActivity.this, "1");
                            } catch (Exception e) {
                                LogUtil.i("ImageSelect", "Please turn on camera permission");
                            }
                        } else {
                            CustomerNotificationSetDialog notificationSetDialog = new CustomerNotificationSetDialog("申请相机、存储权限用于需要图片上传，实现头像更换、签收、意见反馈等",
                                    "确认", "取消");
                            notificationSetDialog.showSelectDialog(MyFeedBackActivity.this);
                            notificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                                @Override
                                public void myOnClick() {
                                    // If either permission is denied, a toast is shown and no
                                    // picker opens.
                                    PermissionX.init(MyFeedBackActivity.this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).request((allGranted, grantedList, deniedList) -> {
                                        if (allGranted) {
                                            ImageSelect.selectImages(MyFeedBackActivity.this, "1");
                                        } else {
                                            showToastMessage("请开启应用的拍照、存储权限");
                                        }
                                    });
                                }

                                // Cancelling the explanation dialog leaves the screen unchanged.
                                @Override
                                public void myCancel() {

                                }
                            });
                        }
                    } else {
                        ImageBrowserUtils.goToImageBrowserActivity(MyFeedBackActivity.this, position, mPhotopaths);
                    }
                } else {
                    ImageBrowserUtils.goToImageBrowserActivity(MyFeedBackActivity.this, position, mPhotopaths);
                }
            }
        });

        myUploadPhotoAdapter.setDeleteImgListener(new MyFeedBackUploadPhotoAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int position) {
                // Removing the bean from the shared list also drops its URL from the next submit;
                // for photo cells the adapter position equals this list's index.
                myPhotoPathsBeens.remove(position);

                myUploadPhotoAdapter.notifyDataSetChanged();
            }
        });

        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> imagePathList) {

                // Reset first so that an empty result leaves no bean from an earlier pick behind.
                myPhotoPathsBean = null;

                if (imagePathList != null && imagePathList.size() != 0) {

                    myPhotoPathsBean = new MyPhotoPathsBean();

                    // Only the first path is used; the local path is kept for thumbnails and
                    // previews, and the server URL is added later in uploadImg.
                    myPhotoPathsBean.setFileName(imagePathList.get(0));

                    uploadImg(imagePathList.get(0));
                } else {
                    showToastMessage("图片上传失败");
                }
            }
        });
    }


    @OnClick({R.id.ll_questionclass, R.id.ll_urgencydegree, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_questionclass:

                // A new dialog is built on each click; selecting an item stores its code in type
                // and shows its label, which canSubmit checks later.
                CommonBottomDialog questionclado = new CommonBottomDialog(this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int position) {
                        type = types.get(position).getType();
                        tvQuestionclass.setText(types.get(position).getName());
                    }
                });
                questionclado.setList(types);
                questionclado.show();
                break;
            case R.id.ll_urgencydegree:
                CommonBottomDialog urgencydegreedlg = new CommonBottomDialog(this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int position) {
                        priority = prioritys.get(position).getType();
                        tvUrgencydegree.setText(prioritys.get(position).getName());
                    }
                });
                urgencydegreedlg.setList(prioritys);
                urgencydegreedlg.show();
                break;
            case R.id.tv_sure:
                // submit runs only when every field passes validation.
                if (canSubmit()) submit();
                break;
        }
    }

    /**
     * Uploads one file with the stored token and, on success, sets the returned URL on the bean
     * being uploaded and appends that bean to the grid. A failure or an empty response shows a
     * toast and adds nothing, so that photo never joins the form.
     */
    public void uploadImg(String path) {
        File file = new File(path);
        // Captured now because another crop can replace myPhotoPathsBean before this response
        // arrives; the callback must update the bean that belongs to this file.
        final MyPhotoPathsBean uploadingBean = myPhotoPathsBean;

        TreeMap<String, String> topMaptreeMap = new TreeMap<>();
        topMaptreeMap.put("token", token);
        MyHttpUtil.uploadFile_FeedBack("https://upload.example/zuul/api/upload/unlimitedFormat", file, "a.jpg",
                topMaptreeMap, new MyArrayNetCallBack(this) {
                    @Override
                    public void MyOnSuccess(String result, String tag) {

                        FeedBackImgUpLoadBean feedBackImgUpLoadBean = new Gson().fromJson(result, FeedBackImgUpLoadBean.class);

                        // A missing list, an empty list or a blank first foreignUrl all count as
                        // failure; only the first element's URL is used.
                        if (feedBackImgUpLoadBean.getRepData() == null ||
                                feedBackImgUpLoadBean.getRepData().isEmpty() ||
                                StringUtil.isEmpty(feedBackImgUpLoadBean.getRepData().get(0).getForeignUrl())) {
                            showToastMessage("图片上传返回数据为空");
                            return;
                        }

                        ArrayList<MyPhotoPathsBean> myPhotoPathsBeen1 = new ArrayList<>();

                        uploadingBean.setUploadpath(feedBackImgUpLoadBean.getRepData().get(0).getForeignUrl());

                        myPhotoPathsBeen1.add(uploadingBean);

                        // Runs the list append and notifyDataSetChanged on the main thread,
                        // whichever thread delivers the callback.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                myUploadPhotoAdapter.loadMore(myPhotoPathsBeen1);
                            }
                        });
                    }

                    @Override
                    public void MyOnFailure(String error) {
                        showToastMessage(error);
                    }
                });
    }


    /**
     * Checks the fields in screen order and stops at the first empty one with a matching toast.
     * The category and urgency checks read the displayed labels, which the dialogs set together
     * with type and priority. The email check only requires an "@", so "a@" passes.
     */
    private boolean canSubmit() {
        if (StringUtil.isEmpty(tvQuestionclass.getText() + "")) {
            showToastMessage("请选择问题类别");
            return false;
        }
        if (StringUtil.isEmpty(etBriefdescribtion.getText() + "")) {
            showToastMessage("请输入简要说明");
            return false;
        }

        if (StringUtil.isEmpty(etQuesstiondescribtion.getText() + "")) {
            showToastMessage("请输入问题描述");
            return false;
        }

        if (StringUtil.isEmpty(tvUrgencydegree.getText() + "")) {
            showToastMessage("请选择紧急程度");
            return false;
        }
        if (StringUtil.isEmpty(etEmail.getText() + "")) {
            showToastMessage("请输入邮箱地址");
            return false;
        }

        if (!etEmail.getText().toString().contains("@")) {
            showToastMessage("请输入正确的邮箱地址");
            return false;
        }

        return true;
    }

    private void submit() {

        // Stays empty when no photo has been uploaded.
        String attachment = "";

        //图片参数
        if (myPhotoPathsBeens.size() != 0) {

            String s = "";

            // Each URL is followed by a comma, and the last comma is then cut off; e.g. URLs u1
            // and u2 build "u1,u2," and send "u1,u2".
            for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                s = s + myPhotoPathsBeens.get(i).getUploadpath() + ",";
            }

            attachment = s.substring(0, s.length() - 1);
        }

        PostData postData = new PostData();

        postData.push("attachment", attachment);
        postData.push("description", etQuesstiondescribtion.getText() + "");
        postData.push("headline", etBriefdescribtion.getText() + "");
        postData.push("priority", priority);
        postData.push("type", type);//问题类型
        postData.push("sponsorContactInformation", etEmail.getText() + "");

        postData.post();

        // On success a confirmation dialog appears and the screen closes only when its button is
        // pressed; on failure the form stays filled so the user can send again.
        MyHttpUtil.myHttpPost("crm/workOrder/createWorkOrderOutside", postData, new MyNetCallBack(this) {

            @Override
            public void MyOnSuccess(String result, String tag) {

                CustomerFeedBackDialog customerFeedBackDialog = new CustomerFeedBackDialog();
                customerFeedBackDialog.showSelectDialog(MyFeedBackActivity.this);
                customerFeedBackDialog.setMyOnClick(new CustomerFeedBackDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        finish();
                    }
                });
            }

            @Override
            public void MyOnFailure(String error) {
                showToastMessage(error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4097: image picker result, 69: crop result
        if (requestCode == 4097 && resultCode == RESULT_OK) {
            // Only the first selected image is cropped; a cancelled pick or an empty selection
            // starts no crop.
            ArrayList<String> mLocalPhotos = data.getStringArrayListExtra("select_result");
            if (mLocalPhotos != null && mLocalPhotos.size() != 0) {
                imageCrop.startCrop(this, mLocalPhotos.get(0));
            }
        } else if (requestCode == 69) {
            // The crop result is passed on without checking resultCode.
            imageCrop.handleCropResult(data, false);
        }

    }
}
