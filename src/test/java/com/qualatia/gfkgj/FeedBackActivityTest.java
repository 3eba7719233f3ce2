/*
 * Drives the feedback screen under Robolectric against the in-process test server. setUp registers
 * and logs in a user before it builds the activity, and each test fills the form through type()
 * and taps through submit(). One test checks the remaining-character counter, the toast, the
 * finish and the record the server keeps. The other checks the button's enabled state and the
 * contact-phone check, and proves that no request reaches the server.
 */
package com.qualatia.gfkgj;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.FeedBackActivity;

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
public class FeedBackActivityTest {

    private GfkgjServer server;
    private FeedBackActivity feedback;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        AccountTestSupport.addUser(server, "13900000301", "abc123");
        // The login has to hold before the activity is built, because the stored feedback entry
        // starts with this account's phone.
        assertTrue(AccountTestSupport.loggedIn("13900000301", "abc123"));
        feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) feedback.findViewById(id)).setText(text);
    }

    private void submit() {
        feedback.findViewById(R.id.fb_btn_submit).performClick();
        // Click handlers can post work to the main looper, and idling it runs that work before the
        // test reads toasts or state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendFeedback() throws Exception {
        type(R.id.et_feedback, "还款提醒太晚");
        // The counter counts down from 100, so the six characters just typed leave 100 - 6 = 94.
        assertEquals("还可以输入94个字", ((TextView) feedback.findViewById(R.id.tv_surplus)).getText().toString());
        type(R.id.et_phone, "13700000000");
        submit();
        // Submission is asynchronous, so the test waits for the activity to start finishing before
        // it reads the toast and the server record.
        TestServer.waitFor(feedback::isFinishing);

        assertEquals("提交成功！", TestServer.latestToast());
        // The server joins the account phone, the contact phone and the text with slashes.
        assertTrue(server.feedbacks.contains("13900000301/13700000000/还款提醒太晚"));
    }

    @Test
    public void inputChecks() {
        // The request count is taken first, so the final assertion proves that neither the refused
        // tap nor the edits sent anything.
        int before = server.requests.size();
        assertFalse(feedback.findViewById(R.id.fb_btn_submit).isEnabled());
        type(R.id.et_feedback, "建议");
        assertTrue(feedback.findViewById(R.id.fb_btn_submit).isEnabled());
        // With feedback text but no contact phone, the tap is refused locally with a toast.
        type(R.id.et_phone, "");
        submit();
        assertEquals("请填写联系方式!", TestServer.latestToast());

        // Clearing the text disables the button again (so "请填写意见反馈！" cannot be reached by a tap).
        type(R.id.et_feedback, "");
        assertFalse(feedback.findViewById(R.id.fb_btn_submit).isEnabled());
        // Empty text puts the counter back to the full 100.
        assertEquals("还可以输入100个字", ((TextView) feedback.findViewById(R.id.tv_surplus)).getText().toString());
        assertEquals(before, server.requests.size());
    }
}
