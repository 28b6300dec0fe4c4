package com.google.android.gms.drive.query;

/**
 * Part of the Drive stand-in: builds filters.
 */
public class Filters {
    /**
     * Takes the field as a plain string, unlike Drive, whose eq takes a typed
     * SearchableMetadataField.
     */
    public static Filter eq(String field, String value) {
        return new Filter(field, value);
    }
}
