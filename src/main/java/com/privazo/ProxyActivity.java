/*
 * Lets code that holds only an IntentSender get an activity result. The static starter stores the
 * callback and launches this activity from the engine's activity; onCreate then starts the sender
 * and onActivityResult relays the answer and closes the activity. The callback sits in one static
 * field, so a later start overwrites the stored callback.
 */
package com.privazo;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.stansassets.core.interfaces.AN_ActivityResultCallback;
import com.stansassets.core.utility.AN_Logger;
import com.unity3d.player.UnityPlayer;

/**
 * Starts an IntentSender for a result on behalf of the engine's activity, hands the result to the
 * callback and finishes.
 */
public class ProxyActivity extends Activity {
    /**
     * The IntentSender reaches onCreate as a parcelable extra under this key.
     */
    private static final String EXTRA_INTENT_SENDER = "intent_sender";
    private static final int REQUEST_CODE = 1;
    private static AN_ActivityResultCallback resultCallback;

    public static void StartIntentSenderForResult(IntentSender intentSender, AN_ActivityResultCallback callback) {
        resultCallback = callback;
        Intent intent = new Intent(UnityPlayer.currentActivity, ProxyActivity.class);
        intent.putExtra(EXTRA_INTENT_SENDER, intentSender);
        UnityPlayer.currentActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentSender intentSender = getIntent().getParcelableExtra(EXTRA_INTENT_SENDER);
        try {
            // Request code 1 is what comes back in onActivityResult; the tests pass 1 when they
            // feed it a result.
            startIntentSenderForResult(intentSender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            AN_Logger.LogError("ProxyActivity: unable to start " + e);
            // A failed start still reaches the callback, as a cancel with no data, and then
            // finishes like a real result.
            onActivityResult(REQUEST_CODE, RESULT_CANCELED, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        resultCallback.onActivityResult(requestCode, resultCode, data);
        // Finishing after the callback closes the proxy on both paths, a real result and a failed
        // start.
        finish();
    }
}
