package com.google.android.gms.drive;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Drive API entry point; Drive itself is a server that can't be had here. Behind
 * it, each signed-in account (by e-mail) has one app folder kept in memory for the process.
 */
public final class Drive {
    public static final Scope SCOPE_APPFOLDER = new Scope("https://www.googleapis.com/auth/drive.appdata");

    private static final Map<String, AppFolder> appFolders = new HashMap<>();

    public static DriveClient getDriveClient(Context context, GoogleSignInAccount account) {
        appFolderOf(account);
        return new DriveClient(context);
    }

    public static DriveResourceClient getDriveResourceClient(Context context, GoogleSignInAccount account) {
        return new DriveResourceClient(appFolderOf(account));
    }

    private static synchronized AppFolder appFolderOf(GoogleSignInAccount account) {
        if (account == null) {
            throw new IllegalArgumentException("A signed-in account is required");
        }
        AppFolder folder = appFolders.get(account.getEmail());
        if (folder == null) {
            folder = new AppFolder();
            appFolders.put(account.getEmail(), folder);
        }
        return folder;
    }
}
