/*
 * Fills a feedback row holder's seven view fields from its item view and clears them again on
 * unbind. The holder's constructor starts this binding through ButterKnife.bind, so every field is
 * non-null by the time onBindViewHolder runs. A missing id in custom_feedback fails when the
 * holder is created, not when a row is drawn.
 */
package com.quanovik.driver.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class AdapterFeedback$FeedbackHolder_ViewBinding implements Unbinder {
  private AdapterFeedback.FeedbackHolder target;

  /**
   * There is no single-argument form, because the source is always the row's item view and not an
   * activity window.
   */
  public AdapterFeedback$FeedbackHolder_ViewBinding(AdapterFeedback.FeedbackHolder target,
      View source) {
    this.target = target;

    target.tvFeedbackCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustomerName, "field 'tvFeedbackCustomerName'", TextView.class);
    target.ratingFeedbackCustomerGiveRating = Utils.findRequiredViewAsType(source, R.id.rating_feedbackCustomer_giveRating, "field 'ratingFeedbackCustomerGiveRating'", RatingBar.class);
    target.tvFeedbackCustomerReview = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustomer_review, "field 'tvFeedbackCustomerReview'", TextView.class);
    target.tvFeedbackCustomServiceName = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustom_serviceName, "field 'tvFeedbackCustomServiceName'", TextView.class);
    target.tvFeedbackCustomDateTime = Utils.findRequiredViewAsType(source, R.id.tv_feedbackCustom_DateTime, "field 'tvFeedbackCustomDateTime'", TextView.class);
    target.ivFeedbackCustomerPic = Utils.findRequiredViewAsType(source, R.id.iv_feedbackCustomerPic, "field 'ivFeedbackCustomerPic'", ImageView.class);
    // The calendar icon is only looked up here; the holder attaches its click listener after
    // binding returns.
    target.ivOrderHistoryCal = Utils.findRequiredViewAsType(source, R.id.iv_orderHistory_cal, "field 'ivOrderHistoryCal'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterFeedback.FeedbackHolder target = this.target;
    // A second unbind throws here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFeedbackCustomerName = null;
    target.ratingFeedbackCustomerGiveRating = null;
    target.tvFeedbackCustomerReview = null;
    target.tvFeedbackCustomServiceName = null;
    target.tvFeedbackCustomDateTime = null;
    target.ivFeedbackCustomerPic = null;
    target.ivOrderHistoryCal = null;
  }
}
