/*
 * Tests the area picker against the test server. With levels missing, the confirm button in the
 * title names the first missing level. Province, city and district are then picked, and the area
 * text shows all three. The test then steps back with the title's back button and with the
 * hardware back key. Each step drops the last level from the text, and at the top level the second
 * step closes the screen. back waits for the reloaded list after each step, so replies from one
 * step cannot land during the next.
 */
package com.qualatia.gfkgj;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.qualatia.gfkgj.activity.newActivity.AreaChoiceActivity;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.qualatia.gfkgj.AddSavingsCardActivityTest.tapArea;
import static com.qualatia.gfkgj.CardsTestSupport.click;
import static com.qualatia.gfkgj.CardsTestSupport.clickForToast;
import static com.qualatia.gfkgj.CardsTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 11: the area steps back one level at a time; "确定" wants all three levels. */
@RunWith(RobolectricTestRunner.class)
public class AreaChoiceActivityTest {

    @Test
    public void stepsBackAndTheChecks() throws Exception {
        // A logged-in user is needed because the area lists are asked from the server.
        CardsTestSupport.loggedInUser(TestServer.get(), "13700001101", "杨一", "440305198503150024", "0");
        AreaChoiceActivity areas = Robolectric.buildActivity(AreaChoiceActivity.class).setup().get();
        View root = areas.getWindow().getDecorView();
        // Nothing is picked yet, so the check stops at the province.
        assertEquals("请选择省份！", clickForToast(root, R.id.common_title_right));
        tapArea(areas, 0, "浙江省");
        assertEquals("请选择市！", clickForToast(root, R.id.common_title_right));
        tapArea(areas, 1, "杭州市");
        assertEquals("请选择区！", clickForToast(root, R.id.common_title_right));
        tapArea(areas, 2, "滨江区");
        assertEquals("浙江省-杭州市-滨江区", text(root, R.id.tv_area));

        // One step back from a full pick drops only the district from the text.
        back(areas, () -> click(root, R.id.leftLl));
        assertEquals("浙江省-杭州市", text(root, R.id.tv_area));
        tapArea(areas, 2, "西湖区");
        // The hardware back key is wrapped as a step so back can wait on it just as it does for
        // the title button.
        Runnable backKey = () -> areas.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        back(areas, backKey);
        back(areas, backKey);
        // Two key presses after re-picking a district drop the district and then the city.
        assertEquals("浙江省", text(root, R.id.tv_area));
        tapArea(areas, 1, "宁波市");
        assertEquals("浙江省-宁波市", text(root, R.id.tv_area));
        back(areas, () -> click(root, R.id.leftLl));
        back(areas, () -> click(root, R.id.leftLl));
        // Two more steps from province-city clear the text entirely.
        assertEquals("", text(root, R.id.tv_area));
        tapArea(areas, 0, "北京市");
        // These are plain clicks: the first step back after picking a province keeps the screen
        // open, and the second finishes it.
        click(root, R.id.leftLl);
        assertFalse(areas.isFinishing());
        click(root, R.id.leftLl);
        assertTrue(areas.isFinishing());
    }

    /** Steps back once and waits for the list it asks the server for, so that two steps' replies cannot cross. */
    private static void back(AreaChoiceActivity areas, Runnable step) throws Exception {
        // The adapter is taken before the step, so the observer is already in place when the
        // reloaded list arrives.
        RecyclerView.Adapter<?> adapter = ((RecyclerView) areas.findViewById(R.id.rc_gloable)).getAdapter();
        AtomicInteger changes = new AtomicInteger();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        step.run();
        // The test waits for at least one change notice, and the observer is removed afterwards so
        // the next step counts from zero.
        TestServer.waitFor(() -> changes.get() > 0);
        adapter.unregisterAdapterDataObserver(observer);
    }
}
