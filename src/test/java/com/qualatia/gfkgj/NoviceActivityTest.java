package com.qualatia.gfkgj;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.qualatia.gfkgj.activity.NoviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NoviceActivityTest {

    @Test
    public void theNoviceGuides() throws Exception {
        MyTab tab = MyTab.open(MyTab.user("13300000040"));
        Intent intent = tab.click(R.id.my_rl_xsrm);
        assertEquals(NoviceActivity.class.getName(), intent.getComponent().getClassName());
        NoviceActivity novice = Robolectric.buildActivity(NoviceActivity.class, intent).setup().get();
        assertEquals("新手入门", ((TextView) novice.findViewById(R.id.common_title_title)).getText().toString());

        novice.findViewById(R.id.rl_novice_dh).performClick();
        MyFragmentTest.assertBrowser(MyTab.nextStarted(), API.DH_XSZN, "代还新手指南");
        novice.findViewById(R.id.rl_novice_qx).performClick();
        MyFragmentTest.assertBrowser(MyTab.nextStarted(), API.QX_XSZN, "取现新手指南");
        novice.findViewById(R.id.rl_novice_ylms).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MyFragmentTest.assertBrowser(MyTab.nextStarted(), API.YLMS_RUL, "新用户赚钱教程");
    }
}
