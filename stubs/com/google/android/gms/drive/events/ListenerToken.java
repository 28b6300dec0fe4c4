package com.google.android.gms.drive.events;

/**
 * Part of the Drive stand-in: the handle of a registered change listener.
 */
public interface ListenerToken {
}
