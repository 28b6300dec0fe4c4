/*
 * Captures a Drive file handle, its modification date and its title from one metadata record, and
 * rejects metadata whose drive id yields no file.
 */
package com.privazo;

import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.Metadata;

import java.util.Date;

class FileInfo {
    public DriveFile File;
    public Date ModifiedDate;
    public String FileTitle;

    public FileInfo(Metadata metadata) {
        File = metadata.getDriveId().asDriveFile();
        if (File == null)
            throw new IllegalArgumentException("Can't get DriveFile from Metadata");

        ModifiedDate = metadata.getModifiedDate();
        FileTitle = metadata.getTitle();
    }
}
