/*
 * Walks one scripted session through each plug-in entry point and the ad library, printing every
 * answer rather than asserting on it. It reuses helpers of the other tests to make a signed-in
 * Drive account and an installed share target. The main looper is idled after each asynchronous
 * call so its answers print in step. The tracking part starts a real HTTP server on a local port
 * and waits for its single hit.
 */
package com.privazo;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.google.protobuf.Any;
import com.google.protobuf.StringValue;
import com.stansassets.core.interfaces.AN_CallbackJsonHandler;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityPlayer;

import io.bidmachine.protobuf.PlacementExtension;
import io.bidmachine.protobuf.adcom.ApiFramework;
import io.bidmachine.utils.TrackEventType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The README's example: plays the game engine's part (Robolectric is Android's host here) and
 * prints each answer of the plug-in and of the ad library.
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * Every plug-in callback prints the raw JSON it is given.
     */
    private final AN_CallbackJsonHandler print = json -> System.out.println("  answer: " + json);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;

        System.out.println("Rating dialog, 4 stars, then \"Rate now\":");
        AppRating.ShowRatingDialog("Rate us", "Do you like the game?", "rate", "Rate now",
                "no", "No, thanks", "later", "Later", "stars", print);
        idle();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.<android.widget.RatingBar>findViewById(com.gossip.yatzy.R.id.ratingBar).setRating(4);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        System.out.println("Device accounts:");
        shadowOf(AccountManager.get(activity)).addAccount(new Account("player@example.com", "com.google"));
        // GetAccountsList returns its JSON directly instead of through a callback.
        System.out.println("  answer: " + GoogleAccounts.GetAccountsList());

        System.out.println("Drive: save \"scores.txt\", then load it:");
        // The account is granted the app-folder scope, the one the Drive tests show CheckAccount
        // requires.
        int account = GoogleDriveTest.storeSignedInAccount("https://www.googleapis.com/auth/drive.appdata");
        GoogleDrive.SaveTextFile(account, "scores.txt", "yatzy=50", print);
        idle();
        // The load runs after the save's listener has run, so it finds the text just saved.
        GoogleDrive.LoadTextFile(account, "scores.txt", print);
        idle();

        System.out.println("Share with \"Pictures\":");
        SharingAndroidHelperTest.install(activity, "com.pics.app", "com.pics.app.SendActivity", "Pictures");
        SharingAndroidHelper.OpenChooser("Share", "My score: 50", "Yatzy", new byte[]{1, 2, 3}, new String[]{"Pictures"});
        // The chooser wraps the target intent in EXTRA_INTENT; its package and stream extra are
        // printed to show which app gets the bytes.
        Intent target = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        System.out.println("  started: chooser for " + target.getComponent().getPackageName()
                + " with " + target.getParcelableExtra(Intent.EXTRA_STREAM));

        System.out.println("Ad library: a Show event tracked against a server on 127.0.0.1:");
        CountDownLatch tracked = new CountDownLatch(1);
        // Port 0 lets the system pick a free port, which is read back for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            System.out.println("  server got: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // Status 200 with length -1 sends an empty body, which the request treats as success.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            tracked.countDown();
        });
        server.start();
        String showUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/show?ad=42";
        // The lambda plays an ad's AdObjectParams: only the Show event has a URL.
        TrackEventType.notifyTrack(eventType -> eventType == TrackEventType.Show
                ? Collections.singletonList(showUrl) : Collections.emptyList(), TrackEventType.Show, null);
        // The request runs on a pool thread, so the test waits up to 10 seconds for the hit before
        // stopping the server; a timeout only ends the wait.
        tracked.await(10, TimeUnit.SECONDS);
        server.stop(0);

        System.out.println("Ad library: a PlacementExtension written and parsed back:");
        // One cached placement with an enum, a double, a map entry and a packed Any covers each
        // kind of field the descriptor defines.
        byte[] bytes = PlacementExtension.newBuilder()
                .addCache(PlacementExtension.CachedPlacement.newBuilder()
                        .setApi(ApiFramework.API_FRAMEWORK_MRAID_2_0)
                        .setPriceEstimate(1.25)
                        .putTokens("network", "token-1")
                        .addExt(Any.pack(StringValue.of("extra"))))
                .build()
                .toByteArray();
        // Parsing the bytes back and printing the message shows every field survives the round
        // trip.
        System.out.println("  " + bytes.length + " bytes:\n" + PlacementExtension.parseFrom(bytes));
    }
}
