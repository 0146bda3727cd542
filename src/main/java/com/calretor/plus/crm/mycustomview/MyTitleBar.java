package com.calretor.plus.crm.mycustomview;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calretor.plus.crm.R;

/**
 * 自定义标题栏
 * Back icon on the left, title in the middle and up to two icons on the right. The title and the
 * icons can be given in the layout (titleText, leftImage, rightImage, right2Image); a right icon
 * without an image stays hidden until a screen shows it. The back icon closes the hosting activity
 * unless a screen sets its own listener.
 */
public class MyTitleBar extends RelativeLayout {

    public ImageView imgLeft;
    public TextView textMid;
    public ImageView imgRight;
    public ImageView imgRight2;

    public MyTitleBar(Context context) {
        this(context, null);
    }

    public MyTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.layout_mytitlebar, this, true);
        imgLeft = findViewById(R.id.img_titlebar_left);
        textMid = findViewById(R.id.tv_titlebar_mid);
        imgRight = findViewById(R.id.img_titlebar_right);
        imgRight2 = findViewById(R.id.img_titlebar_right2);

        if (getBackground() == null) {
            setBackgroundResource(R.mipmap.icon_titlebg);
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar, 0, 0);
        String title = typedArray.getString(R.styleable.MyTitleBar_titleText);
        if (title != null) {
            textMid.setText(title);
        }
        int leftImage = typedArray.getResourceId(R.styleable.MyTitleBar_leftImage, 0);
        if (leftImage != 0) {
            imgLeft.setImageResource(leftImage);
        }
        int rightImage = typedArray.getResourceId(R.styleable.MyTitleBar_rightImage, 0);
        if (rightImage != 0) {
            imgRight.setImageResource(rightImage);
            imgRight.setVisibility(VISIBLE);
        }
        int right2Image = typedArray.getResourceId(R.styleable.MyTitleBar_right2Image, 0);
        if (right2Image != 0) {
            imgRight2.setImageResource(right2Image);
            imgRight2.setVisibility(VISIBLE);
        }
        typedArray.recycle();

        //默认返回键关闭当前页面
        imgLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public ImageView getImgLeft() {
        return imgLeft;
    }

    public TextView getTextMid() {
        return textMid;
    }

    public ImageView getImgRight() {
        return imgRight;
    }

    public ImageView getImgRight2() {
        return imgRight2;
    }
}
