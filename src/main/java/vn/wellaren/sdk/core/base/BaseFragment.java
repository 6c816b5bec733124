/*
 * Abstract base fragment for the SDK's screens, driven by the lifecycle order onAttach, onCreate,
 * onCreateView, onDestroyView and onDetach. onAttach requires the host to implement the
 * interaction listener, onCreate stores the activity as context and injects the singleton and API
 * service, and onCreateView binds views and sets up the toolbar. Message dialogs are forwarded to
 * the host BaseActivity. A text-input dialog enables its OK button only for non-blank input.
 * Subscriptions and the soft keyboard are cleaned up when the view is destroyed.
 */
package vn.wellaren.sdk.core.base;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.subscriptions.CompositeSubscription;

import vn.wellaren.sdk.WellarenSDKApplication;
import vn.wellaren.sdk.WellarenSDKSingleton;
import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.network.di.AppComponent;
import vn.wellaren.sdk.core.network.service.ApiService;
import vn.wellaren.sdk.core.widget.ClearableEditText;

public abstract class BaseFragment extends Fragment {
    static public final int FragmentId = 0;
    protected Context mContext;
    protected ViewGroup mContainer;
    protected View mRootView;
    public Toolbar mToolbar;
    protected ActionBar mActionBar;
    protected long mLastClickTime = 0;
    protected LayoutInflater mLayoutInflater;

    @Inject
    @Singleton
    protected WellarenSDKSingleton mSingleton;

    @Inject
    @Singleton
    protected ApiService mApiService;

    /**
     * Holds the host activity from onAttach until onDetach, where it is set back to null.
     */
    protected OnFragmentInteractionListener mListener;

    protected MaterialDialog mInputDialog;
    /**
     * Buttons of the most recent input dialog, kept so the text watcher can enable or disable OK.
     */
    protected View mPositiveAction;
    protected View mNegativeAction;

    /** The API calls whose answers touch this fragment's views; dropped with the views. */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // mRootView must already be assigned when this runs, because it is both the binding source
        // and the return value.
        ButterKnife.bind(this, mRootView);
        mLayoutInflater = inflater;
        mContainer = container;
        // Runs after binding so a bound mToolbar is available; mContext is already set because
        // onCreate precedes onCreateView.
        setupActionBar();

        return mRootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = getActivity();

        // Injects mSingleton and mApiService through the application's API component, so they are
        // usable from onCreate onward.
        WellarenSDKApplication.getInstant(this.getActivity().getApplication()).getApiComponent().inject(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnFragmentInteractionListener; otherwise attaching
            // fails with a ClassCastException naming the context.
            mListener = (OnFragmentInteractionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Get App Component for dependency injection.
     *
     * @return --- {@link AppComponent}
     */
    public AppComponent  getAppComponent() {
        // Returns the component from getApplicationComponent, not the getApiComponent used for
        // injection in onCreate.
        return WellarenSDKApplication.getInstant(this.getActivity().getApplication()).getApplicationComponent();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(int moduleId, Bundle args);
    }

    public void showMessageDialog(int code, String message) {
        ((BaseActivity)getActivity()).showMessageDialog(code, message);
    }

    public void showMessageDialog(String title, String message) {
        ((BaseActivity)getActivity()).showMessageDialog(title, message);
    }

    public void showMessageDialog(int code, int messageResourceId) {
        ((BaseActivity)getActivity()).showMessageDialog(code, messageResourceId);
    }

    public void showMessageDialog(int messageResourceId) {
        ((BaseActivity)getActivity()).showMessageDialog(messageResourceId);
    }

    public void showMessageDialog(String message) {
        ((BaseActivity)getActivity()).showMessageDialog(message);
    }

    @Override
    public void onDestroyView() {
        if (mContext != null) {
            // Hides the keyboard for whichever view currently has focus, so it does not stay open
            // after this fragment's views are gone.
            View view = ((AppCompatActivity) mContext).getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        // clear() unsubscribes every pending call but leaves the composite usable, so a later
        // recreated view can add new subscriptions.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    public void setupActionBar() {
        if (mToolbar != null) {
            // Requires the context to be an AppCompatActivity, because the toolbar becomes the
            // activity's own support action bar.
            AppCompatActivity appCompatActivity = (AppCompatActivity)mContext;
            appCompatActivity.setSupportActionBar(mToolbar);
            mActionBar = appCompatActivity.getSupportActionBar();
            mActionBar.setDisplayHomeAsUpEnabled(true);
            // Blanks the toolbar title; a subclass sets its own title with setTitle afterwards.
            mActionBar.setTitle("");
        }
    }

    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void setTitle(String title) {
        if (mActionBar != null) {
            mActionBar.setTitle(title);
        }
    }

    /**
     * Builds a non-cancelable dialog around the dialog_phone layout. The positive click is
     * reported through buttonCallback, and the negative button dismisses the dialog and hides the
     * keyboard.
     */
    public void showInputDialog(String message, String hint, String value, int maxLenght, int inputType, MaterialDialog.ButtonCallback buttonCallback) {
        mInputDialog = new MaterialDialog.Builder(mContext)
                .title(R.string.app_name)
                .customView(R.layout.dialog_phone, true)
                .positiveText(R.string.ok)
                .negativeText(R.string.close)
                .callback(buttonCallback)
                .cancelable(false)
                .build();

        // give message
        TextView tvMessage = (TextView) mInputDialog.findViewById(R.id.tvMessage);
        tvMessage.setText(message);

        mPositiveAction = mInputDialog.getActionButton(DialogAction.POSITIVE);
        mNegativeAction = mInputDialog.getActionButton(DialogAction.NEGATIVE);
        ClearableEditText editText = (ClearableEditText) mInputDialog.findViewById(R.id.etInput);
        editText.setInputType(inputType);

        InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(maxLenght);
        // Replaces any filters already set on the field, so maxLenght is the only limit; for
        // example, 10 cuts pasted text to 10 characters.
        editText.setFilters(new InputFilter[] {lengthFilter});
        editText.setHint(hint);
        editText.setText(value);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trims before checking, so input of only spaces such as "   " keeps OK disabled.
                mPositiveAction.setEnabled(s.toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watcher was added after setText(value), so it never saw the initial value; this sets
        // OK's starting state, disabled for a blank value.
        if (editText.getText().toString().trim().isEmpty()) {
            mPositiveAction.setEnabled(false);
        } else {
            mPositiveAction.setEnabled(true);
        }

        mNegativeAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputDialog.dismiss();
                InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });

        mInputDialog.show();
    }

    public void showInputDialog(String message, String hint, int maxLenght, int inputType, MaterialDialog.ButtonCallback buttonCallback) {
        // Starts with an empty value, so OK is disabled until the user types a non-blank
        // character.
        showInputDialog(message, hint, "", maxLenght, inputType, buttonCallback);
    }
}
