/*
 * Opens the security page from the My tab, checks its title, and checks that its row opens the
 * browser on API.AQBZ_RUL with the same title.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.SecurityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecurityActivityTest {

    @Test
    public void theSecurityPage() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000020"));
        Intent intent = tab.click(R.id.my_rl_security);
        assertEquals(SecurityActivity.class.getName(), intent.getComponent().getClassName());
        SecurityActivity security = Robolectric.buildActivity(SecurityActivity.class, intent).setup().get();
        assertEquals("安全保障", ((TextView) security.findViewById(R.id.common_title_title)).getText().toString());

        security.findViewById(R.id.ll_aqbz).performClick();
        // The browser start is queued, so the looper is idled before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        MyFragmentTest.assertBrowser(MyTab.nextStarted(), API.AQBZ_RUL, "安全保障");
    }
}
