/*
 * Shows customer feedback entries in a RecyclerView, one custom_feedback row each.
 * onCreateViewHolder inflates a row, and the new holder binds its views and attaches a
 * calendar-icon click. onBindViewHolder copies the entry at the given position into the row. The
 * adapter reads the list it was given directly, so the owner must notify the adapter after
 * changing that list.
 */
package com.quanovik.driver.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanovik.driver.R;
import com.quanovik.driver.activity.OrderDetailActivity;
import com.quanovik.driver.pojo.customerFeedback.FeedbackListItem;
import com.quanovik.driver.util.CommonUtil;

import java.util.List;

public class AdapterFeedback extends RecyclerView.Adapter<AdapterFeedback.FeedbackHolder>{
    private Activity activity;
    /**
     * Held by reference; getItemCount and the click handler both index into it.
     */
    private List<FeedbackListItem> listFeedback;

    public AdapterFeedback(Activity activity, List<FeedbackListItem> listFeedback) {
        this.activity = activity;
        this.listFeedback = listFeedback;
    }

    @NonNull
    @Override
    public FeedbackHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_feedback, parent, false);
        return new FeedbackHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackHolder holder, int position) {

        FeedbackListItem feedback = listFeedback.get(position);

        // Rows are recycled, so the empty-URL branch clears the old Glide request and image;
        // otherwise a row without a photo could show, or later receive, the previous customer's
        // picture.
        if (!CommonUtil.isStringEmpty(feedback.getUserProfileImage())) {
            Glide.with(activity).load(feedback.getUserProfileImage()).into(holder.ivFeedbackCustomerPic);
        } else {
            Glide.with(activity).clear(holder.ivFeedbackCustomerPic);
            holder.ivFeedbackCustomerPic.setImageDrawable(null);
        }

        holder.tvFeedbackCustomerName.setText(feedback.getUserName());
        holder.ratingFeedbackCustomerGiveRating.setRating(feedback.getRating());

        // A null or empty comment hides the review with GONE, which collapses its space. The other
        // branch must set VISIBLE again, because a recycled row may have been hidden.
        if ((feedback.getComment() != null) && !feedback.getComment().equals("")) {
            holder.tvFeedbackCustomerReview.setVisibility(View.VISIBLE);
            holder.tvFeedbackCustomerReview.setText(feedback.getComment());
        } else holder.tvFeedbackCustomerReview.setVisibility(View.GONE);

        holder.tvFeedbackCustomServiceName.setText(feedback.getServiceCategoryName());
        holder.tvFeedbackCustomDateTime.setText(feedback.getDatetime());
    }

    @Override
    public int getItemCount() {
        return listFeedback.size();
    }

    public class FeedbackHolder extends  RecyclerView.ViewHolder{
        @BindView(R.id.tv_feedbackCustomerName)
        TextView tvFeedbackCustomerName;
        @BindView(R.id.rating_feedbackCustomer_giveRating)
        RatingBar ratingFeedbackCustomerGiveRating;
        @BindView(R.id.tv_feedbackCustomer_review)
        TextView tvFeedbackCustomerReview;
        @BindView(R.id.tv_feedbackCustom_serviceName)
        TextView tvFeedbackCustomServiceName;
        @BindView(R.id.tv_feedbackCustom_DateTime)
        TextView tvFeedbackCustomDateTime;
        @BindView(R.id.iv_feedbackCustomerPic)
        ImageView ivFeedbackCustomerPic;
        @BindView(R.id.iv_orderHistory_cal)
        ImageView ivOrderHistoryCal;

        public FeedbackHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ivOrderHistoryCal.setOnClickListener(view -> {
                Intent intent = new Intent(activity, OrderDetailActivity.class);
                // The position is read when the click happens rather than captured at bind time.
                // The service category extra is always the constant 6.
                intent.putExtra("keyRideId", listFeedback.get(getAdapterPosition()).getRideId());
                intent.putExtra("keyServiceCateId", 6);
                activity.startActivity(intent);
            });
        }
    }
}
