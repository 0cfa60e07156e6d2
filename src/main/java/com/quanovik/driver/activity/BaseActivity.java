package com.quanovik.driver.activity;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.quanovik.driver.util.LocalizationUtil;

/**
 * Every screen extends this, so each one opens in the language saved in the preferences.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocalizationUtil.onAttach(newBase));
    }
}
