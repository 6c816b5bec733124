/*
 * Base activity that, on creation, injects the shared singleton and API service and records the
 * screen size in static fields. After each setContentView it binds views and, if a toolbar was
 * bound, makes it the support action bar with an up arrow. Title changes depend on that action
 * bar, so they only take effect after a layout with a toolbar is set. Message dialogs all funnel
 * into one builder method and are tracked through a single dialog field. The up arrow is handled
 * as a back press.
 */
package vn.wellaren.sdk.core.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.rey.material.app.Dialog;
import com.rey.material.app.SimpleDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

import vn.wellaren.sdk.WellarenSDKApplication;
import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.network.service.ApiService;

public class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Toolbar mToolbar;
    protected ActionBar mActionBar;
    protected long mLastClickTime = 0;
    /**
     * Static, so it is shared by every activity and overwritten by each onCreate; it holds the
     * last measured display width in pixels.
     */
    public static int screenWidth;
    public static int screenHeight;

    @Inject
    @Singleton
    protected WellarenSDKSingleton mSingleton;

    @Inject
    @Singleton
    protected ApiService mApiService;

    Dialog mDialog;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = BaseActivity.this;
        // Fills the @Inject fields mSingleton and mApiService, so anything using them must run
        // after this line.
        WellarenSDKApplication.getInstant(this.getApplication()).getApiComponent().inject(this);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView because views can only be looked up once the
        // layout is inflated.
        ButterKnife.bind(this);
        // Runs after binding so a toolbar the binding assigns to mToolbar is already present; with
        // none, mActionBar stays null.
        setupActionBar();
    }

    public void setupActionBar() {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            mActionBar = getSupportActionBar();
            mActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Changes only the support action bar's title, so without a toolbar the call does nothing.
     */
    public void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Overrides the framework setTitle(int) so resource titles also go to the toolbar.
        setTitle(getString(titleId));
    }

    public void showMessageDialog(int code, String message) {
        // Puts the code in the title, e.g. code 404 gives "<app_name> (404)".
        showMessageDialog(getString(R.string.app_name) + " (" + code + ")", message);
    }

    public void showMessageDialog(String title, String message) {
        // Each call replaces mDialog; the close listener reads the field when clicked, so it
        // dismisses the most recently shown dialog.
        mDialog = new SimpleDialog(mContext)
                .message(message)
                .title(title)
                .positiveAction(getString(R.string.close))
                .positiveActionClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                }).cancelable(false);

        mDialog.show();
    }

    public void showMessageDialog(int code, int messageResourceId) {
        showMessageDialog(code, getString(messageResourceId));
    }

    public void showMessageDialog(int messageResourceId) {
        showMessageDialog(getString(messageResourceId));
    }

    public void showMessageDialog(String message) {
        showMessageDialog(getString(R.string.app_name), message);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home item is the up arrow enabled in setupActionBar, so tapping it behaves
                // like the back button.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void openGooglePlay() {
        String appPackageName = getApplicationContext().getPackageName();
        try {
            // getPackageInfo throws when the Play Store package is not installed, which selects
            // the web URL in the catch.
            getPackageManager().getPackageInfo("com.android.vending", 0);
            appPackageName = "market://details?id=" + appPackageName;
        } catch (Exception e) {
            appPackageName = "https://play.google.com/store/apps/details?id=" + appPackageName;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPackageName));
        // NEW_TASK plus NEW_DOCUMENT opens the store page in its own task rather than on top of
        // this activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivity(intent);
    }
}
