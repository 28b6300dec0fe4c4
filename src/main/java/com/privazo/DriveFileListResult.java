/*
 * Copies a metadata buffer into a list of plain info results, one per buffer entry, so the list
 * outlives the buffer.
 */
package com.privazo;

import com.google.android.gms.drive.MetadataBuffer;
import com.stansassets.core.templates.SA_Result;

import java.util.ArrayList;
import java.util.List;

/**
 * The info of every child of the app folder, copied before the buffer is released.
 */
public class DriveFileListResult extends SA_Result {
    /**
     * Initialised here, so an empty buffer gives an empty Files list rather than null.
     */
    public List<DriveFileInfoResult> Files = new ArrayList<>();

    public DriveFileListResult(MetadataBuffer metadataBuffer) {
        // Entries are read by index while the buffer is still open; each becomes its own result
        // with the encoded DriveId.
        for (int i = 0; i < metadataBuffer.getCount(); i++) {
            Files.add(new DriveFileInfoResult(new FileInfo(metadataBuffer.get(i))));
        }
    }
}
