/*
 * Base fragment whose content area is a MultiStateView that switches among content, error and a
 * custom success state numbered 2. onCreateView registers the success layout, prepares the error
 * view with the default message, and then shows content. The error and success methods fill their
 * state through MultiStateViewBuilder. Each one wires its button back to onCreateViewContent,
 * which subclasses can override to reload.
 */
package vn.wellaren.sdk.core.base;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kennyc.view.MultiStateView;

import vn.wellaren.sdk.R;
import vn.wellaren.sdk.core.builder.MultiStateViewBuilder;

/**
 * Define class Base for all of Multi States Fragment.
 */
public abstract class BaseMultiViewStateFragment extends BaseFragment {
    // --- MEMBERS
    protected MultiStateView mMultiStateView;
    /**
     * Created in onCreate on the thread running it, paired with mRunnableDelay, which switches
     * back to the content state.
     */
    protected Handler mHandlerDelay;
    protected Runnable mRunnableDelay;
    protected int mDelayTime = 1000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHandlerDelay = new Handler();
        // The runnable only calls onCreateViewContent, so posting it to mHandlerDelay returns the
        // view to content later.
        mRunnableDelay = new Runnable() {
            @Override
            public void run() {
                onCreateViewContent();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent binds views, which sets mMultiStateView through
        // BaseMultiViewStateFragment_ViewBinding, so it is non-null below.
        super.onCreateView(inflater, container, savedInstanceState);

        // State 2 shows the success layout
        mMultiStateView.setViewForState(R.layout.view_success, 2);

        // Set raw view
        onCreateViewError();

        // Init first view
        onCreateViewContent();

        // The last state set is content, so the error view filled just above stays hidden until it
        // is requested.
        return mRootView;
    }

    /**
     * Show view content.
     */
    public void onCreateViewContent() {
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    /**
     * Show view error.
     */
    public void onCreateViewError() {
        onCreateViewError(0);
    }

    /**
     * Show view error.
     */
    public void onCreateViewError(int description) {
        // Zero means no resource was given and selects message_error_common; any other value is
        // looked up as a string id.
        onCreateViewError(getString((description == 0) ? R.string.message_error_common : description));
    }

    /**
     * Show view error with description will be showed.
     *
     * @param description --- {@link String}
     */
    public void onCreateViewError(String description) {
        // The state is switched first so the builder fills the error view that is now showing.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

        MultiStateViewBuilder.with(mMultiStateView).state(MultiStateView.VIEW_STATE_ERROR)
                .description(description)
                .positive(R.string.retry)
                .onPositiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry just switches back to content; any reloading happens only if a
                        // subclass overrides onCreateViewContent.
                        onCreateViewContent();
                    }
                })
                .build();
    }

    /**
     * Show view error with title and description will be showed.
     *
     * @param title       --- {@link String}
     * @param description --- {@link String}
     */
    public void onCreateViewError(String title, String description) {
        // Same as the single-text version, but with the no-content image and a title added.
        mMultiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);

        MultiStateViewBuilder.with(mMultiStateView).state(MultiStateView.VIEW_STATE_ERROR)
                .imageLogo(R.drawable.ic_no_content)
                .title(title)
                .description(description)
                .positive(R.string.retry)
                .onPositiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCreateViewContent();
                    }
                })
                .build();
    }

    /**
     * Show view success.
     */
    public void onCreateViewSuccess() {
        onCreateViewSuccess(0);
    }

    /**
     * Show view success.
     */
    public void onCreateViewSuccess(int descriptionId) {
        // Zero selects message_success_common, otherwise the given string id is used.
        onCreateViewSuccess(getString(descriptionId == 0 ? R.string.message_success_common : descriptionId));
    }

    /**
     * Show view success with description will be showed.
     *
     * @param description --- {@link String}
     */
    public void onCreateViewSuccess(String description) {
        // State 2 is the success layout registered in onCreateView; without that registration this
        // state has no view.
        mMultiStateView.setViewState(2);

        MultiStateViewBuilder.with(mMultiStateView).state(2)
                .description(description)
                .positive(R.string.close)
                .onPositiveClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Close returns the screen to the content state.
                        onCreateViewContent();
                    }
                })
                .build();
    }
}
