/*
 * Starts ActivityForPermissions under Robolectric and listens locally for the
 * "eventOnPermissionResult" broadcast. It then reports a granted result and checks that the
 * activity finishes and broadcasts true.
 */
package com.draratro.tvsideview.voiceplugin;

import android.content.*;
import android.content.pm.PackageManager;
import android.support.v4.content.LocalBroadcastManager;
import org.junit.Assert;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActivityForPermissionsTest {

    /**
     * Set by the receiver callback and read only after the main looper has run its pending tasks.
     */
    private Intent received;

    @Test
    public void broadcastsGrant() {
        ActivityForPermissions activity = Robolectric.setupActivity(ActivityForPermissions.class);
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received = intent;
            }
        }, new IntentFilter("eventOnPermissionResult"));
        activity.onRequestPermissionsResult(ActivityForPermissions.PERMISSION_REQUEST_CODE, new String[0],
                new int[] {PackageManager.PERMISSION_GRANTED});
        // Runs pending main-looper tasks so that a broadcast queued through LocalBroadcastManager
        // reaches the receiver before the assertion.
        ShadowLooper.idleMainLooper();
        // The default of false makes a missing "permissionResult" extra fail the test.
        Assert.assertTrue(activity.isFinishing() && received.getBooleanExtra("permissionResult", false));
    }
}
