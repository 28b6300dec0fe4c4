package com.google.android.gms.drive.query;

/**
 * Part of the Drive stand-in: a field that must equal a value.
 */
public final class Filter {
    public final String field;
    public final String value;

    Filter(String field, String value) {
        this.field = field;
        this.value = value;
    }
}
