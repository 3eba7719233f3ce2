package com.qualatia.gfkgj;

import android.widget.EditText;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.GfkgjServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private GfkgjServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String startedScreen() throws Exception {
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null || ShadowToast.getLatestToast() != null);
        return shadowOf(login).getNextStartedActivity() == null ? null
                : shadowOf(login).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void logInWithPhoneAndPassword() throws Exception {
        type(R.id.login_et_user, "13800000000");
        type(R.id.login_et_pwd, "abc123");
        login.findViewById(R.id.login_btn).performClick();

        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        String sessionId = CacheManage.getInstance().getCache("session_id");
        assertEquals("13800000000", server.sessions.get(sessionId));
        assertEquals("0", CacheManage.getInstance().getCache("islogin"));
        assertEquals("张三", CacheManage.getInstance().getCache("user_name"));
    }

    @Test
    public void logInWithSmsCode() throws Exception {
        login.findViewById(R.id.login_tv_switch).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        type(R.id.login_et_user, "13800000000");
        login.findViewById(R.id.login_tv_time).performClick();
        TestServer.waitFor(() -> server.smsCodes.containsKey("13800000000/0"));

        type(R.id.login_et_pwd, server.smsCodes.get("13800000000/0"));
        login.findViewById(R.id.login_btn).performClick();
        TestServer.waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(server.sessions.get(CacheManage.getInstance().getCache("session_id")));
    }

    @Test
    public void inputChecksStopTheLogInBeforeTheServer() {
        String[][] cases = {
                {"", "abc123", "手机号码不能为空！"},
                {"12345", "abc123", "请输入正确手机号！"},
                {"13800000000", "", "密码不能为空"},
                {"13800000000", "ab", "密码格式不正确！"},
        };
        int before = server.requests.size();
        for (String[] c : cases) {
            type(R.id.login_et_user, c[0]);
            type(R.id.login_et_pwd, c[1]);
            login.findViewById(R.id.login_btn).performClick();
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(c[2], TestServer.latestToast());
        }
        assertEquals(before, server.requests.size());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        type(R.id.login_et_user, "13800000000");
        type(R.id.login_et_pwd, "wrong99");
        login.findViewById(R.id.login_btn).performClick();

        assertNull(startedScreen());
        assertEquals("用户名或密码错误", TestServer.latestToast());
        assertNull(CacheManage.getInstance().getCache("session_id"));
    }
}
