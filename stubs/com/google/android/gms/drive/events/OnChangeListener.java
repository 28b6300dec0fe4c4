package com.google.android.gms.drive.events;

/**
 * Part of the Drive stand-in: hears the changes of a resource.
 */
public interface OnChangeListener {
    void onChange(ChangeEvent event);
}
