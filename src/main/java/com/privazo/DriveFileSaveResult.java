/*
 * Records whether a save made a new file, and that file's DriveId as an encoded string like the
 * info results carry.
 */
package com.privazo;

import com.google.android.gms.drive.DriveFile;
import com.stansassets.core.templates.SA_Result;

/**
 * A saved text file: Created is true for a new file and false for an overwritten one.
 */
public class DriveFileSaveResult extends SA_Result {
    public boolean Created;
    public String File;

    public DriveFileSaveResult(boolean created, DriveFile file) {
        Created = created;
        File = file.getDriveId().encodeToString();
    }
}
