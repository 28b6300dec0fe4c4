package com.google.android.gms.drive;

/**
 * Part of the Drive stand-in: a file or folder, known by its DriveId.
 */
public interface DriveResource {
    DriveId getDriveId();
}
