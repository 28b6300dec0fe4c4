package com.google.android.gms.drive.events;

import com.google.android.gms.drive.DriveId;

/**
 * Part of the Drive stand-in: a committed change of a file.
 */
public final class ChangeEvent {
    private final DriveId driveId;

    public ChangeEvent(DriveId driveId) {
        this.driveId = driveId;
    }

    public DriveId getDriveId() {
        return driveId;
    }
}
