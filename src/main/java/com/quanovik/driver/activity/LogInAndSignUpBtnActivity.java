package com.quanovik.driver.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.quanovik.driver.R;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.NewForgotPasswordUtil;

/**
 * The screen of a driver who is not logged in: sign up, or reset the password, which logs the
 * driver in.
 */
public class LogInAndSignUpBtnActivity extends BaseActivity {

    private RelativeLayout rlProgressbarFull;
    /**
     * Created once, so the reset dialogs are built once and reused on every tap.
     */
    private NewForgotPasswordUtil forgotPasswordUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in_and_sign_up_btn);
        rlProgressbarFull = findViewById(R.id.rl_progressbar_full);
        forgotPasswordUtil = new NewForgotPasswordUtil(this, rlProgressbarFull);
        findViewById(R.id.btn_forgotPassword).setOnClickListener(view -> forgotPasswordUtil.showReqForgotPassDialog());
        findViewById(R.id.btn_signUp).setOnClickListener(view ->
                CommonUtil.openActivity(this, new SelectServiceType()));
    }
}
