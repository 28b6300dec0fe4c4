/*
 * Connects Unity callers to the Google Drive Android API and keeps plain-text files in the
 * signed-in account's app folder. Every public entry calls prepareDrive before it touches Drive.
 * prepareDrive looks up a GoogleSignInAccount by its hash and stores a DriveClient and a
 * DriveResourceClient in static fields. Those fields are then read by the later steps and by the
 * helpers findFile, writeContents, retrieveContents and pickItem. The work runs as chained Tasks,
 * and each result, whether success, not-found or error, reaches the caller through
 * AN_UnityBridge.sendCallback. Files are found by a case-insensitive title match among the app
 * folder's text/plain children.
 */
package com.privazo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveClient;
import com.google.android.gms.drive.DriveContents;
import com.google.android.gms.drive.DriveFile;
import com.google.android.gms.drive.DriveFolder;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.drive.DriveResource;
import com.google.android.gms.drive.DriveResourceClient;
import com.google.android.gms.drive.Metadata;
import com.google.android.gms.drive.MetadataBuffer;
import com.google.android.gms.drive.MetadataChangeSet;
import com.google.android.gms.drive.OpenFileActivityOptions;
import com.google.android.gms.drive.events.ChangeEvent;
import com.google.android.gms.drive.events.ListenerToken;
import com.google.android.gms.drive.events.OnChangeListener;
import com.google.android.gms.drive.query.Filters;
import com.google.android.gms.drive.query.SearchableField;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.stansassets.core.interfaces.AN_ActivityResultCallback;
import com.stansassets.core.interfaces.AN_CallbackJsonHandler;
import com.stansassets.core.templates.SA_Result;
import com.stansassets.core.utility.AN_HashStorage;
import com.stansassets.core.utility.AN_Logger;
import com.stansassets.core.utility.AN_UnityBridge;
import com.stansassets.gms.common.AN_LinkedObjectResult;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

public class GoogleDrive {
    final static String TAG = "ml-data-cloud";
    /**
     * The MIME type set on every file created here, and also required by findFile's match and by
     * the picker filter, so a file with a matching title but a different type is not found.
     */
    final static String MIME_TYPE_TEXT = "text/plain";
    /**
     * Assigned on every prepareDrive call and read later from asynchronous callbacks, so it holds
     * the client for the account hash prepared most recently; used for requestSync and for
     * building the file picker.
     */
    static DriveClient mDriveClient;
    /**
     * Has the same lifetime as mDriveClient and serves every folder, metadata, contents and delete
     * request in this class.
     */
    static DriveResourceClient mDriveResourceClient;

