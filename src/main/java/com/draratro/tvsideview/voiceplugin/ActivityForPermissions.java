/*
 * Requests microphone access whenever the activity starts, then reports the outcome through a
 * local broadcast and closes itself. A receiver registered for EVENT_PERMISSION_RESULT gets
 * whether the first permission was granted, plus the voice_message parcelable this activity was
 * launched with.
 */
package com.draratro.tvsideview.voiceplugin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Parcelable;

import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.LocalBroadcastManager;

public class ActivityForPermissions extends Activity {

    public static final int PERMISSION_REQUEST_CODE = 0x22a;
    public static final String PERMISSION_RESULT_KEY = "permissionResult";
    public static final String EVENT_PERMISSION_RESULT = "eventOnPermissionResult";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onStart() {
        super.onStart();
        String[] permissions = {
                Manifest.permission.RECORD_AUDIO
        };

        // Issued on every start, since onStart also runs when the activity becomes visible again.
        requestPermissions(permissions, PERMISSION_REQUEST_CODE);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            Intent intent = new Intent(EVENT_PERMISSION_RESULT);
            // An empty result array sends no broadcast, but the activity still finishes below.
            if (grantResults.length > 0) {
                intent.putExtra(PERMISSION_RESULT_KEY, grantResults[0] == PackageManager.PERMISSION_GRANTED);
                intent.putExtra("voice_message", (Parcelable) getIntent().getParcelableExtra("voice_message"));
                // Local broadcast of the permission result
                LocalBroadcastManager.getInstance(this)
                        .sendBroadcast(intent);
            }
        }
        // Reached for any request code and result, closing the activity and removing its task from
        // recents.
        finishAndRemoveTask();
    }

}
