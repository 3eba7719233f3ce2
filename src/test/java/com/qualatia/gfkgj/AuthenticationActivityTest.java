/*
 * Tests the real-name verification screen against the test server. The first test shows that the
 * local checks stop in order at the name, the ID number and the front picture, and that none of
 * them sends a request. The Welvarex ID scanner cannot start in the test, so the second test plays
 * a finished scan itself. It writes both card pictures to the SDK's save files and posts the
 * confirmation events. It then takes the hand-held photo through the Baidu camera screen. The
 * server first refuses a bad ID number and then accepts a corrected one, which updates the user
 * record. Finally the bank-card screen is checked for the verified name and number.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.qualatia.gfkgj.activity.AddSavingsCardActivity;
import com.qualatia.gfkgj.activity.AuthenticationActivity;
import com.welvarex.bankcard.LFMainCardActivity;
import com.welvarex.event.IdCardFirmEvent;
import com.welvarex.liveness.util.FileUtil;
import com.welvarex.ocr.idcard.IDCard;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

import server.GfkgjServer;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static com.qualatia.gfkgj.CardsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: real-name ID verification (name, ID number, ID-card front and back, hand-held photo). */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationActivityTest {

    /**
     * The server shared through TestServer; its request log and user records are read to see what
     * the screen sent.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The hand-held photo, taken with the Baidu camera stand-in. */
    private static void takeHandHeldPhoto(AuthenticationActivity screen) {
        // The tap starts the camera screen for a result; its class is asserted before it is built.
        click(screen.getWindow().getDecorView(), R.id.fl_card_positive);
        ShadowActivity.IntentForResult shot = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), shot.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        // The camera's result code and intent are handed back to the screen as its activity
        // result.
        shadowOf(screen).receiveResult(shot.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void inputChecksAndTheRefusedIdCardScan() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000701", "", "", "0");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Request count before the checks; the last assertion compares against it to show that no
        // check reached the server.
        int before = server.requests.size();
        assertEquals("请填写姓名！", clickForToast(root, R.id.ac_btn_next));
        type(screen, R.id.et_user, "韩梅梅");
        assertEquals("请填写身份证号！", clickForToast(root, R.id.ac_btn_next));
        type(screen, R.id.et_idcard, "440305198503150024");

        // The ID-card scan needs the Welvarex licence: the SDK says it cannot start and closes; no picture.
        click(root, R.id.fl_card_front);
        LFMainCardActivity scan = next(LFMainCardActivity.class);
        // The scanner closes itself at once, and its toast explains why.
        assertTrue(scan.isFinishing());
        assertEquals("算法SDK初始化失败：可能是模型路径错误，SDK权限过期，包名绑定错误", ShadowToast.getTextOfLatestToast());
        // No front picture arrived from the scan, so the check stops there.
        assertEquals("请选择身份证正面照！", clickForToast(root, R.id.ac_btn_next));
        assertEquals(before, server.requests.size());
    }

    @Test
    public void submitTheIdThenTheBankCardStep() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000711", "", "", "0");
        AuthenticationActivity screen = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();

        // What a licensed ID-card scan leaves: its pictures in the SDK's files, and its confirmation events.
        for (int side = 0; side < 2; side++) {
            // A 32 by 20 picture is saved as JPEG at quality 90, once for side 0 and once for side
            // 1, in the files the SDK would write.
            Bitmap picture = Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888);
            try (FileOutputStream out = new FileOutputStream(FileUtil.getSaveFile(screen, side))) {
                picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        // This event fills the name and ID fields, and the next check asks for the back, so it
        // stands for the front side.
        EventBus.getDefault().post(new IdCardFirmEvent(new IDCard("韩梅梅", "32010219880808123X"), true));
        assertEquals("韩梅梅", text(root, R.id.et_user));
        assertEquals("32010219880808123X", text(root, R.id.et_idcard));
        assertEquals("请选择身份证反面照！", clickForToast(root, R.id.ac_btn_next));
        // The second event moves the check on to the hand-held photo, and its empty card leaves
        // the typed fields alone.
        EventBus.getDefault().post(new IdCardFirmEvent(new IDCard("", ""), false));
        assertEquals("请选择手持身份证照！", clickForToast(root, R.id.ac_btn_next));
        takeHandHeldPhoto(screen);

        // The number as read has a wrong check character: the server refuses it.
        assertEquals("身份证号码有误", clickForToast(root, R.id.ac_btn_next));
        // The server keeps nothing from a refused submission.
        assertEquals("", server.users.get("13700000711").idNo);

        // The same number with check character 7 is accepted.
        type(screen, R.id.et_idcard, "320102198808081237");
        // The refusal toast is cleared so that the wait below sees only the reply to this
        // submission.
        ShadowToast.reset();
        click(root, R.id.ac_btn_next);
        TestServer.waitFor(() -> TestServer.latestToast() != null);
        assertEquals("身份信息提交成功", TestServer.latestToast());
        assertTrue(screen.isFinishing());
        // The last logged request must be the rzIdCard upload carrying all three picture names.
        String upload = server.requests.get(server.requests.size() - 1);
        assertTrue(upload, upload.startsWith("rzIdCard") && upload.contains("idfrontpic=zm.jpg")
                && upload.contains("idbackpic=bm.jpg") && upload.contains("idhandlepic=sc.jpg"));
        assertEquals("韩梅梅", server.users.get("13700000711").name);
        assertEquals("320102198808081237", server.users.get("13700000711").idNo);

        // After success the app starts the bank-card step, already filled with the verified name
        // and number.
        AddSavingsCardActivity bankCard = next(AddSavingsCardActivity.class);
        assertEquals("银行卡认证", text(bankCard.getWindow().getDecorView(), R.id.common_title_title));
        assertEquals("韩梅梅", text(bankCard.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("320102198808081237", text(bankCard.getWindow().getDecorView(), R.id.tv_idcard));
    }
}
