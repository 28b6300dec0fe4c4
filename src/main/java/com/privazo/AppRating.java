/*
 * Shows a star-rating dialog on the UI thread of Unity's current activity and reports each user
 * choice back through a JSON callback. The dialog is built on the first call, cached in a static
 * field and shown again on later calls, so later calls reuse the first call's texts, button ids
 * and callback. selectedStars is reset on each show, updated by the rating bar listener and read
 * by the positive button. Star changes, the three buttons, cancel and build failures all go
 * through OnClick, which packs a button id and star count into RatingDialogCloseInfo and sends it.
 */
package com.privazo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gossip.yatzy.R;
import com.stansassets.core.interfaces.AN_CallbackJsonHandler;
import com.stansassets.core.utility.AN_UnityBridge;
import com.unity3d.player.UnityPlayer;

public class AppRating {

    /**
     * Payload serialized to JSON for the callback; Stars stays 0 for outcomes that carry no
     * rating.
     */
    public static class RatingDialogCloseInfo {
        public int Stars;
        public String ButtonId;
    }

    /**
     * Null until the first successful build, and reset to null when showing fails so the next call
     * rebuilds it.
     */
    private static AlertDialog ratingDialog;
    /**
     * Shared between the rating bar listener and the positive button, so the star count reported
     * on "rate now" is the last one the bar produced.
     */
    private static int selectedStars = 0;

    public static void ShowRatingDialog(String title,
                               String message,
                               final String rateNowButtonId,
                               String rateNowButton,
                               final String notThanksButtonId,
                               String noThanksButton,
                               final String laterButtonId,
                               String laterButton,
                               final String onStarsButtonId,
                               final AN_CallbackJsonHandler callback)
    {
        final Activity activity = UnityPlayer.currentActivity;

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Reset before each show, so pressing "rate now" without changing the rating
                    // reports 0 stars.
                    selectedStars = 0;
                    if (ratingDialog == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

                        LayoutInflater inflater = LayoutInflater.from(activity);
                        View view = inflater.inflate(R.layout.rating, null, false);
                        ((TextView) view.findViewById(R.id.text_content)).setText(message);
                        RatingBar bar = view.findViewById(R.id.ratingBar);
                        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                                selectedStars = ConvertStars(rating);
                                // Each rating change sends a callback at once with
                                // onStarsButtonId, while the dialog stays open.
                                OnClick(callback, onStarsButtonId, selectedStars);
                            }
                        });

                        int gold = Color.rgb(255, 204, 0);
                        // The casts require the bar's progress drawable to be a LayerDrawable with
                        // at least three layers; otherwise the exception is handled by the catch
                        // below.
                        LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();
                        // Layers 1 and 2 get a gold tint; layer 0 keeps its default colour.
                        stars.getDrawable(1).setColorFilter(gold, PorterDuff.Mode.SRC_ATOP);
                        stars.getDrawable(2).setColorFilter(gold, PorterDuff.Mode.SRC_ATOP);




                        // setCancelable(false) stops the back key and outside touches from
                        // cancelling, so the cancel listener runs only if the dialog is cancelled
                        // by a call in code.
                        ratingDialog = builder.setTitle(title)
                                .setView(view)

                                .setNegativeButton(noThanksButton, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        OnClick(callback, notThanksButtonId);
                                    }
                                })
                                .setNeutralButton(laterButton, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        OnClick(callback, laterButtonId);
                                    }
                                })
                                .setPositiveButton(rateNowButton, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        OnClick(callback, rateNowButtonId, selectedStars);
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        OnClick(callback,laterButtonId);
                                    }
                                }).setCancelable(false)

                                .create();
                        }

                    ratingDialog.show();

                } catch (Exception ex) {
                    // On failure no dialog is shown. The cached dialog, which may belong to a
                    // destroyed activity, is dropped, and the callback gets "later", as on cancel.
                    ex.printStackTrace();
                    ratingDialog = null;
                    OnClick(callback, laterButtonId);
                }
            }
        });
    }

    /**
     * Dismisses the dialog without sending any callback and keeps the cached instance for the next
     * ShowRatingDialog call.
     */
    public static void CloseRatingDialog()
    {
        if (ratingDialog != null) ratingDialog.dismiss();
    }

    /**
     * Rounds half up to a whole star count, for example 3.5 gives 4 and 2.4 gives 2.
     */
    private static int ConvertStars(float stars) {
        return Math.round(stars);
    }

    /**
     * Overload for buttons that carry no rating; it sends 0 stars.
     */
    private static void OnClick(AN_CallbackJsonHandler callback, String buttonId) {
        OnClick(callback, buttonId, 0);
    }

    private static void OnClick(AN_CallbackJsonHandler callback, String buttonId, int stars) {
        RatingDialogCloseInfo result = new RatingDialogCloseInfo();
        result.ButtonId = buttonId;
        result.Stars = stars;
        // The result object is serialized and delivered to the Unity-side handler.
        AN_UnityBridge.sendCallback(callback, result);
    }
}
