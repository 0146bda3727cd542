/*
 * Fills a MessageYWAdapter.MyViewHolder's title, time, content, unread-dot and icon fields from
 * the row's root view, and clears them again on unbind. The holder's constructor calls
 * ButterKnife.bind with itself and its itemView, so these lookups run once per holder, not on
 * every bind. A missing id or a view of the wrong type fails when the holder is created.
 */
package com.calretor.plus.crm.yw.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calretor.plus.crm.R;

public class MessageYWAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MessageYWAdapter.MyViewHolder target;

  public MessageYWAdapter$MyViewHolder_ViewBinding(MessageYWAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.img_dot = Utils.findRequiredViewAsType(source, R.id.img_dot, "field 'img_dot'", ImageView.class);
    target.img_tubiao = Utils.findRequiredViewAsType(source, R.id.img_tubiao, "field 'img_tubiao'", ImageView.class);
  }

  @Override
  public void unbind() {
    MessageYWAdapter.MyViewHolder target = this.target;
    // Clearing target first means a repeated unbind throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.img_dot = null;
    target.img_tubiao = null;
  }
}
