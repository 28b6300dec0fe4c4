package com.google.android.gms.drive;

/**
 * Part of the Drive stand-in: a file, with the modes its contents open in.
 */
public interface DriveFile extends DriveResource {
    int MODE_READ_ONLY = 1;
    int MODE_WRITE_ONLY = 2;
}
