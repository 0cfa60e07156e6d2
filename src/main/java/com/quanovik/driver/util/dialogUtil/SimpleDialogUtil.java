/*
 * Builds an AlertDialog around the dialog_simple layout in the constructor, so every setter works
 * on views that already exist and may be called in any order before show(). Both buttons go
 * through onButtonClick, which passes the side tapped and the dialog to the listener. With no
 * listener, a tap does nothing. show() and dismiss() check isShowing, so repeating either call has
 * no effect.
 */
package com.quanovik.driver.util.dialogUtil;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.quanovik.driver.R;

/**
 * A reusable message dialog with up to two buttons, configured through chained setters before
 * show(). A button tap only reports to the listener; the listener decides whether to dismiss.
 */
public class SimpleDialogUtil {

    private final Activity activity;
    private final AlertDialog dialog;
    private final TextView tvTitle;
    private final TextView tvPositive;
    private final TextView tvNegative;
    /**
     * Null until setOnDialogConnListener is called; each call replaces the previous listener.
     */
    private ConnDialogListener listener;

    public interface ConnDialogListener {
        void onDialogConnBtnClick(boolean isRightBtn, AlertDialog dialog);
    }

    public SimpleDialogUtil(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_simple, null);
        tvTitle = view.findViewById(R.id.tv_simple_dialog_title);
        tvPositive = view.findViewById(R.id.tv_simple_dialog_positive);
        tvNegative = view.findViewById(R.id.tv_simple_dialog_negative);
        dialog = new AlertDialog.Builder(activity).setView(view).create();

        // Right is the positive view and left the negative, matching setRightBtn and setLeftBtn.
        tvPositive.setOnClickListener(v -> onButtonClick(true));
        tvNegative.setOnClickListener(v -> onButtonClick(false));
    }

    private void onButtonClick(boolean isRightBtn) {
        if (listener != null) {
            listener.onDialogConnBtnClick(isRightBtn, dialog);
        }
    }

    public SimpleDialogUtil setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    public SimpleDialogUtil setRightBtn(boolean isVisible, String text) {
        return setButton(tvPositive, isVisible, text);
    }

    public SimpleDialogUtil setLeftBtn(boolean isVisible, String text) {
        return setButton(tvNegative, isVisible, text);
    }

    /**
     * GONE means a hidden button takes no space; its text is still set.
     */
    private SimpleDialogUtil setButton(TextView button, boolean isVisible, String text) {
        button.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        button.setText(text);
        return this;
    }

    /**
     * With false, back presses and outside taps no longer close it, so only a dismiss call, such
     * as one from the listener, does.
     */
    public SimpleDialogUtil setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        return this;
    }

    /**
     * true fills the right button with the accent colour; false shows both buttons as plain text.
     */
    public SimpleDialogUtil setButtonStyle(boolean isRightBtnFilled) {
        // Only the right button changes; the left keeps its layout style in both cases.
        int accent = ContextCompat.getColor(activity, R.color.colorGreen);
        if (isRightBtnFilled) {
            tvPositive.setBackgroundColor(accent);
            tvPositive.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        } else {
            tvPositive.setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
            tvPositive.setTextColor(accent);
        }
        return this;
    }

    public SimpleDialogUtil setOnDialogConnListener(ConnDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
