/*
 * Hosts the payment flow's fragments and returns the final result to the calling app. onCreate
 * resets the shared payment data and shows the payment-method screen. Fragments then call
 * onFragmentInteraction with a screen id, and each switch goes onto the back stack. A deep link
 * that arrives through onNewIntent carries a status, which ReturnResultForApp turns into Code,
 * Message and GroupType extras before closing.
 */
package vn.wellaren.sdk.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.WellarenSDK;
import vn.wellaren.sdk.core.base.BaseActivity;
import vn.wellaren.sdk.core.base.BaseFragment;
import vn.wellaren.sdk.core.constant.ERROR_COMMON_ENUM;
import vn.wellaren.sdk.fragment.PaymentConfirmFragment;
import vn.wellaren.sdk.fragment.PaymentInputCardFragment;
import vn.wellaren.sdk.fragment.PaymentMethodFragment;

public class WellarenSDKActivity extends BaseActivity implements
        BaseFragment.OnFragmentInteractionListener {

    public static final String TAG = WellarenSDKActivity.class.getSimpleName();
    private FragmentTransaction mFragmentTransaction;
    /**
     * Request code the caller passes under the "mRequestCode" extra, or
     * WellarenSDK.ACTIVITY_RESULT_WELLAREN_SDK when it is absent. It is handed to the
     * payment-method screen.
     */
    private int mRequestCode;
    /**
     * Kept across calls, so a mode that matches no case shows the screen built last time; before
     * the first match, such a mode does nothing.
     */
    private Fragment mCurrentFragment;

    /**
     * Receives a deep link while the activity is already running. An intent without a data URI is
     * ignored.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) {
            String queryStatus = uri.getQueryParameter("status");
            ReturnResultForApp(queryStatus);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_use_fragment);
        mRequestCode = getIntent().getIntExtra("mRequestCode", WellarenSDK.ACTIVITY_RESULT_WELLAREN_SDK);
        // After a configuration change the fragment manager restores the screens, and the payment
        // data stays.
        if (savedInstanceState != null) return;

        // Reset only on a fresh start, so data from an earlier payment does not carry into this
        // one.
        mSingleton.reset(); // reset all data
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // The first screen is added without the back stack, so pressing back from it leaves the
        // activity instead of showing an empty container.
        ft.replace(R.id.fragment_main, PaymentMethodFragment.newInstance(mRequestCode));
        ft.commit();
    }

    /**
     * Only the exact string "1" counts as success; null, empty or any other value gives the
     * failure extras. Code and GroupType get the same enum value. setResult comes before
     * super.onBackPressed so the result is in place whatever back does, and finish then closes the
     * activity even if back only popped a fragment.
     */
    public void ReturnResultForApp(String queryStatus) {
        Intent result = new Intent();
        if ("1".equals(queryStatus)) {
            result.putExtra("Code", ERROR_COMMON_ENUM.SUCCESS.getValue());
            result.putExtra("Message", getString(R.string.message_success_common));
            result.putExtra("GroupType", ERROR_COMMON_ENUM.SUCCESS.getValue());
        } else {
            result.putExtra("Code", ERROR_COMMON_ENUM.FAIL.getValue());
            result.putExtra("Message", getString(R.string.error));
            result.putExtra("GroupType", ERROR_COMMON_ENUM.FAIL.getValue());
        }
        setResult(RESULT_OK, result);
        super.onBackPressed();
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onFragmentInteraction(int mode, Bundle args) {
        // 1: payment method, 2: card input, 3: confirmation
        switch (mode) {
            case PaymentInputCardFragment.FragmentId:
                mCurrentFragment = PaymentInputCardFragment.newInstance();
                break;
            case PaymentMethodFragment.FragmentId:
                mCurrentFragment = PaymentMethodFragment.newInstance(mRequestCode);
                break;
            case PaymentConfirmFragment.FragmentId:
                mCurrentFragment = PaymentConfirmFragment.newInstance();
                break;
        }
        if (mCurrentFragment != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setCustomAnimations(
                    R.anim.enter, R.anim.exit, R.anim.pop_enter,
                    R.anim.pop_exit);
            // Each screen is tagged with its class name and pushed onto the back stack, so back
            // returns to the previous screen with the pop animations.
            ft.addToBackStack(mCurrentFragment.getClass().getSimpleName());
            ft.replace(R.id.fragment_main, mCurrentFragment);
            ft.commit();
        }
    }
}
