/*
 * Connects a MineFragmentLSV to the views of its layout and later disconnects it. The constructor
 * looks up each view in source by its R.id, casts it where the field needs a type and stores it in
 * the matching target field. Thirteen of those views also get a debouncing click listener that
 * forwards to target.onViewClicked, and each of them is kept in a private field. unbind reverses
 * all of this once: it nulls the target's fields, removes those listeners and drops its own
 * references, so it has to follow the constructor and can run only one time.
 */
package com.calretor.plus.crm.lsv.mine;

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

public class MineFragmentLSV_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects a repeat
   * call.
   */
  private MineFragmentLSV target;

  /**
   * This field and the twelve View fields after it each keep one view that gets a click listener
   * in the constructor, so unbind can later detach exactly those listeners.
   */
  private View view2131296787;

  private View view2131296921;

  private View view2131297006;

  private View view2131296986;

  private View view2131296982;

  private View view2131296994;

  private View view2131297001;

  private View view2131296976;

  private View view2131296993;

  private View view2131231279;

  private View view2131297552;

  private View view2131297553;

  private View view2131231269;

  /**
   * source must be a root containing every id below. Any failed lookup or cast throws, so a layout
   * missing one of these ids cannot be bound at all. target is final because each click listener
   * captures it.
   */
  public MineFragmentLSV_ViewBinding(final MineFragmentLSV target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; the quoted text only names
    // the field in the error raised when the view is missing or has another type.
    target.flBg = Utils.findRequiredViewAsType(source, R.id.fl_bg, "field 'flBg'", FrameLayout.class);
    // Clickable views are first looked up untyped, so the same View object can be cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.icon_shezhi, "field 'iconShezhi' and method 'onViewClicked'");
    target.iconShezhi = Utils.castView(view, R.id.icon_shezhi, "field 'iconShezhi'", ImageView.class);
    // Kept only so unbind can clear this view's listener.
    view2131296787 = view;
    // DebouncingOnClickListener ignores a tap that arrives while clicks are still disabled by an
    // earlier tap, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All thirteen listeners call this same method, so onViewClicked has to tell the views
        // apart through p0, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound to fields but get no listener and no kept-view field, so unbind
    // only nulls them.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.iv_jingxiaoshang, "field 'ivJingxiaoshang'", ImageView.class);
    target.tvJxs = Utils.findRequiredViewAsType(source, R.id.tv_jxs, "field 'tvJxs'", TextView.class);
    target.tvJingxiaoshang = Utils.findRequiredViewAsType(source, R.id.tv_jingxiaoshang, "field 'tvJingxiaoshang'", TextView.class);
    target.iconArrowRight = Utils.findRequiredViewAsType(source, R.id.icon_arrow_right, "field 'iconArrowRight'", ImageView.class);
    // The id rl_jingxiaoshang is cast to LinearLayout, so the cast throws if the layout declares
    // that id as another view type.
    view = Utils.findRequiredView(source, R.id.rl_jingxiaoshang, "field 'llJingxiaoshang' and method 'onViewClicked'");
    target.llJingxiaoshang = Utils.castView(view, R.id.rl_jingxiaoshang, "field 'llJingxiaoshang'", LinearLayout.class);
    view2131297006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPingjia = Utils.findRequiredViewAsType(source, R.id.iv_pingjia, "field 'ivPingjia'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pingjia, "field 'rlPingjia' and method 'onViewClicked'");
    target.rlPingjia = Utils.castView(view, R.id.rl_pingjia, "field 'rlPingjia'", RelativeLayout.class);
    view2131296986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKefu = Utils.findRequiredViewAsType(source, R.id.iv_kefu, "field 'ivKefu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_kefu, "field 'rlKefu' and method 'onViewClicked'");
    target.rlKefu = Utils.castView(view, R.id.rl_kefu, "field 'rlKefu'", RelativeLayout.class);
    view2131296982 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivTousu = Utils.findRequiredViewAsType(source, R.id.iv_tousu, "field 'ivTousu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_tousu, "field 'rlTousu' and method 'onViewClicked'");
    target.rlTousu = Utils.castView(view, R.id.rl_tousu, "field 'rlTousu'", RelativeLayout.class);
    view2131296994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivXieyi = Utils.findRequiredViewAsType(source, R.id.iv_xieyi, "field 'ivXieyi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_xieyi, "field 'rlXieyi' and method 'onViewClicked'");
    target.rlXieyi = Utils.castView(view, R.id.rl_xieyi, "field 'rlXieyi'", RelativeLayout.class);
    view2131297001 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHelp = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_help, "field 'rlHelp' and method 'onViewClicked'");
    target.rlHelp = Utils.castView(view, R.id.rl_help, "field 'rlHelp'", RelativeLayout.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_dingyue, "field 'rlDingyue' and method 'onViewClicked'");
    target.rlDingyue = Utils.castView(view, R.id.rl_dingyue, "field 'rlDingyue'", RelativeLayout.class);
    view2131296993 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    view2131231279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_companyRenzheng, "field 'rlCompanyRenzheng' and method 'onViewClicked'");
    target.rlCompanyRenzheng = Utils.castView(view, R.id.rl_companyRenzheng, "field 'rlCompanyRenzheng'", RelativeLayout.class);
    view2131297552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personRenzheng, "field 'rlPersonRenzheng' and method 'onViewClicked'");
    target.rlPersonRenzheng = Utils.castView(view, R.id.rl_personRenzheng, "field 'rlPersonRenzheng'", RelativeLayout.class);
    view2131297553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCompanyRenzheng1 = Utils.findRequiredViewAsType(source, R.id.iv_companyRenzheng1, "field 'ivCompanyRenzheng1'", ImageView.class);
    target.ivPersonRenzheng1 = Utils.findRequiredViewAsType(source, R.id.iv_personRenzheng1, "field 'ivPersonRenzheng1'", ImageView.class);
    // These two fields, like rlAutosign and rl_dealer_unreceive below, take a plain View with no
    // cast, so any view type in the layout is accepted for their ids.
    target.viewPersonRenzheng = Utils.findRequiredView(source, R.id.view_personRenzheng, "field 'viewPersonRenzheng'");
    target.viewCompanyRenzheng = Utils.findRequiredView(source, R.id.view_companyRenzheng, "field 'viewCompanyRenzheng'");
    view = Utils.findRequiredView(source, R.id.rl_autosign, "field 'rlAutosign' and method 'onViewClicked'");
    // Assigned without castView because the field accepts any View.
    target.rlAutosign = view;
    view2131231269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAutosignSwitch = Utils.findRequiredViewAsType(source, R.id.iv_autosign_switch, "field 'ivAutosignSwitch'", ImageView.class);
    // Last binding; it has no listener, so unbind only nulls the field.
    target.rl_dealer_unreceive = Utils.findRequiredView(source, R.id.rl_dealer_unreceive, "field 'rl_dealer_unreceive'");
  }

  @Override
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is set to null.
    MineFragmentLSV target = this.target;
    // Calling unbind a second time throws here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so the binding stops referring to the fragment even though the clearing
    // continues through the local.
    this.target = null;

    // After this block every bound field of the fragment is null, so any later access to them in
    // the fragment sees null until a new binding is made.
    target.flBg = null;
    target.iconShezhi = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivJingxiaoshang = null;
    target.tvJxs = null;
    target.tvJingxiaoshang = null;
    target.iconArrowRight = null;
    target.llJingxiaoshang = null;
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
    target.rlCompanyRenzheng = null;
    target.rlPersonRenzheng = null;
    target.ivCompanyRenzheng1 = null;
    target.ivPersonRenzheng1 = null;
    target.viewPersonRenzheng = null;
    target.viewCompanyRenzheng = null;
    target.rlAutosign = null;
    target.ivAutosignSwitch = null;
    target.rl_dealer_unreceive = null;

    // Removing each listener releases the anonymous class that captured target; the kept view is
    // then dropped as well. These are the same view objects the clickable fields above held.
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
    view2131297006.setOnClickListener(null);
    view2131297006 = null;
    view2131296986.setOnClickListener(null);
    view2131296986 = null;
    view2131296982.setOnClickListener(null);
    view2131296982 = null;
    view2131296994.setOnClickListener(null);
    view2131296994 = null;
    view2131297001.setOnClickListener(null);
    view2131297001 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131296993.setOnClickListener(null);
    view2131296993 = null;
    view2131231279.setOnClickListener(null);
    view2131231279 = null;
    view2131297552.setOnClickListener(null);
    view2131297552 = null;
    view2131297553.setOnClickListener(null);
    view2131297553 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
