/*
 * Drives the drawer's screens under Robolectric. A logged-in driver's Home is built and a drawer
 * row tapped, then the activity Home started is rebuilt from its recorded intent and taken through
 * the rest of its lifecycle. Helpers split that lifecycle so a test can look at a screen while it
 * is still loading and again once shown. Other helpers wait for lists to fill, lay every row out,
 * and read several views' texts as one joined string. Row taps are checked through the next
 * started activity and its ride id extra, so each click is followed by taking that start.
 */
package com.quanovik.driver;

import static android.view.View.MeasureSpec.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanovik.driver.activity.*;
import com.quanovik.driver.adapter.AdapterFeedback;
import com.quanovik.driver.adapter.AdapterOrderHistory;
import com.quanovik.driver.pojo.customerFeedback.FeedbackListItem;
import com.quanovik.driver.pojo.rideHistory.RideHistoryItem;
import com.quanovik.driver.util.CommonUtil;

import java.text.SimpleDateFormat;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

  @Before
  public void setUp() throws Exception {
    // Runs before every test; each test then logs in whichever driver it needs.
    AppHost.start();
  }

  /** Logs the driver in with currency "Rs", builds Home and taps its drawer row. */
  static ActivityController<HomeActivity> home(int driver, int row) {
    AppHost.logIn(driver);
    // The currency is fixed so amounts read as "Rs 12.00" in the assertions below.
    MyApp.prefUtill.setSelectedCurrency("Rs");
    ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
    // The tap goes through click(), so the start Home posts has run before the caller takes it
    // with nextStarted.
    click(home.get().findViewById(row));
    return home;
  }

  /** The screen the app started, created: still loading. */
  static <T extends Activity> ActivityController<T> created(Class<T> screen) {
    // Building from the intent the app actually started keeps its extras, such as the ride id.
    // create() alone stops before start and resume, so loading placeholders are still showing.
    return Robolectric.buildActivity(screen, AppHost.nextStarted(screen)).create();
  }

  static <T extends Activity> T shown(ActivityController<T> c) {
    // Finishes the lifecycle a created controller skipped; postCreate(null) means there is no
    // saved state.
    return c.start().postCreate(null).resume().visible().get();
  }

  static <T extends Activity> T opened(Class<T> screen) {
    return shown(created(screen));
  }

  static void click(View view) {
    view.performClick();
    // Idling the main looper runs what the click posted, such as activity starts and snackbars,
    // before the test checks them.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The views' texts joined by "|". */
  static String text(View root, int... ids) {
    StringBuilder texts = new StringBuilder();
    // Each id must name a TextView under root. The separator goes only before the second and later
    // texts, so two views give "a|b".
    for (int id : ids) texts.append(texts.length() > 0 ? "|" : "").append(((TextView) root.findViewById(id)).getText());
    return texts.toString();
  }

  static String text(Activity a, int... ids) {
    return text(a.getWindow().getDecorView(), ids);
  }

  static int visibility(Activity a, int id) {
    return a.findViewById(id).getVisibility();
  }

  /** The loaded list, all rows laid out. */
  static RecyclerView rows(Activity a, int id) {
    RecyclerView rv = a.findViewById(id);
    // The adapter is set after a network load, so this polls until it exists and holds at least
    // one item; an empty list never satisfies it.
    AppHost.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
    // A RecyclerView lays out only the children that fit. Measuring exactly 1080 by 20000 pixels
    // makes every row a child that getChildAt can reach.
    rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(20000, EXACTLY));
    rv.layout(0, 0, 1080, 20000);
    return rv;
  }

  static void clickRow(View row) {
    click(row.findViewById(R.id.cl_main_orderHistory));
  }

  /** The history row of that date (others may add rides). */
  static View row(RecyclerView rv, String date) {
    // Scans children from index 0 with no upper bound, so the date must belong to a laid-out row.
    // Matching by date rather than by position lets other rides sit anywhere in the list.
    for (int i = 0; ; i++) if (text(rv.getChildAt(i), R.id.tv_orderHistoryDate).equals(date)) return rv.getChildAt(i);
  }

  static int startedRide(Class<? extends Activity> screen) {
    // Reads the ride id from the start the screen made; 0 comes back if the intent carries none.
    return AppHost.nextStarted(screen).getIntExtra("keyRideId", 0);
  }

  @Test
  public void orderHistoryShowsTotalsAndRowsAndOpensRides() {
    home(1, R.id.ll_nav_order_history);
    ActivityController<OrderHistoryActivity> c = created(OrderHistoryActivity.class);
    // Only created, the screen still shows its shimmer placeholder.
    assertEquals(View.VISIBLE, visibility(c.get(), R.id.shimmer_view));
    OrderHistoryActivity history = shown(c);
    RecyclerView rv = rows(history, R.id.rv_orderHistory);
    // Expected values are revenue, completed count, total rides and cancelled count. Total rides
    // is taken as the number of laid-out rows.
    assertEquals("Rs 49.00|3|" + rv.getChildCount() + "|2", text(history, R.id.tv_total_revenuesValue, R.id.tv_completeValue,
        R.id.tv_totalRideValue, R.id.tv_cancelValue));
    View row = row(rv, "20 Nov 2026");
    assertEquals("Pharmacy Plus|02:30 PM|Rs 12.00|Cancelled", text(row, R.id.tv_service_cate_name_OH, R.id.tv_orderHistoryTime,
        R.id.tv_orderHistoryAmount, R.id.tv_orderHistoryStatus));

    clickRow(row);
    // The same list routes rows to different screens: this row opens OrderDetailActivity and the
    // next opens RideDetailsActivity, each with its ride id.
    assertEquals(1004, startedRide(OrderDetailActivity.class));
    clickRow(row(rv, "28 Nov 2026"));
    assertEquals(1005, startedRide(RideDetailsActivity.class));
    clickRow(row(rv, "15 Mar 2027")); // scheduled
    // A scheduled ride this far ahead starts nothing and explains itself in a snackbar instead.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertEquals(history.getString(R.string.schedule_time_msg), text(history, com.google.android.material.R.id.snackbar_text));
  }

  @Test
  public void orderHistoryPanelShowsNoRecordsOrTheFailure() {
    String[] panels = new String[2];
    for (int driver = 4; driver <= 5; driver++) {
      AppHost.logIn(driver);
      // Driver 5's token is replaced so its load fails, while driver 4's load ends with the
      // no-record message.
      if (driver == 5) MyApp.prefUtill.setAccessToken("stale");
      OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
      // Both outcomes end in the same ll_noData panel, so the test waits for it to show and then
      // reads the message.
      AppHost.waitFor(() -> visibility(history, R.id.ll_noData) == View.VISIBLE);
      panels[driver - 4] = text(history, R.id.tv_notDataMessage);
    }
    // A bare Activity only supplies the resources for the expected strings.
    Activity a = Robolectric.buildActivity(Activity.class).get();
    assertArrayEquals(new String[]{a.getString(R.string.record_not_found), CommonUtil.getApiMsg(a, 5)}, panels);
    // The failed load for driver 5 also starts the login screen, which this checks.
    AppHost.nextStarted(LogInAndSignUpBtnActivity.class);
  }

  @Test
  public void rowsShowTheStatusAndScheduledRidesOpenFromOneHourBefore() {
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    // Thirty minutes ahead, inside the hour before start from which a scheduled ride opens.
    String soon = format.format(new Date(System.currentTimeMillis() + 30 * 60000));
    String json = "{ride_id:7,ride_type:1,ride_status:2,service_category_id:5,ride_date_time:'" + soon + "'},"
        + "{ride_id:8,ride_type:1,ride_status:9,service_category_id:2,ride_date_time:'" + soon + "'},"
        + "{ride_id:9,ride_type:1,ride_status:10,service_category_id:5,ride_date_time:'" + soon + "'}";
    // Ten more rows carry only ride_status 1 to 10 for the badge checks; they sit at positions 3
    // to 12.
    for (int status = 1; status <= 10; status++) json += ",{ride_status:" + status + "}";
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    RecyclerView rv = new RecyclerView(activity);
    rv.setId(R.id.rv_orderHistory);
    rv.setLayoutManager(new LinearLayoutManager(activity));
    // The adapter is bound straight to Gson-parsed rows in a bare activity, so no network is
    // involved.
    rv.setAdapter(new AdapterOrderHistory(activity, new Gson().fromJson("[" + json + "]", new TypeToken<List<RideHistoryItem>>() {}.getType()), null));
    activity.setContentView(rv);
    // Called only to lay every row out, since the adapter already has items.
    rows(activity, R.id.rv_orderHistory);

    int[] colours = {0xFFF9A825, activity.getColor(R.color.colorGreen), activity.getColor(R.color.colorRed)};
    String[] texts = {"Ongoing", "Completed", "Cancelled"};
    for (int i = 0; i < 10; i++) {
      // Digit i picks the expected badge for status i + 1, with 0 yellow, 1 green and 2 red. So
      // status 4 and status 10 are red, and status 9 is green.
      int look = "0002000012".charAt(i) - '0'; // yellow, green, red
      View row = rv.getChildAt(3 + i);
      assertEquals(colours[look], ((GradientDrawable) row.findViewById(R.id.ll_order_status_orderHistory).getBackground()).getColor().getDefaultColor());
      // Statuses 1 and 2 read "Approved" but keep the yellow of ongoing.
      assertEquals(i < 2 ? "Approved" : texts[look], text(row, R.id.tv_orderHistoryStatus));
    }

    clickRow(rv.getChildAt(0));
    // The three scheduled rows open by status and category: ride 7 goes to RideActivity, ride 8 to
    // RideDetailsActivity and ride 9 to OrderDetailActivity.
    assertEquals(7, startedRide(RideActivity.class));
    clickRow(rv.getChildAt(1));
    assertEquals(8, startedRide(RideDetailsActivity.class));
    clickRow(rv.getChildAt(2));
    assertEquals(9, startedRide(OrderDetailActivity.class));
  }

  static OrderDetailActivity loaded(ActivityController<OrderDetailActivity> c) {
    OrderDetailActivity detail = shown(c);
    // The order id text fills once the detail request returns, so an empty id means the screen is
    // still loading.
    AppHost.waitFor(() -> text(detail, R.id.tv_orderDetail_id).length() > 0);
    return detail;
  }

  /** Opened with the extras of a history row. */
  static OrderDetailActivity detail(int rideId, int rideStatus) {
    // These are the same three extras a history row sends: ride id, ride status and service
    // category 5.
    Intent ride = new Intent().putExtra("keyRideId", rideId).putExtra("keyRideStatus", rideStatus).putExtra("keyServiceCateId", 5);
    return loaded(Robolectric.buildActivity(OrderDetailActivity.class, ride).create());
  }

  @Test
  public void orderDetailShowsTheInvoiceAndSettleStatusOfCompletedRides() {
    home(1, R.id.ll_nav_order_history);
    clickRow(row(rows(opened(OrderHistoryActivity.class), R.id.rv_orderHistory), "02 Oct 2026"));
    assertEquals("12 Galle Road, Colombo 03|45 Flower Road, Colombo 07|Order ID : #1001|02 Oct 2026, 10:15 AM|Rs 4.00|Settled",
        text(loaded(created(OrderDetailActivity.class)), R.id.tv_orderDetailPickup_location, R.id.tv_orderDetailDestLocation,
            R.id.tv_orderDetail_id, R.id.tv_orderDetail_date, R.id.tv_orderDetail_amount, R.id.tv_orderDetail_paymentStatus));
    // Status 9 shows "Unsettled", and status 4 hides the whole payment status block.
    assertEquals("Unsettled", text(detail(1002, 9), R.id.tv_orderDetail_paymentStatus));
    assertEquals(View.GONE, visibility(detail(1003, 4), R.id.cl_paymentStatus));
  }

  @Test
  public void feedbackListsRatingsAndOpensTheRidesOrder() {
    home(1, R.id.ll_nav_customer_feedback);
    FeedbackActivity screen = opened(FeedbackActivity.class);
    RecyclerView rv = rows(screen, R.id.rv_feedback);
    assertEquals("Nadeesha Gunawardena|Quick delivery and very polite.|Store delivery|2026-10-02 11:02:00", text(rv.getChildAt(0),
        R.id.tv_feedbackCustomerName, R.id.tv_feedbackCustomer_review, R.id.tv_feedbackCustom_serviceName, R.id.tv_feedbackCustom_DateTime));
    // The rating is compared exactly, with a delta of 0.
    assertEquals(4.5f, ((RatingBar) rv.getChildAt(0).findViewById(R.id.rating_feedbackCustomer_giveRating)).getRating(), 0);
    // The second entry has no review, so its text view is hidden rather than left empty.
    assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.tv_feedbackCustomer_review).getVisibility());
    // The calendar icon, not the row, opens the ride's order.
    click(rv.getChildAt(1).findViewById(R.id.iv_orderHistory_cal));
    assertEquals(1002, startedRide(OrderDetailActivity.class));

    // A recycled row, last showing another customer's picture, bound to a customer who has none.
    AdapterFeedback adapter = new AdapterFeedback(screen, new Gson().fromJson("[{user_name:'Kasun'}]",
        new TypeToken<List<FeedbackListItem>>() {}.getType()));
    // rv serves only as the parent for inflation; the holder is bound by hand to imitate
    // recycling.
    AdapterFeedback.FeedbackHolder holder = adapter.onCreateViewHolder(rv, 0);
    ImageView picture = holder.itemView.findViewById(R.id.iv_feedbackCustomerPic);
    picture.setImageResource(R.drawable.ic_bike);
    adapter.onBindViewHolder(holder, 0);
    // Binding a customer with no picture must clear the image, or the previous picture would stay
    // on the row.
    assertNull(picture.getDrawable());
  }

  @Test
  public void supportPageOpensWithItsTitleAndHtml() {
    home(1, R.id.ll_nav_support);
    // Opens the second support row, whose title and HTML are checked on the detail page.
    click(rows(opened(SupportActivity.class), R.id.rv_support).getChildAt(1));
    SupportDetailActivity page = opened(SupportDetailActivity.class);
    assertEquals("Payments and settlement", text(page, R.id.tv_toolbar_title));
    // Robolectric's WebView shadow records the last loadDataWithBaseURL call, and its data is the
    // HTML shown.
    String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    assertTrue(html.startsWith("<h2>Payments and settlement</h2><p>Your delivery earnings"));
  }

  @Test
  public void walletAddsOnlyANonZeroAmount() {
    home(1, R.id.ll_nav_wallet);
    WalletActivity wallet = opened(WalletActivity.class);
    EditText amount = wallet.findViewById(R.id.edt_amount_wallet);
    View add = wallet.findViewById(R.id.rl_add_money_wallet);
    click(add);
    // An empty field sets no error.
    assertNull(amount.getError());
    amount.setText("0");
    click(add);
    // Zero is refused with the invalid_amount error and shows no toast.
    assertEquals(wallet.getString(R.string.invalid_amount), amount.getError().toString());
    assertNull(ShadowToast.getLatestToast());
    amount.setText("12.5");
    click(add);
    assertEquals("$ 12.5 Add Successfully", ShadowToast.getTextOfLatestToast());
    // A valid amount is confirmed by a toast and added to the shown balance.
    assertEquals("$12.5", text(wallet, R.id.tv_current_balance_wallet));
  }

  /** Car, bike, truck checked ("010": bike), bike sub-services shown. */
  static String choice(Activity a) {
    String checked = "";
    for (int id : new int[]{R.id.radioButton_car, R.id.radioButton_bike, R.id.radioButton_truck})
      checked += ((RadioButton) a.findViewById(id)).isChecked() ? 1 : 0;
    return checked + (visibility(a, R.id.cl_serviceBikeSelect) == View.VISIBLE ? " sub-services" : "");
  }

  static String selected(Activity a, int spinner) {
    return (String) ((Spinner) a.findViewById(spinner)).getSelectedItem();
  }

  @Test
  public void serviceTypeIsExclusiveAndAddSendsTypeAndSubServiceJson() {
    // Sign-up from the login screen leads to SelectServiceType.
    click(Robolectric.buildActivity(LogInAndSignUpBtnActivity.class).setup().get().findViewById(R.id.btn_signUp));
    SelectServiceType select = opened(SelectServiceType.class);
    // Tapping the bike row checks only bike and reveals its sub-service checkboxes.
    click(select.findViewById(R.id.ll_radio_bikeBike));
    assertEquals("010 sub-services", choice(select));
    ((CheckBox) select.findViewById(R.id.chkBike_storeDelivery)).setChecked(true);
    click(select.findViewById(R.id.btn_serviceTypeAdd));
    Intent add = AppHost.nextStarted(ManageVehicleActivity.class);
    // Bike sends serviceType 1 and its sub-services as JSON flags, here store delivery only.
    assertEquals("1 {\"bike_ride\":0,\"store_delivery\":1,\"courier_service\":0}",
        add.getIntExtra("serviceType", 0) + " " + add.getStringExtra("keyBikeRideSubServiceType"));
    // ManageVehicleActivity opened with that intent preselects Bike in its service type spinner.
    assertEquals("Bike", selected(Robolectric.buildActivity(ManageVehicleActivity.class, add).setup().get(), R.id.spn_manageVehicle_serviceType));

    click(select.findViewById(R.id.ll_radio_truck));
    assertEquals("001", choice(select));
    click(select.findViewById(R.id.btn_serviceTypeAdd));
    add = AppHost.nextStarted(ManageVehicleActivity.class);
    // Truck sends serviceType 4 with an empty sub-service string; a missing extra would print
    // "null" instead.
    assertEquals("4 ", add.getIntExtra("serviceType", 0) + " " + add.getStringExtra("keyBikeRideSubServiceType"));
  }

  @Test
  public void manageVehicleFromHomeLoadsChecksAndSavesTheVehicle() {
    // The Home controller is kept so it can be paused and resumed around the save.
    ActivityController<HomeActivity> home = home(4, R.id.ll_nav_manage_vehicle);
    ActivityController<ManageVehicleActivity> c = created(ManageVehicleActivity.class);
    assertEquals(View.VISIBLE, visibility(c.get(), R.id.shimmer_view));
    ManageVehicleActivity form = shown(c);
    EditText year = form.findViewById(R.id.edt_model_year);
    // The form fills from a request, so the test waits until the model year has text.
    AppHost.waitFor(() -> year.length() > 0);
    assertEquals("Bike|10 kg|Black|Bajaj|Pulsar|2021|CP BCD-5678", selected(form, R.id.spn_manageVehicle_serviceType) + "|"
        + selected(form, R.id.spn_seat_and_s_weight) + "|" + text(form, R.id.edt_vehicle_color, R.id.edt_manufacture_name,
        R.id.edt_model_name, R.id.edt_model_year, R.id.edt_vehicle_plat_no));

    year.setText("");
    click(form.findViewById(R.id.btn_manageVehicleSave));
    // An empty model year blocks saving with field_required.
    assertEquals(form.getString(R.string.field_required), year.getError().toString());
    year.setText("2022");
    ((Spinner) form.findViewById(R.id.spn_manageVehicle_serviceType)).setSelection(0);
    // Spinner selections reach their listeners through the main looper. Idling delivers the
    // service type choice before the weight spinner is set.
    shadowOf(Looper.getMainLooper()).idle();
    ((Spinner) form.findViewById(R.id.spn_seat_and_s_weight)).setSelection(3);
    home.pause();
    click(form.findViewById(R.id.btn_manageVehicleSave));
    // A successful save finishes the form.
    AppHost.waitFor(form::isFinishing);
    assertEquals("Car", MyApp.prefUtill.getVehicleTypeName());
    assertTrue(MyApp.prefUtill.getVehicleTypeIcon().endsWith("/images/car.png"));
    // On resume, Home shows the vehicle name the save stored in preferences.
    home.resume();
    assertEquals("Car", text(home.get(), R.id.tv_home_driverServiceName));
  }
}
