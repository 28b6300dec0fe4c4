package com.privazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SharingAndroidHelperTest {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G'};
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps each authority's roots for the process; each test has its own cache dir.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
    }

    /** Registers an app that takes a shared PNG. */
    static void install(Activity activity, String packageName, String className, String label) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = className;
        info.nonLocalizedLabel = label;
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/png"), info);
    }

    private Intent share(String... names) throws Exception {
        SharingAndroidHelper.OpenChooser("Share", "My score", "Yatzy", PNG, names);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    @Test
    public void theFirstMatchingNameWinsAndGetsThePngThroughTheFileProvider() throws Exception {
        install(activity, "com.chat.app", "com.chat.app.ShareActivity", "Chat");
        install(activity, "com.pics.app", "com.pics.app.SendActivity", "Pictures");
        Intent target = share("Twitter", "Pictures", "Chat").getParcelableExtra(Intent.EXTRA_INTENT);

        assertEquals("com.pics.app", target.getComponent().getPackageName());
        assertEquals("My score", target.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("image/png", target.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION, target.getFlags());
        Uri uri = target.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.gossip.yatzy.fileprovider/image/shareImage.png", uri.toString());
        assertArrayEquals(PNG, Files.readAllBytes(new File(activity.getCacheDir(), "image/shareImage.png").toPath()));
    }

    @Test
    public void aFacebookTargetGetsTextOnly() throws Exception {
        install(activity, "com.facebook.katana", "com.facebook.ShareActivity", "Facebook");
        Intent target = share("Face").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", target.getType());
        assertNull(target.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withoutAMatchEveryAppIsOfferedTheLastAsTheMainTarget() throws Exception {
        install(activity, "com.chat.app", "com.chat.app.ShareActivity", "Chat");
        install(activity, "com.mail.app", "com.mail.app.ComposeActivity", "Mail");
        install(activity, "com.pics.app", "com.pics.app.SendActivity", "Pictures");
        Intent chooser = share("Twitter");

        Intent main = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.pics.app", main.getComponent().getPackageName());
        Parcelable[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(2, others.length);
        assertEquals("com.chat.app", ((Intent) others[0]).getComponent().getPackageName());
        assertEquals("com.mail.app", ((Intent) others[1]).getComponent().getPackageName());
    }

    @Test
    public void nothingStartsWhenNoAppTakesTheImage() throws Exception {
        SharingAndroidHelper.OpenChooser("Share", "My score", "Yatzy", PNG, new String[]{"Chat"});
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
