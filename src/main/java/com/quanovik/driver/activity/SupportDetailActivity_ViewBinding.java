package com.quanovik.driver.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanovik.driver.R;

/**
 * Assigns the back button, title, detail text view and web view of SupportDetailActivity by id. It
 * attaches a click listener that forwards back-button taps to onViewClicked. unbind reverses all
 * of this, and calling it twice throws.
 */
public class SupportDetailActivity_ViewBinding implements Unbinder {
    private SupportDetailActivity target;

    /**
     * Kept so unbind can remove the click listener it set.
     */
    private View toolbarBackView;

    public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupportDetailActivity_ViewBinding(final SupportDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click binding. It fails right away if the
        // layout lacks the id.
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
        target.tvSupportDetail = Utils.findRequiredViewAsType(source, R.id.tv_supportDetail, "field 'tvSupportDetail'", TextView.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        SupportDetailActivity target = this.target;
        // Only the first unbind finds a target. Later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnHeaderBack = null;
        target.tvHeaderLayout = null;
        target.tvSupportDetail = null;
        target.webView = null;

        // Dropping the listener breaks the view's reference back to the activity.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
