/*
 * Tests the home page's swipe-card entry. The entry opens the X5 browser screen titled 刷卡. The web
 * view loads the H5 base address with a session id and the cashChannel route, with JavaScript on,
 * and the back button closes the screen. webView searches depth first and returns the first
 * WebView it finds, since the webView id may belong to the web view or to a container holding it.
 */
package com.qualatia.gfkgj;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.nextIntent;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 17 and 19: the swipe-card page opened from the home page, shown in the X5 browser screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserX5ActivityTest {

    private static WebView webView(View view) {
        // The view itself is returned when it is already a WebView.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no WebView anywhere under this view.
        return null;
    }

    @Test
    public void theSwipeCardPage() throws Exception {
        CardsTestSupport.loggedInUser(TestServer.get(), "13700001701", "朱一", "440305198503150024", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.ll_shuaka);

        // The screen is built from the intent the home page started.
        BrowserX5Activity browser = Robolectric.buildActivity(BrowserX5Activity.class, nextIntent()).setup().get();
        assertEquals("刷卡", text(browser.getWindow().getDecorView(), R.id.toolbar_title));
        WebView web = webView(browser.findViewById(R.id.webView));
        // The address must begin with the H5 base and the sessionid query, and end with the
        // cashChannel route.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(API.BASE_H5_URL + "?sessionid="));
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("#/cashChannel"));
        assertTrue(web.getSettings().getJavaScriptEnabled());

        click(browser.getWindow().getDecorView(), R.id.back);
        assertTrue(browser.isFinishing());
    }
}
