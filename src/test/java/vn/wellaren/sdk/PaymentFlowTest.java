/*
 * Robolectric tests that drive the SDK's screens the way a partner app would. A plain Activity
 * starts WellarenSDKActivity through TestSupport, and the helpers type, click and wait for the
 * MultiStateView to leave its loading state. One gateway replacement, started before the class and
 * stopped after it, answers every call. Each test picks the merchant whose offered methods or
 * limits it needs. Outcomes are read from the views, the dialogs, the activities started for
 * result and the intent the SDK screen finished with.
 */
package vn.wellaren.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.kennyc.view.MultiStateView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import gateway.PaymentGateway;
import vn.wellaren.sdk.activity.WebActivity;
import vn.wellaren.sdk.activity.WellarenSDKActivity;
import vn.wellaren.sdk.adapter.PaymentMethodAdapter;
import vn.wellaren.sdk.core.base.BaseActivity;
import vn.wellaren.sdk.core.widget.ClearableEditText;
import vn.wellaren.sdk.model.PaymentResponseModel;

/** The SDK's screens as a partner app uses them, against the gateway replacement. */
@RunWith(RobolectricTestRunner.class)
public class PaymentFlowTest {

    /**
     * Its base URL stays in a system property until stopGateway clears it.
     */
    private static PaymentGateway sGateway;
    /**
     * A bare Activity standing in for the partner app, new for every test.
     */
    private final Activity mPartner = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Replaced by each startAndListMethods call, so a test that starts twice works on the second
     * SDK screen.
     */
    private ActivityController<WellarenSDKActivity> mController;
    private WellarenSDKActivity mSdk;

    @BeforeClass
    public static void startGateway() throws Exception {
        sGateway = PaymentGateway.start();
        System.setProperty("wellaren.baseUrl", sGateway.baseUrl());
    }

    @AfterClass
    public static void stopGateway() {
        sGateway.stop();
        System.clearProperty("wellaren.baseUrl");
    }

    private MultiStateView states() {
        // The SDK screen's MultiStateView; the helpers wait for it to leave its loading state or
        // reach its error state.
        return mSdk.findViewById(R.id.multiStateView);
    }

