/*
 * A TextWatcher that, after each edit, keeps only the digits, lays them into the mask and writes
 * the result back when it differs from the current text. The mask and the EditText whose cursor it
 * moves can be swapped at any time. A null mask leaves the text as typed.
 */
package vn.wellaren.sdk.core.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats typed text to a mask: each '#' takes the next digit, any other character of the mask
 * is a separator put in by the watcher, e.g. "####-####" or "##/##". Digits past the mask are
 * dropped.
 */
public class MaskedWatcher implements TextWatcher {

    private String mMask;
    private EditText mEdittext;
    private boolean mFormatting = false;

    public MaskedWatcher(String mask, EditText edittext) {
        this.mMask = mask;
        this.mEdittext = edittext;
    }

    public void setMask(String mask) {
        this.mMask = mask;
    }

    public void setEdittext(EditText edittext) {
        this.mEdittext = edittext;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mFormatting || mMask == null) {
            return;
        }
        // Separators the user typed are discarded with every other non-digit, and the mask
        // supplies them again.
        String digits = s.toString().replaceAll("[^0-9]", "");
        StringBuilder result = new StringBuilder();
        int next = 0;
        for (int i = 0; i < mMask.length() && next < digits.length(); i++) {
            if (mMask.charAt(i) == '#') {
                result.append(digits.charAt(next++));
            } else if (next > 0) {
                result.append(mMask.charAt(i));
            }
        }
        // A separator typed at the end stays until the next digit, so "05/" can be typed on.
        if (next > 0 && result.length() < mMask.length() && mMask.charAt(result.length()) != '#'
                && s.length() > 0 && s.charAt(s.length() - 1) == mMask.charAt(result.length())) {
            result.append(mMask.charAt(result.length()));
        }
        if (!result.toString().equals(s.toString())) {
            // The replace fires afterTextChanged again, and the flag makes that call return at
            // once. The cursor moves to the end only when the watched EditText holds this same
            // Editable.
            mFormatting = true;
            s.replace(0, s.length(), result);
            mFormatting = false;
            if (mEdittext != null && mEdittext.getText() == s) {
                mEdittext.setSelection(s.length());
            }
        }
    }
}
