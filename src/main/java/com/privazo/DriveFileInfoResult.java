/*
 * Flattens a FileInfo into three public fields that the engine reads; the no-argument form leaves
 * all three null, which is how an absent file shows in the JSON.
 */
package com.privazo;

import com.stansassets.core.templates.SA_Result;

import java.util.Date;

/**
 * A text file's info. File is the encoded DriveId, which the engine hands back to the calls that
 * take a drive id. The empty result means that no file was found.
 */
public class DriveFileInfoResult extends SA_Result {
    public String File;
    public Date ModifiedDate;
    public String FileTitle;

    public DriveFileInfoResult() {
    }

    public DriveFileInfoResult(FileInfo fileInfo) {
        // The DriveId is kept as its encoded string, the form that DriveId.decodeFromString turns
        // back into an id, as the tests do with it.
        File = fileInfo.File.getDriveId().encodeToString();
        ModifiedDate = fileInfo.ModifiedDate;
        FileTitle = fileInfo.FileTitle;
    }
}
