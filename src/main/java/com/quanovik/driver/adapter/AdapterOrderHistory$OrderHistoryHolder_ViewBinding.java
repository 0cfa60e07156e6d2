/*
 * Fills an order-history row holder's nine view fields from its item view and nulls them on
 * unbind. The holder's constructor triggers this through ButterKnife.bind before it sets a click
 * listener on clMain, so that field must already be bound, or the listener call would hit null. A
 * missing id in custom_order_history fails when the holder is created, not when a row is drawn.
 */
package com.quanovik.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class AdapterOrderHistory$OrderHistoryHolder_ViewBinding implements Unbinder {
  private AdapterOrderHistory.OrderHistoryHolder target;

  public AdapterOrderHistory$OrderHistoryHolder_ViewBinding(
      AdapterOrderHistory.OrderHistoryHolder target, View source) {
    this.target = target;

    // The status strip, together with the status icon and text below, is one of the three views
    // the adapter's color helpers restyle for each ride status.
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status_orderHistory, "field 'llOrderStatus'", LinearLayout.class);
    target.ivOrderHistoryImg = Utils.findRequiredViewAsType(source, R.id.iv_orderHistory_img, "field 'ivOrderHistoryImg'", ImageView.class);
    target.ivOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.iv_orderHistoryStatus, "field 'ivOrderHistoryStatus'", ImageView.class);
    target.tvOrderHistoryStatus = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryStatus, "field 'tvOrderHistoryStatus'", TextView.class);
    target.tvServiceCateName = Utils.findRequiredViewAsType(source, R.id.tv_service_cate_name_OH, "field 'tvServiceCateName'", TextView.class);
    target.tvOrderHistoryDate = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryDate, "field 'tvOrderHistoryDate'", TextView.class);
    target.tvOrderHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryTime, "field 'tvOrderHistoryTime'", TextView.class);
    target.tvOrderHistoryAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderHistoryAmount, "field 'tvOrderHistoryAmount'", TextView.class);
    // clMain is the row's clickable root, which the holder uses to open ride screens.
    target.clMain = Utils.findRequiredViewAsType(source, R.id.cl_main_orderHistory, "field 'clMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    AdapterOrderHistory.OrderHistoryHolder target = this.target;
    // Calling unbind twice is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderStatus = null;
    target.ivOrderHistoryImg = null;
    target.ivOrderHistoryStatus = null;
    target.tvOrderHistoryStatus = null;
    target.tvServiceCateName = null;
    target.tvOrderHistoryDate = null;
    target.tvOrderHistoryTime = null;
    target.tvOrderHistoryAmount = null;
    target.clMain = null;
  }
}
