/*
 * Drives the registration screen under Robolectric. The tests request an SMS code, register with a
 * password, referrer and that code, and then log in. They also cover a wrong code being refused
 * and the local input checks that stop a registration before any request. setUp builds a fresh
 * RegisterActivity for each test, and the type and click helpers act on it. The server's smsCodes,
 * users and requests are read directly to check the outcome.
 */
package com.qualatia.gfkgj;

import android.os.Looper;
import android.widget.EditText;

import com.qualatia.gfkgj.activity.RegisterActivity;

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
public class RegisterActivityTest {

    private GfkgjServer server;
    private RegisterActivity register;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        // A new activity for each test, so one test's countdown or typed text doesn't carry into
        // another.
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /**
     * Clicks, then drains the main looper so the click's posted work runs before assertions.
     */
    private void click(int id) {
        register.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void registerWithSmsCodeAndReferrerThenLogIn() throws Exception {
        type(R.id.et_username, "13900000101");
        click(R.id.send_code);
        TestServer.waitFor(() -> "验证码已发送".equals(TestServer.latestToast()));
        // After a code is sent, the send button stays disabled, so the same phone can't request
        // again at once.
        assertFalse(register.findViewById(R.id.send_code).isEnabled());

        type(R.id.et_password, "reg123");
        type(R.id.et_invite, "13800000000");
        // The code the server stored under the phone with the /9 suffix, as the send request
        // recorded it.
        type(R.id.et_code, server.smsCodes.get("13900000101/9"));
        click(R.id.register);
        TestServer.waitFor(register::isFinishing);

        assertEquals("注册成功", TestServer.latestToast());
        GfkgjServer.User user = server.users.get("13900000101");
        assertEquals("reg123", user.password);
        // The referrer typed into et_invite is stored as refTel on the new user.
        assertEquals("13800000000", user.refTel);
        assertTrue(AccountTestSupport.loggedIn("13900000101", "reg123"));
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        type(R.id.et_username, "13900000102");
        click(R.id.send_code);
        // Waits for the stored code rather than a toast, since only the code is needed here.
        TestServer.waitFor(() -> server.smsCodes.containsKey("13900000102/9"));
        String code = server.smsCodes.get("13900000102/9");

        type(R.id.et_password, "reg123");
        type(R.id.et_invite, "13800000000");
        // Picks a code that can't match: if the real code is 000000 it types 111111, otherwise
        // 000000.
        type(R.id.et_code, code.equals("000000") ? "111111" : "000000");
        click(R.id.register);
        TestServer.waitFor(() -> "验证码错误".equals(TestServer.latestToast()));

        assertFalse(register.isFinishing());
        assertFalse(server.users.containsKey("13900000102"));
        // A refused code enables the send button again, so the user can request a new one.
        assertTrue(register.findViewById(R.id.send_code).isEnabled());
    }

    @Test
    public void inputChecksStopTheRegistrationBeforeTheServer() {
        // Columns: phone, password, referrer, code, expected toast. Each row breaks one field
        // while the earlier ones stay valid. For example, 138000 is too short for a referrer
        // phone, and re is refused while reg123 passes.
        String[][] cases = {
                {"", "reg123", "13800000000", "123456", "手机号码不能为空！"},
                {"1390000", "reg123", "13800000000", "123456", "请输入正确手机号！"},
                {"13900000103", "", "13800000000", "123456", "密码不能为空！"},
                {"13900000103", "re", "13800000000", "123456", "密码格式不正确！"},
                {"13900000103", "reg123", "", "123456", "推荐人不能为空！"},
                {"13900000103", "reg123", "138000", "123456", "请输入正确推荐人手机号！"},
                {"13900000103", "reg123", "13800000000", "", "验证码不能为空！"},
        };
        int before = server.requests.size();
        for (String[] c : cases) {
            type(R.id.et_username, c[0]);
            type(R.id.et_password, c[1]);
            type(R.id.et_invite, c[2]);
            type(R.id.et_code, c[3]);
            click(R.id.register);
            assertEquals(c[4], TestServer.latestToast());
        }
        type(R.id.et_username, "");
        click(R.id.send_code);
        assertEquals("手机号码不能为空！", TestServer.latestToast());
        type(R.id.et_username, "1390000");
        click(R.id.send_code);
        assertEquals("请输入正确手机号！", TestServer.latestToast());

        // Unticking the terms box disables the register button; ticking it again enables it.
        click(R.id.sure);
        // Register is disabled while the terms box is unticked, so no request can start.
        assertFalse(register.findViewById(R.id.register).isEnabled());
        click(R.id.sure);
        assertTrue(register.findViewById(R.id.register).isEnabled());
        // Neither the cases, the send-code checks nor the box toggles sent a request.
        assertEquals(before, server.requests.size());
    }
}
