/*
 * A FrameLayout that lays four status pages (no data, load failed, no network, loading) over the
 * content children it gets from its layout, and shows either the content or one page. The pages
 * are built and added in the constructor, so any child inflated from XML comes after them and
 * would draw on top; onFinishInflate therefore moves the pages back to the front and applies the
 * remembered state again. setStatus switches visibility. Taps on the no-data, failure and
 * no-network pages, and on the no-data image, all go through one listener to OnReloadListener.
 */
package com.calretor.plus.summerchenlibrary.utils.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calretor.plus.summerchenlibrary.R;

/**
 * 说明：加载状态布局，按setStatus显示内容、无数据、加载失败、无网络或加载中
 * 无数据/失败/无网络页点击后回调OnReloadListener重新加载；布局中的子view作为内容，状态页盖在内容上面
 */
public class LoadingLayout extends FrameLayout {
    //显示内容
    public static final int Success = 0;
    //无数据
    public static final int Empty = 1;
    //加载失败
    public static final int Error = 2;
    //无网络
    public static final int No_Network = 3;
    //加载中
    public static final int Loading = 4;

    /**
     * The current status, kept so that onFinishInflate can apply it again once the XML children
     * exist.
     */
    private int state = Success;

    private LinearLayout emptyPage;
    private LinearLayout errorPage;
    private LinearLayout networkPage;
    private LinearLayout loadingPage;
    private ImageView emptyImg;
    private TextView emptyText;

    private OnReloadListener onReloadListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPages();
        // At this point the only children are the four pages, so this hides all of them; XML
        // content is not added yet.
        setStatus(Success);
    }

    private void initPages() {
        //无数据：图片+文字
        emptyPage = createPage();
        emptyImg = new ImageView(getContext());
        emptyImg.setImageResource(R.drawable.loading_layout_nodata);
        // The image gets its own listener, so a tap on it still reaches the reload callback, with
        // the image as v; replacing it through getEmptyImg takes the image out of the reload path.
        emptyImg.setOnClickListener(reloadClick);
        emptyPage.addView(emptyImg, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        emptyText = createText("暂无数据");
        emptyPage.addView(emptyText);
        emptyPage.setOnClickListener(reloadClick);

        //加载失败
        errorPage = createPage();
        errorPage.addView(createText("加载失败，点击重试"));
        errorPage.setOnClickListener(reloadClick);

        //无网络
        networkPage = createPage();
        networkPage.addView(createText("网络异常，请检查网络后点击重试"));
        networkPage.setOnClickListener(reloadClick);

        //加载中
        loadingPage = createPage();
        loadingPage.addView(new ProgressBar(getContext()), new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingPage.addView(createText("加载中..."));
        //加载中拦截点击，避免点到下面的内容
        loadingPage.setClickable(true);

        // Later children draw above earlier ones, so loadingPage ends up topmost.
        addView(emptyPage);
        addView(errorPage);
        addView(networkPage);
        addView(loadingPage);
    }

    private LinearLayout createPage() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // For example, at density 2.0 dp(40) gives (int)(80 + 0.5) = 80 px on every side.
        int padding = dp(40);
        page.setPadding(padding, padding, padding, padding);
        page.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return page;
    }

    private TextView createText(String text) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = dp(12);
        textView.setLayoutParams(lp);
        return textView;
    }

    /**
     * Adding 0.5 before the int cast rounds positive values to the nearest pixel; for example, 12
     * dp at density 1.33 is 15.96 + 0.5, which gives 16.
     */
    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Java runs field initializers right after super() and before the rest of the constructor
     * body, so this listener is set before initPages hands it to the pages.
     */
    private final OnClickListener reloadClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // With no listener set, a tap is still taken by the clickable page but does nothing.
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        //布局中的内容先于状态页之后加入，把状态页提到最上层
        bringChildToFront(emptyPage);
        bringChildToFront(errorPage);
        bringChildToFront(networkPage);
        bringChildToFront(loadingPage);
        // Content children were added after the last setStatus and are still visible, so the state
        // is applied again to hide them unless it is Success.
        setStatus(state);
    }

    /**
     * Compares by reference; each of the four fields has a single instance.
     */
    private boolean isStatePage(View child) {
        return child == emptyPage || child == errorPage || child == networkPage || child == loadingPage;
    }

    /**
     * 切换状态
     *
     * @param status Success(0)、Empty(1)、Error(2)、No_Network(3)、Loading(4)
     */
    public void setStatus(int status) {
        // A value outside 0–4 hides every page and also all content, because it is not Success.
        this.state = status;
        emptyPage.setVisibility(status == Empty ? VISIBLE : GONE);
        errorPage.setVisibility(status == Error ? VISIBLE : GONE);
        networkPage.setVisibility(status == No_Network ? VISIBLE : GONE);
        loadingPage.setVisibility(status == Loading ? VISIBLE : GONE);
        // Only children present now are touched; a child added later keeps its own visibility
        // until the next call.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isStatePage(child)) {
                child.setVisibility(status == Success ? VISIBLE : GONE);
            }
        }
    }

    /**
     * 无数据时的提示文字
     */
    public void setEmptyText(String text) {
        emptyText.setText(text);
    }

    /**
     * 无数据时的图片
     */
    public void setEmptyImage(int resId) {
        emptyImg.setImageResource(resId);
    }

    /**
     * 无数据时的图片view，可自行设置点击事件
     */
    public ImageView getEmptyImg() {
        return emptyImg;
    }

    /**
     * 无数据、失败、无网络页点击时回调
     */
    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    public interface OnReloadListener {
        void onReload(View v);
    }
}
