/*
 * Builds a tabbed message screen from the MessageType list in the launching intent. initData adds
 * one radio button to rg and one MessageFragment to Fragments for each type, in the same order, so
 * button i and page i belong together. Two listeners keep the checked button and the ViewPager
 * page in step. A background thread downloads each type's top icon and posts it to handler, which
 * puts it on button i at 46dp square. onDestroy nulls handler, so the thread stops at its next
 * check.
 */
package com.calretor.plus.crm.ui.home;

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

public class MessageActivity extends MyBaseAct {

    @BindView(R.id.myTitlebar)
    MyTitleBar myTitlebar;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.vp)
    ViewPager vp;

    private List<MessageType> messageTypes = new ArrayList<>();
    /**
     * Holds the fragments in tab order; both the page adapter and setOffscreenPageLimit read it.
     */
    private List<Fragment> Fragments;

    @Override
    public int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        super.initView();
        addWaterMarkView(true);
        Fragments = new ArrayList<>();
        // The extra must hold a serialized List of MessageType. The cast is unchecked, and
        // initData needs the list to be non-null.
        messageTypes = (List<MessageType>) getIntent().getSerializableExtra("messageTypes");
        initData();

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Finds the child index of the checked id and shows the page at that index.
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
                // Checking the button calls onCheckedChanged, which asks for the page already
                // shown, so the two listeners do not loop.
                RadioButton radioButton = (RadioButton) rg.getChildAt(position);
                radioButton.setChecked(true);


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        for (int i = 0; i < messageTypes.size(); i++) {
            MessageType messageType = messageTypes.get(i);
            RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button, null);
            MessageFragment f = MessageFragment.newInstance(messageType.getImageType());
            Fragments.add(f);
            radioButton.setText(messageType.getImageName());
            //设置按钮布局
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;
            radioButton.setLayoutParams(params);
            rg.addView(radioButton);
        }

        vp.setAdapter(new MyFragmnetPageAdapter(getSupportFragmentManager()));
        // A limit equal to the fragment count keeps every created page alive, so switching tabs
        // does not rebuild them.
        vp.setOffscreenPageLimit(Fragments.size());

        // This needs at least one type, because getChildAt(0) is null in an empty group.
        RadioButton radioButton = (RadioButton) rg.getChildAt(0);
        radioButton.setChecked(true);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Icons are fetched in list order. Each Message carries the tab index in what and
                // the Drawable in obj, which is null when the download failed.
                for (int i = 0; i < messageTypes.size(); i++) {
                    Drawable drawable = getDrawableTopFromNetWork(messageTypes.get(i).getDrawableTopUrl());
                    // The handler is cleared in onDestroy
                    Handler currentHandler = handler;
                    if (currentHandler == null) {
                        return;
                    }
                    Message msg = currentHandler.obtainMessage();
                    msg.what = i;
                    msg.obj = drawable;
                    currentHandler.sendMessage(msg);
                }
            }
        }).start();
    }


    /**
     * A Handler built without a Looper uses the thread that creates the activity, so handleMessage
     * runs there and may touch views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            RadioButton radioButton = (RadioButton) rg.getChildAt(msg.what);
            Drawable drawableTOP = (Drawable) msg.obj;
            Drawable drawableBottom = getResources().getDrawable(R.drawable.select_radiobuttonchecked);
            // Installs the downloaded icon with its intrinsic bounds. Below, it is read back, set
            // to a 46dp square and reapplied with setCompoundDrawables, which keeps the bounds it
            // is given.
            radioButton.setCompoundDrawablesWithIntrinsicBounds(null, drawableTOP, null, drawableBottom);

            //获取图片(下载而来的 ) 设置宽高
            Rect rect = new Rect(0, 0, DensityUtil.dip2px(MessageActivity.this, 46), DensityUtil.dip2px(MessageActivity.this, 46));
            Drawable drawable = radioButton.getCompoundDrawables()[1];//获取top的图片
            if (drawable != null) {
                drawable.setBounds(rect);
            }
            radioButton.setCompoundDrawables(null, drawable, null, drawableBottom);
        }
    };

    /**
     * Any IOException, including a malformed URL, is printed and null is returned.
     * try-with-resources closes the stream either way.
     */
    private Drawable getDrawableTopFromNetWork(String drawableTopUrl) {
        Drawable drawable = null;
        URL url = null;
        try {
            url = new URL(drawableTopUrl);
            try (InputStream in = url.openStream()) {
                drawable = Drawable.createFromStream(in, "image.png");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return drawable;
    }

    /**
     * Serves the prebuilt fragments by position. FragmentPagerAdapter calls getItem only when its
     * manager has no fragment for that position yet.
     */
    public class MyFragmnetPageAdapter extends FragmentPagerAdapter {
        public MyFragmnetPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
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
        if (handler != null) {
            handler = null;
        }
    }
}
