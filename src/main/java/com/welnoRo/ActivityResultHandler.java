package com.welnoRo;

import android.content.Intent;

/**
 * Interface for managing handling of a certain request. Used to allow products to handle incoming activityResult events.
 */

public interface ActivityResultHandler {

    /**
     * Callback invoked when a result is returned from the started activity.
     */
    void handleActivityResult(int requestCode, int resultCode, Intent data);
}
