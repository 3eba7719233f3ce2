/*
 * Tests the saved-card selector and the credit-card edit screen against the test server. card puts
 * cards straight into the server's list for a phone, and selector opens the screen with an
 * optional jumpflag extra. selector then waits until the list has an adapter, which is set once
 * the server has replied. With jumpflag "1" the screen lists credit cards and returns the picked
 * one as its result. With "0" it lists savings cards, and an empty list still shows the data area.
 * With no flag, tapping a card opens ModifyCardActivity, where the local checks and then an
 * SMS-coded change are tried.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.qualatia.gfkgj.activity.BankSelectorActivity;
import com.qualatia.gfkgj.activity.ModifyCardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GfkgjServer;
import server.RealNameCardHandlers;

import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.smsCode;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static com.qualatia.gfkgj.CardsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 13: pick a saved card; and change a credit card's CVN2 and expiry (ModifyCardActivity). */
@RunWith(RobolectricTestRunner.class)
public class BankSelectorActivityTest {

    /**
     * The server shared through TestServer; its requests, SMS codes and card objects are read by
     * the tests.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * The returned card is the object the server holds, so a test can read its cvv and expDate
     * after an edit.
     */
    private static RealNameCardHandlers.Card card(String phone, String cardNo, String bank, String type, String resTel) {
        RealNameCardHandlers.Card card = new RealNameCardHandlers.Card();
        card.cardNo = cardNo;
        card.bankName = bank;
        card.cardType = type;
        card.resTel = resTel;
        // The card goes into the list for that phone, so the server returns it when that user
        // asks.
        RealNameCardHandlers.cards(phone).add(card);
        return card;
    }

    private BankSelectorActivity selector(String jumpflag) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankSelectorActivity.class);
        // A null flag leaves the extra unset, which is the edit flow in the third test.
        if (jumpflag != null) {
            intent.putExtra("jumpflag", jumpflag);
        }
        BankSelectorActivity selector = Robolectric.buildActivity(BankSelectorActivity.class, intent).setup().get();
        ListView list = (ListView) selector.findViewById(R.id.listview);
        // The adapter appears only after the server's reply, so the test waits for it before
        // reading rows.
        TestServer.waitFor(() -> list.getAdapter() != null);
        return selector;
    }

    @Test
    public void pickASavedCreditCard() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001301", "钱一", "440305198503150024", "1");
        card("13700001301", "6222021234567890128", "工商银行", "1", "13700001301");
        card("13700001301", "4380881234567894", "招商银行", "0", "13700001302");
        BankSelectorActivity selector = selector("1");
        assertEquals("选择信用卡", text(selector.getWindow().getDecorView(), R.id.common_title_title));
        ListView list = (ListView) selector.findViewById(R.id.listview);
        // Two cards are stored but one row shows: with jumpflag "1" the list holds the cardType
        // "0" card.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("招商银行", text(list.getAdapter().getView(0, null, list), R.id.tv_my_card_name));

        // A null view with position 0 and id 0 is enough to fire the item listener.
        list.performItemClick(null, 0, 0);
        assertTrue(selector.isFinishing());
        // Result code 1, with the card number and bank name in the result intent's extras.
        assertEquals(1, shadowOf(selector).getResultCode());
        assertEquals("4380881234567894", shadowOf(selector).getResultIntent().getStringExtra("cardNum"));
        assertEquals("招商银行", shadowOf(selector).getResultIntent().getStringExtra("bankName"));
    }

    @Test
    public void anEmptyCardList() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001311", "钱二", "440305198503150024", "1");
        BankSelectorActivity selector = selector("0");
        assertEquals("选择储蓄卡", text(selector.getWindow().getDecorView(), R.id.common_title_title));
        assertEquals(0, ((ListView) selector.findViewById(R.id.listview)).getAdapter().getCount());
        // An empty reply still shows the data area, while the error view stays gone.
        assertEquals(View.VISIBLE, selector.findViewById(R.id.ll_data).getVisibility());
        assertEquals(View.GONE, selector.findViewById(R.id.rl_erro).getVisibility());
    }

    @Test
    public void modifyACreditCard() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001321", "钱三", "330106199207204416", "1");
        RealNameCardHandlers.Card card = card("13700001321", "6258021234567891", "平安银行", "0", "13700001322");
        BankSelectorActivity selector = selector(null);
        // Without a flag the my-card header is hidden.
        assertEquals(View.GONE, selector.findViewById(R.id.ll_my_card).getVisibility());
        ((ListView) selector.findViewById(R.id.listview)).performItemClick(null, 0, 0);

        ModifyCardActivity modify = next(ModifyCardActivity.class);
        View root = modify.getWindow().getDecorView();
        assertEquals("钱三", text(root, R.id.tv_name));
        assertEquals("6258021234567891", text(root, R.id.tv_bankcard));
        assertEquals("13700001322", text(root, R.id.tv_phone));
        // Request count before the checks; the assertion below shows that the checks for code,
        // CVN2 and expiry never reached the server.
        int before = server.requests.size();
        assertEquals("请输入验证码", clickForToast(root, R.id.btn_complete));
        // Any non-empty code, here "1", gets past the first check, which tests only for emptiness.
        type(modify, R.id.et_code, "1");
        assertEquals("请输入cvn2", clickForToast(root, R.id.btn_complete));
        type(modify, R.id.et_cvn2, "321");
        assertEquals("请输入有效期", clickForToast(root, R.id.btn_complete));
        assertEquals(before, server.requests.size());

        // Tapping the time view asks the server for a code; clickForToast is used only to wait for
        // the resulting toast.
        clickForToast(root, R.id.tv_time);
        // The code is the one the server stored for the card's reserved phone with type "5", not
        // for the login phone.
        type(modify, R.id.et_code, smsCode(server, "13700001322", "5"));
        type(modify, R.id.et_youxiaoqi, "1126");
        assertEquals("修改成功", clickForToast(root, R.id.btn_complete));
        assertTrue(modify.isFinishing());
        // The server changed the stored card object itself, so the new values are read from it.
        assertEquals("321", card.cvv);
        assertEquals("1126", card.expDate);
    }
}
