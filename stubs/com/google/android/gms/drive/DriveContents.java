package com.google.android.gms.drive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Part of the Drive stand-in: a file's contents, read from the stored bytes; what is written
 * replaces them when the contents are committed (or becomes a new file's bytes).
 */
public class DriveContents {
    final DriveId driveId;
    private final byte[] stored;
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();

    DriveContents(DriveId driveId, byte[] stored) {
        this.driveId = driveId;
        this.stored = stored;
    }

    public InputStream getInputStream() {
        return new ByteArrayInputStream(stored);
    }

    public OutputStream getOutputStream() {
        return written;
    }

    byte[] written() {
        return written.toByteArray();
    }
}
