/*
 * Decides at start-up between a first-run guide and a direct route into the app, using two saved
 * preference flags. For returning users who already accepted the permission notice, it goes to
 * login if no user is saved. Otherwise it sends two requests in a row: one adds common URLs to the
 * saved user, and one fetches the user record and then opens the main screen. In every other case
 * it can show the permission dialog, then builds one pager page and one indicator dot per guide
 * image. A page listener keeps the dots, the skip label and the last-page button in step.
 */
package com.calretor.plus.crm.ui.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.CommonUrlBean;
import com.calretor.plus.crm.mode.PrimaryKeyBean;
import com.calretor.plus.crm.mode.UserBean;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomutils.ActivityManage;
import com.calretor.plus.crm.mycustomutils.UserUtils;
import com.calretor.plus.crm.mycustomutils.httputil.MyArrayNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.MyHttpUtil;
import com.calretor.plus.crm.mycustomutils.httputil.MyNetCallBack;
import com.calretor.plus.crm.mycustomutils.httputil.PostData;
import com.calretor.plus.crm.mycustomview.PermissionRemindDialogFragment;
import com.calretor.plus.summerchenlibrary.utils.LogUtil;
import com.calretor.plus.summerchenlibrary.utils.SharedPreferencesUtil;
import com.calretor.plus.summerchenlibrary.utils.UIUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MyGuideActivity extends MyBaseAct {

    @BindView(R.id.vp_guide)
    ViewPager vpGuide;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.ll_point_container)
    LinearLayout llPointContainer;//点容器

    // 引导界面图
    private int[] guideImages = {R.mipmap.guide_01,R.mipmap.guide_02,R.mipmap.guide_03};

    private List<View> pointlist;
    private List<View> guidelist;

    private TextView tv_next;

    private SharedPreferencesUtil sharedPreferencesUtil;

    @Override
    public int getContentView() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView() {
        super.initView();

        sharedPreferencesUtil = SharedPreferencesUtil.getInstance(MyGuideActivity.this);
        // The defaults treat a fresh install as not yet agreed and as a first start.
        boolean isAgreePermissionRemind = sharedPreferencesUtil.getValueByKeyBoolean("isAgreePermissionRemind",false);
        boolean isfirst = SharedPreferencesUtil.getInstance(this).getValueByKeyBoolean("ISFIRSTSTART", true);

        //判断是否第一次进入
        if (isAgreePermissionRemind && !isfirst){
            tvJump.setVisibility(View.INVISIBLE);
            jumpActivity();
        }else {
            if (!isAgreePermissionRemind){
                // The dialog opens over the guide pages built below; it does not replace them.
                PermissionRemindDialogFragment permissionRemindDialogFragment = new PermissionRemindDialogFragment(isfirst);
                permissionRemindDialogFragment.show(getSupportFragmentManager(), "permission_remind");
            }

            UIUtil.setImmerseLayout(this,vpGuide,false);

            pointlist = new ArrayList<>();
            guidelist = new ArrayList<>();

            pointlist = new ArrayList<>();
            for (int i = 0; i < guideImages.length; i++) {
                View mView1 = LayoutInflater.from(MyGuideActivity.this).inflate(R.layout.guide_item,null);
                ImageView im = (ImageView) mView1.findViewById(R.id.iv_guide);
                // tv_next is overwritten on each pass, so after the loop it holds the last page's
                // button, the one onPageSelected retitles.
                tv_next = (TextView) mView1.findViewById(R.id.tv_next);

                tv_next.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The first-start flag is cleared on any tap, but navigation happens only
                        // on the last page, where the button is made visible.
                        SharedPreferencesUtil.getInstance(MyGuideActivity.this).putKVP("ISFIRSTSTART", false);
                        // With three images the last index is 3 - 1 = 2, so only the third page's
                        // button leads to login.
                        if(vpGuide.getCurrentItem() == guideImages.length-1){//最后一页点击才有用
                            ActivityManage.goToLoginActivity(MyGuideActivity.this);
                            finish();
                        }
                    }
                });
                // The same listener is set again on each pass; the last one wins, and they all
                // behave the same.
                tvJump.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        SharedPreferencesUtil.getInstance(MyGuideActivity.this).putKVP("ISFIRSTSTART", false);
                        ActivityManage.goToLoginActivity(MyGuideActivity.this);
                        finish();
                    }
                });

                if(i==(guideImages.length-1)){ //第最后一页显示按钮
                    tv_next.setVisibility(View.VISIBLE);
                }

                im.setImageResource(guideImages[i]);
                guidelist.add(mView1);

                // The layout params below are plain pixels: 20 by 20 per dot, with a 20-pixel gap
                // to the left of every dot except the first.
                View view = new View(getApplication());
                view.setBackgroundResource(R.drawable.selector_bg_point);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                // The enabled state chooses between the two looks of the selector background; only
                // dot 0 starts enabled, matching the pager's first page.
                if (i != 0) {
                    params.leftMargin = 20;
                    view.setEnabled(false);//设置背景为false,显示默认原型
                } else {
                    view.setEnabled(true);//默认显示的点为实心点
                }
                view.setLayoutParams(params);
                llPointContainer.addView(view);
                pointlist.add(view);

            }

            vpGuide.setAdapter(new GuideAdapter(guidelist));

            vpGuide.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    int size = pointlist.size();
                    // Exactly one dot ends up enabled, the one at the selected position; for
                    // position 1 of 3, dots 0 and 2 are disabled.
                    for (int i = 0; i < size; i++) {
                        if (position == i) {
                            pointlist.get(i).setEnabled(true);
                        } else {
                            pointlist.get(i).setEnabled(false);
                        }
                    }
                    // On the last page the skip label is hidden (GONE); going back to an earlier
                    // page shows it again.
                    if (position == guideImages.length - 1) {
                        tv_next.setText(getResources().getString(R.string.startExperience));
                        tvJump.setVisibility(View.GONE);
                    } else {
                        tvJump.setText(getResources().getString(R.string.skip));
                        tvJump.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    public void jumpActivity() {


        LogUtil.i(Tag, "USERINFO" + sharedPreferencesUtil.getObject("USERINFO", UserBean.class));

        // A stored USERINFO object counts as being logged in already.
        if (sharedPreferencesUtil.getObject("USERINFO",UserBean.class) != null) {
            //已经登录过，已经有用户ID，直接去主页面
            getCommonUrl();
            checkByPrimaryKey();

        } else {
            ActivityManage.goToLoginActivity(MyGuideActivity.this);
            finish();
        }
    }


    /**
     * On success the response's repData is merged into the stored user, which is then saved again;
     * failures are ignored.
     */
    private void getCommonUrl() {
        PostData postData = new PostData();
        postData.post();

        MyHttpUtil.myHttpPost("common/crm/getCommonUrl", postData, new MyArrayNetCallBack(MyGuideActivity.this) {
            @Override
            public void MyOnSuccess(String response, String msg) {
                CommonUrlBean commonUrlBean = new Gson().fromJson(response,CommonUrlBean.class);

                UserBean mUserBean = sharedPreferencesUtil.getObject("USERINFO", UserBean.class);
                mUserBean.setCommonUrlList(commonUrlBean.getRepData());
                SharedPreferencesUtil.getInstance(MyGuideActivity.this).putObject("USERINFO", mUserBean);
            }

            @Override
            public void MyOnFailure(String msg) {
            }
        });

    }

    //返回id对应用户信息
    public void checkByPrimaryKey() {
        // With no stored USERID an empty id is sent.
        String userId = sharedPreferencesUtil.getValueByKeyString("USERID","");
        PostData postData = new PostData();
        postData.push("id", userId);
        postData.push("loginWay", "APP");
        postData.post();

        MyHttpUtil.myHttpPost("crm/newCustomer/getByPrimaryKey", postData, new MyNetCallBack(MyGuideActivity.this) {

            @Override
            public void MyOnSuccess(String response, String msg) {
                PrimaryKeyBean mPrimaryKeyBean = new Gson().fromJson(response, PrimaryKeyBean.class);

                // The fetched record is saved before setUserInfo and the move to the main screen.
                sharedPreferencesUtil.putObject("PRIMARYKEYBEAN", mPrimaryKeyBean);

                UserUtils userUtils = new UserUtils(MyGuideActivity.this);
                userUtils.setUserInfo();

                ActivityManage.goToMainActivity(MyGuideActivity.this);
            }

            @Override
            public void MyOnFailure(String msg) {
                // On this path the guide pages were never built and the skip label is hidden, so
                // after the toast the screen has no pages.
                showToastMessage(msg);
            }
        });
    }


    /**
     * Serves a fixed list of views that were built in advance; pages are attached and detached,
     * never created.
     */
    public class GuideAdapter extends PagerAdapter {
        private List<View> imageList;

        public GuideAdapter(List<View> imageList) {
            this.imageList = imageList;
        }


        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view itself is returned as the page key, which is why isViewFromObject can
            // compare references.
            container.addView(imageList.get(position));
            return imageList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(imageList.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view==object;
        }
    }

}
