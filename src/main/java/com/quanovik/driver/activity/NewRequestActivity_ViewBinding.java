/*
 * Connects NewRequestActivity's view fields and its accept and reject clicks to a layout. The
 * constructor assigns sixteen fields on the target from required lookups. It then gives the two
 * click-only rows debouncing listeners that forward to target.onClick, and keeps those rows here.
 * unbind nulls the target's fields and detaches both listeners, and may run only once.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;
import com.quanovik.driver.customView.ProgressWheel;

/**
 * Binds NewRequestActivity's annotated fields; accept and reject both go to target.onClick, which
 * switches on the view id.
 */
public class NewRequestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeat call.
   */
  private NewRequestActivity target;

  /**
   * Held only so unbind can remove their listeners; the target has no fields for them.
   */
  private View llNewReqAcceptView;
  private View llNewReqRejectView;

  public NewRequestActivity_ViewBinding(NewRequestActivity target) {
    // Views are looked up from the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException naming the quoted field or method when the
   * id is missing or the view has another class.
   */
  public NewRequestActivity_ViewBinding(final NewRequestActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    // Here the toolbar option is bound only as a field; it gets no click listener.
    target.ivToolbarOption = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_option, "field 'ivToolbarOption'", ImageView.class);
    target.rlProgressbarFull = Utils.findRequiredViewAsType(source, R.id.rl_progressbar_full, "field 'rlProgressbarFull'", RelativeLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl_map_NR, "field 'rlMap'", RelativeLayout.class);
    target.tvPickupLocation = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_NR, "field 'tvPickupLocation'", TextView.class);
    target.tvDestLocation = Utils.findRequiredViewAsType(source, R.id.tv_dest_location_NR, "field 'tvDestLocation'", TextView.class);
    // progress_wheel must be a ProgressWheel, or binding throws naming field 'wheel'.
    target.wheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'wheel'", ProgressWheel.class);
    target.tvScheduleDateTime = Utils.findRequiredViewAsType(source, R.id.tv_schedule_date_time, "field 'tvScheduleDateTime'", TextView.class);
    target.tvNewReqBookType = Utils.findRequiredViewAsType(source, R.id.tv_newReqBookType, "field 'tvNewReqBookType'", TextView.class);
    target.tvNewReqPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_newReqPaymentType, "field 'tvNewReqPaymentType'", TextView.class);
    target.ivServiceCateIcon = Utils.findRequiredViewAsType(source, R.id.iv_service_cate_icon_NR, "field 'ivServiceCateIcon'", ImageView.class);
    target.tvServiceCateName = Utils.findRequiredViewAsType(source, R.id.tv_service_cate_name_NR, "field 'tvServiceCateName'", TextView.class);
    target.llServicCateDetails = Utils.findRequiredViewAsType(source, R.id.ll_service_cate_details_NR, "field 'llServicCateDetails'", LinearLayout.class);
    // The courier card and its two texts must exist in the layout even when a request has no
    // courier details, since these lookups are required.
    target.cardNewCourierDetail = Utils.findRequiredViewAsType(source, R.id.card_newCourierDetail, "field 'cardNewCourierDetail'", CardView.class);
    target.tvNewCourierReqDimension = Utils.findRequiredViewAsType(source, R.id.tv_newCourierReqDimension, "field 'tvNewCourierReqDimension'", TextView.class);
    target.tvNewCourierReqWeight = Utils.findRequiredViewAsType(source, R.id.tv_newCourierReqWeight, "field 'tvNewCourierReqWeight'", TextView.class);
    // Accept and reject are found without a type check, since only setOnClickListener is called on
    // them.
    view = Utils.findRequiredView(source, R.id.ll_newReqAccept, "method 'onClick'");
    llNewReqAcceptView = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_newReqReject, "method 'onClick'");
    llNewReqRejectView = view;
    // Reject shares the same onClick; the id of p0 tells the two apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this the target's bound fields are null, so the activity must not touch them again.
   */
  @Override
  public void unbind() {
    NewRequestActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to the views.
    target.tvToolbarTitle = null;
    target.ivToolbarOption = null;
    target.rlProgressbarFull = null;
    target.rlMap = null;
    target.tvPickupLocation = null;
    target.tvDestLocation = null;
    target.wheel = null;
    target.tvScheduleDateTime = null;
    target.tvNewReqBookType = null;
    target.tvNewReqPaymentType = null;
    target.ivServiceCateIcon = null;
    target.tvServiceCateName = null;
    target.llServicCateDetails = null;
    target.cardNewCourierDetail = null;
    target.tvNewCourierReqDimension = null;
    target.tvNewCourierReqWeight = null;

    // Removing the listeners stops these views from keeping a reference to the activity.
    llNewReqAcceptView.setOnClickListener(null);
    // Dropping the stored row leaves one fewer view held by the binding.
    llNewReqAcceptView = null;
    llNewReqRejectView.setOnClickListener(null);
    // Both listeners are detached before their references go, so the rows no longer forward taps.
    llNewReqRejectView = null;
  }
}
