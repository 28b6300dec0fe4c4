package com.google.android.gms.drive;

import java.util.List;

/**
 * Part of the Drive stand-in: the metadata of a folder's children, readable until released.
 */
public class MetadataBuffer {
    private final List<Metadata> items;

    MetadataBuffer(List<Metadata> items) {
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Metadata get(int index) {
        return items.get(index);
    }

    public void release() {
        items.clear();
    }
}
