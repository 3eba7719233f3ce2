/*
 * Drives the forgotten-password reset and the logged-in password change in real activities under
 * Robolectric, against the server object from TestServer. Each test types into EditTexts and
 * clicks. It then checks the latest toast, the password stored in server.users, and whether
 * logging in with the old and new passwords succeeds. The input-check tests compare the size of
 * server.requests before and after, to show that every bad input is refused on the device without
 * a request. Each test uses its own phone number, so its entry in server.users belongs to it
 * alone.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.AccountAndSecurityActivity;
import com.qualatia.gfkgj.activity.ForgetPasswordActivity;
import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.ModifyPassword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /**
     * Test server handle; assertions read its users, smsCodes, sessions and requests directly
     * instead of going through the app.
     */
    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        // Fetched again before every test; the tests only look at entries keyed by their own
        // phone, not at an empty state.
        server = TestServer.get();
    }

    /**
     * Sets the text directly, with no key events; the view must be an EditText or the cast throws.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs what the click posted to the main thread before the caller asserts; replies from
        // the server still need TestServer.waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resetAForgottenPassword() throws Exception {
        // The account starts with old123, so the test can later show that this password stops
        // working.
        AccountTestSupport.addUser(server, "13900000201", "old123");
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        type(forget, R.id.et_user, "13900000201");
        // Asks for an SMS code; only the success toast shows that the server recorded one.
        click(forget, R.id.foget_tv_time);
        TestServer.waitFor(() -> "短信验证码获取成功!".equals(TestServer.latestToast()));

        // Uses the code the server generated under this key rather than a fixed value, so the
        // check on the code passes.
        type(forget, R.id.et_code, server.smsCodes.get("13900000201/6"));
        type(forget, R.id.et_new, "new456");
        type(forget, R.id.et_new_again, "new456");
        click(forget, R.id.forget_btn);
        // The screen finishing is what marks a successful reset; asserting before it could see the
        // state before the reply.
        TestServer.waitFor(forget::isFinishing);

        assertEquals("密码重置成功", TestServer.latestToast());
        assertEquals("new456", server.users.get("13900000201").password);
        // The failed old-password login must come before the new-password one, because its error
        // toast is what the next line reads.
        assertFalse(AccountTestSupport.loggedIn("13900000201", "old123"));
        assertEquals("用户名或密码错误", TestServer.latestToast());
        assertTrue(AccountTestSupport.loggedIn("13900000201", "new456"));
    }

    @Test
    public void forgetPasswordInputChecks() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        // Columns: phone, code, new password, repeat, expected toast. Each row breaks one field
        // and keeps the earlier ones valid, so the toast names that check. For example, 1390000
        // has seven digits and fails the phone format, and new is refused while new456 passes.
        String[][] cases = {
                {"", "123456", "new456", "new456", "手机号码不能为空！"},
                {"1390000", "123456", "new456", "new456", "请输入正确手机号！"},
                {"13900000202", "", "new456", "new456", "验证码不能为空！"},
                {"13900000202", "123456", "", "", "密码不能为空！"},
                {"13900000202", "123456", "new", "new", "密码格式不正确！"},
                {"13900000202", "123456", "new456", "new457", "密码输入不一致！"},
        };
        // Baseline request count; none of the cases below may add to it.
        int before = server.requests.size();
        for (String[] c : cases) {
            type(forget, R.id.et_user, c[0]);
            type(forget, R.id.et_code, c[1]);
            type(forget, R.id.et_new, c[2]);
            type(forget, R.id.et_new_again, c[3]);
            click(forget, R.id.forget_btn);
            assertEquals(c[4], TestServer.latestToast());
        }
        type(forget, R.id.et_user, "");
        // The send-code button runs the same two phone checks before it sends anything.
        click(forget, R.id.foget_tv_time);
        assertEquals("手机号码不能为空！", TestServer.latestToast());
        type(forget, R.id.et_user, "1390000");
        click(forget, R.id.foget_tv_time);
        assertEquals("请输入正确手机号！", TestServer.latestToast());
        // Equal counts prove that neither reset nor send-code reached the server for any bad
        // input.
        assertEquals(before, server.requests.size());
    }

    /** Logs the user in and opens 修改登录密码 from 账户与安全. */
    private ModifyPassword openModifyPassword(String phone, String password) throws Exception {
        AccountTestSupport.addUser(server, phone, password);
        // Asserted, so the screens below run with a live login and its cached session.
        assertTrue(AccountTestSupport.loggedIn(phone, password));
        AccountAndSecurityActivity security = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        click(security, R.id.rl_modify_pwd);
        // Under Robolectric the click only records the intent; the test builds ModifyPassword from
        // that intent itself, so the screen gets the same extras.
        Intent next = shadowOf(security).getNextStartedActivity();
        assertEquals(ModifyPassword.class.getName(), next.getComponent().getClassName());
        ModifyPassword modify = Robolectric.buildActivity(ModifyPassword.class, next).setup().get();
        // The screen shows the logged-in phone, which ties it to the user just added.
        assertEquals(phone, ((TextView) modify.findViewById(R.id.tv_user)).getText().toString());
        return modify;
    }

    @Test
    public void changeThePassword() throws Exception {
        // Starts from a fresh logged-in user whose stored password is old123.
        ModifyPassword modify = openModifyPassword("13900000203", "old123");
        type(modify, R.id.et_old, "old123");
        type(modify, R.id.et_new, "new456");
        type(modify, R.id.et_new_again, "new456");
        click(modify, R.id.modify_btn);
        // Waits for the screen to close, which happens only after a successful reply.
        TestServer.waitFor(modify::isFinishing);

        assertEquals("修改成功", TestServer.latestToast());
        // The new password is stored on the server, and the next two lines check that only it logs
        // in.
        assertEquals("new456", server.users.get("13900000203").password);
        assertFalse(AccountTestSupport.loggedIn("13900000203", "old123"));
        assertTrue(AccountTestSupport.loggedIn("13900000203", "new456"));
    }

    @Test
    public void wrongOldPasswordOrLostSessionIsRefused() throws Exception {
        ModifyPassword modify = openModifyPassword("13900000204", "old123");
        type(modify, R.id.et_old, "bad123");
        type(modify, R.id.et_new, "new456");
        type(modify, R.id.et_new_again, "new456");
        click(modify, R.id.modify_btn);
        // A wrong old password is refused by the server; the screen stays open and the stored
        // password is kept.
        TestServer.waitFor(() -> "原密码错误".equals(TestServer.latestToast()));
        assertFalse(modify.isFinishing());
        assertEquals("old123", server.users.get("13900000204").password);

        // Deletes the server-side session named by the cached session_id while the app still holds
        // it, so the next request meets an expired session.
        server.sessions.remove(CacheManage.getInstance().<String>getCache("session_id"));
        type(modify, R.id.et_old, "old123");
        // Only the old password was retyped; the new fields still hold new456 from the first
        // attempt, so the input checks pass.
        click(modify, R.id.modify_btn);
        TestServer.waitFor(modify::isFinishing);
        assertEquals("登录已失效，请重新登录！", TestServer.latestToast());
        // An expired session closes the screen, opens the login screen and clears the cached
        // session_id (next line).
        assertEquals(LoginActivity.class.getName(), shadowOf(modify).getNextStartedActivity().getComponent().getClassName());
        assertNull(CacheManage.getInstance().getCache("session_id"));
        // The refused request left the stored password unchanged.
        assertEquals("old123", server.users.get("13900000204").password);
    }

    @Test
    public void modifyPasswordInputChecks() throws Exception {
        ModifyPassword modify = openModifyPassword("13900000205", "old123");
        // Columns: old password, new, repeat, expected toast. Each row empties or breaks one
        // field, so the toast shows which check fires first. For example, ol fails the format of
        // the old password while old123 passes.
        String[][] cases = {
                {"", "new456", "new456", "请输入原密码！"},
                {"old123", "", "new456", "请输入新密码！"},
                {"old123", "new456", "", "请再次输入新密码！"},
                {"ol", "new456", "new456", "原密码格式不正确！"},
                {"old123", "ne", "ne", "新密码格式不正确！"},
                {"old123", "new456", "new457", "两次密码不一致！"},
        };
        int before = server.requests.size();
        for (String[] c : cases) {
            type(modify, R.id.et_old, c[0]);
            type(modify, R.id.et_new, c[1]);
            type(modify, R.id.et_new_again, c[2]);
            click(modify, R.id.modify_btn);
            assertEquals(c[3], TestServer.latestToast());
        }
        // No case sent a request; every refusal happened before the network.
        assertEquals(before, server.requests.size());
    }
}
