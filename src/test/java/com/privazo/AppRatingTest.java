/*
 * Robolectric tests of the rating dialog, driven as the engine would drive it. Each test sets a
 * fresh activity as the engine's current activity, shows the dialog and collects every JSON answer
 * the callback receives. Showing and clicking post work to the main looper, so the tests idle it
 * before reading the dialog or the answers. Read in order, the answers show that a star change is
 * reported at once and the button answer follows with the same count.
 */
package com.privazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gossip.yatzy.R;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppRatingTest {
    private final List<String> answers = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // A fresh activity in the engine's static field for each test.
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // The plug-in keeps its dialog for the life of the process; each test starts without one.
        Field dialog = AppRating.class.getDeclaredField("ratingDialog");
        dialog.setAccessible(true);
        // A static field takes a null receiver when set by reflection.
        dialog.set(null, null);
    }

    private AlertDialog show() {
        // The id strings after each label, such as "rate" and "stars", come back as ButtonId in
        // the answers.
        AppRating.ShowRatingDialog("Rate us", "Do you like the game?", "rate", "Rate now",
                "no", "No, thanks", "later", "Later", "stars", answers::add);
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog known to the shadow is the one just shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theDialogShowsTheMessageAndSendsEachStarChangeAndTheRating() {
        AlertDialog dialog = show();
        assertTrue(dialog.isShowing());
        assertEquals("Do you like the game?",
                ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        RatingBar bar = dialog.findViewById(R.id.ratingBar);
        LayerDrawable stars = (LayerDrawable) bar.getProgressDrawable();
        // Layer 0, the background, has no tint, while layer 2, the filled stars, has a colour
        // filter.
        assertNull(stars.getDrawable(0).getColorFilter());
        assertNotNull(stars.getDrawable(2).getColorFilter());

        // setRating fires the star listener at once, so the stars answer comes before the button's
        // answer, both with 4.
        bar.setRating(4);
        press(dialog, AlertDialog.BUTTON_POSITIVE);
        assertEquals("[{\"Stars\":4,\"ButtonId\":\"stars\"}, {\"Stars\":4,\"ButtonId\":\"rate\"}]",
                answers.toString());
    }

    @Test
    public void laterAndNoThanksSendZeroStarsAndAShowResetsTheStars() {
        AlertDialog dialog = show();
        dialog.<RatingBar>findViewById(R.id.ratingBar).setRating(3);
        // Setting 3 stars already sent a stars answer; clearing leaves only the button answers to
        // check.
        answers.clear();
        // Each press dismisses the dialog, so the next two presses each show it again; the final
        // positive press sends 0 stars, showing that a new show resets the rating from 3.
        press(dialog, AlertDialog.BUTTON_NEUTRAL);
        press(show(), AlertDialog.BUTTON_NEGATIVE);
        press(show(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("[{\"Stars\":0,\"ButtonId\":\"later\"}, {\"Stars\":0,\"ButtonId\":\"no\"},"
                + " {\"Stars\":0,\"ButtonId\":\"rate\"}]", answers.toString());
    }

    @Test
    public void closeDismissesTheDialogWithoutACallback() {
        AlertDialog dialog = show();
        AppRating.CloseRatingDialog();
        // Closing also runs through the main looper, so it is idled before isShowing turns false.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(answers.isEmpty());
    }
}
