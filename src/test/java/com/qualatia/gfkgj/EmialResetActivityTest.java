/*
 * Checks the email-settings screen. A logged-in user types an address and taps the title's right
 * button, and the screen checks it, saves it on the server and in CacheManage, then finishes. Bad
 * input is refused with a toast, and no request is sent.
 */
package com.qualatia.gfkgj;

import android.os.Looper;
import android.widget.EditText;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.newActivity.EmialResetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EmialResetActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Adds the user and logs in before the screen is built, so the screen starts with that user's
     * cache.
     */
    private EmialResetActivity open(String phone) throws Exception {
        AccountTestSupport.addUser(server, phone, "abc123");
        assertTrue(AccountTestSupport.loggedIn(phone, "abc123"));
        return Robolectric.buildActivity(EmialResetActivity.class).setup().get();
    }

    private static void save(EmialResetActivity activity, String email) {
        ((EditText) activity.findViewById(R.id.et_emial)).setText(email);
        activity.findViewById(R.id.common_title_right).performClick();
        // Runs the work the click posted, so the toast or the finish can be read next.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setTheEmail() throws Exception {
        EmialResetActivity activity = open("13900000401");
        assertEquals("", ((EditText) activity.findViewById(R.id.et_emial)).getText().toString());
        // The spaces around the address are trimmed before it is stored.
        save(activity, " li.si@example.com ");
        TestServer.waitFor(activity::isFinishing);

        assertEquals("邮箱设置成功", TestServer.latestToast());
        assertEquals("li.si@example.com", server.users.get("13900000401").email);
        assertEquals("li.si@example.com", CacheManage.getInstance().getCache("email"));
        // The next log-in brings the stored address back.
        assertTrue(AccountTestSupport.loggedIn("13900000401", "abc123"));
        assertEquals("li.si@example.com", CacheManage.getInstance().getCache("email"));
    }

    @Test
    public void inputChecks() throws Exception {
        EmialResetActivity activity = open("13900000402");
        int before = server.requests.size();
        // Spaces alone count as empty, and "lisi@example" is refused as badly formed. Neither
        // sends a request, closes the screen or changes the stored address.
        save(activity, "  ");
        assertEquals("邮箱不能为空！", TestServer.latestToast());
        save(activity, "lisi@example");
        assertEquals("邮箱格式不对，请重新输入！", TestServer.latestToast());
        assertFalse(activity.isFinishing());
        assertEquals(before, server.requests.size());
        assertEquals("", server.users.get("13900000402").email);
    }
}
