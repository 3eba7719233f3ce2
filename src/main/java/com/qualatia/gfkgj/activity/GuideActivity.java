/*
 * Shows three full-screen guide images in a ViewPager, then sends the user on to the main or login
 * screen. When the last page is first selected, the next and skip controls appear and a one-shot
 * timer task calls jump after two seconds. Tapping either control cancels that timer and calls
 * jump at once. initData also starts a background thread that downloads a boot image into external
 * storage, writing a temporary file first and then copying it over 4_750_1334.jpg. jump picks the
 * destination from the cached "islogin" and "relauth_flag" values and finishes this activity on
 * every path.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.CloseUtils;
import com.bumptech.glide.Glide;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.GuideViewPagerAdapter;
import com.qualatia.gfkgj.utils.HttpUtil;
import com.qualatia.gfkgj.utils.IntentTool;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 描述：引导页界面
 */

public class GuideActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    @Bind(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @Bind(R.id.image_next)
    ImageView btNext;
    @Bind(R.id.tv_guide_skip)
    TextView tvGuideSkip;
    private List<View> mViewList;

    private String[] guideArray;
    /**
     * One Timer shared by the auto-jump task, onClick and onDestroy; once it is cancelled it
     * cannot schedule anything again.
     */
    Timer timer = new Timer();
    TimerTask task;
    /**
     * Guards the single schedule call in onPageSelected and stays true for the rest of the
     * activity's life.
     */
    private boolean taskScheduled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This comes after requestWindowFeature because window features must be requested before
        // any content is added.
        setContentView(R.layout.activity_guide);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Views are bound right after setContentView, and initData runs after binding because it
        // sets the adapter on guideViewpager.
        ButterKnife.bind(this);
        initData();
        btNext.setOnClickListener(this);
        tvGuideSkip.setOnClickListener(this);
        // The task runs on the Timer's own thread, not the UI thread, and only calls jump.
        task = new TimerTask() {
            @Override
            public void run() {
                jump();
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer drops a still-pending task, so jump does not run after the activity
        // is gone.
        timer.cancel();
    }

    public void initData() {

        // Drawable ids are stored as decimal strings and parsed back with Integer.valueOf before
        // Glide loads them.
        guideArray = new String[]{"" + R.drawable.guide_1, "" + R.drawable.guide_2, "" + R.drawable.guide_3};
        // Creates the gfkgj/images folder under external storage; the download thread below uses
        // the same path.
        File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gfkgj/images");
        myDir.mkdirs();
        boolean isFile = false;
        File file = new File(myDir.getAbsolutePath() + "/4_750_1334.jpg");
        if (file.exists()) {
        }
        // 初始化引导页视图列表
        mViewList = new ArrayList<View>();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        int len = guideArray.length;
        // Builds one full-size FIT_XY ImageView per entry, so the pager gets three pages and the
        // last index is 2.
        for (int i = 0; i < len; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(params);
            if (i == len - 1) {

                if (isFile) {
                    Glide.with(this).load(new File(guideArray[i])).into(imageView);
                } else {
                    Glide.with(this).load(Integer.valueOf(guideArray[i])).into(imageView);
                }
            } else {
                Glide.with(this).load(Integer.valueOf(guideArray[i])).into(imageView);
            }
            mViewList.add(imageView);
        }
        // 初始化Adapter
        GuideViewPagerAdapter pagerAdapter = new GuideViewPagerAdapter(mViewList);
        guideViewpager.setAdapter(pagerAdapter);
        guideViewpager.setOnPageChangeListener(this);

        // Runs the download off the UI thread; the guide pages do not wait for it and keep showing
        // the built-in drawables.
        new Thread() {
            @Override
            public void run() {
                try {
                    new HttpUtil().dowmFileSync(API.BASE_URL + "bootpic/4_750_1334.jpg", new HttpUtil.OkhttpCallBackIn() {
                        @Override
                        public void callBack(InputStream inputStream) {

                            File myDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/gfkgj/images");
                            myDir.mkdirs();
                            // Data goes to "tmp" first and is copied to the final name only after
                            // the read loop ends, so an exception during the download leaves any
                            // earlier image in place.
                            File file_tmp = new File(myDir, "tmp");
                            if (file_tmp.exists()) {
                                file_tmp.delete();
                            }
                            FileOutputStream out = null;
                            try {
                                out = new FileOutputStream(file_tmp);
                                // Copies the response in 8 KB chunks until read returns -1.
                                byte[] buf = new byte[8192];
                                int len = 0;
                                while ((len = (inputStream != null ? inputStream.read(buf) : 0)) != -1) {
                                    out.write(buf, 0, len);
                                }
                                // The final file is replaced only when the output descriptor is
                                // still valid: the old copy is deleted, then rewritten by
                                // copyFile.
                                if (out.getFD().valid()) {
                                    System.out.println("获取文件保存成功");
                                    File file = new File(myDir, "4_750_1334.jpg");
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    copyFile(file_tmp, file);
                                } else {
                                    System.out.println("获取文件失败");
                                }
                                out.flush();
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                // closeIO closes the temporary output stream whether or not the
                                // copy succeeded.
                                CloseUtils.closeIO(out);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }


    /**
     * Copies source to target through 8 KB buffers, overwriting target. Any IOException is passed
     * up to the caller.
     */
    public void copyFile(File source, File target) throws IOException {
        FileInputStream input = new FileInputStream(source);
        BufferedInputStream inBuff = new BufferedInputStream(input);

        FileOutputStream output = new FileOutputStream(target);
        BufferedOutputStream outBuff = new BufferedOutputStream(output);

        byte[] b = new byte[1024 * 8];
        int len;
        while ((len = inBuff.read(b)) != -1) {
            outBuff.write(b, 0, len);
        }

        // Flushed before closing so the buffered bytes reach the file.
        outBuff.flush();

        inBuff.close();
        outBuff.close();
        output.close();
        input.close();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Only the last page (index 2 with three images) shows the next and skip controls. Moving
        // back to an earlier page hides them again but does not cancel a jump that is already
        // scheduled.
        if (position == mViewList.size() - 1) {
            btNext.setVisibility(View.VISIBLE);
            tvGuideSkip.setVisibility(View.VISIBLE);
            // a TimerTask can only be scheduled once
            if (!taskScheduled) {
                taskScheduled = true;
                // Auto-advances 2000 ms after the last page is first reached, unless a tap cancels
                // the timer first.
                timer.schedule(task, 2000);
            }
        } else {
            btNext.setVisibility(View.GONE);
            tvGuideSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        // Cancel first so the scheduled task cannot fire and call jump a second time.
        timer.cancel();
        switch (v.getId()) {
            case R.id.image_next:
                jump();
                break;
            case R.id.tv_guide_skip:
                jump();
                break;
        }
    }

    /**
     * Reads "islogin" from CacheManage, defaulting to "000" when it is absent so a missing value
     * takes the login path. Only "0" can lead to MainActivity, and then only when "relauth_flag"
     * is cached, whatever its value; every other case opens LoginActivity. For example, islogin
     * "0" with no relauth_flag goes to login.
     */
    private void jump() {
        String islogin = "000";
        if (CacheManage.getInstance().getCache("islogin") != null) {
            islogin = CacheManage.getInstance().getCache("islogin").toString();
        }
        if ("0".equals(islogin)) {
            //跳转到Main界面
            if (CacheManage.getInstance().getCache("relauth_flag") != null) {
                if ("1".equals(CacheManage.getInstance().getCache("relauth_flag").toString())) {
                    IntentTool.startActivity(this,MainActivity.class);
                } else {
                    IntentTool.startActivity(this,MainActivity.class);
                }
                finish();
            } else {
                IntentTool.startActivity(this, LoginActivity.class);
                finish();
            }

        } else {
            IntentTool.startActivity(this, LoginActivity.class);
            finish();
        }
    }
}
