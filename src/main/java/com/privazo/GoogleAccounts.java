/*
 * Returns the device's accounts as JSON for Unity and sets the account name on a sign-in options
 * builder kept in a hash storage under an id. The permission request is asynchronous, so
 * GetAccountsList reads the accounts in the same call whether or not GET_ACCOUNTS is granted.
 */
package com.privazo;

import android.Manifest;
import android.accounts.AccountManager;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.stansassets.core.utility.AN_HashStorage;
import com.stansassets.core.utility.AN_Logger;
import com.stansassets.core.utility.AN_UnityBridge;
import com.unity3d.player.UnityPlayer;

public class GoogleAccounts {

    /**
     * Request code passed to requestPermissions to identify this request in the activity's
     * permission result.
     */
    private final static int MY_PERMISSIONS_REQUEST_GET_ACCOUNTS = 0;
    final static String TAG = "ml-google-accounts";

    public static String GetAccountsList() {

        if (ContextCompat.checkSelfPermission(UnityPlayer.currentActivity,
                Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {

            AN_Logger.Log("PERMISSION NOT GRANTED");
            // When a rationale is due, the code only logs and does not ask for the permission.
            if (ActivityCompat.shouldShowRequestPermissionRationale(UnityPlayer.currentActivity,
                    Manifest.permission.GET_ACCOUNTS)) {
                AN_Logger.Log("Show explanation");
            } else {
                AN_Logger.Log("requestPermissions");
                ActivityCompat.requestPermissions(UnityPlayer.currentActivity,
                        new String[]{Manifest.permission.GET_ACCOUNTS},
                        MY_PERMISSIONS_REQUEST_GET_ACCOUNTS);
            }
        }

        AccountManager manager = AccountManager.get(UnityPlayer.currentActivity);
        AccountsList accountsList = new AccountsList();
        accountsList.accounts=manager.getAccounts();

        String result = AN_UnityBridge.toJson(accountsList);
        AN_Logger.Log("Accounts Json: " + result);

        return result;
    }

    public static void SetAccountName(int metaDataID, String accountName) {
        // metaDataID must name a GoogleSignInOptions.Builder stored earlier; any other stored type
        // makes this cast throw ClassCastException.
        GoogleSignInOptions.Builder builder = (GoogleSignInOptions.Builder) AN_HashStorage.get(metaDataID);
        builder.setAccountName(accountName);
    }
}
