/*
 * Binds support pages to rows inflated from custom_support, each row showing one page's name. The
 * adapter keeps the list it is given and reads it on each bind; updateData swaps in another list
 * and redraws every row. Taps go to the RecyclerViewClick given at construction.
 */
package com.quanovik.driver.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanovik.driver.R;
import com.quanovik.driver.interfaces.RecyclerViewClick;
import com.quanovik.driver.pojo.support.PagesItem;

import java.util.List;

/**
 * Lists support pages by name; a tap reports the row's position through RecyclerViewClick.
 */
public class SupportAdapter extends RecyclerView.Adapter<SupportAdapter.SupportHolder> {

    private List<PagesItem> pagesItems;
    private RecyclerViewClick recyclerViewClick;

    public SupportAdapter(List<PagesItem> pagesItems, RecyclerViewClick recyclerViewClick) {
        this.pagesItems = pagesItems;
        this.recyclerViewClick = recyclerViewClick;
    }

    public void updateData(List<PagesItem> pagesItems) {
        this.pagesItems = pagesItems;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SupportHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_support, parent, false);
        return new SupportHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SupportHolder holder, int position) {
        holder.tvSupportPageName.setText(pagesItems.get(position).getPageName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so an adapter built or updated with null shows no rows
        // instead of throwing.
        return pagesItems == null ? 0 : pagesItems.size();
    }

    public class SupportHolder extends RecyclerView.ViewHolder {
        TextView tvSupportPageName;

        public SupportHolder(@NonNull View itemView) {
            super(itemView);
            tvSupportPageName = itemView.findViewById(R.id.tv_support_pageName);
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the data is being
            // changed, and the listener receives that value as it is.
            itemView.setOnClickListener(view -> recyclerViewClick.itemClick(getAdapterPosition(), view));
        }
    }
}