    private List<String> startAndListMethods(String merchant, String secret, long amount) {
        // The order is signed with the merchant's own secret for the given amount. The wait ends
        // as soon as loading does, whether the screen then shows the list or an error.
        mController = TestSupport.pay(mPartner, merchant, secret, TestSupport.order(secret, amount));
        mSdk = mController.get();
        TestSupport.waitFor(() -> states().getViewState() != MultiStateView.VIEW_STATE_LOADING);
        RecyclerView list = mSdk.findViewById(R.id.rcvPaymentMethod);
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter, not from laid-out rows, so the list is complete even when
        // some items are off screen.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((PaymentMethodAdapter) list.getAdapter()).getItem(i).getTitle());
        }
        return titles;
    }

    private void choose(String title) {
        RecyclerView list = mSdk.findViewById(R.id.rcvPaymentMethod);
        // Rows exist only after layout, so it waits for them. Every row whose title matches has
        // its lnlContent clicked.
        TestSupport.waitFor(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (title.contentEquals(((TextView) item.findViewById(R.id.lblTitle)).getText())) {
                item.findViewById(R.id.lnlContent).performClick();
            }
        }
        TestSupport.waitFor(() -> states().getViewState() != MultiStateView.VIEW_STATE_LOADING);
    }

    private void type(int id, String text) {
        ((ClearableEditText) mSdk.findViewById(id)).setText(text);
        // Idles the main looper so anything the text change posted runs before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) mSdk.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        // performClick runs the listener even on a disabled view, so this check keeps the test to
        // clicks a user could make.
        assertTrue(mSdk.findViewById(id).isEnabled());
        mSdk.findViewById(id).performClick();
        TestSupport.waitFor(() -> states().getViewState() != MultiStateView.VIEW_STATE_LOADING);
    }

    private static boolean shows(View view, String text) {
        // Depth-first search of the view tree for a TextView showing exactly this text; the first
        // match ends the search.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private void assertErrorView(int code, String message) {
        View error = states().getView(MultiStateView.VIEW_STATE_ERROR);
        assertEquals(MultiStateView.VIEW_STATE_ERROR, states().getViewState());
        // The title is the error string, a space and the numeric code, as in "<error> 10400".
        assertEquals(mSdk.getString(R.string.error) + " " + code, ((TextView) error.findViewById(R.id.lblTitle)).getText().toString());
        assertEquals(message, ((TextView) error.findViewById(R.id.lblDescription)).getText().toString());
    }

    private Intent result() {
        // Valid only once the SDK screen has finished with RESULT_OK; if called earlier, it fails
        // here.
        assertTrue(mSdk.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mSdk).getResultCode());
        return shadowOf(mSdk).getResultIntent();
    }

    private String string(String name) {
        // Looked up by name at runtime, since names like ERROR_FINISH_ENUM.CHECKOTP_FAIL hold a
        // '.' that no R field name can.
        return mSdk.getString(mSdk.getResources().getIdentifier(name, "string", mSdk.getPackageName()));
    }

    private WellarenSDKSingleton singleton() throws Exception {
        // Reads BaseActivity's private mSingleton from the SDK screen. The tests find gateway
        // answers there, such as the pre-order's payment code and the pay response.
        java.lang.reflect.Field field = BaseActivity.class.getDeclaredField("mSingleton");
        field.setAccessible(true);
        return (WellarenSDKSingleton) field.get(mSdk);
    }

    /** Domestic card VCB (full name and expiry date asked), up to the confirmation screen. */
    private void enterDomesticCard(String merchant, String secret) {
        startAndListMethods(merchant, secret, 100000);
        choose(mSdk.getString(R.string.payment_interior));
        type(R.id.txtCardNo, "9704361234567890");
        type(R.id.etFullName, "Nguyen Van A");
        type(R.id.etValidDate, "1230");
        type(R.id.etPhoneNumber, "0912345678");
        type(R.id.etEmail, "buyer@mail.example");
        // This Next leads to the confirmation screen. With cbConfirm ticked, the caller's next
        // Next pays.
        click(R.id.btnNext);
        ((CheckBox) mSdk.findViewById(R.id.cbConfirm)).setChecked(true);
    }

    @Test
    public void theMethodListFollowsTheMerchantsBits() {
        // The order of the titles is checked too. The second call opens a new SDK screen for M002.
        assertEquals(java.util.Arrays.asList("E-wallet", "International card", "Domestic ATM card", "Pay at store"),
                startAndListMethods("M001", "m001-secret-key", 100000));
        assertEquals(java.util.Arrays.asList("International card", "Domestic ATM card"),
                startAndListMethods("M002", "m002-secret-key", 100000));
    }

    @Test
    public void aFailedPreOrderShowsItsCodesMessageAndRetryStartsOver() {
        // The order is signed with a secret other than the merchant's, so the pre-order fails with
        // 10400.
        mSdk = TestSupport.pay(mPartner, "M001", "m001-secret-key",
                TestSupport.order("another-secret", 100000)).get();
        TestSupport.waitFor(() -> states().getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertErrorView(10400, string("ERROR_CREATE_PRE_ORDER_ENUM.FAIL"));
        // Retry starts over: loading shows at once and, with the same order, ends in the same
        // error.
        states().getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btnPositive).performClick();
        assertEquals(MultiStateView.VIEW_STATE_LOADING, states().getViewState());
        TestSupport.waitFor(() -> states().getViewState() == MultiStateView.VIEW_STATE_ERROR);

        // a wrong secret fails every call's checksum at the gateway: 9002 and the common message
        startAndListMethods("M001", "wrong-secret", 100000);
        assertErrorView(9002, mSdk.getString(R.string.message_error_common));
    }

    @Test
    public void aMethodNotHandledInTheAppOpensThePaymentUrlInTheBrowser() {
        startAndListMethods("M002", "m002-secret-key", 100000);
        // For M002 the international card has no form in the app. Choosing it starts an
        // ACTION_VIEW for result on the gateway's /pay/ page, with method=cc-payment in the query.
        choose(mSdk.getString(R.string.payment_international));
        ShadowActivity.IntentForResult browser = shadowOf(mSdk).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, browser.intent.getAction());
        Uri uri = browser.intent.getData();
        assertTrue(uri.toString().startsWith(sGateway.baseUrl() + "/pay/"));
        assertEquals("cc-payment", uri.getQueryParameter("method"));
    }

    @Test
    public void payAtStoreReturnsThePaymentCode() throws Exception {
        assertEquals(java.util.Arrays.asList("Pay at store"), startAndListMethods("M004", "m004-secret-key", 100000));
        // Read before choosing, since the result must carry back this pre-order's payment code.
        String paymentCode = singleton().getCreatePreOrderResponse().getPaymentCode();
        choose(mSdk.getString(R.string.payment_payatstore));
        Intent result = result();
        assertEquals(10500, result.getIntExtra("Code", 0));
        // The -9 defaults match no expected value, so a missing extra fails the check.
        assertEquals(WellarenSDK.GROUP_TYPE_SUCCESS, result.getIntExtra("GroupType", -9));
        assertNotNull(paymentCode);
        assertEquals(paymentCode, ((PaymentResponseModel) result.getSerializableExtra("Data")).getPaymentCode());
    }

    @Test
    public void theBrowsersReturnReportsItsStatus() {
        startAndListMethods("M001", "m001-secret-key", 100000);
        // A return link reaches the running SDK screen as a new intent. Status 1 ends with code 0
        // and success; status 2 ends with code -1 and failure.
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("wellarensdk://return?status=1")));
        assertEquals(0, result().getIntExtra("Code", -9));
        assertEquals(WellarenSDK.GROUP_TYPE_SUCCESS, result().getIntExtra("GroupType", -9));

        startAndListMethods("M001", "m001-secret-key", 100000);
        mController.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("wellarensdk://return?status=2")));
        assertEquals(-1, result().getIntExtra("Code", -9));
        assertEquals(WellarenSDK.GROUP_TYPE_FAIL, result().getIntExtra("GroupType", -9));
    }

    @Test
    public void cardEntryDetectsTheBankAndItsFeeAndValidatesTheFields() {
        startAndListMethods("M001", "m001-secret-key", 100000);
        choose(mSdk.getString(R.string.payment_interior));
        // Before a card number is typed, the total is the bare amount; the fee is added once the
        // bank is known.
        assertEquals("100.000 \u0111", text(R.id.lblMoneyTotalTemporary));
        assertEquals(View.GONE, mSdk.findViewById(R.id.llInput).getVisibility());

        type(R.id.txtCardNo, "9704361234");
        // Ten digits already identify the bank. The number is grouped by four, the bank list
        // hides, and this bank's fields show the full name but not the release date.
        assertEquals("9704-3612-34", ((ClearableEditText) mSdk.findViewById(R.id.txtCardNo)).getText().toString());
        assertEquals(View.VISIBLE, mSdk.findViewById(R.id.llInput).getVisibility());
        assertEquals(View.GONE, mSdk.findViewById(R.id.lnlBanks).getVisibility());
        assertEquals(View.VISIBLE, mSdk.findViewById(R.id.llCardFullName).getVisibility());
        assertEquals(View.GONE, mSdk.findViewById(R.id.llReleaseDate).getVisibility());
        // The order's 100.000 plus this bank's 2.200 fee.
        assertEquals("102.200 \u0111", text(R.id.lblMoneyTotalTemporary));

        type(R.id.etFullName, "Nguy\u1ec5n V\u0103n A");
        type(R.id.etValidDate, "1230");
        type(R.id.etPhoneNumber, "0912345678");
        // Next stays off until every required field is filled; here the email is last.
        assertFalse(mSdk.findViewById(R.id.btnNext).isEnabled());
        type(R.id.etEmail, "buyer@mail.example");
        assertTrue(mSdk.findViewById(R.id.btnNext).isEnabled());
        // a number that no longer matches the bank turns Next off, and the old bank's fields leave it off
        type(R.id.txtCardNo, "1234");
        assertFalse(mSdk.findViewById(R.id.btnNext).isEnabled());
        type(R.id.etEmail, "buyer2@mail.example");
        assertFalse(mSdk.findViewById(R.id.btnNext).isEnabled());
        type(R.id.txtCardNo, "9704361234567890");
        click(R.id.btnNext);
        // The name typed above, unlike the plain one in enterDomesticCard, lets Next turn on but
        // is refused at Next, with message_visa_input_error_name_1 in a dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), mSdk.getString(R.string.message_visa_input_error_name_1)));
    }

    @Test
    public void aRotationWhilePayingKeepsTheConfirmationAndDropsTheOldScreensAnswer() {
        List<Throwable> crashes = new ArrayList<>();
        // Exceptions thrown on this thread while the old screen's answer lands are collected
        // rather than failing the run. The handler is removed before asserting.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        enterDomesticCard("M001", "m001-secret-key");
        // A bare performClick instead of click(), so the pay call is still in flight when the
        // activity is recreated.
        mSdk.findViewById(R.id.btnNext).performClick();
        mController.recreate();
        mSdk = mController.get();
        long end = System.currentTimeMillis() + 1000;
        // Waits about a second so any answer to the destroyed screen's call has time to arrive.
        TestSupport.waitFor(() -> System.currentTimeMillis() > end);
        Thread.currentThread().setUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<>(), crashes);
        // The recreated screen still shows the confirmation.
        assertEquals("970436******7890", text(R.id.tvCardNo));
    }

    @Test
    public void payAsksForTheOtpAndFinishReturnsTheOrderToTheCaller() throws Exception {
        enterDomesticCard("M001", "m001-secret-key");
        // Only the first six and last four digits are shown.
        assertEquals("970436******7890", text(R.id.tvCardNo));
        assertEquals("2.200 \u0111", text(R.id.tvFee));
        assertEquals("102.200 \u0111", text(R.id.tvTotal));
        click(R.id.btnNext);

        // a wrong OTP: the finish error stays on screen, and the buyer can pay again
        MaterialDialog otp = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(otp.getWindow().getDecorView(), mSdk.getString(R.string.please_input_otp)));
        ((ClearableEditText) otp.findViewById(R.id.etInput)).setText("000000x");
        // An OTP the gateway did not issue ends in error 10300, and the screen stays open for
        // another try.
        otp.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> states().getViewState() == MultiStateView.VIEW_STATE_ERROR);
        assertErrorView(10300, string("ERROR_FINISH_ENUM.CHECKOTP_FAIL"));
        assertFalse(mSdk.isFinishing());

        // After Retry, Next is enabled again and opens a fresh OTP dialog.
        states().getView(MultiStateView.VIEW_STATE_ERROR).findViewById(R.id.btnPositive).performClick();
        click(R.id.btnNext);
        // This time the OTP comes from the gateway replacement, for the bank deposit code in the
        // singleton's pay response.
        otp = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((ClearableEditText) otp.findViewById(R.id.etInput))
                .setText(sGateway.otpFor(singleton().getPayResponse().getBankDepositCode()));
        otp.getActionButton(DialogAction.POSITIVE).performClick();
        TestSupport.waitFor(() -> mSdk.isFinishing());
        Intent result = result();
        assertEquals(0, result.getIntExtra("Code", -9));
        assertEquals(WellarenSDK.GROUP_TYPE_SUCCESS, result.getIntExtra("GroupType", -9));
        PaymentResponseModel data = (PaymentResponseModel) result.getSerializableExtra("Data");
        assertEquals("ORD-100000", data.getOrderId());
        // The order carries the total with the fee: 100000 + 2200 = 102200.
        assertTrue(data.getOrderXML().contains("<Amount>102200</Amount>"));
        assertEquals("buyer@mail.example", data.getCustomerEmail());
    }

    @Test
    public void anInternationalCardIsVerifiedOnTheWebThenFinished() {
        startAndListMethods("M001", "m001-secret-key", 100000);
        choose(mSdk.getString(R.string.payment_international));
        type(R.id.txtCardNo, "4111111111111111");
        // This card number brings up the international input block.
        assertEquals(View.VISIBLE, mSdk.findViewById(R.id.llInputInternational).getVisibility());
        type(R.id.etExpiredDate, "1230");
        type(R.id.etCVV, "123");
        type(R.id.etCustomerName, "Nguyen Van A");
        type(R.id.etCustomerPhone, "0912345678");
        type(R.id.etCustomerEmail, "buyer@mail.example");
        click(R.id.btnNext);
        // The confirmation hides the CVV behind asterisks.
        assertEquals("***", text(R.id.tvCVV));
        ((CheckBox) mSdk.findViewById(R.id.cbConfirm)).setChecked(true);
        click(R.id.btnNext);

        // Paying starts WebActivity for result, which is built here from the recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(mSdk).getNextStartedActivityForResult();
        assertEquals(WebActivity.class.getName(), started.intent.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
        WebView view = web.findViewById(R.id.wbvMain);
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith(sGateway.baseUrl() + "/verify/"));
        // Back asks first: the exit dialog shows and the web screen keeps running.
        web.onBackPressed();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), mSdk.getString(R.string.message_webview_exit)));
        assertFalse(web.isFinishing());
        // a page that was not asked for its HTML cannot answer through source://
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "source://%3Chtml%3E");
        assertFalse(web.isFinishing());
        // A return URL whose vpc_TxnResponseCode is 0 finishes the web screen.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://gateway.example/return?vpc_TxnResponseCode=0");
        assertTrue(web.isFinishing());
        // Robolectric does not deliver activity results by itself, so the web screen's result is
        // handed to the SDK screen by hand. That screen then finishes with code 0.
        shadowOf(mSdk).receiveResult(started.intent, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
        TestSupport.waitFor(() -> mSdk.isFinishing());
        assertEquals(0, result().getIntExtra("Code", -9));
        assertEquals("ORD-100000", ((PaymentResponseModel) result().getSerializableExtra("Data")).getOrderId());

        // a gateway page with a response code is asked for its HTML, and that comes back
        WebActivity form = Robolectric.buildActivity(WebActivity.class, started.intent).setup().get();
        view = form.findViewById(R.id.wbvMain);
        shadowOf(view).getWebViewClient().onPageFinished(view, "https://gateway.example/result?response_code=00");
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:"));
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "source://%3Chtml%3E");
        assertEquals("00", shadowOf(form).getResultIntent().getStringExtra("response_code"));
        assertEquals("<html>", shadowOf(form).getResultIntent().getStringExtra("xmlVerifyData"));
    }

    @Test
    public void aCardOverItsLimitShowsTheLimitMessage() {
        // With M003 the card's limit is below this payment, so paying ends in 10246 with the
        // masked card, the limit and its period.
        enterDomesticCard("M003", "m003-secret-key");
        click(R.id.btnNext);
        assertErrorView(10246, "Card 970436******7890 has reached its payment limit of 50.000 \u0111/2 day(s).");
    }
}
