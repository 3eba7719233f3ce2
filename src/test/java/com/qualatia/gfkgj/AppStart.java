/*
 * Runs the app under Robolectric against the test server, prints what each screen shows, and
 * passes or fails as a JUnit test. The test starts the launcher guide screen and steps through
 * every guide page. It then taps the next button and builds whichever screen the guide started,
 * using that screen's own intent. print walks the window's view tree through collect, which goes
 * depth first, skips hidden branches and gathers each visible text or hint into one line. main
 * runs this single test class.
 */
package com.qualatia.gfkgj;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.GuideActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The app's start: the server replacement, then the launcher GuideActivity in Robolectric, printing each screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    public static void main(String[] args) {
        // Exit status 0 when the test passed and 1 otherwise, so a script can check the run.
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The shared server is fetched before any screen is built, and its address is printed
        // ahead of the screen output.
        System.out.println("server: " + TestServer.get().url());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_viewpager);
        // The page count is read from the adapter on each pass; a guide with three pages prints
        // "page 1/3" to "page 3/3".
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page);
            print(guide, "page " + (page + 1) + "/" + pager.getAdapter().getCount());
        }
        guide.findViewById(R.id.image_next).performClick();
        // This is the screen the next button started; its class is loaded by name and built with
        // the same intent, so its extras reach it.
        Intent next = shadowOf(guide).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        print(screen, "");
    }

    static void print(Activity activity, String note) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        // With the note "page 2/3" the line reads "== GuideActivity (page 2/3): ..."; an empty
        // note leaves out the brackets.
        System.out.println("== " + activity.getClass().getSimpleName() + (note.isEmpty() ? "" : " (" + note + ")") + ":" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // A gone or invisible view returns here, so none of its children are printed either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field falls back to its hint, so an unfilled input still shows its prompt.
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                // Field contents are bracketed, for example " [abc]", to tell them apart from
                // plain labels.
                texts.append(view instanceof EditText ? " [" + shown + "]" : " " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
