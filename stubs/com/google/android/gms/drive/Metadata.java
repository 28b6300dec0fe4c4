package com.google.android.gms.drive;

import java.util.Date;

/**
 * Part of the Drive stand-in: a snapshot of a file's metadata.
 */
public class Metadata {
    private final DriveId driveId;
    private final String title;
    private final String mimeType;
    private final Date modifiedDate;

    Metadata(DriveId driveId, String title, String mimeType, Date modifiedDate) {
        this.driveId = driveId;
        this.title = title;
        this.mimeType = mimeType;
        this.modifiedDate = modifiedDate;
    }

    public DriveId getDriveId() {
        return driveId;
    }

    public String getTitle() {
        return title;
    }

    public String getMimeType() {
        return mimeType;
    }

    /**
     * The app folder holds files only.
     */
    public boolean isFolder() {
        // Always false in this stub, unlike Drive's Metadata, which reports true for a folder.
        return false;
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }
}
