package com.google.android.gms.drive;

/**
 * Part of the Drive stand-in: a folder.
 */
public interface DriveFolder extends DriveResource {
}
