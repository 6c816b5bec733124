/*
 * Maps request codes to ActivityResultHandler objects through its inherited HashMap; dispatch
 * hands a result only to the handler stored under that exact code and ignores codes with no entry.
 */
package com.welnoRo;

import android.content.Intent;

import java.util.HashMap;

/**
 * Class for managing activity results. Maps request codes to handlers.
 */
public class ActivityResultManager extends HashMap<Integer, ActivityResultHandler> {

    /**
     * Call with activity result data. If there is a handler for the request code,
     * the handler will be called. Else, nothing happens
     */
    public void dispatch(int requestCode, int resultCode, Intent data) {
        ActivityResultHandler handler = this.get(requestCode);
        if (handler != null) {
            handler.handleActivityResult(requestCode, resultCode, data);
        }
    }


}
