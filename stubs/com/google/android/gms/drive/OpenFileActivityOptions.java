package com.google.android.gms.drive;

import com.google.android.gms.drive.query.Filter;

/**
 * Part of the Drive stand-in: the picker's title and the filter of what it may select.
 */
public final class OpenFileActivityOptions {
    final String title;
    final Filter filter;

    private OpenFileActivityOptions(String title, Filter filter) {
        this.title = title;
        this.filter = filter;
    }

    public static class Builder {
        private String title;
        private Filter filter;

        public Builder setSelectionFilter(Filter filter) {
            this.filter = filter;
            return this;
        }

        public Builder setActivityTitle(String title) {
            this.title = title;
            return this;
        }

        public OpenFileActivityOptions build() {
            return new OpenFileActivityOptions(title, filter);
        }
    }
}
