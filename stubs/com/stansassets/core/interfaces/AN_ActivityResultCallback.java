package com.stansassets.core.interfaces;

import android.content.Intent;

/**
 * Stand-in for the engine bridge's activity result callback.
 */
public interface AN_ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
