package com.stansassets.core.utility;

import android.util.Log;

/**
 * Stand-in for the engine bridge's logger, writing to android.util.Log.
 */
public class AN_Logger {
    private static final String TAG = "AndroidNative";

    public static void Log(String message) {
        Log.d(TAG, message);
    }

    public static void LogError(String message) {
        Log.e(TAG, message);
    }
}
