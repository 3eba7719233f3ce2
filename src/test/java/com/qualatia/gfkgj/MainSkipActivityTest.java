package com.qualatia.gfkgj;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.qualatia.gfkgj.activity.MainSkipActivity;
import com.welvarex.liveness.ui.LivenessActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: the face liveness check, whose SDK has no licence (the licence server refuses). */
@RunWith(RobolectricTestRunner.class)
public class MainSkipActivityTest {

    @Before
    public void setUp() {
        ShadowToast.reset();
    }

    @Test
    public void theLivenessCheckStopsAtTheRefusedLicence() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainSkipActivity skip = Robolectric.buildActivity(MainSkipActivity.class).setup().get();
        ShadowActivity.IntentForResult check = shadowOf(skip).getNextStartedActivityForResult();
        assertEquals(LivenessActivity.class.getName(), check.intent.getComponent().getClassName());

        LivenessActivity liveness = Robolectric.buildActivity(LivenessActivity.class, check.intent).setup().get();
        assertTrue(liveness.isFinishing());
        shadowOf(skip).receiveResult(check.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());

        assertEquals("算法SDK初始化失败：可能是授权文件或模型路径错误，SDK权限过期，包名绑定错误", ShadowToast.getTextOfLatestToast());
        assertTrue(skip.isFinishing());
        for (Intent next; (next = shadowOf(skip).getNextStartedActivity()) != null; ) {
            assertEquals(LivenessActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void aRefusedCameraPermission() {
        MainSkipActivity skip = Robolectric.buildActivity(MainSkipActivity.class).setup().get();
        // storage is asked first, and the camera only once it is answered: a second open request is refused
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(skip).getLastRequestedPermission().requestedPermissions[0]);
        skip.onRequestPermissionsResult(shadowOf(skip).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Manifest.permission.CAMERA, shadowOf(skip).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(0, shadowOf(skip).getLastRequestedPermission().requestCode);
        skip.onRequestPermissionsResult(shadowOf(skip).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("相机权限获取失败或权限被拒绝", ShadowToast.getTextOfLatestToast());
        for (Intent next; (next = shadowOf(skip).getNextStartedActivity()) != null; ) {
            assertEquals(null, next.getComponent());
        }
    }
}
