package com.google.android.gms.drive;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.ListenerToken;
import com.google.android.gms.drive.events.OnChangeListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the Drive stand-in: files of one account's app folder, kept in memory.
 */
public class DriveResourceClient {
    private final AppFolder appFolder;

    DriveResourceClient(AppFolder appFolder) {
        this.appFolder = appFolder;
    }

    public Task<DriveFolder> getAppFolder() {
        return Tasks.forResult(appFolder.driveId.asDriveFolder());
    }

    public Task<MetadataBuffer> listChildren(DriveFolder folder) {
        if (!folder.getDriveId().equals(appFolder.driveId)) {
            return notFound(folder);
        }
        List<Metadata> children = new ArrayList<>();
        for (AppFolder.StoredFile file : appFolder.files.values()) {
            children.add(file.metadata());
        }
        return Tasks.forResult(new MetadataBuffer(children));
    }

    public Task<DriveContents> createContents() {
        return Tasks.forResult(new DriveContents(null, new byte[0]));
    }

    public Task<DriveFile> createFile(DriveFolder folder, MetadataChangeSet changeSet, DriveContents contents) {
        if (!folder.getDriveId().equals(appFolder.driveId)) {
            return notFound(folder);
        }
        AppFolder.StoredFile file = new AppFolder.StoredFile();
        file.apply(changeSet, contents.written());
        appFolder.files.put(file.driveId, file);
        return Tasks.forResult(file.driveId.asDriveFile());
    }

    public Task<DriveContents> openFile(DriveFile driveFile, int mode) {
        AppFolder.StoredFile file = appFolder.files.get(driveFile.getDriveId());
        if (file == null) {
            return notFound(driveFile);
        }
        return Tasks.forResult(new DriveContents(file.driveId, file.bytes));
    }

    public Task<Void> commitContents(DriveContents contents, MetadataChangeSet changeSet) {
        AppFolder.StoredFile file = appFolder.files.get(contents.driveId);
        if (file == null) {
            return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR, "No file for these contents")));
        }
        file.apply(changeSet, contents.written());
        for (OnChangeListener listener : new ArrayList<>(file.listeners)) {
            listener.onChange(new ChangeEvent(file.driveId));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> discardContents(DriveContents contents) {
        return Tasks.forResult(null);
    }

    public Task<Metadata> getMetadata(DriveResource resource) {
        AppFolder.StoredFile file = appFolder.files.get(resource.getDriveId());
        if (file == null) {
            return notFound(resource);
        }
        return Tasks.forResult(file.metadata());
    }

    public Task<Void> delete(DriveResource resource) {
        if (appFolder.files.remove(resource.getDriveId()) == null) {
            return notFound(resource);
        }
        return Tasks.forResult(null);
    }

    public Task<ListenerToken> addChangeListener(DriveResource resource, OnChangeListener listener) {
        AppFolder.StoredFile file = appFolder.files.get(resource.getDriveId());
        if (file == null) {
            return notFound(resource);
        }
        file.listeners.add(listener);
        return Tasks.forResult(new ListenerToken() {
        });
    }

    private static <T> Task<T> notFound(DriveResource resource) {
        return Tasks.forException(new ApiException(new Status(CommonStatusCodes.ERROR,
                "No such resource: " + resource.getDriveId())));
    }
}
