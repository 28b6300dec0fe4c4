package com.google.android.gms.drive;

/**
 * Part of the Drive stand-in: the metadata to set on a file; null leaves a value as it is.
 */
public final class MetadataChangeSet {
    final String title;
    final String mimeType;
    final Boolean starred;

    private MetadataChangeSet(Builder builder) {
        title = builder.title;
        mimeType = builder.mimeType;
        starred = builder.starred;
    }

    public static class Builder {
        private String title;
        private String mimeType;
        private Boolean starred;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setStarred(boolean starred) {
            this.starred = starred;
            return this;
        }

        public MetadataChangeSet build() {
            return new MetadataChangeSet(this);
        }
    }
}
