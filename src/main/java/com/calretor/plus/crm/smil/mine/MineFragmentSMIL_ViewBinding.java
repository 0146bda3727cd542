/*
 * Binds MineFragmentSMIL's annotated fields to the views under the given root. It also wires the
 * settings icon, the avatar, the subscription row and the help row to the fragment's
 * onViewClicked. Each clickable view is kept in its own field so that unbind can remove its
 * listener. unbind clears every bound field on the fragment, drops those listeners, and works only
 * once.
 */
package com.calretor.plus.crm.smil.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MineFragmentSMIL_ViewBinding implements Unbinder {
  private MineFragmentSMIL target;

  /**
   * Views that carry click listeners, kept only so that unbind can detach them.
   */
  private View iconShezhiView;

  private View ivHeadView;

  private View rlDingyueView;

  private View rlHelpView;

  /**
   * source is the root view to search. A missing id or a view of the wrong type fails here, and
   * the string passed in names the field and method in the error.
   */
  public MineFragmentSMIL_ViewBinding(final MineFragmentSMIL target, View source) {
    this.target = target;

    View view;
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.icon_shezhi, "field 'iconShezhi' and method 'onViewClicked'");
    target.iconShezhi = Utils.castView(view, R.id.icon_shezhi, "field 'iconShezhi'", ImageView.class);
    iconShezhiView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // finished being handled, across all such views, so rapid taps do not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivDingyue = Utils.findRequiredViewAsType(source, R.id.iv_dingyue, "field 'ivDingyue'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_dingyue, "field 'rlDingyue' and method 'onViewClicked'");
    target.rlDingyue = Utils.castView(view, R.id.rl_dingyue, "field 'rlDingyue'", RelativeLayout.class);
    rlDingyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    rlHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The dealer rows are bound as plain View fields; initView decides their visibility and click
    // handling.
    target.rl_dealer_unreceive = Utils.findRequiredView(source, R.id.rl_dealer_unreceive, "field 'rl_dealer_unreceive'");
    target.rl_dealer_unreceive_divide = Utils.findRequiredView(source, R.id.rl_dealer_unreceive_divide, "field 'rl_dealer_unreceive_divide'");
  }

  @Override
  public void unbind() {
    MineFragmentSMIL target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flBg = null;
    target.iconShezhi = null;
    target.ivHead = null;
    target.imgVip = null;
    target.tvName = null;
    target.ivDingyue = null;
    target.rlDingyue = null;
    target.ivHelp = null;
    target.rlHelp = null;
    target.rl_dealer_unreceive = null;
    target.rl_dealer_unreceive_divide = null;

    // Listeners are removed so that these views no longer keep a reference back to the fragment.
    iconShezhiView.setOnClickListener(null);
    iconShezhiView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlDingyueView.setOnClickListener(null);
    rlDingyueView = null;
    rlHelpView.setOnClickListener(null);
    rlHelpView = null;
  }
}
