package com.qualatia.gfkgj;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qualatia.gfkgj.activity.MainActivity;
import com.qualatia.gfkgj.activity.ShareActivity;
import com.qualatia.gfkgj.activity.newActivity.SharePiceChoiceActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.GfkgjServer;

import static com.qualatia.gfkgj.PurchaseTestSupport.click;
import static com.qualatia.gfkgj.PurchaseTestSupport.row;
import static com.qualatia.gfkgj.PurchaseTestSupport.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 21: invite by link and by picture, from the Extension tab. */
@RunWith(RobolectricTestRunner.class)
public class InvitationTest {

    private GfkgjServer server;

    @Before
    public void setUp() throws Exception {
        server = TestServer.get();
    }

    private MainActivity extensionTab(String phone) {
        PurchaseTestSupport.loggedIn(server, phone, "agent@example.com", "2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(((ViewGroup) main.findViewById(R.id.tab_bottom_layout)).getChildAt(2));
        return main;
    }

    @Test
    public void inviteByLink() throws Exception {
        MainActivity main = extensionTab("13600000211");
        click(main.findViewById(R.id.rl_zcyqlj));
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, started(ShareActivity.class)).setup().get();
        String link = API.REGISTER_RUL + "?refTel=13600000211";
        assertEquals(link, ((TextView) share.findViewById(R.id.tv_share_link)).getText().toString());
        click(share.findViewById(R.id.tv_share_copy));
        assertEquals("邀请链接已复制", TestServer.latestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void inviteByPicture() throws Exception {
        MainActivity main = extensionTab("13600000212");
        click(main.findViewById(R.id.rl_ImageCode));
        SharePiceChoiceActivity choice = Robolectric.buildActivity(SharePiceChoiceActivity.class,
                started(SharePiceChoiceActivity.class)).setup().get();
        RecyclerView pictures = (RecyclerView) choice.findViewById(R.id.rc_share_pice);
        TestServer.waitFor(() -> pictures.getAdapter().getItemCount() > 0);
        assertEquals(6, pictures.getAdapter().getItemCount());

        click(row(pictures, 2));
        assertEquals(View.VISIBLE, choice.findViewById(R.id.fl_share_pice).getVisibility());
        BitmapDrawable code = (BitmapDrawable) ((ImageView) choice.findViewById(R.id.iv_share_code)).getDrawable();
        assertNotNull(code.getBitmap());
        assertEquals(200, code.getBitmap().getWidth());
    }
}
