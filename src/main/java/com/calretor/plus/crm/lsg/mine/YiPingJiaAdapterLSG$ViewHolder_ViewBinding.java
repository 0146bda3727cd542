/*
 * Looks up each of the row's nine views by resource id in the item view and assigns them to the
 * matching YiPingJiaAdapterLSG.ViewHolder fields, then sets those fields back to null on unbind.
 * The constructor must run before any holder field is read. unbind may be called only once,
 * because a second call finds no target and throws.
 */
package com.calretor.plus.crm.lsg.mine;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;
import com.calretor.plus.crm.mycustomview.AutoRowViewGroup;

public class YiPingJiaAdapterLSG$ViewHolder_ViewBinding implements Unbinder {
  private YiPingJiaAdapterLSG.ViewHolder target;

  @UiThread
  public YiPingJiaAdapterLSG$ViewHolder_ViewBinding(YiPingJiaAdapterLSG.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // the row layout or the view is not of the given class, so every view listed here must exist
    // in that layout.
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.tv_vin, "field 'tvVin'", TextView.class);
    target.tvChepai = Utils.findRequiredViewAsType(source, R.id.tv_chepai, "field 'tvChepai'", TextView.class);
    target.rbHaoPing = Utils.findRequiredViewAsType(source, R.id.rb_hao_ping, "field 'rbHaoPing'", RadioButton.class);
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
    target.rbChaPing = Utils.findRequiredViewAsType(source, R.id.rb_cha_ping, "field 'rbChaPing'", RadioButton.class);
    target.rlPanding = Utils.findRequiredViewAsType(source, R.id.rl_panding, "field 'rlPanding'", RelativeLayout.class);
    target.tvDesChaping = Utils.findRequiredViewAsType(source, R.id.tv_desc_cha_ping, "field 'tvDesChaping'", TextView.class);
    target.rlPingJiaDesc = Utils.findRequiredViewAsType(source, R.id.rl_ping_jia_desc, "field 'rlPingJiaDesc'", RelativeLayout.class);
    target.autorow = Utils.findRequiredViewAsType(source, R.id.autorow, "field 'autorow'", AutoRowViewGroup.class);
  }

  @Override
  public void unbind() {
    YiPingJiaAdapterLSG.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above. The nulling below
    // drops the holder's references to the row's views.
    this.target = null;

    target.tvVin = null;
    target.tvChepai = null;
    target.rbHaoPing = null;
    target.tvShow = null;
    target.rbChaPing = null;
    target.rlPanding = null;
    target.tvDesChaping = null;
    target.rlPingJiaDesc = null;
    target.autorow = null;
  }
}
