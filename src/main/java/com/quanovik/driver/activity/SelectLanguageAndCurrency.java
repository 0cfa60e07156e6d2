/*
 * Shows a preferences screen where the user picks the app language and currency, then applies the
 * choice. On start it decides whether to show the form at all: it is built when the intent's
 * keyIsFromHomeScreen extra is true or the driver is not logged in, and otherwise the activity
 * hands off to SplashActivity. The language spinner is filled at once from a fixed list. The
 * currency spinner is filled later, from a server fetch whose callback stores currencyList, which
 * setCurrency and updateSetting then read. On confirm, a logged-in driver's choice goes to the
 * server and the locale is applied only after a successful reply, while others apply the locale
 * locally and move on to the splash screen.
 */
package com.quanovik.driver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanovik.driver.MyApp;
import com.quanovik.driver.R;
import com.quanovik.driver.pojo.BaseModel;
import com.quanovik.driver.pojo.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.quanovik.driver.pojo.countryAndCurrencyList.CurrencyListItem;
import com.quanovik.driver.retrofit.RetrofitClient;
import com.quanovik.driver.util.CommonUtil;
import com.quanovik.driver.util.LocalizationUtil;

import java.util.AbstractList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectLanguageAndCurrency extends BaseActivity {
    private static final String TAG = "===selectLanguage";


    @BindView(R.id.iv_toolbar_back)
    ImageView btnToolbarBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.spn_selectLanguage)
    AppCompatSpinner spnSelectLanguage;
    @BindView(R.id.spn_selectCurrency)
    AppCompatSpinner spnSelectCurrency;
    @BindView(R.id.btn_selectLanAndCountry)
    Button btnSelectLanAndCountry;
    /**
     * Stays null until the country and currency fetch returns a body, and may be null even then.
     * Its order matches the currency spinner's rows, so a spinner position indexes it directly.
     */
    List<CurrencyListItem> currencyList;
    @BindView(R.id.rl_progressbar_full)
    RelativeLayout rlProgressbarFull;
    /**
     * Runs parallel to language_code: row i shows language[i] and yields language_code[i]. For
     * example, row 1 shows French and gives fr.
     */
    private String[] language = {"English", "French"};
    private String[] language_code = {"en", "fr"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_language);
        // Binding has to happen before intiUI, because initialization writes to the bound toolbar,
        // spinner and button fields.
        ButterKnife.bind(this);
        intiUI();
    }

    private void intiUI() {
        Log.d(TAG, "intiUI: isLoggedIn===" + MyApp.prefUtill.isDriverLogin());
        Intent intent = this.getIntent();
        if (intent != null) {
            // A missing extra reads as false, so the screen then follows the login check below.
            boolean isHome = intent.getBooleanExtra("keyIsFromHomeScreen", false);
            if (isHome) {
                initialization();
            } else {
                // A logged-in driver who did not come from the home screen never sees the form and
                // goes straight to SplashActivity.
                if (MyApp.prefUtill.isDriverLogin()) {
                    openSplash();
                } else {
                    initialization();
                }
            }
        }
    }

    private void openSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    private void initialization() {
        // The fetch is asynchronous, so the language spinner below is filled first and the
        // currency spinner stays empty until the callback runs.
        getCountryAndCurrencyData();
        setLanguages(language);
        tvToolbarTitle.setText(getString(R.string.preferences));
        // A driver who is not logged in gets no back arrow, a centred title and a Next button. A
        // logged-in driver keeps the back arrow and sees Update.
        if (!MyApp.prefUtill.isDriverLogin()) {
            btnToolbarBack.setVisibility(View.GONE);
            tvToolbarTitle.setGravity(Gravity.CENTER);
            btnSelectLanAndCountry.setText(getString(R.string.next));
        } else {
            btnSelectLanAndCountry.setText(getString(R.string.update));
        }

    }

    /**
     * Preselects the row whose code equals the stored language code. If nothing matches, for
     * example a null or unknown stored code, the spinner stays on its first row.
     */
    private void setLanguages(String[] language) {
        ArrayAdapter arrayAdapterLanguage = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, language);
        spnSelectLanguage.setAdapter(arrayAdapterLanguage);

        String selectedLanguage = MyApp.prefUtill.getLanguageCode();
        Log.d(TAG, "setLanguages: "+selectedLanguage);
        for (int i = 0; i < language_code.length; i++) {
            if (language_code[i].equals(selectedLanguage)) {
                spnSelectLanguage.setSelection(i);
                break;
            }
        }

    }

    /**
     * Does nothing while currencyList is null. Each label is the name, a space, then the symbol,
     * so a name "Euro" with symbol "€" shows as "Euro €". Preselection compares symbols, not
     * labels, because the symbol is what updateSetting stores.
     */
    private void setCurrency() {
        if (currencyList != null) {
            // toArray reads size() and then get(i) for each index of this list view, so the result
            // has one label per currencyList item, in the same order.
            String[] currency = new AbstractList<String>() {
                @Override
                public String get(int index) {
                    return currencyList.get(index).getCurrencyName() + " " + currencyList.get(index).getCurrencySymbol();
                }

                @Override
                public int size() {
                    return currencyList.size();
                }
            }.toArray(new String[0]);

            ArrayAdapter arrayAdapterCurrency = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, currency);
            spnSelectCurrency.setAdapter(arrayAdapterCurrency);

            String selectedCurrency = MyApp.prefUtill.getSelectedCurrency();
            Log.d(TAG, "setCurrency: " + selectedCurrency);
            Log.d(TAG, "setCurrency:lenght "+currency.length);
            // Loops over currencyList rather than the label array; both have the same length, so i
            // is also the spinner row.
            for (int i = 0; i < currencyList.size(); i++) {
               String cr=currencyList.get(i).getCurrencySymbol();

                Log.d(TAG, "setCurrency:=> "+cr);
                if (cr.equals(selectedCurrency)) {
                    spnSelectCurrency.setSelection(i);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.iv_toolbar_back, R.id.btn_selectLanAndCountry, R.id.rl_progressbar_full})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.btn_selectLanAndCountry:
                updateSetting();
                break;
            // Taps on the full-screen progress overlay end here with no action, so nothing else
            // responds to them while a request runs.
            case R.id.rl_progressbar_full:
                break;
        }
    }

    /**
     * Sends the driver id, access token, service id, the chosen language code, the stored country
     * code and the currency symbol. The progress overlay is hidden on every callback path. A null
     * body hides it with no message, and an HTTP error or network failure shows the generic
     * failure message.
     */
    private void updateLanguageAndCurrency(final String mLangCode, String currency) {
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, "");
            Call<BaseModel> call = RetrofitClient.getApiInterface().updateCountryAndCurrency(
                    MyApp.prefUtill.getDriverId(), MyApp.prefUtill.getAccessToken(),
                    MyApp.prefUtill.getDriverServiceId(), mLangCode,
                    MyApp.prefUtill.getCountryCode(), currency);

            call.enqueue(new Callback<BaseModel>() {
                @Override
                public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                    String msg;
                    if (response.isSuccessful()) {
                        BaseModel updateCountryCurrencyPojo = response.body();
                        if (updateCountryCurrencyPojo != null) {
                            msg = CommonUtil.getApiMsg(SelectLanguageAndCurrency.this, updateCountryCurrencyPojo.getMessageCode());
                            // The locale changes only when isApiStatus accepts the reply's status.
                            // Otherwise msg keeps the API message built from the message code.
                            if (CommonUtil.isApiStatus(SelectLanguageAndCurrency.this, updateCountryCurrencyPojo.getStatus(), msg, true)) {
                                // Setting msg to null makes showProgress show no snackbar, because
                                // setLocale shows its own confirmation toast.
                                msg = null;
                                setLocale(mLangCode);
                                String driverService = updateCountryCurrencyPojo.getDriverService();
                                // An empty or missing driverService in the reply leaves the stored
                                // value unchanged.
                                if (!TextUtils.isEmpty(driverService)) {
                                    MyApp.prefUtill.setDriverService(driverService);
                                }
                            }
                        } else {
                            msg = "";
                        }
                    } else {
                        msg = getString(R.string.api_fail_msg);
                    }
                    showProgress(false, msg);
                }

                @Override
                public void onFailure(Call<BaseModel> call, Throwable t) {
                    showProgress(false, getString(R.string.api_fail_msg));
                }
            });
        } else {
            // When offline, no request is made and no preference changes.
            showToast(getString(R.string.internet_conn_lost_title));
        }

    }

    private void updateSetting() {
        int positionLanguage = spnSelectLanguage.getSelectedItemPosition();
        int positionCurrency = spnSelectCurrency.getSelectedItemPosition();
        // Until a currency list with entries has loaded, the previously stored symbol is kept.
        String currencySymbol=MyApp.prefUtill.getSelectedCurrency();
        if(currencyList!=null && !currencyList.isEmpty()) {
            currencySymbol=currencyList.get(positionCurrency).getCurrencySymbol();
            MyApp.prefUtill.setSelectedCurrency(currencySymbol);
        }
        // Starts from the first code (en) and replaces it only when the position is below the
        // array length, so position 1 gives fr.
        String lng=language_code[0];
        if(language_code.length>positionLanguage){
            lng=language_code[positionLanguage];
        }
        // For a logged-in driver, setLocale runs later from the success callback instead of here.
        if(MyApp.prefUtill.isDriverLogin()){
            updateLanguageAndCurrency(lng,currencySymbol);
        }else{
            setLocale(lng);
        }

    }

    //***********Change Language and update  **********
    public void setLocale(String mLangCode) {
        // The confirmation text is read from the context that LocalizationUtil.setLocale returns,
        // not from this activity's own resources.
        Context context = LocalizationUtil.setLocale(this, mLangCode);
        if (MyApp.prefUtill.isDriverLogin()) {
            String message = context.getResources().getString(R.string.update_preferences);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this, HomeActivity.class);
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeActivity in the task to the top and
            // closes the activities above it, and this screen then finishes itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            openSplash();
        }

    }

    /**
     * This is called only from initialization. A body whose currency list is null still reaches
     * setCurrency, which skips it, and ends with an empty message.
     */
    public void getCountryAndCurrencyData() {
        if (CommonUtil.isInternetConnected(this)) {
            showProgress(true, "");
            Call<CountryAndCurrencyListPojo> call = RetrofitClient.getApiInterface().getCountryAndCurrency();
            call.enqueue(new Callback<CountryAndCurrencyListPojo>() {
                @Override
                public void onResponse(Call<CountryAndCurrencyListPojo> call, Response<CountryAndCurrencyListPojo> response) {
                    CountryAndCurrencyListPojo countryAndCurrencyListPojo;
                    String errorMessage;
                    if (response.isSuccessful()) {
                        countryAndCurrencyListPojo = response.body();
                        if (countryAndCurrencyListPojo != null) {
                            currencyList = countryAndCurrencyListPojo.getCurrencyList();
                            setCurrency();
                            errorMessage = "";
                        } else {

                            errorMessage = getString(R.string.api_fail_msg);
                        }
                    } else {
                        errorMessage = getString(R.string.api_fail_msg);
                    }
                    // Every response path hides the overlay. An empty message shows nothing, so a
                    // successful load is silent.
                    showProgress(false, errorMessage);
                }

                @Override
                public void onFailure(Call<CountryAndCurrencyListPojo> call, Throwable t) {
                    String errorMessage = getString(R.string.api_fail_msg);
                    showProgress(false, errorMessage);
                }
            });
        } else {
            showToast(getString(R.string.internet_conn_lost_title));
        }
    }

    //***********  Show progress bar and toast  **********
    private void showProgress(boolean toShow, String msg) {
        if (toShow) {
            rlProgressbarFull.setVisibility(View.VISIBLE);
        } else {
            rlProgressbarFull.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

    }

    private void showToast(String msg) {
        // The snackbar is anchored on the toolbar title view, so it needs the bindings to be in
        // place.
        CommonUtil.snackbarToast(tvToolbarTitle, msg);
    }

}
