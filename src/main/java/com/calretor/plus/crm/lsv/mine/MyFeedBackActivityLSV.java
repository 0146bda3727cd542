/*
 * Collects a feedback ticket (problem type, urgency, short title, description, contact email and
 * optional photos) and posts it as a work order. A photo takes this path: the grid's add cell, a
 * permission check, the image selector, onActivityResult, the crop step, the crop listener in
 * initView, and then uploadImg, which hands the bean with its remote URL to the grid adapter.
 * myPhotoPathsBeens is the list shared by the grid adapter, the delete listener and submit.
 * initView must run before any click, because it fills the option lists, the token and the
 * listeners. submit joins the stored upload URLs into one comma-separated attachment field.
 */
package com.calretor.plus.crm.lsv.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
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
import com.calretor.plus.crm.ui.mine.MyFeedBackUploadPhotoAdapter;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.StringUtil;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;

import java.io.File;
import java.util.ArrayList;
import java.util.TreeMap;

public class MyFeedBackActivityLSV extends MyBaseAct {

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
    GridView mygridview;
    @BindView(R.id.tv_urgencydegree)
    TextView tvUrgencydegree;
    @BindView(R.id.ll_urgencydegree)
    LinearLayout llUrgencydegree;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * List handed to the grid adapter at construction. The delete listener removes from it
     * directly, and submit reads each entry's upload path from it.
     */
    private ArrayList<MyPhotoPathsBean> myPhotoPathsBeens = new ArrayList<>();
    /**
     * Rebuilt from the beans' local file names on every grid tap. It drives the add-cell test and
     * the list of images shown in the browser.
     */
    private ArrayList<String> mPhotopaths = new ArrayList<>();
    private MyFeedBackUploadPhotoAdapter myUploadPhotoAdapter;
    private ImageCrop imageCrop = new ImageCrop();
    /**
     * Bean for the most recent crop result. It is set in the crop listener and read once, at the
     * start of uploadImg.
     */
    MyPhotoPathsBean myPhotoPathsBean;

    /**
     * Each entry pairs the label shown to the user with the code that is sent. type and priority
     * take the code of the chosen entry.
     */
    private ArrayList<FeedBackListSelectBean> types = new ArrayList<>();//问题类型
    private ArrayList<FeedBackListSelectBean> prioritys = new ArrayList<>();//紧急程度，1、立即；2、高；3、中；4、低

    /**
     * Both type and priority stay null until the matching bottom-sheet item is picked. canSubmit
     * checks the labels, which are set only in those same select callbacks.
     */
    private String type;//问题类型    1系统运行出错    2系统优化建议
    private String priority;//1、立即；2、高；3、中；4、低
    private String token;

