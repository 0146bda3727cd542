/*
 * Builds a tabbed message screen from the list of message types passed in the intent. Each type
 * gets a weighted radio button and a MessageFragmentLSV page at the same index, and the radio
 * group and view pager keep each other in step. Each tab's top icon is downloaded on a background
 * thread in list order and handed, with the tab index, to a main-thread Handler that sizes the
 * icon and sets it on the button. onDestroy nulls that Handler, which makes the download loop stop
 * before its next send.
 */
package com.calretor.plus.crm.lsv.home;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mode.MessageType;
import com.calretor.plus.crm.mybaseapp.MyBaseAct;
import com.calretor.plus.crm.mycustomview.MyTitleBar;
import com.calretor.plus.summerchenlibrary.utils.DensityUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知主页面 LSV
 * 每个消息类别一个页签，页签内为MessageFragmentLSV
 */
public class MessageActivityLSV extends MyBaseAct {
    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    /**
     * Pages in tab order; index i here, child i of rg and messageTypes.get(i) describe the same
     * category.
     */
    private List<Fragment> Fragments;

    @Override
    public int getContentView() {
        return R.layout.activity_message;
    }

    private List<MessageType> messageTypes = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        Fragments = new ArrayList<>();
        //读取传入的消息类别列表
        messageTypes = (List<MessageType>) getIntent().getSerializableExtra("messageTypes");
        initData();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its child index; checking the third child moves the
                // pager to page 2.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton rb = (RadioButton) group.getChildAt(i);
                    if (rb.getId() == checkedId) {
                        vp.setCurrentItem(i);
                    }
                }
            }
        });
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Swiping to a page checks the matching button, so tab and page stay in step
                // whichever one the user moves.
                RadioButton rb = (RadioButton) rg.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void initData() {
        for (int i = 0; i < messageTypes.size(); i++) {
            final MessageType messageType = messageTypes.get(i);
            RadioButton rbItem = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button, null);
            Fragments.add(MessageFragmentLSV.newInstance(messageType.getImageType()));
            rbItem.setText(messageType.getImageName());
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // Equal weight 1 on every button gives each tab the same share of space in the group.
            layoutParams.weight = 1;
            rbItem.setLayoutParams(layoutParams);
            rg.addView(rbItem);
        }
        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // Keeps every page alive off screen; with 4 types no page is dropped while swiping. The
        // first tab is checked next, which needs at least one type.
        vp.setOffscreenPageLimit(Fragments.size());
        ((RadioButton) rg.getChildAt(0)).setChecked(true);

        //显示图片应该在子线程中显示，网络访问不能在主线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                //按照顺序获取图片信息
                for (int i = 0; i < messageTypes.size(); i++) {
                    // A failed download yields null, and the null is still sent, so every index
                    // gets its message.
                    Drawable drawable = getDrawableTopFromNetWork(messageTypes.get(i).getDrawableTopUrl());
                    // Reads the field once per image: after onDestroy has set it to null, the
                    // thread returns instead of posting to a finished screen.
                    Handler currentHandler = handler;
                    //页面已销毁时停止发送
                    if (currentHandler == null) {
                        return;
                    }
                    Message message = currentHandler.obtainMessage();
                    message.what = i;
                    message.obj = drawable;
                    currentHandler.sendMessage(message);
                }
            }
        }).start();
    }


    /**
     * 从网络获取图片，并生成drawable
     */
    private Drawable getDrawableTopFromNetWork(String url) {
        // Returns null when the URL cannot be opened or read; try-with-resources closes the stream
        // either way.
        Drawable drawable = null;
        try (InputStream inputStream = new URL(url).openStream()) {
            drawable = Drawable.createFromStream(inputStream, "image.png");

        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    //主线程中设置图片
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Runs on the main thread, because the Handler was created there without a Looper
            // argument. It first sets both drawables at their intrinsic size, then re-reads the
            // top one, bounds it to a 46 dp square converted by DensityUtil.dip2px, and sets the
            // drawables again with those bounds. The checked-state drawable stays at the bottom,
            // and a null icon leaves the top empty.
            RadioButton radioButton = (RadioButton) rg.getChildAt(msg.what);
            Drawable drawableUp = (Drawable) msg.obj;
            Drawable drawableDown = getResources().getDrawable(R.drawable.select_radiobuttonchecked);
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableUp, null, drawableDown);
            //修改顶部图片大小
            Rect bounds = new Rect(0, 0, DensityUtil.dip2px(MessageActivityLSV.this, 46), DensityUtil.dip2px(MessageActivityLSV.this, 46));
            Drawable drawable = radioButton.getCompoundDrawables()[1];
            if (drawable != null) {
                drawable.setBounds(bounds);
            }
            radioButton.setCompoundDrawables(null, drawable, null, drawableDown);
        }
    };

    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {

        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at the position rather than creating one, so the pager
            // serves the list filled in initData.
            return Fragments.get(position);
        }

        @Override
        public int getCount() {

            return Fragments.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field is the signal the download thread checks before each send.
        if (handler != null) {
            handler = null;
        }
    }
}
