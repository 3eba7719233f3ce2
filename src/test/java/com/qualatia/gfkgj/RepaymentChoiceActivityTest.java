/*
 * Covers repaying a credit card through a channel chosen on the channel screen, reached either
 * from the home page or started directly. channels waits until the server's channel list fills the
 * RecyclerView. tapChannel taps a row and waits for the browser page it starts, returning that
 * page's intent. The second test shows that a channel needing registration opens its registration
 * page until the phone/channel pair is in RealNameCardHandlers.REGISTRATIONS, and its pay page
 * afterwards.
 */
package com.qualatia.gfkgj;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.newActivity.RepaymentChoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.GfkgjServer;
import server.RealNameCardHandlers;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.next;
import static com.qualatia.gfkgj.CardsTestSupport.nextIntent;
import static com.qualatia.gfkgj.CardsTestSupport.row;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 15: repay a credit card through a channel, with the channel's registration check. */
@RunWith(RobolectricTestRunner.class)
public class RepaymentChoiceActivityTest {

    /**
     * Test server handle; its sessions map gives the session id the page URLs must carry.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /** The channel list once the server's channels are shown. */
    static RecyclerView channels(RepaymentChoiceActivity screen, int count) throws Exception {
        // The channel list; rows appear only after the server's reply.
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rc_gloable);
        // Waits until the adapter holds exactly count channels; a different number keeps it
        // waiting.
        TestServer.waitFor(() -> list.getAdapter().getItemCount() == count);
        return list;
    }

    /** Taps a channel; waits for the page it opens; returns that page's intent. */
    static Intent tapChannel(RecyclerView list, int position) throws Exception {
        // The click listener sits on ll_item_all inside the row, not on the row view itself.
        row(list, position).findViewById(R.id.ll_item_all).performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can't
        // assign a local variable.
        Intent[] page = new Intent[1];
        // Each poll takes the next started intent; the first one that isn't null ends the wait and
        // stays in page[0].
        TestServer.waitFor(() -> (page[0] = nextIntent()) != null);
        assertEquals(BrowserX5Activity.class.getName(), page[0].getComponent().getClassName());
        return page[0];
    }

    @Test
    public void repayThroughAChannelFromTheHomePage() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001501", "冯一", "440305198503150024", "1");
        // Finds the user's session id by scanning sessions for the entry whose value is the phone;
        // get() throws if the login created none.
        String session = server.sessions.entrySet().stream()
                .filter(e -> e.getValue().equals("13700001501")).findFirst().get().getKey();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page's repay button opens the channel screen.
        click(main.getWindow().getDecorView(), R.id.ll_huankuan);

        RepaymentChoiceActivity screen = next(RepaymentChoiceActivity.class);
        assertEquals("通道选择", text(screen.getWindow().getDecorView(), R.id.common_title_title));
        // The server offers two channels.
        RecyclerView list = channels(screen, 2);
        View first = row(list, 0);
        assertEquals("快捷还款", text(first, R.id.item_name));
        assertEquals("费率：0.68%+1元/笔", text(first, R.id.tv_channelrate));
        assertEquals("单笔：100元~20000元", text(first, R.id.tv_singlelimt));
        assertEquals("单日限额：100000元", text(first, R.id.tv_day_limit));

        // Tapping the first channel opens its pay page right away, with no registration step.
        Intent page = tapChannel(list, 0);
        assertEquals(server.url() + "h5/pay_r1.html?sessionid=" + session, page.getStringExtra("url"));
        assertEquals("还款", page.getStringExtra("title"));
    }

    @Test
    public void aChannelThatNeedsRegistration() throws Exception {
        CardsTestSupport.loggedInUser(server, "13700001511", "冯二", "330106199207204416", "1");
        // Started directly with an explicit intent and no extras, rather than from the home page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepaymentChoiceActivity.class);
        RepaymentChoiceActivity screen = Robolectric.buildActivity(RepaymentChoiceActivity.class, intent).setup().get();
        RecyclerView list = channels(screen, 2);
        assertEquals("大额还款", text(row(list, 1), R.id.item_name));

        // Tapping the channel's note opens a dialog titled 提示.
        row(list, 1).findViewById(R.id.tv_channel_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertEquals("提示", ((android.widget.TextView) note.findViewById(com.baidu.ocr.ui.R.id.message)).getText().toString());
        // Dismissed, so later dialog lookups don't find it still showing.
        note.dismiss();

        // While the phone isn't registered for the r2 channel, the tap opens the registration
        // page.
        assertTrue(tapChannel(list, 1).getStringExtra("url").startsWith(server.url() + "h5/register_r2.html?sessionid="));

        // Marks this phone as registered for r2; tapping the same row now opens the pay page
        // instead.
        RealNameCardHandlers.REGISTRATIONS.add("13700001511/r2");
        assertTrue(tapChannel(list, 1).getStringExtra("url").startsWith(server.url() + "h5/pay_r2.html?sessionid="));
    }
}
