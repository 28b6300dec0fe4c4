/*
 * Opens a share chooser with a message, a subject and an optional PNG image. It queries the
 * activities that handle ACTION_SEND for image/png. If an entry in socialNameList matches one of
 * them, only that target is offered. Otherwise one labeled intent is built per target and the
 * chooser offers them all. Image bytes are written to a cache file and shared as a content URI
 * from a FileProvider whose authority is the package name plus ".fileprovider".
 */
package com.privazo;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SharingAndroidHelper {

    public static void OpenChooser(String title, String message, String subject,
                                   byte[] img_bytes, String[] socialNameList) throws IOException {

        final String mimeType = "image/png";

        Intent initialIntent = new Intent();
        initialIntent.setAction(Intent.ACTION_SEND);
        initialIntent.setType(mimeType);
        initialIntent.putExtra(Intent.EXTRA_TEXT, message);
        initialIntent.putExtra(Intent.EXTRA_SUBJECT, subject);

        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        List<ResolveInfo> launchables = pm.queryIntentActivities(initialIntent, 0);

        ResolveInfo priorityRi = null;
        // Names are tried in list order, so earlier names take priority, and the first name with
        // any match ends the search.
        for (int i = 0; i < socialNameList.length; ++i) {
            priorityRi = FindPriorityRi(pm, launchables, socialNameList[i]);
            if (priorityRi != null) {
                break;
            }
        }

        if (priorityRi != null) {
            String packageName = priorityRi.activityInfo.packageName;
            String className = priorityRi.activityInfo.name;

            Intent intent = new Intent(initialIntent);
            intent.setComponent(new ComponentName(packageName, className));

            // Facebook packages, and any call without image bytes, get a text-only intent with no
            // stream attached.
            if (!packageName.contains("facebook") && img_bytes != null) {
                Uri myUri = CreateFileAndGetUri(img_bytes);
                intent.setType(mimeType);
                // setFlags replaces all flags with the read grant, and addFlags then adds the
                // write grant for the content URI.
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, myUri);
            }
            else {
                intent.setType("text/plain");
            }

            Intent chooser = Intent.createChooser(intent, title);
            UnityPlayer.currentActivity.startActivity(chooser);

            return;
        }


        List <LabeledIntent> intentList = new ArrayList <LabeledIntent>();
        // Fallback path, reached only when no name in socialNameList matched a target.
        for (int i = 0; i < launchables.size(); i++) {

            ResolveInfo ri = launchables.get(i);
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;

            Intent intent = new Intent(initialIntent);
            intent.setComponent(new ComponentName(packageName, className));

            if (!packageName.contains("facebook") && img_bytes != null) {
                // The same file is written again for each target, so every intent points to the
                // same content URI.
                Uri myUri = CreateFileAndGetUri(img_bytes);
                intent.setType(mimeType);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, myUri);
            }
            else {
                intent.setType("text/plain");
            }

            intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));

        }

        // If no activity handles the intent, nothing is shown and the call returns silently.
        if (intentList.size() == 0) {
            return;
        }

        // The last intent is removed to become the chooser's main target and the rest go in as
        // initial intents, so none appears twice; with three targets, the third is the main one
        // and the first two are extras.
        Intent chooser = Intent.createChooser(intentList.remove(intentList.size() - 1), title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new LabeledIntent[intentList.size()]));

        UnityPlayer.currentActivity.startActivity(chooser);
    }


    /**
     * Returns the first launchable whose package name, class name or label contains socialName as
     * a case-sensitive substring, or null when none match.
     */
    static ResolveInfo FindPriorityRi(PackageManager pm, List<ResolveInfo> launchables, String socialName) {

        for (int i = 0; i < launchables.size(); i++) {

            ResolveInfo ri = launchables.get(i);
            String packageName = ri.activityInfo.packageName;
            String className = ri.activityInfo.name;
            String appName = ri.loadLabel(pm).toString();

            if ((packageName.contains(socialName))  ||
                (className.contains(socialName))    ||
                (appName.contains(socialName)) ) {

                return ri;
            }

        }

        return null;
    }

    static Uri CreateFileAndGetUri(byte[] img_bytes) throws IOException {
        String authority = UnityPlayer.currentActivity.getPackageName() + ".fileprovider";
        // The image directory sits under the app's cache directory, and the FileProvider
        // configuration must cover this path.
        String imageRoot = UnityPlayer.currentActivity.getCacheDir().getCanonicalPath() + "/image/";

        // The return value of mkdirs is not checked; if the directory already exists, the write
        // below still succeeds.
        new File(imageRoot).mkdirs();

        // A fixed file name, so each share overwrites the previous image.
        final File file = new File(imageRoot, "shareImage.png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            stream.write(img_bytes);
        }

        // getUriForFile throws IllegalArgumentException when no provider with this authority is
        // declared or the file lies outside its configured paths.
        return FileProvider.getUriForFile(UnityPlayer.currentActivity, authority, file);
    }
}
