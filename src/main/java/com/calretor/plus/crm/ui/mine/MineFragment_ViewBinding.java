/*
 * Binds the views of a MineFragment layout, looked up under a source view, into the fragment's
 * fields, and sends clicks on thirteen of them to the fragment's single onViewClicked handler
 * through debouncing listeners. The constructor does all lookups and listener wiring in one pass,
 * and unbind undoes it by nulling the fragment's fields and detaching every listener it attached.
 * The binding must be constructed before unbind is called, and unbind works only once: a second
 * call throws IllegalStateException because the target reference has already been cleared.
 */
package com.calretor.plus.crm.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set back to null in unbind, and that null is the marker that
   * the bindings were already cleared.
   */
  private MineFragment target;

  /**
   * This and the twelve view fields below hold only the views that received a click listener, so
   * unbind can detach the listeners even after it has nulled the fragment's own fields.
   */
  private View view7f0800f4;

  private View view7f08015e;

  private View view7f08015f;

  private View view7f08031d;

  private View view7f080231;

  private View view7f080236;

  private View view7f08023a;

  private View view7f080232;

  private View view7f08023f;

  private View view7f080241;

  private View view7f080230;

  private View view7f08022e;

  private View view7f08022f;

  /**
   * Each required lookup fails with the quoted description if the id is missing from the layout,
   * and each cast fails if the view is not of the requested class, so a layout change surfaces
   * here rather than as a later null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for every clickable view so the same view can be cast into the fragment field and
    // also kept in this class for unbinding.
    View view;
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    // Clickable views follow one pattern: find, cast into the fragment field, remember in a local
    // field, then attach a listener.
    view = Utils.findRequiredView(source, R.id.icon_shezhi, "field 'iconShezhi' and method 'onViewClicked'");
    target.iconShezhi = Utils.castView(view, R.id.icon_shezhi, "field 'iconShezhi'", ImageView.class);
    view7f0800f4 = view;
    // The debouncing listener drops a repeat click that arrives before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same fragment method with the clicked view, so the
        // fragment has to tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view7f08015e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head1, "field 'ivHead1' and method 'onViewClicked'");
    target.ivHead1 = Utils.castView(view, R.id.iv_head1, "field 'ivHead1'", ImageView.class);
    view7f08015f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view7f08031d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here to the next clickable one are only looked up and cast; they get no listener
    // and are not tracked for detaching.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.llCommon = Utils.findRequiredViewAsType(source, R.id.common, "field 'llCommon'", LinearLayout.class);
    target.llCustom = Utils.findRequiredViewAsType(source, R.id.custom, "field 'llCustom'", LinearLayout.class);
    target.imgVip1 = Utils.findRequiredViewAsType(source, R.id.img_vip1, "field 'imgVip1'", ImageView.class);
    target.personPoints = Utils.findRequiredViewAsType(source, R.id.personPoints, "field 'personPoints'", TextView.class);
    target.dealerPoints = Utils.findRequiredViewAsType(source, R.id.dealerPoints, "field 'dealerPoints'", TextView.class);
    target.ivJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.iv_jingxiaoshang, "field 'ivJingxiaoshang'", ImageView.class);
    target.tvJxs = Utils.findRequiredViewAsType(source, R.id.tv_jxs, "field 'tvJxs'", TextView.class);
    target.tvJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.tv_jingxiaoshang, "field 'tvJingxiaoshang'", TextView.class);
    target.iconArrowRight = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconArrowRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_jingxiaoshang, "field 'llJingxiaoshang' and method 'onViewClicked'");
    // The view found for rl_jingxiaoshang is cast to LinearLayout, so the layout must declare it
    // as one or the cast fails.
    target.llJingxiaoshang = Utils.castView(view, R.id.rl_jingxiaoshang, "field 'llJingxiaoshang'", LinearLayout.class);
    view7f080231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_query, "field 'rlOrderQuery' and method 'onViewClicked'");
    // Stored as a plain View with no cast, so any view type with this id is accepted.
    target.rlOrderQuery = view;
    view7f080236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also kept as a plain View and never clicked, so it is only cleared, not detached, in unbind.
    target.viewOrderQuery = Utils.findRequiredView(source, R.id.view_order_query, "field 'viewOrderQuery'");
    target.ivPingjia = Utils.findRequiredViewAsType(source, R.id.iv_pingjia, "field 'ivPingjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia' and method 'onViewClicked'");
    target.rlPingjia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    view7f08023a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    view7f080232 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTousu = Utils.findRequiredViewAsType(source, R.id.iv_tousu, "field 'ivTousu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tousu, "field 'rlTousu' and method 'onViewClicked'");
    target.rlTousu = Utils.castView(view, R.id.rl_tousu, "field 'rlTousu'", RelativeLayout.class);
    view7f08023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "field 'rlXieyi' and method 'onViewClicked'");
    target.rlXieyi = Utils.castView(view, R.id.rl_xieyi, "field 'rlXieyi'", RelativeLayout.class);
    view7f080241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view7f080230 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingyue, "field 'rlDingyue' and method 'onViewClicked'");
    target.rlDingyue = Utils.castView(view, R.id.rl_dingyue, "field 'rlDingyue'", RelativeLayout.class);
    view7f08022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view7f08022f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a listener; the fragment receives it as a plain View.
    target.rl_dealer_unreceive = Utils.findRequiredView(source, R.id.rl_dealer_unreceive, "field 'rl_dealer_unreceive'");
  }

  @Override
  public void unbind() {
    // Copies the target to a local first so the field can be nulled before the fragment's fields
    // are cleared through the local.
    MineFragment target = this.target;
    // A second unbind, or one after the target was lost, stops here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the views be released once the fragment's view is
    // gone while the fragment object itself lives on.
    target.flBg = null;
    target.iconShezhi = null;
    target.ivHead = null;
    target.ivHead1 = null;
    target.tvName = null;
    target.tvName1 = null;
    target.llCommon = null;
    target.llCustom = null;
    target.imgVip1 = null;
    target.personPoints = null;
    target.dealerPoints = null;
    target.ivJingxiaoshang = null;
    target.tvJxs = null;
    target.tvJingxiaoshang = null;
    target.iconArrowRight = null;
    target.llJingxiaoshang = null;
    target.rlOrderQuery = null;
    target.viewOrderQuery = null;
    target.ivPingjia = null;
    target.rlPingjia = null;
    target.ivKefu = null;
    target.rlKefu = null;
    target.ivTousu = null;
    target.rlTousu = null;
    target.ivXieyi = null;
    target.rlXieyi = null;
    target.ivHelp = null;
    target.rlHelp = null;
    target.rlDingyue = null;
    target.imgVip = null;
    target.rlFeedback = null;
    target.rl_dealer_unreceive = null;

    // Each anonymous listener holds the fragment, so detaching it breaks the path from the views
    // back to the fragment; the field is nulled after its listener is removed.
    view7f0800f4.setOnClickListener(null);
    view7f0800f4 = null;
    view7f08015e.setOnClickListener(null);
    view7f08015e = null;
    view7f08015f.setOnClickListener(null);
    view7f08015f = null;
    view7f08031d.setOnClickListener(null);
    view7f08031d = null;
    view7f080231.setOnClickListener(null);
    view7f080231 = null;
    view7f080236.setOnClickListener(null);
    view7f080236 = null;
    view7f08023a.setOnClickListener(null);
    view7f08023a = null;
    view7f080232.setOnClickListener(null);
    view7f080232 = null;
    view7f08023f.setOnClickListener(null);
    view7f08023f = null;
    view7f080241.setOnClickListener(null);
    view7f080241 = null;
    view7f080230.setOnClickListener(null);
    view7f080230 = null;
    view7f08022e.setOnClickListener(null);
    view7f08022e = null;
    view7f08022f.setOnClickListener(null);
    view7f08022f = null;
  }
}
