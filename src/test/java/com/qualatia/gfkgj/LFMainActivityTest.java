package com.qualatia.gfkgj;

import android.Manifest;
import android.content.Intent;

import com.qualatia.gfkgj.activity.AddSavingsCardActivity;
import com.welvarex.bankcard.BankCardActivity;
import com.welvarex.bankcard.LFMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 10: the bank-card scan from the bank-card verification, whose SDK has no licence. */
@RunWith(RobolectricTestRunner.class)
public class LFMainActivityTest {

    @Test
    public void theBankCardScanStopsAtTheRefusedLicence() throws Exception {
        CardsTestSupport.loggedInUser(TestServer.get(), "13700001001", "蒋一", "440305198503150024", "0");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSavingsCardActivity.class);
        intent.putExtra("jumpflag", "0");
        intent.putExtra("username", "蒋一");
        intent.putExtra("idcard", "440305198503150024");
        AddSavingsCardActivity screen = Robolectric.buildActivity(AddSavingsCardActivity.class, intent).setup().get();
        click(screen.getWindow().getDecorView(), R.id.iv_card_camera);

        LFMainActivity scan = next(LFMainActivity.class);
        ShadowActivity.IntentForResult camera = shadowOf(scan).getNextStartedActivityForResult();
        assertEquals(BankCardActivity.class.getName(), camera.intent.getComponent().getClassName());
        BankCardActivity card = Robolectric.buildActivity(BankCardActivity.class, camera.intent).setup().get();
        ShadowToast.reset();
        shadowOf(scan).receiveResult(camera.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误", ShadowToast.getTextOfLatestToast());
        assertTrue(scan.isFinishing());
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.et_bankcard));
    }
}
