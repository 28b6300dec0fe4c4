package com.google.android.gms.drive;

import com.google.android.gms.drive.events.OnChangeListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the Drive stand-in: one account's app folder, its files in creation order.
 */
final class AppFolder {
    final DriveId driveId = DriveId.next();
    final Map<DriveId, StoredFile> files = new LinkedHashMap<>();

    static final class StoredFile {
        final DriveId driveId = DriveId.next();
        String title;
        String mimeType;
        boolean starred;
        Date modifiedDate;
        byte[] bytes;
        final List<OnChangeListener> listeners = new ArrayList<>();

        void apply(MetadataChangeSet changeSet, byte[] newBytes) {
            if (changeSet != null) {
                if (changeSet.title != null) title = changeSet.title;
                if (changeSet.mimeType != null) mimeType = changeSet.mimeType;
                if (changeSet.starred != null) starred = changeSet.starred;
            }
            bytes = newBytes;
            modifiedDate = new Date();
        }

        Metadata metadata() {
            return new Metadata(driveId, title, mimeType, modifiedDate);
        }
    }
}
