/*
 * Writes library messages to the Android debug log under one fixed tag.
 */
package io.bidmachine.core;

import android.util.Log;

public class Logger {
    private static final String TAG = "BidMachineLog";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
