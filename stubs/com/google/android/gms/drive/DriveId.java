package com.google.android.gms.drive;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Part of the Drive stand-in: the id of a file or folder, written as "DriveId:" and its resource
 * id.
 */
public final class DriveId implements Parcelable {
    private static final String PREFIX = "DriveId:";
    private static final AtomicLong lastId = new AtomicLong();

    private final String resourceId;

    private DriveId(String resourceId) {
        this.resourceId = resourceId;
    }

    static DriveId next() {
        return new DriveId("r" + lastId.incrementAndGet());
    }

    public static DriveId decodeFromString(String encoded) {
        if (encoded == null || !encoded.startsWith(PREFIX) || encoded.length() == PREFIX.length()) {
            throw new IllegalArgumentException("Invalid DriveId: " + encoded);
        }
        return new DriveId(encoded.substring(PREFIX.length()));
    }

    public String encodeToString() {
        return PREFIX + resourceId;
    }

    public String getResourceId() {
        return resourceId;
    }

    public DriveResource asDriveResource() {
        return new Resource(this);
    }

    public DriveFile asDriveFile() {
        return new Resource(this);
    }

    public DriveFolder asDriveFolder() {
        return new Resource(this);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DriveId && ((DriveId) other).resourceId.equals(resourceId);
    }

    @Override
    public int hashCode() {
        return resourceId.hashCode();
    }

    @Override
    public String toString() {
        return encodeToString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(resourceId);
    }

    public static final Creator<DriveId> CREATOR = new Creator<DriveId>() {
        @Override
        public DriveId createFromParcel(Parcel source) {
            return new DriveId(source.readString());
        }

        @Override
        public DriveId[] newArray(int size) {
            return new DriveId[size];
        }
    };

    private static final class Resource implements DriveFile, DriveFolder {
        private final DriveId driveId;

        Resource(DriveId driveId) {
            this.driveId = driveId;
        }

        @Override
        public DriveId getDriveId() {
            return driveId;
        }
    }
}
