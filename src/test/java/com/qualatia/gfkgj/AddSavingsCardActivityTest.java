/*
 * Robolectric tests of the savings-card screen in its two uses. One is bank-card verification
 * opened after the ID step, which completes real-name status; the other is adding a savings card
 * from the card selector. Helpers fill the card form and walk the three-level area picker, waiting
 * on asynchronous loads. The tests then check toasts, the local cache, the main screen, the
 * server's user record and stored cards, and that invalid input sends no request.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.AddSavingsCardActivity;
import com.qualatia.gfkgj.activity.BankSelectorActivity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.newActivity.AreaChoiceActivity;
import com.qualatia.gfkgj.activity.newActivity.RepaymentChoiceActivity;
import com.qualatia.gfkgj.adapter.BaseQuicAreaChoiceAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.GfkgjServer;
import server.RealNameCardHandlers;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.pickInPopup;
import static com.qualatia.gfkgj.CardsTestSupport.row;
import static com.qualatia.gfkgj.CardsTestSupport.smsCode;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static com.qualatia.gfkgj.CardsTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8 (bank-card verification that finishes real-name) and 9 (add a savings card). */
@RunWith(RobolectricTestRunner.class)
public class AddSavingsCardActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The screen as AuthenticationActivity opens it after the ID step. */
    private AddSavingsCardActivity verificationScreen(String name, String idNo) {
        // jumpflag "0" with the name and ID number as extras; the screen shows the passed name in
        // tv_name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSavingsCardActivity.class);
        intent.putExtra("jumpflag", "0");
        intent.putExtra("username", name);
        intent.putExtra("idcard", idNo);
        return Robolectric.buildActivity(AddSavingsCardActivity.class, intent).setup().get();
    }

    /** Card number, bank from the pop-up, reserved phone, and the SMS code of that type. */
    private void fillCard(AddSavingsCardActivity screen, String cardNo, String bank, String phone, String smsType)
            throws Exception {
        type(screen, R.id.et_bankcard, cardNo);
        click(screen.getWindow().getDecorView(), R.id.as_rl_select);
        pickInPopup(bank);
        type(screen, R.id.et_phone, phone);
        // The code is requested first, because smsCode looks up what the server issued for that
        // phone and type.
        assertEquals("短信验证码请求成功", clickForToast(screen.getWindow().getDecorView(), R.id.as_tv_time));
        type(screen, R.id.et_msgcode, smsCode(server, phone, smsType));
    }

    /** Taps a row of the area list once the list shows that level (0 provinces, 1 cities, 2 districts). */
    static void tapArea(AreaChoiceActivity areas, int level, String name) throws Exception {
        RecyclerView list = (RecyclerView) areas.findViewById(R.id.rc_gloable);
        BaseQuicAreaChoiceAdapter adapter = (BaseQuicAreaChoiceAdapter) list.getAdapter();
        // Each level loads its list asynchronously, so the wait needs both the adapter at the
        // requested level and a row with that name. This matters when a name repeats at two
        // levels.
        TestServer.waitFor(() -> adapter.getType() == level && rowOf(list, name) >= 0);
        row(list, rowOf(list, name)).performClick();
        // Idling runs the work the click posted before the next level is awaited.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans the rows in order by their analyze_title text and returns -1 when none matches, which
     * keeps the wait in tapArea looping.
     */
    static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (name.equals(text(row(list, i), R.id.analyze_title))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void bankCardVerificationFinishesRealName() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000801", "李四", "440305198503150024", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_bottom_layout)).getChildAt(4).performClick();
        // The fifth bottom tab, opened above, shows the real-name status; the wait covers both its
        // view and the userCenter request for this user.
        TestServer.waitFor(() -> main.findViewById(R.id.tv_RelAuthFlag) != null
                && server.requests.stream().anyMatch(r -> r.startsWith("userCenter") && r.contains("13700000801")));
        assertEquals("未认证", text(main.getWindow().getDecorView(), R.id.tv_RelAuthFlag));

        AddSavingsCardActivity screen = verificationScreen("李四", "440305198503150024");
        assertEquals("李四", text(screen.getWindow().getDecorView(), R.id.tv_name));
        // Type "1" is the SMS code for verification; adding a card from the selector uses "3".
        fillCard(screen, "6222021234567890128", "工商银行", "13700000802", "1");

        click(screen.getWindow().getDecorView(), R.id.tv_address);
        AreaChoiceActivity areas = next(AreaChoiceActivity.class);
        tapArea(areas, 0, "广东省");
        tapArea(areas, 1, "深圳市");
        tapArea(areas, 2, "南山区");
        // The area text joins the three picked levels with hyphens.
        assertEquals("广东省-深圳市-南山区", text(areas.getWindow().getDecorView(), R.id.tv_area));
        // The title's right button confirms: the picker finishes and the address reaches
        // tv_address on the card screen.
        click(areas.getWindow().getDecorView(), R.id.common_title_right);
        assertTrue(areas.isFinishing());
        assertEquals("广东省-深圳市-南山区", text(screen.getWindow().getDecorView(), R.id.tv_address));

        assertEquals("实名认证成功", clickForToast(screen.getWindow().getDecorView(), R.id.as_btn_complete));
        assertTrue(screen.isFinishing());
        // Success sets the cached flag to "1" and updates the status text of the main screen that
        // is already open, without reopening that tab.
        assertEquals("1", CacheManage.getInstance().getCache("relauth_flag"));
        assertEquals("已认证", text(main.getWindow().getDecorView(), R.id.tv_RelAuthFlag));
        assertEquals("1", server.users.get("13700000801").relAuthFlag);
        List<RealNameCardHandlers.Card> cards = RealNameCardHandlers.cards("13700000801");
        assertEquals(1, cards.size());
        assertEquals("6222021234567890128", cards.get(0).cardNo);
        assertEquals("1", cards.get(0).cardType);
        // One card of type "1" is stored, and its zone holds the district alone, not the joined
        // address.
        assertEquals("南山区", cards.get(0).zone);

        // The real-name gate on the home page now lets the user through.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Started screens were cleared above, so next() returns the one opened by this tap.
        click(main.getWindow().getDecorView(), R.id.ll_huankuan);
        next(RepaymentChoiceActivity.class);
    }

    @Test
    public void inputChecks() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000811", "王五", "330106199207204416", "0");
        AddSavingsCardActivity screen = verificationScreen("王五", "330106199207204416");
        android.view.View root = screen.getWindow().getDecorView();
        // All of these checks happen in the app: none of the taps reaches the server, as the final
        // count shows.
        int before = server.requests.size();
        assertEquals("手机号码不能为空！", clickForToast(root, R.id.as_tv_time));
        // Ten digits starting with 2 pass the empty check but fail the SMS button's format check.
        type(screen, R.id.et_phone, "2370000081");
        assertEquals("请输入正确手机号！", clickForToast(root, R.id.as_tv_time));
        // The field is emptied again so the complete button's checks run in their order: code,
        // card number, bank, phone empty, phone format, then address.
        type(screen, R.id.et_phone, "");

        assertEquals("验证码不能为空！", clickForToast(root, R.id.as_btn_complete));
        type(screen, R.id.et_msgcode, "123456");
        assertEquals("银行卡号不能为空！", clickForToast(root, R.id.as_btn_complete));
        type(screen, R.id.et_bankcard, "6222021234567890128");
        assertEquals("请选择所属银行！", clickForToast(root, R.id.as_btn_complete));
        click(root, R.id.as_rl_select);
        pickInPopup("建设银行");
        assertEquals("手机号码不能为空！", clickForToast(root, R.id.as_btn_complete));
        type(screen, R.id.et_phone, "1370000081");
        assertEquals("手机号码格式错误！", clickForToast(root, R.id.as_btn_complete));
        type(screen, R.id.et_phone, "13700000812");
        assertEquals("请填写开户行地址！", clickForToast(root, R.id.as_btn_complete));
        assertEquals(before, server.requests.size());
    }

    @Test
    public void aCardTheServerRefusesLeavesTheUserUnverified() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000821", "赵六", "110101199001011237", "0");
        AddSavingsCardActivity screen = verificationScreen("赵六", "110101199001011237");
        // This number differs from the one accepted in the verification test only in its last
        // digit.
        fillCard(screen, "6222021234567890129", "工商银行", "13700000822", "1");
        click(screen.getWindow().getDecorView(), R.id.tv_address);
        AreaChoiceActivity areas = next(AreaChoiceActivity.class);
        // 北京市 is both the province and the city; the level argument makes the second tap wait for
        // the city list.
        tapArea(areas, 0, "北京市");
        tapArea(areas, 1, "北京市");
        tapArea(areas, 2, "海淀区");
        click(areas.getWindow().getDecorView(), R.id.common_title_right);

        // The server's refusal leaves the screen open, the cached and stored flags at "0", and no
        // card saved.
        assertEquals("银行卡号有误", clickForToast(screen.getWindow().getDecorView(), R.id.as_btn_complete));
        assertFalse(screen.isFinishing());
        assertEquals("0", CacheManage.getInstance().getCache("relauth_flag"));
        assertEquals("0", server.users.get("13700000821").relAuthFlag);
        assertTrue(RealNameCardHandlers.cards("13700000821").isEmpty());
    }

    @Test
    public void addASavingsCardFromTheSelector() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700000831", "孙七", "440305198503150024", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BankSelectorActivity.class);
        intent.putExtra("jumpflag", "0");
        BankSelectorActivity selector = Robolectric.buildActivity(BankSelectorActivity.class, intent).setup().get();
        // The selector asks the server for this user's cards; waiting for that request means the
        // list load has started before the tap.
        TestServer.waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("bankCardList") && r.contains("13700000831")));
        // With jumpflag "0", the add button reads as the savings-card one.
        assertEquals("添加储蓄卡", text(selector.getWindow().getDecorView(), R.id.tv_add_card));
        click(selector.getWindow().getDecorView(), R.id.ll_addcard);

        AddSavingsCardActivity screen = next(AddSavingsCardActivity.class);
        assertEquals("添加储蓄卡", text(screen.getWindow().getDecorView(), R.id.common_title_title));
        assertEquals("孙七", text(screen.getWindow().getDecorView(), R.id.tv_name));
        fillCard(screen, "6217001234567890122", "中国银行", "13700000832", "3");
        assertEquals("添加成功", clickForToast(screen.getWindow().getDecorView(), R.id.as_btn_complete));
        assertTrue(screen.isFinishing());

        android.widget.ListView list = (android.widget.ListView) selector.findViewById(R.id.listview);
        // Once the add screen finishes, the selector's list reloads to show the single new card,
        // stored with cardType "1".
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("1", RealNameCardHandlers.cards("13700000831").get(0).cardType);
    }
}
