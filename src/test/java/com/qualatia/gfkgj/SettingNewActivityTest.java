/*
 * Opens the settings page from the My tab, checks its title, and checks that the
 * account-and-security row starts AccountAndSecurityActivity.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.AccountAndSecurityActivity;
import com.qualatia.gfkgj.activity.newActivity.SettingNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingNewActivityTest {

    @Test
    public void settingsLeadToAccountAndSecurity() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000030"));
        Intent intent = tab.click(R.id.my_rl_setting);
        assertEquals(SettingNewActivity.class.getName(), intent.getComponent().getClassName());
        SettingNewActivity settings = Robolectric.buildActivity(SettingNewActivity.class, intent).setup().get();
        assertEquals("设 置", ((TextView) settings.findViewById(R.id.common_title_title)).getText().toString());

        settings.findViewById(R.id.rl_account_security).performClick();
        // The click's start is queued on the main looper, so the looper is idled before reading
        // the next started intent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AccountAndSecurityActivity.class.getName(), MyTab.nextStarted().getComponent().getClassName());
    }
}
