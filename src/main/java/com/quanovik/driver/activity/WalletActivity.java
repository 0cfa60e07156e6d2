/*
 * Shows a wallet screen with a title, a balance label and an amount field. Tapping add money reads
 * the field through amountValidation. For a nonzero amount it shows a toast and writes that amount
 * into the balance label. The back button closes the screen.
 */
package com.quanovik.driver.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.R;

public class WalletActivity extends BaseActivity {

    private static final String TAG = "WalletActivity";
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_current_balance_wallet)
    TextView tvCurrentBalanceWallet;
    @BindView(R.id.edt_amount_wallet)
    EditText edtAmountWallet;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Receives the balance label text under "walleteAmount" when view transactions is tapped.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        bundle = new Bundle();
        setToolbarData();
        walletBalanceApiCall(0f);
    }

    private void setToolbarData() {
        tvToolbarTitle.setText(getString(R.string.my_wallet));
    }

    private void walletBalanceApiCall(float addAmount) {
    }

    @OnClick({R.id.iv_toolbar_back, R.id.rl_add_money_wallet, R.id.tv_view_transaction_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.rl_add_money_wallet:
                addMoneyToWallet();
                break;
            case R.id.tv_view_transaction_wallet:
                // Stores the balance as its displayed text, currency sign included.
                bundle.putString("walleteAmount", tvCurrentBalanceWallet.getText().toString());

                break;

        }
    }

    private void addMoneyToWallet() {
        float addAmount = amountValidation();
        // Zero doubles as "nothing to add": an empty field or a zero amount leaves the screen
        // unchanged.
        if (addAmount != 0) {
            walletBalanceApiCall(addAmount);
            Toast.makeText(this, "$ " + addAmount + " Add Successfully", Toast.LENGTH_SHORT).show();
            // Replaces the label instead of adding to it. Entering 25 shows "$25.0", because the
            // float is converted with its decimal.
            tvCurrentBalanceWallet.setText("$" + addAmount);
        }

    }

    /**
     * An empty field returns 0 without an error. "0" or "0.00" marks the field and returns 0. Any
     * other number, including a negative one, is returned as is. Text that Float.valueOf cannot
     * parse throws NumberFormatException, which is not caught here.
     */
    private float amountValidation() {
        String amountWallet = edtAmountWallet.getText().toString();
        float addAmount = 0;
        if (amountWallet.length() > 0) {
            addAmount = Float.valueOf(amountWallet);
            if (addAmount == 0) {
                edtAmountWallet.setError(getString(R.string.invalid_amount));
                return 0;
            }
        }
        return addAmount;
    }

}