    @Override
    public void initView() {
        super.initView();

        addWaterMarkView(true);

        types.add(new FeedBackListSelectBean("系统运行出错","1"));
        types.add(new FeedBackListSelectBean("系统优化建议","2"));

        prioritys.add(new FeedBackListSelectBean("立即","1"));
        prioritys.add(new FeedBackListSelectBean("高","2"));
        prioritys.add(new FeedBackListSelectBean("中","3"));
        prioritys.add(new FeedBackListSelectBean("低","4"));


        // Defaults to an empty string when no token is stored. It is sent only as an upload
        // parameter.
        token = SharedPreferencesUtil.getInstance(this).getValueByKeyString("token","");

        myUploadPhotoAdapter = new MyFeedBackUploadPhotoAdapter(this, myPhotoPathsBeens);
        mygridview.setAdapter(myUploadPhotoAdapter);
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                mPhotopaths.clear();
                for (int j = 0; j < myPhotoPathsBeens.size(); j++) {
                    mPhotopaths.add(myPhotoPathsBeens.get(j).getFileName());
                }
                // Example: with 3 photos held, tapping index 3 (the cell after the last photo)
                // starts adding a photo, while taps on indexes 0–2 open the browser at that photo.
                // Once 5 photos are held, every tap goes to the browser.
                if (mPhotopaths.size() < 5 && i == mPhotopaths.size()) {
                    boolean b = PermissionX.isGranted(MyFeedBackActivityLSV.this, Manifest.permission.CAMERA);
                    boolean b1 = PermissionX.isGranted(MyFeedBackActivityLSV.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    // The selector opens only when both camera and storage are already granted.
                    // Otherwise an explanatory dialog is shown first, and the request runs only if
                    // the user confirms.
                    if (b && b1) {
                        try {
                            // A failure here is only logged, and no message is shown to the user.
                            ImageSelect.selectImages(MyFeedBackActivityLSV.this, "1");
                        } catch (Exception e) {
                            LogUtil.i("ImageSelect", "Please turn on camera permission");
                        }
                    } else {
                        CustomerNotificationSetDialog customerNotificationSetDialog = new CustomerNotificationSetDialog("申请相机、存储权限用于需要图片上传，实现头像更换、签收、意见反馈等", "确认", "取消");
                        customerNotificationSetDialog.showSelectDialog(MyFeedBackActivityLSV.this);
                        customerNotificationSetDialog.setMyOnClick(new CustomerNotificationSetDialog.MyOnClick() {
                            @Override
                            public void myOnClick() {
                                // Asks for both permissions together. The selector opens only when
                                // every permission is granted; otherwise a toast asks the user to
                                // enable them.
                                PermissionX.init(MyFeedBackActivityLSV.this)
                                        .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                        .request((allGranted, grantedList, deniedList) -> {
                                            if (allGranted) {
                                                ImageSelect.selectImages(MyFeedBackActivityLSV.this, "1");
                                            } else {
                                                showToastMessage("请开启应用的拍照、存储权限");
                                            }
                                        });
                            }

                            @Override
                            public void myCancel() {

                            }
                        });
                    }
                } else {
                    //跳转大图浏览
                    ImageBrowserUtils.goToImageBrowserActivity(MyFeedBackActivityLSV.this, i, mPhotopaths);
                }
            }
        });

        myUploadPhotoAdapter.setDeleteImgListener(new MyFeedBackUploadPhotoAdapter.DeleteImgListener() {
            @Override
            public void deleteImg(int pos) {
                // Removes by adapter position, so pos must index the same list the adapter shows.
                myPhotoPathsBeens.remove(pos);
                myUploadPhotoAdapter.notifyDataSetChanged();
            }
        });

        imageCrop.setPhotoResponseListener(new ImageCrop.PhotoResponseListener() {
            @Override
            public void loadPath(ArrayList<String> selectList) {
                // Cleared first, so an empty or null result leaves no bean from an earlier crop.
                // Only the first returned path is kept and uploaded.
                myPhotoPathsBean = null;
                if (null != selectList && selectList.size() != 0) {
                    myPhotoPathsBean = new MyPhotoPathsBean();
                    myPhotoPathsBean.setFileName(selectList.get(0));
                    uploadImg(selectList.get(0));
                } else {
                    showToastMessage("图片上传失败");
                }
            }
        });
    }

    /**
     * 图片上传
     */
    public void uploadImg(String filePath) {
        File file = new File(filePath);
        // Captured locally so that a later crop result, which replaces the field, cannot receive
        // this upload's URL.
        final MyPhotoPathsBean uploadingBean = myPhotoPathsBean;
        TreeMap<String, String> params = new TreeMap<>();
        params.put("token", token);
        MyHttpUtil.uploadFile_FeedBack("https://desk.example/zuul/api/upload/unlimitedFormat", file, "a.jpg", params, new MyArrayNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                FeedBackImgUpLoadBean feedBackImgUpLoadBean = new Gson().fromJson(json, FeedBackImgUpLoadBean.class);
                // The URL is accepted only if repData is non-null and non-empty and its first
                // entry has a non-empty foreignUrl. Any other response shows a toast and adds
                // nothing.
                if(null!=feedBackImgUpLoadBean.getRepData() && !feedBackImgUpLoadBean.getRepData().isEmpty() && !StringUtil.isEmpty(feedBackImgUpLoadBean.getRepData().get(0).getForeignUrl())){
                    // A one-element list is built because the adapter's loadMore takes a list.
                    ArrayList<MyPhotoPathsBean> myPhotoPathsBeen1 = new ArrayList<>();
                    uploadingBean.setUploadpath(feedBackImgUpLoadBean.getRepData().get(0).getForeignUrl());
                    myPhotoPathsBeen1.add(uploadingBean);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            myUploadPhotoAdapter.loadMore(myPhotoPathsBeen1);
                        }
                    });
                }else{
                    showToastMessage("图片上传返回数据为空");
                }
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    @OnClick({R.id.ll_questionclass, R.id.ll_urgencydegree, R.id.tv_sure})
    public void onViewClicked(View view) {
        // The three bound clickable views all route here. The two row views open a bottom sheet,
        // and the confirm button validates and then submits.
        switch (view.getId()) {
            case R.id.ll_questionclass://问题类型
                CommonBottomDialog commonBottomDialog = new CommonBottomDialog(this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int pos) {
                        // pos indexes the same list passed to setList, so the code and the label
                        // come from the same entry.
                        type = types.get(pos).getType();
                        tvQuestionclass.setText(types.get(pos).getName());
                    }
                });

                commonBottomDialog.setList(types);
                commonBottomDialog.show();

                break;
            case R.id.ll_urgencydegree://紧急程度
                CommonBottomDialog commonBottomDialog2 = new CommonBottomDialog(this, new CommonBottomDialog.ItemClickListener() {
                    @Override
                    public void select(int pos) {
                        priority = prioritys.get(pos).getType();
                        tvUrgencydegree.setText(prioritys.get(pos).getName());
                    }
                });
                commonBottomDialog2.setList(prioritys);
                commonBottomDialog2.show();
                break;
            case R.id.tv_sure:
                if (canSubmit()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Checks the fields in on-screen order and returns false at the first failure, after showing
     * its toast. Prefixing with "" turns each CharSequence into a String. The email test only
     * requires an '@', so "a@" passes.
     */
    private boolean canSubmit() {
        if (StringUtil.isEmpty("" + tvQuestionclass.getText())) {
            showToastMessage("请选择问题类别");
            return false;
        } else if (StringUtil.isEmpty("" + etBriefdescribtion.getText())) {
            showToastMessage("请输入简要说明");
            return false;
        } else if (StringUtil.isEmpty("" + etQuesstiondescribtion.getText())) {
            showToastMessage("请输入问题描述");
            return false;
        } else if (StringUtil.isEmpty("" + tvUrgencydegree.getText())) {
            showToastMessage("请选择紧急程度");
            return false;
        } else if (StringUtil.isEmpty("" + etEmail.getText())) {
            showToastMessage("请输入邮箱地址");
            return false;
        } else if (!(("" + etEmail.getText()).contains("@"))) {
            showToastMessage("请输入正确的邮箱地址");
            return false;
        } else {
            return true;
        }

    }

    private void submit() {
        // Example: two photos with upload paths u1 and u2 build "u1,u2,", and the last character
        // is cut to give "u1,u2". With no photos the attachment stays "".
        String path = "";
        if (myPhotoPathsBeens.size() != 0) {
            for (int i = 0; i < myPhotoPathsBeens.size(); i++) {
                path += myPhotoPathsBeens.get(i).getUploadpath() + ",";
            }
            path = path.substring(0, path.length() - 1);
        }

        PostData postData = new PostData();
        postData.push("attachment", path);
        postData.push("description", "" + etQuesstiondescribtion.getText());
        postData.push("headline", "" + etBriefdescribtion.getText());
        postData.push("priority", priority);
        postData.push("type", type);
        postData.push("sponsorContactInformation", "" + etEmail.getText());

        postData.post();

        // On success a dialog is shown, and its button closes the activity. On failure only the
        // message is toasted and the form stays filled.
        MyHttpUtil.myHttpPost("crm/workOrder/createWorkOrderOutside", postData, new MyNetCallBack(this) {
            @Override
            public void MyOnSuccess(String json, String msg) {
                CustomerFeedBackDialog customerFeedBackDialog = new CustomerFeedBackDialog();
                customerFeedBackDialog.showSelectDialog(MyFeedBackActivityLSV.this);
                customerFeedBackDialog.setMyOnClick(new CustomerFeedBackDialog.MyOnClick() {
                    @Override
                    public void myonclick() {
                        finish();
                    }
                });
            }

            @Override
            public void MyOnFailure(String msg) {
                showToastMessage(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4097 with RESULT_OK carries the selector's "select_result" list. Only its first
        // path is passed on to cropping.
        if (requestCode == 4097 && resultCode == Activity.RESULT_OK) {
            ArrayList<String> selectList = data.getStringArrayListExtra("select_result");
            if (null != selectList && selectList.size() != 0) {
                imageCrop.startCrop(MyFeedBackActivityLSV.this, selectList.get(0));
            }
        }else if(requestCode == 69){
            imageCrop.handleCropResult(data,false);
        }
    }


    @Override
    public int getContentView() {
        return R.layout.activity_feedback;
    }
}
