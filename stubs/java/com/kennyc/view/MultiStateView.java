// Stand-in for the MultiStateView library widget, which no package registry serves: a small working replacement.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import vn.wellaren.sdk.R;

/**
 * A FrameLayout that holds one view per state and shows only the current state's view. The first
 * child declared in the layout XML is the content view; app:msv_errorView and app:msv_loadingView
 * name the layouts inflated for the error and loading states. Other states are set with
 * setViewForState. The initial state is content.
 */
public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    private final SparseArray<View> mStateViews = new SparseArray<>();
    private int mViewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the error and loading layouts are read; unlike the library, msv_emptyView and
        // msv_viewState in XML are ignored here, so the empty state needs setViewForState and the
        // view always starts on content.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView, defStyleAttr, 0);
        int errorLayout = a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0);
        int loadingLayout = a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0);
        a.recycle();
        if (errorLayout != 0) setViewForState(errorLayout, VIEW_STATE_ERROR);
        if (loadingLayout != 0) setViewForState(loadingLayout, VIEW_STATE_LOADING);
    }

    /** Every addView overload ends here: the first child that is not a state view becomes the content view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mStateViews.indexOfValue(child) < 0 && mStateViews.get(VIEW_STATE_CONTENT) == null) {
            mStateViews.put(VIEW_STATE_CONTENT, child);
            index = 0; // first, so that lookups by id find the content before the state views
        }
        super.addView(child, index, params);
        updateVisibility(child);
    }

    /** Shows the view of the given state and hides (GONE) every other state view. */
    public void setViewState(int state) {
        mViewState = state;
        for (int i = 0; i < mStateViews.size(); i++) updateVisibility(mStateViews.valueAt(i));
    }

    public int getViewState() {
        return mViewState;
    }

    /** The view of the given state, or null if that state has none. */
    public View getView(int state) {
        return mStateViews.get(state);
    }

    /** Inflates layoutRes into this view as the view of the given state, replacing an earlier one. */
    public void setViewForState(int layoutRes, int state) {
        View old = mStateViews.get(state);
        if (old != null) {
            mStateViews.remove(state);
            removeView(old);
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutRes, this, false);
        mStateViews.put(state, view);
        addView(view);
    }

    private void updateVisibility(View view) {
        int i = mStateViews.indexOfValue(view);
        if (i >= 0) view.setVisibility(mStateViews.keyAt(i) == mViewState ? View.VISIBLE : View.GONE);
    }
}
