/*
 * Connects the three view fields of a message row holder to views found by id in the row view, and
 * clears them again on unbind.
 */
package com.calretor.plus.crm.lsg.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MessageAdapterLSG$MyViewHolder_ViewBinding implements Unbinder {
  private MessageAdapterLSG.MyViewHolder target;

  public MessageAdapterLSG$MyViewHolder_ViewBinding(MessageAdapterLSG.MyViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row or the view is of another
    // class, and names the field in the message.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageAdapterLSG.MyViewHolder target = this.target;
    // Nulling target first makes a second unbind throw here instead of repeating silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvContent = null;
    target.img_dot = null;
  }
}