    /**
     * Registers a change listener on the resource named by an encoded DriveId string. The callback
     * can fire many times: once with an empty event when registration succeeds, then once for each
     * change after that change's metadata has been fetched.
     */
    public static void SubscribeOnChangeEvent(int googleSignInAccountHash, String driveIdString, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("SubscribeOnChangeEvent");

        // On false, prepareDrive has already sent its own error callback, so the method only stops
        // here; the other entries use the same pattern.
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        DriveId driveId;
        try {
            // A malformed ID string is reported as an error result, and no listener is registered.
            driveId = DriveId.decodeFromString(driveIdString);
        } catch (Exception e) {
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));
            return;
        }
        DriveResource driveResource = driveId.asDriveResource();

        final Task<ListenerToken> handleContentChangeTask =
                mDriveResourceClient.addChangeListener(driveResource, new OnChangeListener() {
                    @Override
                    public void onChange(final ChangeEvent changeEvent) {
                        AN_Logger.Log("RequestSync.SubscribeOnChangeEvent: onChangeCallbackCommon");
                        // Metadata is fetched for the ID carried by the event, and a callback is
                        // sent only when that fetch succeeds, so a failed lookup produces no
                        // callback.
                        Task<Metadata> getMetadataTask = mDriveResourceClient.getMetadata(changeEvent.getDriveId().asDriveResource());
                        getMetadataTask.addOnSuccessListener(new OnSuccessListener<Metadata>() {
                            @Override
                            public void onSuccess(Metadata metadata) {
                                DriveChangeContentEvent event = new DriveChangeContentEvent(changeEvent, metadata);
                                AN_UnityBridge.sendCallback(callback, event);
                            }
                        });
                    }
                });

        handleContentChangeTask.addOnSuccessListener(new OnSuccessListener<ListenerToken>() {
            @Override
            public void onSuccess(ListenerToken listenerToken) {
                AN_Logger.Log("RequestSync.SubscribeOnChangeEvent SUCCESS");
                AN_Logger.Log("RequestSync.SubscribeOnChangeEvent ListenerToken " + listenerToken);

                // The no-argument event tells the caller that the listener is in place, which sets
                // it apart from the later change events built from a ChangeEvent and its Metadata.
                DriveChangeContentEvent event = new DriveChangeContentEvent();
                AN_UnityBridge.sendCallback(callback, event);
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("RequestSync.SubscribeOnChangeEvent FAIL: " + e);
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }


    /**
     * Succeeds only when the account stored under the hash exists and its granted scopes include
     * the Drive app-folder scope, checked with containsAll against a one-element set, and
     * prepareDrive then builds the clients.
     */
    public static void CheckAccount(int googleSignInAccountHash, final AN_CallbackJsonHandler callback) {
        try {
            GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) AN_HashStorage.get(googleSignInAccountHash);
            Set<Scope> requiredScopes = new HashSet<Scope>(1);
            requiredScopes.add(Drive.SCOPE_APPFOLDER);
            boolean incorrectAccount = true;
            // A null account skips the scope check and leaves incorrectAccount at true.
            if (googleSignInAccount != null) {
                incorrectAccount = !googleSignInAccount.getGrantedScopes().containsAll(requiredScopes);
            }
            if (incorrectAccount){
                // Reported as an ApiException with status code 1502 and the message Incorrect
                // Account; prepareDrive is never reached on this path.
                Exception e = new ApiException(new Status(1502, "Incorrect Account"));
                AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));
                return;
            }

            // When prepareDrive returns false it has already sent its own error, so only success
            // is answered here.
            if (prepareDrive(googleSignInAccountHash, callback)) {
                SA_Result result = new SA_Result();
                AN_UnityBridge.sendCallback(callback, result);
            }
        } catch (Exception e) {
            AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
            AN_UnityBridge.sendCallback(callback, gameServiceResult);
        }
    }

    /**
     * Lists the app folder's children in two chained steps, first getAppFolder and then
     * listChildren, and answers with one DriveFileListResult or with the error from whichever step
     * failed.
     */
    public static void GetAllFiles(int googleSignInAccountHash, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        Task<DriveFolder> getAppFolderTask = mDriveResourceClient.getAppFolder();
        getAppFolderTask.addOnSuccessListener(new OnSuccessListener<DriveFolder>() {
            @Override
            public void onSuccess(DriveFolder appFolder) {
                AN_Logger.Log("App Folder Id " + appFolder.getDriveId().encodeToString());
                AN_Logger.Log("App Folder Resource Id " + appFolder.getDriveId().getResourceId());
                Task<MetadataBuffer> listChildrenTask = mDriveResourceClient.listChildren(appFolder);
                listChildrenTask.addOnSuccessListener(new OnSuccessListener<MetadataBuffer>() {
                    @Override
                    public void onSuccess(MetadataBuffer metadataBuffer) {
                        AN_Logger.Log("Metadata Count " + metadataBuffer.getCount());
                        for (int i = 0; i < metadataBuffer.getCount(); i++) {
                            Metadata metadata = metadataBuffer.get(i);
                            AN_Logger.Log("Metadata " + i + ": " + metadata.getTitle() + ", modified data " + metadata.getModifiedDate());
                        }
                        // The result is built and sent before release because the MetadataBuffer
                        // must not be read once released, so DriveFileListResult has to take what
                        // it needs in its constructor.
                        DriveFileListResult result = new DriveFileListResult(metadataBuffer);
                        AN_UnityBridge.sendCallback(callback, result);
                        // release
                        metadataBuffer.release();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        AN_Logger.LogError("Get Files List FAIL: " + e);
                        AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                        AN_UnityBridge.sendCallback(callback, gameServiceResult);
                    }
                });
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Get App Folder FAIL");
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Asks the Drive client to sync with the server; the caller gets an empty SA_Result on success
     * or the wrapped exception on failure.
     */
    public static void RequestSync(int googleSignInAccountHash, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        Task<Void> requestSyncTask = mDriveClient.requestSync();
        requestSyncTask
        .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AN_Logger.Log("Sync SUCCESS");

                SA_Result result = new SA_Result();
                AN_UnityBridge.sendCallback(callback, result);
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Sync FAIL");

                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Creates a new starred text/plain file in the app folder with the given title and content,
     * then answers with DriveFileSaveResult(true, file). No title lookup is done here, so calling
     * it twice with one title adds a second file.
     */
    public static void CreateTextFile(int googleSignInAccountHash, final String fileTitle, final String fileContent, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        // The app folder request and the new contents buffer are started together. whenAll fails
        // if either fails; the first failure listener answers that, and the continuation then
        // ends in a cancel, which the listeners below don't answer again.
        final Task<DriveFolder> getAppFolderTask = mDriveResourceClient.getAppFolder();
        final Task<DriveContents> createContentsTask = mDriveResourceClient.createContents();

        Tasks.whenAll(getAppFolderTask,
                    createContentsTask)
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    AN_Logger.LogError("whenAll: Unable to create file " + fileTitle + ": " + e);
                    showMessage( "whenAll: Unable to create file " + fileTitle);
                    AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                    AN_UnityBridge.sendCallback(callback, gameServiceResult);
                }
            })
            .continueWithTask(new Continuation<Void, Task<DriveFile>>() {
                @Override
                public Task<DriveFile> then(@NonNull Task<Void> task) throws Exception {
                    if (!task.isSuccessful()) return Tasks.forCanceled();
                    // Both getResult calls are safe here because whenAll succeeded, which happens
                    // only when both tasks succeeded.
                    DriveFolder appFolder = getAppFolderTask.getResult();
                    DriveContents contents = createContentsTask.getResult();
                    // write the file content to drive
                    OutputStream outputStream = contents.getOutputStream();
                    // Closing the writer at the end of the block flushes the text into the
                    // contents buffer before createFile takes it; OutputStreamWriter encodes with
                    // the platform default charset.
                    try (Writer writer = new OutputStreamWriter(outputStream)) {
                        writer.write(fileContent);
                    }

                    MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                            .setTitle(fileTitle)
                            .setMimeType(MIME_TYPE_TEXT)
                            .setStarred(true)
                            .build();

                    // createFile commits the contents buffer together with the metadata, and the
                    // DriveFile it produces goes to the success listener below.
                    return mDriveResourceClient.createFile(appFolder, changeSet, contents);
                }
            })
            .addOnSuccessListener(new OnSuccessListener<DriveFile>() {
                @Override
                public void onSuccess(@NonNull DriveFile file) {
                    String driveIdString = file.getDriveId().toString();
                    AN_Logger.Log("File created " + fileTitle + " DriveId " + driveIdString);
                    showMessage("File created " + fileTitle + " DriveId " + driveIdString);

                    // The true argument marks this result as coming from file creation;
                    // writeContents passes false for an overwrite of an existing file.
                    DriveFileSaveResult result = new DriveFileSaveResult(true, file);
                    AN_UnityBridge.sendCallback(callback, result);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    AN_Logger.LogError("Unable to create file " + fileTitle + ": " + e);
                    showMessage( "Unable to create file " + fileTitle);
                    AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                    AN_UnityBridge.sendCallback(callback, gameServiceResult);
                }
            });
    }

    /**
     * Writes content under a title: findFile selects the first matching text file in the app
     * folder, a hit is overwritten through writeContents, and a miss goes to CreateTextFile.
     */
    public static void SaveTextFile(final int googleSignInAccountHash, final String fileTitle, final String fileContent, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("SaveTextFile " + fileTitle);

        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        final Task<FileInfo> findTask = findFile(fileTitle);
        findTask.addOnSuccessListener(new OnSuccessListener<FileInfo>() {
            @Override
            public void onSuccess(FileInfo fileInfo) {
                if (fileInfo != null) {
                    AN_Logger.Log("findFile SUCCESS DriveId " + fileInfo.File.getDriveId());
                    writeContents(fileInfo.File, fileContent, callback);
                } else {
                    // CreateTextFile runs prepareDrive again with the same hash, which reassigns
                    // the shared clients before the file is created.
                    AN_Logger.Log("findFile FAIL. There is no file " + fileTitle);
                    // create file
                    CreateTextFile(googleSignInAccountHash, fileTitle, fileContent, callback);
                }
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to find file " + fileTitle + ": " + e);
                showMessage( "Unable to find file " + fileTitle);
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Reads the first matching file's text through retrieveContents; a missing file is answered
     * with an empty DriveFileResult, not with an error.
     */
    public static void LoadTextFile(final int googleSignInAccountHash, final String fileTitle, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("LoadTextFile " + fileTitle);
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        final Task<FileInfo> findTask = findFile(fileTitle);
        findTask.addOnSuccessListener(new OnSuccessListener<FileInfo>() {
            @Override
            public void onSuccess(FileInfo fileInfo) {
                if (fileInfo != null) {
                    AN_Logger.Log("findFile SUCCESS DriveId " + fileInfo.File.getDriveId());
                    retrieveContents(fileInfo, callback);
                } else {
                    AN_Logger.Log("findFile FAIL. There is no file " + fileTitle);
                    DriveFileResult result = new DriveFileResult();
                    AN_UnityBridge.sendCallback(callback, result);
                }
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to find file " + fileTitle + ": " + e);
                showMessage( "Unable to find file " + fileTitle);
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Loads contents from an encoded DriveId string instead of a title, so findFile's title and
     * MIME-type filter is not applied.
     */
    public static void LoadTextFileByDriveId(int googleSignInAccountHash, final String fileDriveId, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        try {
            DriveId driveId = DriveId.decodeFromString(fileDriveId);
            DriveFile driveFile = driveId.asDriveFile();
            // Decode errors and a null DriveFile both go to the catch below, which sends a single
            // error result.
            if (driveFile == null) throw new Exception("driveFile is NULL");

            Task<Metadata> getMetadataTask = mDriveResourceClient.getMetadata(driveFile);
            getMetadataTask.addOnSuccessListener(new OnSuccessListener<Metadata>() {
                @Override
                public void onSuccess(Metadata metadata) {
                    // A null Metadata on success is answered with an empty DriveFileResult, the
                    // same not-found shape that LoadTextFile sends.
                    if (metadata != null) {
                        AN_Logger.Log("SUCCESS retrieve metadata of the file " + fileDriveId);
                        showMessage( "SUCCESS retrieve metadata of the file " + fileDriveId);
                        retrieveContents(new FileInfo(metadata), callback);
                    } else {
                        AN_Logger.LogError("Unable to retrieve metadata of the file " + fileDriveId);
                        showMessage( "Unable to retrieve metadata of the file " + fileDriveId);
                        DriveFileResult result = new DriveFileResult();
                        AN_UnityBridge.sendCallback(callback, result);
                    }
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    AN_Logger.LogError("Unable to retrieve metadata of the file " + fileDriveId + ": " + e);
                    showMessage( "Unable to retrieve metadata of the file " + fileDriveId);
                    AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                    AN_UnityBridge.sendCallback(callback, gameServiceResult);
                }
            });
        } catch (Exception e) {
            AN_Logger.LogError("No file selected by DriveId " + fileDriveId + ": " + e);
            showMessage( "No file selected by DriveId " + fileDriveId);
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));
        }
    }

    /**
     * Looks up a file by title without opening it. A found file sends
     * DriveFileInfoResult(fileInfo), a missing one sends the no-argument DriveFileInfoResult, and
     * only a failed search sends an error.
     */
    public static void GetTextFileInfo(int googleSignInAccountHash, final String fileTitle, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        final Task<FileInfo> findTask = findFile(fileTitle);
        findTask.addOnSuccessListener(new OnSuccessListener<FileInfo>() {
            @Override
            public void onSuccess(FileInfo fileInfo) {
                if (fileInfo != null) {
                    AN_Logger.Log("findFile SUCCESS DriveId " + fileInfo.File.getDriveId());
                    DriveFileInfoResult result = new DriveFileInfoResult(fileInfo);
                    AN_UnityBridge.sendCallback(callback, result);
                } else {
                    AN_Logger.Log("findFile FAIL. There is no file " + fileTitle);
                    DriveFileInfoResult result = new DriveFileInfoResult();
                    AN_UnityBridge.sendCallback(callback, result);
                }
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to find file " + fileTitle + ": " + e);
                showMessage("Unable to find file " + fileTitle);
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Deletes the first matching file. A title with no match still returns an empty SA_Result, so
     * the caller sees success whether or not a file existed.
     */
    public static void DeleteTextFile(int googleSignInAccountHash, final String fileTitle, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        final Task<FileInfo> findTask = findFile(fileTitle);
        findTask.addOnSuccessListener(new OnSuccessListener<FileInfo>() {
            @Override
            public void onSuccess(FileInfo fileInfo) {
                if (fileInfo != null) {
                    DriveFile driveFile = fileInfo.File;
                    AN_Logger.Log("findFile SUCCESS DriveId " + driveFile.getDriveId());

                    // Only the found DriveFile is deleted, so when several files share the title,
                    // only the first in findFile's order is removed per call.
                    Task<Void> deleteTask = mDriveResourceClient.delete(driveFile);
                    deleteTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        AN_Logger.Log("deleteFile SUCCESS. file " + fileTitle);
                        SA_Result result = new SA_Result();
                        AN_UnityBridge.sendCallback(callback, result);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        AN_Logger.LogError("Unable to delete file " + fileTitle + ": " + e);
                        showMessage("Unable to delete file " + fileTitle);
                        AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                        AN_UnityBridge.sendCallback(callback, gameServiceResult);
                    }});

                } else {
                    AN_Logger.Log("findFile FAIL. There is no file " + fileTitle);
                    SA_Result result = new SA_Result();
                    AN_UnityBridge.sendCallback(callback, result);
                }
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to find file " + fileTitle + ": " + e);
                showMessage("Unable to find file " + fileTitle);
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }


    /*
     * Delete DriveFile by DriveId
     */
    static void DeleteFileByDriveId(int googleSignInAccountHash, final String fileDriveId, final AN_CallbackJsonHandler callback) {
        if (!prepareDrive(googleSignInAccountHash, callback)) {
            return;
        }

        // The ID is decoded and deleted directly, with no title lookup. Decode errors and a null
        // DriveFile go to the catch and are reported as one error result, as in
        // LoadTextFileByDriveId.
        try {
            DriveId driveId = DriveId.decodeFromString(fileDriveId);
            DriveFile driveFile = driveId.asDriveFile();
            if (driveFile == null) throw new Exception("driveFile is NULL");

            Task<Void> deleteTask = mDriveResourceClient.delete(driveFile);
            deleteTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    AN_Logger.Log("deleteFile SUCCESS. file " + fileDriveId);
                    SA_Result result = new SA_Result();
                    AN_UnityBridge.sendCallback(callback, result);
                }
            })
            .addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {
                    AN_Logger.LogError("Unable to delete file " + fileDriveId + ": " + e);
                    showMessage("Unable to delete file " + fileDriveId);
                    AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                    AN_UnityBridge.sendCallback(callback, gameServiceResult);
                }});
        } catch (Exception e) {
            AN_Logger.LogError("No file selected by DriveId " + fileDriveId + ": " + e);
            showMessage( "No file selected by DriveId " + fileDriveId);
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));
        }
    }

    /**
     * Returns true only after non-null clients for the account under the hash have been stored in
     * the static fields. On false it has already sent exactly one error callback, so callers just
     * return.
     */
    static boolean prepareDrive(int googleSignInAccountHash, AN_CallbackJsonHandler callback) {
        try {
            AN_Logger.Log("prepareDrive for the account " + googleSignInAccountHash);
            // A stored object of another type fails the cast and goes to the catch; a null account
            // is passed to the Drive factory methods unchanged.
            GoogleSignInAccount account = (GoogleSignInAccount) AN_HashStorage.get(googleSignInAccountHash);
            mDriveClient = Drive.getDriveClient(getApplicationContext(), account);
            mDriveResourceClient = Drive.getDriveResourceClient(getApplicationContext(), account);
        }
        catch(Exception e) {
            AN_Logger.LogError("prepareDrive FAIL for google account " + googleSignInAccountHash + ": " + e);
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));
            return false;
        }

        // Builds a message naming each null client. With both null it reads mDriveClient is NULL.
        // mDriveResourceClient is NULL, and it is wrapped in an ApiException carrying the
        // internal-error status code.
        if (mDriveClient == null || mDriveResourceClient == null) {
            String errMsg = "";
            if (mDriveClient == null) errMsg += "mDriveClient is NULL. ";
            if (mDriveResourceClient == null) errMsg += "mDriveResourceClient is NULL";

            Status status = new Status(Status.RESULT_INTERNAL_ERROR.getStatusCode(),
                    "prepareDrive FAIL for google account " + googleSignInAccountHash + ": " + errMsg);
            Exception e = new ApiException(status);
            AN_Logger.LogError(e.toString());
            AN_UnityBridge.sendCallback(callback, new AN_LinkedObjectResult(e));

            return false;
        }

        AN_Logger.Log("prepareDrive OK");
        return true;
    }

    /**
     * Resolves to a FileInfo for the first app-folder child that is not a folder, has MIME type
     * text/plain and has a title equal to fileTitle, both compared ignoring case, or to null when
     * none matches. For children notes.txt as text/plain and Notes as a folder, a search for
     * NOTES.TXT yields notes.txt. It reads the shared mDriveResourceClient, so prepareDrive must
     * have run first.
     */
    static Task<FileInfo> findFile(final String fileTitle) {
        AN_Logger.Log("findFile " + fileTitle);

        // A separate completion source lets both continuations below settle the returned task
        // directly, including the app-folder failure branch, which has no buffer to pass on.
        final TaskCompletionSource<FileInfo> findItemTaskSource = new TaskCompletionSource<>();
        Task<DriveFolder> getAppFolderTask = mDriveResourceClient.getAppFolder();
        getAppFolderTask.continueWithTask(new Continuation<DriveFolder, Task<MetadataBuffer>>() {
                @Override
                public Task<MetadataBuffer> then(@NonNull Task<DriveFolder> task) throws Exception {
                    if (task.isSuccessful()) {
                        DriveFolder appFolder = task.getResult();
                        AN_Logger.Log("App Folder Id " + appFolder.getDriveId().encodeToString());
                        AN_Logger.Log("App Folder Resource Id " + appFolder.getDriveId().getResourceId());
                        return mDriveResourceClient.listChildren(appFolder);
                    }
                    else {
                        Exception e = task.getException();
                        AN_Logger.LogError("Continue: Unable to get app folder: " + e);
                        showMessage("Continue: Unable to get app folder");
                        // The error is recorded here, where the cause is known to be the app
                        // folder; the isComplete guard in the next step keeps it from being
                        // replaced.
                        findItemTaskSource.setException(e);
                        return null;
                    }
                }
            })
            .continueWith(new Continuation<MetadataBuffer, Void>() {
                @Override
                public Void then(@NonNull Task<MetadataBuffer> task) throws Exception {
                    if (task.isSuccessful()) {
                        // there is file metadata. find target file.
                        MetadataBuffer metadataBuffer = task.getResult();
                        AN_Logger.Log("Metadata Count " + metadataBuffer.getCount());
                        for (int i=0; i < metadataBuffer.getCount(); i++) {
                            Metadata metadata = metadataBuffer.get(i);
                            AN_Logger.Log("Metadata " + i + ": " + metadata.getTitle() + ", modified data " + metadata.getModifiedDate());
                        }

                        // The loop above only logs. This one stops at the first match, so among
                        // duplicate titles the earliest in buffer order wins.
                        Metadata targetMetadata = null;
                        for (int i=0; i < metadataBuffer.getCount(); i++) {
                            Metadata metadata = metadataBuffer.get(i);
                            if (!metadata.isFolder()
                                    && metadata.getMimeType().equalsIgnoreCase(MIME_TYPE_TEXT)
                                    && metadata.getTitle().equalsIgnoreCase(fileTitle)
                            ) {
                                targetMetadata = metadata;
                                break;
                            }
                        }
                        // prepare target file
                        FileInfo fileInfo = null;
                        if (targetMetadata != null) {
                            fileInfo = new FileInfo(targetMetadata);
                        }
                        // A null result means that nothing matched, and every caller handles that
                        // separately from a failed search.
                        findItemTaskSource.setResult(fileInfo);
                        // release
                        metadataBuffer.release();
                    }
                    else {
                        AN_Logger.Log("Task mDriveResourceClient.listChildren is NOT Successful");
                        // A TaskCompletionSource accepts only one outcome and throws when set a
                        // second time, so an app-folder failure already recorded is kept.
                        if (! findItemTaskSource.getTask().isComplete()) {
                            AN_Logger.Log("Task findItemTaskSource is NOT Complete");
                            Exception e = task.getException();
                            findItemTaskSource.setException(e);
                        }
                    }
                    return null;
                }
            });
        // Returned at once; it completes only when one of the continuations sets a result or an
        // exception.
        return findItemTaskSource.getTask();
    }

    /**
     * Replaces the whole content of driveFile with fileContent and commits it with a change set
     * that only stars the file, then answers with DriveFileSaveResult(false, driveFile).
     */
    static void writeContents(final DriveFile driveFile, final String fileContent, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("writeContents DriveId " + driveFile.getDriveId());

        Task<DriveContents> openTask = mDriveResourceClient.openFile(driveFile, DriveFile.MODE_WRITE_ONLY);
        openTask.continueWithTask(new Continuation<DriveContents, Task<Void>>() {
            @Override
            public Task<Void> then(@NonNull Task<DriveContents> task) throws Exception {
                // When openFile failed, getResult throws, the chain fails, and the failure
                // listener below sends the error.
                DriveContents driveContents = task.getResult();

                // Closing the PrintWriter at the end of the block flushes the text into the
                // contents before commitContents runs.
                try (PrintWriter writer = new PrintWriter(new OutputStreamWriter(driveContents.getOutputStream()))) {
                    writer.print(fileContent);
                }

                MetadataChangeSet changeSet = new MetadataChangeSet.Builder()
                        .setStarred(true)
                        .build();

                // commitContents writes the buffer back and applies the star; the outcome of this
                // task, not of the open, decides which listener fires.
                return mDriveResourceClient.commitContents(driveContents, changeSet);
            }
        })
        .addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AN_Logger.Log ("Content SAVED: " + fileContent);
                showMessage("Content SAVED");

                DriveFileSaveResult result = new DriveFileSaveResult(false, driveFile);
                AN_UnityBridge.sendCallback(callback, result);
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to update contents: " + e);
                showMessage("Unable to update contents");
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Opens the file read-only, reads all its text, sends DriveFileResult with the text and
     * fileInfo, then discards the contents without saving.
     */
    static void retrieveContents(final FileInfo fileInfo, final AN_CallbackJsonHandler callback) {
        AN_Logger.Log("retrieveContents DriveId " + fileInfo.File.getDriveId());

        DriveFile driveFile = fileInfo.File;
        Task<DriveContents> openTask = mDriveResourceClient.openFile(driveFile, DriveFile.MODE_READ_ONLY);
        openTask.continueWithTask(new Continuation<DriveContents, Task<Void>>() {
            @Override
            public Task<Void> then(@NonNull Task<DriveContents> task) throws Exception {
                // A failed open makes getResult throw, which sends control to the failure
                // listener.
                DriveContents driveContents = task.getResult();

                try (BufferedReader reader =
                         new BufferedReader(new InputStreamReader(driveContents.getInputStream()))) {

                    StringBuilder builder = new StringBuilder();
                    String line;
                    // Lines are joined with System.lineSeparator, so line endings become the
                    // platform's and a final newline is dropped; for example, a\r\nb\n comes back
                    // as a, then the separator, then b.
                    boolean startAppend = true;
                    while ((line = reader.readLine()) != null) {
                        if (!startAppend) builder.append(System.lineSeparator());
                        builder.append(line);
                        startAppend = false;
                    }
                    String contents = builder.toString();
                    AN_Logger.Log("content_loaded: " + contents);
                    showMessage("content_loaded");

                    DriveFileResult result = new DriveFileResult(contents, fileInfo);
                    // The callback is sent inside the continuation, before discardContents is even
                    // requested.
                    AN_UnityBridge.sendCallback(callback, result);
                }

                // discardContents closes the read-only contents without committing; this chain has
                // no success listener, so nothing more is sent after a successful discard.
                return mDriveResourceClient.discardContents(driveContents);
            }
        })
        .addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                AN_Logger.LogError("Unable to read contents: " + e);
                showMessage("Unable to read contents");
                AN_LinkedObjectResult gameServiceResult = new AN_LinkedObjectResult(e);
                AN_UnityBridge.sendCallback(callback, gameServiceResult);
            }
        });
    }

    /**
     * Builds picker options that show only text/plain items under the given activity title, and
     * hands them to pickItem, which needs mDriveClient to have been prepared.
     */
    static Task<DriveId> pickTextFile(final String title) {
        AN_Logger.Log("pickTextFile " + title);
        OpenFileActivityOptions openOptions = new OpenFileActivityOptions.Builder()
                .setSelectionFilter(Filters.eq(SearchableField.MIME_TYPE, MIME_TYPE_TEXT))
                .setActivityTitle(title)
                .build();

        return pickItem(openOptions);
    }

    /**
     * The returned task completes from the activity result. RESULT_OK resolves it with the
     * DriveId read from the "response_drive_id" extra, and any other result code fails it. When the
     * picker can't be built or started, the task fails with that exception.
     */
    static Task<DriveId> pickItem(OpenFileActivityOptions openOptions) {
        AN_Logger.Log("pickItem");
        final TaskCompletionSource<DriveId> openItemTaskSource = new TaskCompletionSource<>();
        // The IntentSender from this task is what the proxy activity is asked to start.
        Task<IntentSender> showPickerTask = mDriveClient.newOpenFileActivityIntentSender(openOptions);
        showPickerTask.continueWith(new Continuation<IntentSender, Void>() {
            @Override
            public Void then(@NonNull Task<IntentSender> task) throws Exception {
                AN_Logger.Log("pickItem ML_ProxyActivity.StartIntentSenderForResult");
                try {
                    // getResult throws when the sender task failed, and the catch below turns that
                    // into a failed returned task.
                    IntentSender is = task.getResult();
                    AN_Logger.Log("pickItem ML_ProxyActivity.StartIntentSenderForResult Got IntentSender " + (is != null));

                    ProxyActivity.StartIntentSenderForResult(task.getResult(), new AN_ActivityResultCallback() {
                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            AN_Logger.Log("pickItem ML_ProxyActivity.StartIntentSenderForResult Result " + resultCode);
                            if (resultCode == Activity.RESULT_OK) {
                                DriveId driveId = data.getParcelableExtra("response_drive_id");
                                openItemTaskSource.setResult(driveId);
                            }
                            else {
                                openItemTaskSource.setException(new RuntimeException("Unable to open file"));
                            }
                        }
                    });
                }
                catch(Exception ex){
                    AN_Logger.LogError("Exception " + ex.toString());
                    ex.printStackTrace();
                    AN_Logger.LogError("StackTrace " + ex.getStackTrace().toString());
                    AN_Logger.LogError("Message " + ex.getMessage());
                    openItemTaskSource.setException(ex);
                }
                return null;
        }});
        return openItemTaskSource.getTask();
    }

    /**
     * Needs UnityPlayer.currentActivity to be non-null. The application context outlives the
     * activity, which suits clients kept in static fields.
     */
    static Context getApplicationContext() {
        return UnityPlayer.currentActivity.getApplicationContext();
    }

    static void showMessage(String message) {
    }

}
