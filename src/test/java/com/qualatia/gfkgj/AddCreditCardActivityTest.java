/*
 * Robolectric tests of adding a credit card. The first covers the full path from the card selector
 * through the CVN2 help dialog, the bank pop-up, the SMS code and completion. The others cover the
 * app's input checks with the server's refusals, and a card scan that reads nothing. The requests
 * recorded by the server show what was sent, and the CardsTestSupport helpers type, click and
 * collect toasts.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.qualatia.gfkgj.activity.AddCreditCardActivity;
import com.qualatia.gfkgj.activity.BankSelectorActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import server.GfkgjServer;
import server.RealNameCardHandlers;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.pickInPopup;
import static com.qualatia.gfkgj.CardsTestSupport.smsCode;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static com.qualatia.gfkgj.CardsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 12: add a credit card from the card selector. */
@RunWith(RobolectricTestRunner.class)
public class AddCreditCardActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    @Test
    public void addACreditCardAndTheSelectorShowsIt() throws Exception {
        // The last argument is the user's real-name flag: "1" here, against "0" for the unverified
        // users of the savings-card tests.
        CardsTestSupport.loggedInUser(server, "13700001201", "周八", "440305198503150024", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankSelectorActivity.class);
        // jumpflag "1" opens the selector for credit cards; the savings-card tests pass "0".
        intent.putExtra("jumpflag", "1");
        BankSelectorActivity selector = Robolectric.buildActivity(BankSelectorActivity.class, intent).setup().get();
        ListView list = (ListView) selector.findViewById(R.id.listview);
        // The card list comes from the server, so the test waits for the adapter before checking
        // that the user starts with no cards.
        TestServer.waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        click(selector.getWindow().getDecorView(), R.id.ll_addcard);

        AddCreditCardActivity screen = next(AddCreditCardActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("周八", text(root, R.id.tv_name));
        click(root, R.id.rl_prompt_cvn2);
        assertNotNull(root.findViewById(R.id.dialog_btn_cvn2));
        click(root, R.id.dialog_btn_cvn2);
        // The number is typed with spaces; the stored card number 4380881234567894 shows the
        // spaces are removed before sending.
        type(screen, R.id.et_bankcard, "4380 8812 3456 7894");
        click(root, R.id.cd_rl_select);
        pickInPopup("招商银行");
        type(screen, R.id.et_cvn2, "123");
        // The expiry is four digits with the month first: 0528 is month 05, and the later test's
        // 1328 is month 13.
        type(screen, R.id.et_youxiaoqi, "0528");
        type(screen, R.id.et_phone, "13700001202");
        assertEquals("短信验证码请求成功", clickForToast(root, R.id.tv_time));
        // SMS codes are kept per phone and type: adding a credit card uses type "2", a savings
        // card "3" and real-name verification "1".
        type(screen, R.id.et_code, smsCode(server, "13700001202", "2"));
        assertEquals("添加成功！", clickForToast(root, R.id.cc_btn_complete));
        assertTrue(screen.isFinishing());

        // After the screen finishes, the selector reloads its list. The new row shows the bank and
        // the credit card type, which the server stores as cardType "0".
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("招商银行", text(row, R.id.tv_my_card_name));
        assertEquals("信用卡", text(row, R.id.tv_my_card_type));
        RealNameCardHandlers.Card card = RealNameCardHandlers.cards("13700001201").get(0);
        assertEquals("4380881234567894", card.cardNo);
        assertEquals("0", card.cardType);
        assertEquals("123", card.cvv);
        assertEquals("0528", card.expDate);
        // The server holds CVV 123 and expiry 0528, yet no addBank request for this card carries
        // cardCvv=123 or expDate=0528, so those values do not travel in that plain form.
        assertTrue(server.requests.stream().filter(r -> r.startsWith("addBank") && r.contains("4380881234567894"))
                .noneMatch(r -> r.contains("cardCvv=123") || r.contains("expDate=0528")));
    }

    @Test
    public void inputChecksAndARefusedExpiry() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001211", "吴九", "330106199207204416", "1");
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        // Every check below fails before any request is made, which the unchanged request count
        // confirms at the end.
        int before = server.requests.size();
        assertEquals("手机号码不能为空！", clickForToast(root, R.id.tv_time));
        type(screen, R.id.et_phone, "12345");
        assertEquals("请输入正确手机号！", clickForToast(root, R.id.tv_time));
        // Clearing the phone lets the complete button's own phone checks come up in their turn,
        // after the code, CVN2, expiry and card number.
        type(screen, R.id.et_phone, "");

        assertEquals("验证码不能为空！", clickForToast(root, R.id.cc_btn_complete));
        type(screen, R.id.et_code, "000000");
        assertEquals("CVN2不能为空！", clickForToast(root, R.id.cc_btn_complete));
        type(screen, R.id.et_cvn2, "456");
        assertEquals("有效期不能为空！", clickForToast(root, R.id.cc_btn_complete));
        // The app accepts 1328 because it only checks that the expiry is not empty; the server
        // refuses it later.
        type(screen, R.id.et_youxiaoqi, "1328");
        assertEquals("银行卡号不能为空！", clickForToast(root, R.id.cc_btn_complete));
        type(screen, R.id.et_bankcard, "6258021234567891");
        assertEquals("手机号码不能为空！", clickForToast(root, R.id.cc_btn_complete));
        type(screen, R.id.et_phone, "1370000121");
        // Ten digits pass the empty check but fail the format check.
        assertEquals("手机号码格式错误！", clickForToast(root, R.id.cc_btn_complete));
        assertEquals(before, server.requests.size());

        // No bank check in the app: the server refuses the missing bank, then (with a bank) the month 13.
        type(screen, R.id.et_phone, "13700001212");
        assertEquals("短信验证码请求成功", clickForToast(root, R.id.tv_time));
        type(screen, R.id.et_code, smsCode(server, "13700001212", "2"));
        // With no bank chosen, the server answers with this refusal first.
        assertEquals("暂不支持该银行", clickForToast(root, R.id.cc_btn_complete));
        click(root, R.id.cd_rl_select);
        pickInPopup("交通银行");
        assertEquals("有效期有误", clickForToast(root, R.id.cc_btn_complete));
        assertFalse(screen.isFinishing());
        // Both refusals leave the screen open and store no card.
        assertTrue(RealNameCardHandlers.cards("13700001211").isEmpty());
    }

    @Test
    public void theCardScanReadsNoNumberFromTheBlankPicture() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001221", "郑十", "330106199207204416", "1");
        AddCreditCardActivity screen = Robolectric.buildActivity(AddCreditCardActivity.class).setup().get();
        click(screen.getWindow().getDecorView(), R.id.iv_card_camera);
        // The scan opens the camera screen for a result. The camera finishes at once with
        // RESULT_OK and a picture from which no number is read.
        ShadowActivity.IntentForResult scan = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), scan.intent.getComponent().getClassName());
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, scan.intent).setup().get();
        shadowOf(screen).receiveResult(scan.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("识别失败，请重试！", TestServer.latestToast());
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.et_bankcard));
        // Server SMS codes are keyed as phone/type, so this shows that no type "2" code was
        // requested for this user.
        assertNull(server.smsCodes.get("13700001221/2"));
    }
}
