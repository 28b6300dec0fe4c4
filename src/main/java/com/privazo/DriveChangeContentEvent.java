/*
 * Wraps a changed file's metadata in the same File, ModifiedDate and FileTitle fields as a file
 * info result, so the engine reads change events and info answers alike.
 */
package com.privazo;

import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.events.ChangeEvent;

/**
 * A change of a watched file, with the file's info after the change. The empty event answers the
 * registration.
 */
public class DriveChangeContentEvent extends DriveFileInfoResult {

    public DriveChangeContentEvent() {
    }

    public DriveChangeContentEvent(ChangeEvent changeEvent, Metadata metadata) {
        super(new FileInfo(metadata));
    }
}
