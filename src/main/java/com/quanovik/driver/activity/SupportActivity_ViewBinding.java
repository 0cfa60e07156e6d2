/*
 * Fills SupportActivity's toolbar back button, title, support list and progress bar fields from
 * the view tree by id. A tap on the back button is routed to the activity's onViewClicked. unbind
 * nulls every bound field and removes that click listener, and a second unbind throws.
 */
package com.quanovik.driver.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

public class SupportActivity_ViewBinding implements Unbinder {
    private SupportActivity target;

    /**
     * Holds the back button view so that unbind can detach its listener after the target field is
     * cleared.
     */
    private View toolbarBackView;

    public SupportActivity_ViewBinding(SupportActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupportActivity_ViewBinding(final SupportActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout without this id fails during binding instead of later.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "field 'btnHeaderBack' and method 'onViewClicked'");
        target.btnHeaderBack = Utils.castView(view, R.id.iv_toolbar_back, "field 'btnHeaderBack'", ImageView.class);
        toolbarBackView = view;
        // Butter Knife's debouncing listener passes on only the first of rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvHeaderLayout = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvHeaderLayout'", TextView.class);
        target.rvSupport = Utils.findRequiredViewAsType(source, R.id.rv_support, "field 'rvSupport'", RecyclerView.class);
        target.progressSupport = Utils.findRequiredViewAsType(source, R.id.progress_support, "field 'progressSupport'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SupportActivity target = this.target;
        // target is nulled below, so reaching this check means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnHeaderBack = null;
        target.tvHeaderLayout = null;
        target.rvSupport = null;
        target.progressSupport = null;

        // Detached here because the listener holds the activity. Leaving it would keep the
        // activity referenced through the view.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
