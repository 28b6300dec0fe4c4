/*
 * Robolectric tests of the Drive calls, each made with an int account handle and answered through
 * a JSON callback that these tests collect and parse. Every test gets a fresh signed-in account
 * with its own app folder. The helpers idle the main looper so task listeners run before answers
 * are read. File handles pass between calls as encoded DriveId strings, exactly as the engine
 * hands them back. The last test drives the file picker through ProxyActivity by feeding results
 * to the shadow of the activity it started.
 */
package com.privazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.drive.DriveId;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.stansassets.core.interfaces.AN_CallbackJsonHandler;
import com.stansassets.core.utility.AN_HashStorage;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoogleDriveTest {
    private static final String APP_FOLDER_SCOPE = "https://www.googleapis.com/auth/drive.appdata";
    /**
     * Counts accounts made in this process, so each email and identifier is new, even when
     * EngineExample uses the same helper.
     */
    private static int accounts;

    private final List<String> answers = new ArrayList<>();
    private final AN_CallbackJsonHandler callback = answers::add;
    private int account;

    /** A signed-in account of its own for each test, so each test starts with an empty app folder. */
    static int storeSignedInAccount(String... grantedScopes) throws Exception {
        JsonObject json = new JsonObject();
        json.addProperty("email", "player" + (++accounts) + "@example.com");
        json.addProperty("obfuscatedIdentifier", "player" + accounts);
        // Long.MAX_VALUE / 1000 is the largest value that can be multiplied by 1000 without
        // overflowing a long.
        json.addProperty("expirationTime", String.valueOf(Long.MAX_VALUE / 1000));
        json.add("grantedScopes", new com.google.gson.Gson().toJsonTree(grantedScopes));
        // The account made from this JSON is stored under a new int handle, which the Drive calls
        // take in place of an account.
        return AN_HashStorage.add(GoogleSignInAccount.zab(json.toString()));
    }

    @Before
    public void setUp() throws Exception {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // A new account per test, granted the app-folder scope.
        account = storeSignedInAccount(APP_FOLDER_SCOPE);
    }

    /** Idles the main looper, where task listeners run, and takes the answers sent so far. */
    private List<JsonObject> answers() {
        shadowOf(Looper.getMainLooper()).idle();
        List<JsonObject> parsed = new ArrayList<>();
        for (String answer : answers) parsed.add(JsonParser.parseString(answer).getAsJsonObject());
        // Clearing keeps each call's answers apart from the next call's.
        answers.clear();
        return parsed;
    }

    private JsonObject answer() {
        List<JsonObject> all = answers();
        // Exactly one answer is expected; the failure message lists what came if not.
        assertEquals(all.toString(), 1, all.size());
        return all.get(0);
    }

    private String create(String title, String text) {
        GoogleDrive.CreateTextFile(account, title, text, callback);
        // Returns the encoded DriveId of the new file.
        return answer().get("File").getAsString();
    }

    @Test
    public void checkAccountSucceedsForAnAccountWithTheAppFolderScope() {
        GoogleDrive.CheckAccount(account, callback);
        assertTrue(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void checkAccountSendsOnlyAnErrorForAnAccountWithoutTheScope() throws Exception {
        // An account granted only email lacks the app-folder scope; the single answer is error
        // code 1502.
        GoogleDrive.CheckAccount(storeSignedInAccount("email"), callback);
        JsonObject error = answer();
        assertFalse(error.get("IsSucceeded").getAsBoolean());
        assertEquals(1502, error.get("ErrorCode").getAsInt());
    }

    @Test
    public void everyCallAnswersAnErrorWhenNoAccountIsStoredUnderTheHash() {
        // The test relies on -1 holding no stored account.
        GoogleDrive.GetAllFiles(-1, callback);
        assertFalse(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void requestSyncSucceeds() {
        GoogleDrive.RequestSync(account, callback);
        assertTrue(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void createdFilesAreListed() {
        GoogleDrive.CreateTextFile(account, "a.txt", "alpha", callback);
        JsonObject created = answer();
        assertTrue(created.get("Created").getAsBoolean());
        create("b.txt", "beta");

        GoogleDrive.GetAllFiles(account, callback);
        JsonObject list = answer();
        assertEquals(2, list.getAsJsonArray("Files").size());
        JsonObject first = list.getAsJsonArray("Files").get(0).getAsJsonObject();
        assertEquals("a.txt", first.get("FileTitle").getAsString());
        // The listed File equals the one the create answer gave, so the encoded handle is stable
        // across calls.
        assertEquals(created.get("File"), first.get("File"));
    }

    @Test
    public void saveCreatesAMissingTitleThenOverwritesIt() {
        GoogleDrive.SaveTextFile(account, "save.txt", "first", callback);
        JsonObject created = answer();
        assertTrue(created.get("Created").getAsBoolean());

        GoogleDrive.SaveTextFile(account, "save.txt", "second", callback);
        JsonObject overwritten = answer();
        assertFalse(overwritten.get("Created").getAsBoolean());
        // Overwriting keeps the same DriveId; Created false is what marks the second save.
        assertEquals(created.get("File"), overwritten.get("File"));

        // The title lookup ignores case: SAVE.TXT finds save.txt, and the answer gives the stored
        // title.
        GoogleDrive.LoadTextFile(account, "SAVE.TXT", callback);
        JsonObject loaded = answer();
        assertEquals("second", loaded.get("Contents").getAsString());
        assertEquals("save.txt", loaded.get("FileTitle").getAsString());
    }

    @Test
    public void loadAndInfoOfAMissingTitleGiveEmptyResults() {
        GoogleDrive.LoadTextFile(account, "none.txt", callback);
        JsonObject loaded = answer();
        assertTrue(loaded.get("IsSucceeded").getAsBoolean());
        // A missing title is not a failure: the answer succeeds with Contents absent, which is how
        // the engine tells no file from an error.
        assertNull(loaded.get("Contents"));

        GoogleDrive.GetTextFileInfo(account, "none.txt", callback);
        assertNull(answer().get("File"));
    }

    @Test
    public void fileInfoByTitle() {
        String file = create("info.txt", "text");
        GoogleDrive.GetTextFileInfo(account, "info.txt", callback);
        JsonObject info = answer();
        assertEquals(file, info.get("File").getAsString());
        assertEquals("info.txt", info.get("FileTitle").getAsString());
    }

    @Test
    public void loadByDriveIdReadsTheTextAndAMalformedIdIsAnError() {
        String file = create("id.txt", "line one\nline two");
        GoogleDrive.LoadTextFileByDriveId(account, file, callback);
        // Lines are joined with the platform separator on load, so the saved \n comes back as
        // System.lineSeparator().
        assertEquals("line one" + System.lineSeparator() + "line two", answer().get("Contents").getAsString());

        // A string that isn't an encoded DriveId fails the call.
        GoogleDrive.LoadTextFileByDriveId(account, "not an id", callback);
        assertFalse(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void deleteByTitleRemovesTheFileAndAMissingTitleIsSuccess() {
        create("gone.txt", "text");
        GoogleDrive.DeleteTextFile(account, "gone.txt", callback);
        assertTrue(answer().get("IsSucceeded").getAsBoolean());
        GoogleDrive.GetTextFileInfo(account, "gone.txt", callback);
        assertNull(answer().get("File"));

        // Deleting a title that no longer exists still succeeds.
        GoogleDrive.DeleteTextFile(account, "gone.txt", callback);
        assertTrue(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void deleteByDriveIdRemovesTheFileAndABadIdIsAnError() {
        String file = create("byid.txt", "text");
        GoogleDrive.DeleteFileByDriveId(account, file, callback);
        assertTrue(answer().get("IsSucceeded").getAsBoolean());

        // By DriveId, a second delete fails because the file is gone, unlike a delete by title.
        GoogleDrive.DeleteFileByDriveId(account, file, callback);
        assertFalse(answer().get("IsSucceeded").getAsBoolean());
        // "DriveId" is not a valid encoding, so this call fails too.
        GoogleDrive.DeleteFileByDriveId(account, "DriveId", callback);
        assertFalse(answer().get("IsSucceeded").getAsBoolean());
    }

    @Test
    public void aSubscriptionAnswersOnceThenHearsEachLaterSave() {
        String file = create("watched.txt", "v1");
        GoogleDrive.SubscribeOnChangeEvent(account, file, callback);
        // Subscribing answers at once with an empty event, whose File is null.
        assertNull(answer().get("File"));

        GoogleDrive.SaveTextFile(account, "watched.txt", "v2", callback);
        // A later save gives two answers, the save result and the change event, in no order the
        // test relies on.
        List<JsonObject> all = answers();
        assertEquals(2, all.size());
        // The save result is the one with Created; the other is the change event.
        JsonObject event = all.get(0).has("Created") ? all.get(1) : all.get(0);
        assertEquals(file, event.get("File").getAsString());
        assertEquals("watched.txt", event.get("FileTitle").getAsString());
    }

    @Test
    public void thePickerResultResolvesTheTaskAndACancelOrAFailedStartFailsIt() throws Exception {
        String file = create("pick.txt", "text");
        // The picker answers with a DriveId object, so the encoded handle is decoded to build its
        // result.
        DriveId picked = DriveId.decodeFromString(file);

        // The returned Task resolves only when the proxy relays a result.
        Task<DriveId> chosen = GoogleDrive.pickTextFile("Pick a save");
        ShadowActivity picker = startedProxy();
        // Request code 1 matches ProxyActivity's; the picked id comes back under
        // response_drive_id.
        picker.callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("response_drive_id", picked));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picked, chosen.getResult());

        Task<DriveId> cancelled = GoogleDrive.pickTextFile("Pick a save");
        // A cancel with no data fails the task.
        startedProxy().callOnActivityResult(1, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cancelled.isSuccessful());

        // The picker can't be started without the engine's activity: the task fails at once.
        UnityPlayer.currentActivity = null;
        Task<DriveId> unstarted = GoogleDrive.pickTextFile("Pick a save");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(unstarted.isComplete() && !unstarted.isSuccessful());
    }

    /** Starts the ProxyActivity that the plug-in asked for, which launches the picker. */
    private ShadowActivity startedProxy() {
        shadowOf(Looper.getMainLooper()).idle();
        // The plug-in starts the proxy from the engine's activity, so that activity's shadow holds
        // the started intent.
        Intent proxy = shadowOf(UnityPlayer.currentActivity).getNextStartedActivity();
        assertEquals(ProxyActivity.class.getName(), proxy.getComponent().getClassName());
        // Robolectric doesn't launch started activities, so the proxy is built from that intent
        // and created, which runs onCreate.
        ShadowActivity shadow = shadowOf(Robolectric.buildActivity(ProxyActivity.class, proxy).create().get());
        // onCreate's startIntentSenderForResult is recorded on the shadow instead of opening the
        // picker.
        assertTrue(shadow.getLastIntentSenderRequest() != null);
        return shadow;
    }
}
