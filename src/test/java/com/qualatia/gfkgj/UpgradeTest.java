/*
 * Drives the agent upgrade flow under Robolectric against the shared test server and checks both
 * the screens and the order the server records. upgradeFromTab logs an agent in at a given level,
 * taps the second bottom tab and a level entry, builds the upgrade screen from the intent that was
 * started, and waits for the server's reply. The first two tests pay through the pay-method dialog
 * or the level-two screen and then reach the QR screen. They find the recorded order by phone in
 * the static PurchaseHandlers.orders map. The last test checks that the top level gets no amount
 * and sends no request.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.CodeImageActivity;
import com.qualatia.gfkgj.activity.ImmediatelyUpgradeActivity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.newActivity.UpdateGrade2Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GfkgjServer;
import server.PurchaseHandlers;

import static com.qualatia.gfkgj.PurchaseTestSupport.click;
import static com.qualatia.gfkgj.PurchaseTestSupport.started;
import static com.qualatia.gfkgj.PurchaseTestSupport.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: upgrade the agent level from the upgrade tab and pay by QR code. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The upgrade tab's entry (level 1 or 2) opened as the app opens it. */
    private ImmediatelyUpgradeActivity upgradeFromTab(String phone, String level, int entry) throws Exception {
        // Each test logs in with its own phone number, so orderOf cannot pick up another test's
        // order from the shared static orders map.
        PurchaseTestSupport.loggedIn(server, phone, "agent@example.com", level);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.tab_bottom_layout)).getChildAt(1));
        click(main.findViewById(entry));
        // Robolectric only records startActivity, so the screen the click asked for is built here
        // by hand from that intent.
        ImmediatelyUpgradeActivity upgrade = Robolectric.buildActivity(ImmediatelyUpgradeActivity.class,
                started(ImmediatelyUpgradeActivity.class)).setup().get();
        // The price and note fields are filled from the server's reply, so the reply must arrive
        // before callers assert on them.
        waitForReply();
        return upgrade;
    }

    /**
     * Returns the first recorded order with this phone, or null if there is none; phone.equals
     * also copes with an order whose phone is null.
     */
    private static PurchaseHandlers.Order orderOf(String phone) {
        for (PurchaseHandlers.Order o : PurchaseHandlers.orders.values()) {
            if (phone.equals(o.phone)) {
                return o;
            }
        }
        return null;
    }

    /** Opens the QR screen the app started and waits for its code. */
    private static CodeImageActivity qrScreen() throws Exception {
        // peekNextStartedActivity does not consume the intent. It waits until the pay click has
        // queued one, so started(...) has an intent to read.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = started(CodeImageActivity.class);
        CodeImageActivity code = Robolectric.buildActivity(CodeImageActivity.class, intent).setup().get();
        ImageView image = (ImageView) code.findViewById(R.id.iv_codeImage);
        // The code image arrives after the screen is set up, so this waits until the ImageView
        // holds a bitmap; the width check then expects a 150-pixel code.
        TestServer.waitFor(() -> image.getDrawable() instanceof BitmapDrawable);
        assertEquals(150, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
        return code;
    }

    @Test
    public void upgradeToLevelOnePayingByAlipay() throws Exception {
        ImmediatelyUpgradeActivity upgrade = upgradeFromTab("13600000301", "0", R.id.rl_upgrade_level1);
        assertEquals("¥99", ((TextView) upgrade.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("升级为一级代理", ((TextView) upgrade.findViewById(R.id.tv_update_note)).getText().toString());

        click(upgrade.findViewById(R.id.rl_upgrade));
        View decor = upgrade.getWindow().getDecorView();
        // The dialog shows the amount as "¥99元" while the QR screen below shows "99元", so each
        // format is asserted separately.
        assertEquals("订单金额：¥99元", dialogMoney(decor.findViewById(R.id.rl_zfb)).getText().toString());
        click(decor.findViewById(R.id.rl_zfb));

        CodeImageActivity code = qrScreen();
        assertEquals("订单金额：99元", ((TextView) code.findViewById(R.id.tv_money)).getText().toString());
        PurchaseHandlers.Order order = orderOf("13600000301");
        // The server stores the pay way as "1" for Alipay, while the URL on the QR screen spells
        // it "alipay".
        assertEquals("1", order.payWay);
        assertEquals("1", order.targetLevel);
        // toPlainString also pins the scale: an amount stored as 99.00 would print "99.00" and
        // fail.
        assertEquals("99", order.amount.toPlainString());
        assertTrue(code.getIntent().getStringExtra("url").endsWith("orderNo=" + order.orderNo + "&payWay=alipay&amt=99"));
    }

    /** The amount on the pay-method dialog that holds this view. */
    private static TextView dialogMoney(View inDialog) {
        // The activity has its own tv_money showing "¥99", so a search from the decor view could
        // return that one. Climbing up from the tapped view returns the closest ancestor's
        // tv_money, which belongs to the dialog.
        View v = inDialog;
        while (v.findViewById(R.id.tv_money) == null) {
            v = (View) v.getParent();
        }
        return (TextView) v.findViewById(R.id.tv_money);
    }

    @Test
    public void upgradeToLevelTwoPayingByWechat() throws Exception {
        ImmediatelyUpgradeActivity upgrade = upgradeFromTab("13600000302", "0", R.id.rl_upgrade_level2);
        assertEquals("¥299", ((TextView) upgrade.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("升级为二级代理", ((TextView) upgrade.findViewById(R.id.tv_update_note)).getText().toString());
        click(upgrade.findViewById(R.id.rl_upgrade));
        // At level two, rl_upgrade opens a separate pay screen in place of the dialog used for
        // level one.
        UpdateGrade2Activity grade2 = Robolectric.buildActivity(UpdateGrade2Activity.class,
                started(UpdateGrade2Activity.class)).setup().get();
        assertEquals("订单金额：299元", ((TextView) grade2.findViewById(R.id.tv_money)).getText().toString());
        click(grade2.findViewById(R.id.rl_wx));

        CodeImageActivity code = qrScreen();
        assertEquals("订单金额：299元", ((TextView) code.findViewById(R.id.tv_money)).getText().toString());
        PurchaseHandlers.Order order = orderOf("13600000302");
        // "0" is the stored pay way for WeChat, as "1" is for Alipay above.
        assertEquals("0", order.payWay);
        assertEquals("2", order.targetLevel);
        assertNotNull(code.getIntent().getStringExtra("url"));
    }

    @Test
    public void withoutAnOrderAmountNothingIsOrdered() throws Exception {
        // Level "3" is the highest, so loading the screen gives the toast and leaves the amount
        // empty.
        ImmediatelyUpgradeActivity upgrade = upgradeFromTab("13600000303", "3", R.id.rl_upgrade_level1);
        assertEquals("您已是最高等级", TestServer.latestToast());
        assertEquals("", ((TextView) upgrade.findViewById(R.id.tv_money)).getText().toString());
        // The request count is taken just before the click; an unchanged count afterwards shows
        // that the missing amount stopped any order request.
        int before = server.requests.size();
        click(upgrade.findViewById(R.id.rl_upgrade));
        assertEquals("未获取到订单金额", TestServer.latestToast());
        assertEquals(before, server.requests.size());
    }
}
