/*
 * Checks the first-run guide. A new user pages through the three guide pictures, and the next
 * button on the last page leads to login. A login cached beforehand makes the skip button lead to
 * the main screen instead. The first test also waits until the boot picture is saved to external
 * storage and every page shows a drawable.
 */
package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.activity.GuideActivity;
import com.qualatia.gfkgj.activity.LoginActivity;
import com.qualatia.gfkgj.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() throws Exception {
        TestServer.get();
    }

    @Test
    public void newUserPagesThroughTheGuideToLogIn() throws Exception {
        // A non-zero length of this file shows that the boot picture has been downloaded and kept.
        File boot = new File(Environment.getExternalStorageDirectory(), "gfkgj/images/4_750_1334.jpg");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        View next = guide.findViewById(R.id.image_next);
        assertEquals(3, pager.getAdapter().getCount());
        // The next button stays hidden until the last page.
        assertEquals(View.GONE, next.getVisibility());
        // the boot picture is downloaded and kept; each page shows its picture
        TestServer.waitFor(() -> boot.length() > 0);
        // With page 1 current, the pager holds all three pages at once, so each ImageView can be
        // checked for a drawable.
        pager.setCurrentItem(1);
        TestServer.waitFor(() -> pager.getChildCount() == 3 && ((ImageView) pager.getChildAt(0)).getDrawable() != null
                && ((ImageView) pager.getChildAt(1)).getDrawable() != null && ((ImageView) pager.getChildAt(2)).getDrawable() != null);

        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_guide_skip).getVisibility());

        next.performClick();
        Intent started = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        // The guide finishes itself after it starts login.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void savedLogInSkipsToTheMainScreen() {
        // With islogin and relauth_flag cached as "0", skip goes to the main screen rather than
        // login.
        CacheManage.getInstance().saveCache("islogin", "0");
        CacheManage.getInstance().saveCache("relauth_flag", "0");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ((ViewPager) guide.findViewById(R.id.guide_viewpager)).setCurrentItem(2);

        guide.findViewById(R.id.tv_guide_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
