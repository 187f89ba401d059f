/*
 * Checks the splash screen's ad-config flow against a local AdConfigServer. setUp points the
 * "ad_config_url" preference at the server before any activity is built. The activity then fetches
 * the config, fills the static AdStore and the preferences, and shows either the ad grid or the
 * no-connection panel. gridShown is the shared first step and waits for the grid's adapter, the
 * sign that loading has finished. Later steps reuse what that first load leaves behind, such as
 * the cached config read when offline.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.activity.MainActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.adactivity.SplashHomeActivity;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.common.AdStore;
import com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker.utils.PrefsHelper;

import adconfig.AdConfigServer;
import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProgressDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashHomeTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private AdConfigServer server;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // Port 0 lets the system pick a free port; url() reads back the real one, so the
        // preference is built from it rather than from a fixed address.
        server = new AdConfigServer(0, new File("stubs/adconfig"));
        PrefsHelper.putString(Host.app(), "ad_config_url", server.url("config.json"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static int visibility(SplashHomeActivity home, int id) {
        return home.findViewById(id).getVisibility();
    }

    private static SplashHomeActivity gridShown() {
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        // the progress dialog shows while the config loads (the local server may answer at once)
        assertNotNull(ShadowProgressDialog.getLatestDialog());
        RecyclerView grid = home.findViewById(R.id.rv_load_ads);
        // The test waits for the adapter to be set instead of idling for a fixed time.
        Host.await(() -> grid.getAdapter() != null);
        return home;
    }

    @Test
    public void fetchesTheConfigShowsTheGridAndStartsMain() {
        SplashHomeActivity home = gridShown();
        RecyclerView grid = home.findViewById(R.id.rv_load_ads);
        // The served config yields three grid items in three columns; the AdStore counts below
        // split the same config, e.g. 2 packages with a full thumbnail.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(View.VISIBLE, visibility(home, R.id.ll_ad_data));
        assertEquals(View.GONE, visibility(home, R.id.ll_no_connection));
        assertFalse(home.progressDialog != null && home.progressDialog.isShowing());

        assertTrue(AdStore.isAdDataLoaded);
        assertEquals(3, AdStore.adModelList.size());
        assertEquals(2, AdStore.fullThumbPackages.size());
        assertEquals(1, AdStore.appCenterList.size());
        assertEquals(1, AdStore.homeCategoryList.size());
        assertEquals(1, AdStore.moreAppsList.size());
        // This equals the server's own blue.png address because the server rewrites "{base}" in
        // JSON to its address before sending it.
        assertEquals(server.url("blue.png"), AdStore.nativeAdImage);
        // The raw config is kept under "Ad_data"; the offline test depends on that copy.
        assertTrue(PrefsHelper.getString(home, "Ad_data").contains("\"status\": \"1\""));
        // After loading, storage is requested under code 23, the code the storage tests pass back.
        assertEquals(23, shadowOf(home).getLastRequestedPermission().requestCode);

        home.findViewById(R.id.start).performClick();
        assertEquals(MainActivity.class.getName(), Host.nextStarted(home).getClassName());
        // Starting main leaves the in-memory index at 0 while the stored "ad_index" has already
        // moved to 1.
        assertEquals(0, AdStore.adIndex);
        assertEquals(1, PrefsHelper.getInt(home, "ad_index"));

        home.onBackPressed();
        assertEquals(home.getString(R.string.exit_msg),
                shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void offlineShowsNoConnectionFillsFromTheCacheAndRetries() {
        gridShown();
        // The first, online load filled the cache; clearing the in-memory list proves the offline
        // activity refills it from the stored copy, all 3 entries back.
        AdStore.adModelList.clear();
        Host.online(false);
        SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(home, R.id.ll_no_connection));
        assertEquals(View.GONE, visibility(home, R.id.ll_ad_data));
        assertEquals(3, AdStore.adModelList.size());

        // A retry while still offline leaves the panel up; only the retry after going online
        // fetches again and brings the grid back.
        home.findViewById(R.id.tv_retry_start).performClick();
        assertEquals(View.VISIBLE, visibility(home, R.id.ll_no_connection));
        Host.online(true);
        home.findViewById(R.id.tv_retry_start).performClick();
        RecyclerView grid = home.findViewById(R.id.rv_load_ads);
        Host.await(() -> grid.getAdapter() != null);
        assertEquals(View.GONE, visibility(home, R.id.ll_no_connection));
    }

    @Test
    public void aBadStatusOrNoEntriesShowsNoConnection() throws Exception {
        String config = new String(Files.readAllBytes(new File("stubs/adconfig/config.json").toPath()), "UTF-8");
        // Three failing cases come from a second server over a temporary folder: bad.json is the
        // real config with status "0", own.json lists only this app's own package, and
        // missing.json does not exist, so the server answers 404.
        Files.write(folder.newFile("bad.json").toPath(), config.replace("\"status\": \"1\"", "\"status\": \"0\"").getBytes("UTF-8"));
        Files.write(folder.newFile("own.json").toPath(), ("{\"status\": \"1\", \"data\": [{\"name\": \"me\", \"package_name\": \""
                + Host.app().getPackageName() + "\", \"app_link\": \"\", \"thumb_image\": \"\", \"full_thumb_image\": \"\"}]}").getBytes("UTF-8"));
        AdConfigServer other = new AdConfigServer(0, folder.getRoot());
        try {
            for (String name : new String[]{"bad.json", "own.json", "missing.json"}) {
                PrefsHelper.putString(Host.app(), "ad_config_url", other.url(name));
                SplashHomeActivity home = Robolectric.buildActivity(SplashHomeActivity.class).setup().get();
                Host.await(() -> visibility(home, R.id.ll_no_connection) == View.VISIBLE);
                // The file name is the assertion message, so a failure names its case; each case
                // must end with the panel shown and the grid hidden.
                assertEquals(name, View.GONE, visibility(home, R.id.ll_ad_data));
            }
        } finally {
            other.stop();
        }
    }

    @Test
    public void grantedStorageSavesFullImagesAsFiles() {
        SplashHomeActivity home = gridShown();
        home.onRequestPermissionsResult(23, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File dir = new File(Environment.getExternalStorageDirectory(), ".AppsImages/SplashAdFull");
        // Granted storage makes the activity write full images to .AppsImages/SplashAdFull; two
        // files are awaited, matching the two full-thumbnail packages, and none appears for notes.
        Host.await(() -> new File(dir, "com_example_compass.jpg").exists() && AdStore.fullImageFiles.size() == 2);
        assertTrue(new File(dir, "com_example_flashlight.jpg").length() > 0);
        assertFalse(new File(dir, "com_example_notes.jpg").exists());
    }

    @Test
    public void deniedStorageKeepsFullImagesInPrefs() {
        SplashHomeActivity home = gridShown();
        home.onRequestPermissionsResult(23, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // With storage denied the images go to the "full_ad_img" preference as JSON with
        // "full_img" fields; the wait ends once that preference is not empty.
        Host.await(() -> !PrefsHelper.getString(home, "full_ad_img").isEmpty());
        String saved = PrefsHelper.getString(home, "full_ad_img");
        assertEquals(2, AdStore.fullImageAdList.size());
        assertNotNull(AdStore.fullImageAdList.get(0).getPackage_name());
        assertTrue(saved.contains("\"full_img\":\""));
    }
}
