/*
 * Builds a vertical layout in code, with no inflation: a row holding an EditText and a clear
 * button, then a helper TextView. The clear button shows only while the input holds text and this
 * view is enabled, and clicking it empties the input. Watchers added through
 * addTextChangedListener are also kept in a list, so onRefresh can run them again on the current
 * text.
 */
package vn.wellaren.sdk.core.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * An input with a clear button and a helper text below it. The inner EditText is given by
 * getEdittext(); the text methods here act on it. android:hint and android:inputType set in a
 * layout go to the inner EditText.
 */
public class ClearableEditText extends LinearLayout {

    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    private EditText mEditText;
    private Button mClearButton;
    private TextView mHelper;
    private final List<TextWatcher> mWatchers = new ArrayList<>();

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        mEditText = new EditText(context);
        // Width 0 with weight 1 lets the input take the row's remaining width, while the clear
        // button keeps its own width.
        row.addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mClearButton = new Button(context);
        mClearButton.setText("\u00d7");
        mClearButton.setVisibility(GONE);
        // Clearing the text fires the text watchers, which hide the button again.
        mClearButton.setOnClickListener(v -> mEditText.setText(""));
        row.addView(mClearButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mHelper = new TextView(context);
        mHelper.setVisibility(GONE);
        addView(mHelper);
        if (attrs != null) {
            int hint = attrs.getAttributeResourceValue(ANDROID, "hint", 0);
            // A hint given as a resource is resolved to its string. Otherwise the literal value is
            // used, which is null when the attribute is absent.
            mEditText.setHint(hint != 0 ? context.getString(hint) : attrs.getAttributeValue(ANDROID, "hint"));
            // Falls back to the EditText's current input type when the layout sets none.
            mEditText.setInputType(attrs.getAttributeIntValue(ANDROID, "inputType", mEditText.getInputType()));
        }
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // isEnabled() here is this layout's, not the inner EditText's. The button's
                // visibility is re-evaluated only on a text change.
                mClearButton.setVisibility(s.length() > 0 && isEnabled() ? VISIBLE : GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public EditText getEdittext() {
        return mEditText;
    }

    public Editable getText() {
        return mEditText.getText();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    public void setHint(CharSequence hint) {
        mEditText.setHint(hint);
    }

    public void setInputType(int type) {
        mEditText.setInputType(type);
    }

    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    /**
     * Only watchers added here are recorded for onRefresh; the constructor's own watcher is not.
     */
    public void addTextChangedListener(TextWatcher watcher) {
        mWatchers.add(watcher);
        mEditText.addTextChangedListener(watcher);
    }

    public void setHelper(String helper) {
        mHelper.setText(helper);
        mHelper.setVisibility(TextUtils.isEmpty(helper) ? GONE : VISIBLE);
    }

    /**
     * Hands the current text to the watchers added here again, so that they format it anew (for
     * example after a mask change).
     */
    public void onRefresh() {
        for (TextWatcher watcher : mWatchers) {
            // The watchers get the inner Editable itself, so a watcher that rewrites it, such as
            // MaskedWatcher, changes the text on screen.
            watcher.afterTextChanged(mEditText.getText());
        }
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Focus requests on this layout go to the input, so focusing the widget puts the cursor in
        // the input.
        return mEditText.requestFocus(direction, previouslyFocusedRect);
    }
}
