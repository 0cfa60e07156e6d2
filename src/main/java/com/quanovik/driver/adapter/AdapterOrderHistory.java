/*
 * Lists the driver's ride history, one custom_order_history row per item, and opens the matching
 * screen when a row is tapped. onBindViewHolder fills the icon, store name, date, time and amount.
 * It then maps the ride status code to one of three styles through setYellowLayout, setGreenLayout
 * or setRedLayout. The holder's click handler uses ride type, a time check and status to start
 * RideActivity, show a snackbar, or call openDetail, which picks the detail screen by service
 * category. The binding and click paths both index into the list passed to the constructor.
 */
package com.quanovik.driver.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanovik.driver.R;
import com.quanovik.driver.activity.OrderDetailActivity;
import com.quanovik.driver.activity.RideActivity;
import com.quanovik.driver.activity.RideDetailsActivity;
import com.quanovik.driver.interfaces.RvClickListener;
import com.quanovik.driver.pojo.rideHistory.RideHistoryItem;
import com.quanovik.driver.util.CommonUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.OrderHistoryHolder> {

    private Activity activity;
    private List<RideHistoryItem> listRideHistory;
    private RvClickListener rvClickListener;

    public AdapterOrderHistory(Activity activity, List<RideHistoryItem> listRideHistory,RvClickListener rvClickListener) {
        this.activity = activity;
        this.listRideHistory = listRideHistory;
        this.rvClickListener = rvClickListener;
    }

    private static final String TAG = "===adapterOrderHistory";

    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_order_history, parent, false);
        return new OrderHistoryHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {

        RideHistoryItem rideHistory = listRideHistory.get(position);

        Log.d(TAG, "OrderHistoryHolder: sCateId===" + rideHistory.getServiceCategoryId());

        String img = rideHistory.getServiceCategoryIcon();

        // Rows are recycled, so with no icon URL the pending Picasso request is cancelled and the
        // image cleared; an earlier row's icon then cannot appear here later.
        if (!TextUtils.isEmpty(img)) {
            Picasso.get().load(img).into(holder.ivOrderHistoryImg);
        } else {
            Picasso.get().cancelRequest(holder.ivOrderHistoryImg);
            holder.ivOrderHistoryImg.setImageDrawable(null);
        }

        holder.tvServiceCateName.setText(rideHistory.getStoreName());
        holder.tvOrderHistoryDate.setText(rideHistory.getRideDate());
        holder.tvOrderHistoryTime.setText(rideHistory.getRideTime());

        holder.tvOrderHistoryAmount.setText(CommonUtil.getAmountWithCurrency(rideHistory.getRideAmount()));

        // Ride status codes: 4 and 10 cancelled, 9 completed, the rest in progress
        switch (rideHistory.getRideStatus()) {
            case 1:
                setYellowLayout(holder, activity.getString(R.string.approved));
                break;
            case 2:
                setYellowLayout(holder, activity.getString(R.string.approved));
                break;
            case 3:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;
            case 4:
                setRedLayout(holder, activity.getString(R.string.cancelled));
                break;
            case 5:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;
            case 6:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;
            case 7:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;
            case 8:
                setYellowLayout(holder, activity.getString(R.string.ongoing));
                break;
            case 9:
                setGreenLayout(holder, activity.getString(R.string.completed));
                break;
            case 10:
                setRedLayout(holder, activity.getString(R.string.cancelled));
                break;
        }
    }

    /**
     * All three style helpers set the same three views (strip background, status icon and text),
     * so a recycled row is fully restyled whatever its previous status.
     */
    private void setYellowLayout(OrderHistoryHolder holder, String status){
        holder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable.main_left_side_round_corner_yellow_bg));
        holder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_on_going);
        holder.tvOrderHistoryStatus.setText(status);
    }

    private void setGreenLayout(OrderHistoryHolder holder, String status){
        holder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable.main_left_side_round_corner_green_bg));
        holder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_successful);
        holder.tvOrderHistoryStatus.setText(status);
    }

    private void setRedLayout(OrderHistoryHolder holder, String status){
        holder.llOrderStatus.setBackground(CommonUtil.getDrawable(activity, R.drawable.main_left_side_round_corner_red_bg));
        holder.ivOrderHistoryStatus.setImageResource(R.drawable.ic_cancel_rounded);
        holder.tvOrderHistoryStatus.setText(status);
    }

    @Override
    public int getItemCount() {
        return listRideHistory.size();
    }

    public class OrderHistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_order_status_orderHistory)
        LinearLayout llOrderStatus;
        @BindView(R.id.iv_orderHistory_img)
        ImageView ivOrderHistoryImg;
        @BindView(R.id.iv_orderHistoryStatus)
        ImageView ivOrderHistoryStatus;
        @BindView(R.id.tv_orderHistoryStatus)
        TextView tvOrderHistoryStatus;
        @BindView(R.id.tv_service_cate_name_OH)
        TextView tvServiceCateName;
        @BindView(R.id.tv_orderHistoryDate)
        TextView tvOrderHistoryDate;
        @BindView(R.id.tv_orderHistoryTime)
        TextView tvOrderHistoryTime;
        @BindView(R.id.tv_orderHistoryAmount)
        TextView tvOrderHistoryAmount;
        @BindView(R.id.cl_main_orderHistory)
        ConstraintLayout clMain;

        public OrderHistoryHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The listener is set once per holder, not on each bind, so it must read the current
            // item from the list instead of one captured earlier.
            clMain.setOnClickListener(view -> {

                // The item is looked up by the row's position at click time to get its id,
                // category and status.
                int rideId = listRideHistory.get(getAdapterPosition()).getRideId();
                int serviceCateId = listRideHistory.get(getAdapterPosition()).getServiceCategoryId();
                RideHistoryItem rideHistory = listRideHistory.get(getAdapterPosition());
                int rideStatus = rideHistory.getRideStatus();

                // Scheduled rides (type 1) can only be opened shortly before their start time
                if (rideHistory.getRideType() == 1){

                    if (CommonUtil.isTimeBeforeOneHour(listRideHistory.get(getAdapterPosition()).getRideDateTime())){

                        // Completed (9) and cancelled (4, 10) rides open the detail screen here.
                        // Every other status starts RideActivity.
                        if (rideStatus == 9 || rideStatus == 4 || rideStatus == 10){

                            openDetail(rideId, serviceCateId, rideStatus);

                        } else {
                            // Scheduled rides still in progress go to RideActivity with only the
                            // ride id, without the status or category extras.
                            Intent intent = new Intent(activity, RideActivity.class);
                            intent.putExtra("keyRideId", rideId);
                            activity.startActivity(intent);
                        }
                    } else {
                        // When the time check returns false, no screen opens; the schedule message
                        // appears as a snackbar anchored on the row.
                        CommonUtil.snackbarToast(clMain, activity.getString(R.string.schedule_time_msg));
                    }
                } else {
                    // Rides that are not scheduled skip the time check and go straight to a detail
                    // screen, even while still in progress.
                    openDetail(rideId, serviceCateId, rideStatus);
                }
            });
        }

        /**
         * Service category 5 opens OrderDetailActivity and any other category opens
         * RideDetailsActivity. For example, category 3 with status 9 starts RideDetailsActivity
         * with keyRideId, keyRideStatus 9 and keyServiceCateId 3. Both screens receive the same
         * three extras.
         */
        private void openDetail(int rideId, int serviceCateId, int rideStatus) {
            Intent intent;
            if (serviceCateId == 5) {
                intent = new Intent(activity, OrderDetailActivity.class);
            } else intent = new Intent(activity, RideDetailsActivity.class);
            intent.putExtra("keyRideId", rideId);
            intent.putExtra("keyRideStatus", rideStatus);
            intent.putExtra("keyServiceCateId", serviceCateId);
            activity.startActivity(intent);
        }
    }
}
