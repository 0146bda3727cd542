/*
 * Fills the four view fields of MyFeedBackWebActivity and wires the back arrow to onViewClicked
 * through a DebouncingOnClickListener. The arrow view is also kept in imgLeftView, so that unbind
 * can drop its click listener after clearing the fields; a second unbind throws.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

/**
 * Binds the title row and the WebView. The back arrow calls the no-argument onViewClicked.
 */
public class MyFeedBackWebActivity_ViewBinding implements Unbinder {
  private MyFeedBackWebActivity target;

  private View imgLeftView;

  public MyFeedBackWebActivity_ViewBinding(MyFeedBackWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyFeedBackWebActivity_ViewBinding(final MyFeedBackWebActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Looked up once and used both as imgLeft and as the click target, so the field and the view
    // that handles taps are the same view.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so a quick double tap runs goBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.myWeb = Utils.findRequiredViewAsType(source, R.id.myWeb, "field 'myWeb'", WebView.class);
  }

  @Override
  public void unbind() {
    MyFeedBackWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.imgLeft = null;
    target.tvTitle = null;
    target.myWeb = null;

    // Removing the listener stops taps from calling into an activity whose fields are now null.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
