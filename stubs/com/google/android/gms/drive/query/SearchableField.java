package com.google.android.gms.drive.query;

/**
 * Part of the Drive stand-in: the metadata fields a filter can name.
 */
public class SearchableField {
    /**
     * A plain string here, unlike Drive, where MIME_TYPE is a SearchableMetadataField.
     */
    public static final String MIME_TYPE = "mimeType";
}
