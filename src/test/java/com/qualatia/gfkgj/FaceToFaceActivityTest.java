/*
 * Checks opening an account face to face. An agent with flag "2" requests a text code for the new
 * phone, then submits phone, code and name, and the server creates the user with the agent as
 * referrer. Clicks go through PurchaseTestSupport.click, and the screen is built from the intent
 * the app started. Input checks run on the device and send nothing, while a wrong code and an
 * expired session come back from the server.
 */
package com.qualatia.gfkgj;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.FaceToFaceActivity;
import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GfkgjServer;

import static com.qualatia.gfkgj.PurchaseTestSupport.click;
import static com.qualatia.gfkgj.PurchaseTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 20: an agent opens an account for someone face to face, from the Extension tab. */
@RunWith(RobolectricTestRunner.class)
public class FaceToFaceActivityTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    /**
     * Sets all three fields each time, so an empty string clears a field the checks below look at.
     */
    private static void type(FaceToFaceActivity activity, String phone, String code, String name) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
    }

    @Test
    public void openAnAccountWithTheAgentAsReferrer() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000201", "agent@example.com", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 is the extension tab, and its rl_mdmkt row starts this screen.
        click(((ViewGroup) main.findViewById(R.id.tab_bottom_layout)).getChildAt(2));
        click(main.findViewById(R.id.rl_mdmkt));
        FaceToFaceActivity face = Robolectric.buildActivity(FaceToFaceActivity.class,
                started(FaceToFaceActivity.class)).setup().get();

        type(face, "13600000202", "", "");
        face.findViewById(R.id.tv_code).performClick();
        TestServer.waitFor(() -> "短信验证码请求成功".equals(TestServer.latestToast()));
        // After a successful code request, the code button is disabled.
        assertFalse(face.findViewById(R.id.tv_code).isEnabled());
        // Types the code that the server stored for this phone, along with the name.
        type(face, "13600000202", server.smsCodes.get("13600000202/9"), "王小二");
        click(face.findViewById(R.id.btn_register));
        TestServer.waitFor(face::isFinishing);

        assertEquals("开通成功", TestServer.latestToast());
        GfkgjServer.User opened = server.users.get("13600000202");
        // The new user's referrer is the agent who opened the account.
        assertEquals("13600000201", opened.refTel);
    }

    @Test
    public void anExpiredSessionLeadsBackToLogIn() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000205", "agent@example.com", "2");
        FaceToFaceActivity face = Robolectric.buildActivity(FaceToFaceActivity.class).setup().get();
        // Drops the agent's server session after the screen opened, so the next request is refused
        // as expired.
        server.sessions.remove("s-13600000205");
        type(face, "13600000206", "", "");
        click(face.findViewById(R.id.tv_code));
        TestServer.waitFor(face::isFinishing);
        // The screen finishes and starts the log-in screen, and no code was stored for the new
        // phone.
        assertEquals(LoginActivity.class.getName(), shadowOf(face).getNextStartedActivity().getComponent().getClassName());
        assertFalse(server.smsCodes.containsKey("13600000206/9"));
    }

    @Test
    public void checksAndAWrongCode() throws Exception {
        PurchaseTestSupport.loggedIn(server, "13600000203", "agent@example.com", "2");
        FaceToFaceActivity face = Robolectric.buildActivity(FaceToFaceActivity.class).setup().get();
        int before = server.requests.size();

        click(face.findViewById(R.id.tv_code));
        assertEquals("手机号码不能为空！", TestServer.latestToast());
        // A ten-digit number that does not start with 1 is refused.
        type(face, "2360000020", "", "");
        click(face.findViewById(R.id.tv_code));
        assertEquals("请输入正确手机号！", TestServer.latestToast());

        // Register checks the phone, then the code, then the name, each with its own toast. None
        // of these checks sends a request.
        type(face, "", "", "");
        click(face.findViewById(R.id.btn_register));
        assertEquals("请输入电话号码!", TestServer.latestToast());
        type(face, "13600000204", "", "");
        click(face.findViewById(R.id.btn_register));
        assertEquals("请输入验证码!", TestServer.latestToast());
        type(face, "13600000204", "123456", "");
        click(face.findViewById(R.id.btn_register));
        assertEquals("请输入真实姓名!", TestServer.latestToast());
        assertEquals(before, server.requests.size());

        // A code the server did not send.
        server.smsCodes.put("13600000204/9", "654321");
        // The server holds 654321 for this phone while 123456 is typed. The server's error is
        // shown, no user is created, and the screen stays open with the code button enabled.
        type(face, "13600000204", "123456", "王小二");
        // Clears earlier toasts so that the wait ends on the server's answer.
        ShadowToast.reset();
        click(face.findViewById(R.id.btn_register));
        TestServer.waitFor(() -> TestServer.latestToast() != null);
        assertEquals("验证码错误", TestServer.latestToast());
        assertFalse(face.isFinishing());
        assertFalse(server.users.containsKey("13600000204"));
        assertTrue(((TextView) face.findViewById(R.id.tv_code)).isEnabled());
    }
}
