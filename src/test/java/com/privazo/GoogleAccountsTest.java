/*
 * Checks the account list JSON and the GET_ACCOUNTS permission handling against two accounts added
 * to the shadow account manager, plus setting the account name on a sign-in options builder stored
 * by hash. The same JSON comes back whether the permission is missing, due a rationale or granted;
 * only whether a request is made differs.
 */
package com.privazo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.stansassets.core.utility.AN_HashStorage;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleAccountsTest {
    /**
     * Accounts appear in the order they were added, each as its name and type.
     */
    private static final String ACCOUNTS_JSON = "{\"accounts\":[{\"name\":\"ann@example.com\",\"type\":\"com.google\"},"
            + "{\"name\":\"bob\",\"type\":\"com.example\"}]}";
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        AccountManager manager = AccountManager.get(activity);
        shadowOf(manager).addAccount(new Account("ann@example.com", "com.google"));
        shadowOf(manager).addAccount(new Account("bob", "com.example"));
    }

    @Test
    public void withoutThePermissionItIsRequestedAndTheAccountsAreStillReturned() {
        assertEquals(ACCOUNTS_JSON, GoogleAccounts.GetAccountsList());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.GET_ACCOUNTS}, request.requestedPermissions);
        // The permission request is made with request code 0.
        assertEquals(0, request.requestCode);
    }

    @Test
    public void nothingIsRequestedWhenGrantedOrWhenARationaleIsDue() {
        // With a rationale due, the list comes back without asking; granting afterwards asks
        // nothing either, so no request is recorded at all.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.GET_ACCOUNTS, true);
        assertEquals(ACCOUNTS_JSON, GoogleAccounts.GetAccountsList());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.GET_ACCOUNTS);
        assertEquals(ACCOUNTS_JSON, GoogleAccounts.GetAccountsList());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void setAccountNameSetsTheAccountOfTheStoredBuilder() {
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        // AN_HashStorage.add returns the int handle the builder is kept under; the plug-in gets
        // only that handle yet changes the same builder object, as build() shows.
        GoogleAccounts.SetAccountName(AN_HashStorage.add(builder), "ann@example.com");
        assertEquals("ann@example.com", builder.build().getAccount().name);
    }
}
