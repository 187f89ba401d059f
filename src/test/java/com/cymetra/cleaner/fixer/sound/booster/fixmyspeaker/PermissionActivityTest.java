/*
 * Drives PermissionActivity through Robolectric and checks what it reports to the listener held by
 * PermissionListenerManager. setUp installs a listener that turns each callback into a string in
 * reports. start launches the activity with the permissions and the skip flag as intent extras.
 * Each test then feeds a permission answer and compares reports and whether the activity finishes.
 * Already-held permissions are granted on the application's shadow before start, because the
 * activity checks them during launch.
 */
package com.cymetra.cleaner.fixer.sound.booster.fixmyspeaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.briririx.harsoda.permission.helper.activity.PermissionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import manager.PermissionListener;
import manager.PermissionListenerManager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    /**
     * Each callback appends one line such as "denied [...]", the list printed by List.toString;
     * JUnit builds a new test instance per test, so this list starts empty every time.
     */
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        // The manager is a shared singleton, so each test replaces the previous test's listener
        // before any activity starts.
        PermissionListenerManager.INSTANCE.setPermissionListener(new PermissionListener() {
            @Override
            public void onPermissionGranted(List<String> permissions) {
                reports.add("granted " + permissions);
            }

            @Override
            public void onPermissionDenied(List<String> permissions) {
                reports.add("denied " + permissions);
            }

            @Override
            public void onPermissionRequest(List<String> permissions) {
                reports.add("rationale " + permissions);
            }
        });
    }

    private static PermissionActivity start(boolean skipAutoAsk, String... permissions) {
        Intent intent = new Intent(Host.app(), PermissionActivity.class)
                .putExtra("requested_permissions", permissions)
                .putExtra("is_skip_auto_ask_permission", skipAutoAsk);
        // setup() runs create, start and resume, so the activity's launch decision, a grant report
        // or a permission request, has already happened when start returns.
        return Robolectric.buildActivity(PermissionActivity.class, intent).setup().get();
    }

    @Test
    public void heldPermissionsAreReportedGrantedAtOnce() {
        shadowOf(Host.app()).grantPermissions(CAMERA, AUDIO);
        PermissionActivity activity = start(false, CAMERA, AUDIO);
        // With both permissions held no request is made: one report carries the whole list in
        // request order, and the activity finishes itself.
        assertEquals(Arrays.asList("granted [" + CAMERA + ", " + AUDIO + "]"), reports);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void missingOnesAreAskedForAndTheAnswerDispatched() {
        shadowOf(Host.app()).grantPermissions(CAMERA);
        PermissionActivity activity = start(false, CAMERA, AUDIO);
        assertEquals(1313, shadowOf(activity).getLastRequestedPermission().requestCode);
        // Only the missing permission is requested, under code 1313, which the next line passes
        // back.
        assertEquals(Arrays.asList(AUDIO), Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        activity.onRequestPermissionsResult(1313, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The single grant report merges the permission held beforehand with the one just granted,
        // still in request order.
        assertEquals(Arrays.asList("granted [" + CAMERA + ", " + AUDIO + "]"), reports);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedWithoutRationaleIsDenied() {
        PermissionActivity activity = start(false, AUDIO);
        activity.onRequestPermissionsResult(1313, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(Arrays.asList("denied [" + AUDIO + "]"), reports);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rationaleAsksAgainUnlessSkipped() {
        // With rationale set to true, a refusal gives a rationale report instead of a denial.
        shadowOf(Host.app().getPackageManager()).setShouldShowRequestPermissionRationale(AUDIO, true);
        PermissionActivity asking = start(false, AUDIO);
        Object firstAsk = shadowOf(asking).getLastRequestedPermission();
        // the system's answer, delivered as the system delivers it: the request is over before the next
        Intent request = shadowOf(asking).getNextStartedActivityForResult().intent;
        shadowOf(asking).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_DENIED}));
        assertEquals(Arrays.asList("rationale [" + AUDIO + "]"), reports);
        // A different request object shows the activity asked again after the rationale, so it
        // stays open for that answer.
        assertNotSame(firstAsk, shadowOf(asking).getLastRequestedPermission());
        assertFalse(asking.isFinishing());

        PermissionActivity skipping = start(true, AUDIO);
        skipping.onRequestPermissionsResult(1313, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_DENIED});
        // Index 1 is the second activity's report: with the skip flag it still reports the
        // rationale, but it finishes instead of asking again.
        assertEquals("rationale [" + AUDIO + "]", reports.get(1));
        assertTrue(skipping.isFinishing());
    }
}
