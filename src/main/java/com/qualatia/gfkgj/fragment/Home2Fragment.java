/*
 * Builds the app's home tab. It shows a banner carousel, a title that fades in as the page
 * scrolls, a grid of entries that open web pages or other screens, and a notice dialog filled from
 * the server. When listeners are set up, the fragment posts the cached session id to the home-page
 * endpoint and branches on the returned result code: a system message is shown in a dialog, two
 * session codes go to OnlineUtils, and any other code is toasted. The card-payment and repayment
 * entries first check the application's real-name flag; if it is not set, they open a reusable
 * prompt that leads to AuthenticationActivity. Views bound by ButterKnife in onCreateView are
 * released in onDestroyView, so the click and scroll handlers depend on the view still existing.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.dialog.newdialog.GroupAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.AuthenticationActivity;
import com.qualatia.gfkgj.activity.BannerActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.newActivity.GolabChooseWayActivity;
import com.qualatia.gfkgj.adapter.DialogNoticeAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.imageloader.BannerImageLoader;
import com.qualatia.gfkgj.model.HomePageBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.widget.ObservableScrollView;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class Home2Fragment extends BaseFragment
{

    @Bind(R.id.title_tv_center)
    TextView tv_title;
    @Bind(R.id.banner)
    Banner banner;
    /**
     * Banner image entries; the loader set in setListener casts each entry to Integer, so only
     * drawable resource ids fit here. initView empties the list.
     */
    ArrayList<Integer> imagesList = new ArrayList<Integer>();
    /**
     * Created on the first call of PopuRelAutho and reused afterwards, so its listener and texts
     * are set only once.
     */
    private GroupAlertDialog groupAlertDialog;

    @Bind(R.id.layout_scroll_main)
    ObservableScrollView scroll_main;
    private static final int TOP_DISTANCE_Y = 120;
    private static final int TIME_ANIMATION = 300;

    @Override
    protected boolean hasBindEventBus()
    {
        return false;
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.fragment_home2;
    }

    public boolean isTopHide = false;

    @Override
    protected void initView()
    {
        super.initView();
        // The title starts as the app name; the scroll listener below changes only its visibility
        // and alpha, never its text.
        tv_title.setText(getResources().getString(R.string.app_name));
        imagesList.clear();
    }


    @Override
    protected void initData()
    {
        super.initData();
    }

    @Override
    protected void setListener()
    {
        super.setListener();

        // Treats each banner entry as a resource id and lets Glide load it into the page's
        // ImageView; an entry that is not an Integer would throw ClassCastException at the cast.
        this.banner.setImageLoader(new ImageLoader()
        {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView)
            {
                Glide.with(getActivity()).load((Integer) path)
                        .into(imageView);
            }
        });
        // Applies style, images, animation, timing and indicator position, then starts the
        // carousel.
        setBanner();
        /**
         * 滑动渐变效果
         */
        scroll_main.setScrollViewListener(new ObservableScrollView.ScrollViewListener()
        {

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy)
            {
                Log.e("TAG", "y === " + y);
                // Fades the title against scroll offset y, with d taken as dimen x90 in pixels. Up
                // to d the title is hidden with alpha 0, between d and 2d alpha rises linearly,
                // and from 2d on the title is fully shown. The first branch already catches y
                // equal to d.
                if (y <= (int) getResources().getDimension(R.dimen.x90))
                {
                    tv_title.setAlpha(0);
                    tv_title.setVisibility(View.GONE);
                } else if (y >= (int) getResources().getDimension(R.dimen.x90) && y < (int) (getResources().getDimension(R.dimen.x90)) * 2)
                {
                    // Subtracts the integer-cast d but divides by the float d, so alpha climbs
                    // from 0 toward 1 over one d of scrolling. Example with d = 90: y = 135 gives
                    // (135 - 90) / 90 = 0.5.
                    float alpha = (float) (y - (int) (getResources().getDimension(R.dimen.x90))) / getResources().getDimension(R.dimen.x90);
                    tv_title.setAlpha(alpha);
                    tv_title.setVisibility(View.VISIBLE);

                } else
                {
                    tv_title.setAlpha(1);
                    tv_title.setVisibility(View.VISIBLE);
                }
            }

        });
        // Hidden until the first scroll event, matching the alpha-0 state the listener uses near
        // the top.
        tv_title.setVisibility(View.GONE);

        // Home-page request identified only by the cached session id; the result is handled
        // asynchronously in the callback below.
        OkHttpUtils
                .post()
                .url(API.GET_HOMEPAGE)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback()
                {

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {

                        // Network or transport failures are only toasted with the exception text,
                        // with no retry.
                        ToastUtils.showShort(e.toString());

                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtils.e("zzcc", response.toString());
                        HomePageBean homePageBean = new Gson().fromJson(response, HomePageBean.class);
                        // Result code "0" means success, and the system message is the only part
                        // of a successful response that is used. An empty message shows nothing.
                        if ("0".equals(homePageBean.getResCode()))
                        {
                            if (!"".equals(homePageBean.getSysMsg()))
                            {
                                showDialog(homePageBean.getSysMsg());
                            }
                        } else if ("1901".equals(homePageBean.getResCode()) || "1902".equals(homePageBean.getResCode()))
                        {
                            // Codes 1901 and 1902 go to OnlineUtils with the host activity instead
                            // of being shown to the user.
                            OnlineUtils.iseffective(mActivity);
                        } else
                        {
                            // Any other code shows the server's own message as a short toast.
                            ToastUtils.showShort(homePageBean.getResMsg());
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills every @Bind field from the view the base class built from setLayoutId; those
        // fields stay null until this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears the bound view fields so the fragment stops holding the destroyed view hierarchy;
        // a handler that runs after this finds them null.
        ButterKnife.unbind(this);
    }


    private void getDate()
    {
        // Sends the same request as setListener but behind a progress dialog; each branch of both
        // callbacks dismisses it, so the dialog cannot stay open.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity).title("正在获取数据...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.GET_HOMEPAGE)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback()
                {

                    @Override
                    public void onError(Call call, Exception e, int id)
                    {

                        ToastUtils.showShort(e.toString());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        LogUtils.e("zzcc", response.toString());
                        progressDialog.dismiss();
                        HomePageBean homePageBean = new Gson().fromJson(response, HomePageBean.class);
                        // Unlike the setListener callback, this one has no branch for "0", so a
                        // successful result falls into the toast branch and shows resMsg.
                        if ("1901".equals(homePageBean.getResCode()) || "1902".equals(homePageBean.getResCode()))
                        {
                            progressDialog.dismiss();
                            OnlineUtils.iseffective(mActivity);
                        } else
                        {
                            progressDialog.dismiss();
                            ToastUtils.showShort(homePageBean.getResMsg());
                        }
                    }
                });

    }

    private void setBanner()
    {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        banner.setImages(imagesList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();


    }

    /**
     * Shows content in a centered DialogPlus whose only view comes from DialogNoticeAdapter; the
     * adapter's button is how the dialog gets closed.
     */
    public void showDialog(String content)
    {
        DialogNoticeAdapter dialogNoticeAdapter = new DialogNoticeAdapter(mActivity, content);

        final DialogPlus dialog = DialogPlus.newDialog(mActivity)
                .setAdapter(dialogNoticeAdapter).
                        setGravity(Gravity.CENTER)
                .create();
        dialog.show();
        // The listener is attached after show() and captures the final dialog reference, so the
        // adapter's button dismisses this particular dialog.
        dialogNoticeAdapter.setmOnBntClickListener(new DialogNoticeAdapter.onBtnClickListener()
        {
            @Override
            public void onBtnClick()
            {

                dialog.dismiss();
            }


        });
    }


    /**
     * One handler serves all home-page entries and banner images, dispatched on the clicked view
     * id.
     */
    @OnClick({R.id.ll_shuaka, R.id.ll_shangxueyuan, R.id.ll_waibi, R.id.ll_sucai, R.id.ll_banka, R.id.ll_jiaocheng, R.id.tv_huankuan, R.id.iv_banner1, R.id.iv_banner2, R.id.iv_banner3, R.id.iv_banner4})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_banner1:
                BrowserX5Activity.show(mActivity, "https://mp.weixin.qq.com/s/B-r7ZLF31yVa_zGe1SbS9w", "", false, false, "url");
                break;

            case R.id.ll_shuaka:
                //刷卡
                if (GlobalApplication.getInstance().IsRelAutho())
                {
                    // Card-payment entry: opens the H5 site in the in-app browser with the session
                    // id as a query parameter and the cashChannel hash route. Without real-name
                    // authorization it shows the prompt dialog instead and opens nothing.
                    BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "?sessionid=" +
                            CacheManage.getInstance().getCache("session_id").toString() + "#/cashChannel", "刷卡", false, "url");
                } else
                {
                    PopuRelAutho();
                }

                break;
            case R.id.ll_banka:
                // The credit-card and loan entries need no authorization; they pass the cached
                // phone number instead of the session id, under the dist/# route on BASE_URL.
                BrowserX5Activity.show(mActivity, API.BASE_URL + "dist/#/allBank?oem=yth&phone="
                        + CacheManage.getInstance().getCache("phone_number").toString(), "信用卡申请", false, "url");


                break;
            case R.id.ll_jiaocheng:
                BrowserX5Activity.show(mActivity, API.BASE_URL + "dist/#/lend?oem=yth&phone="
                        + CacheManage.getInstance().getCache("phone_number").toString(), "贷款", false, "url");

                break;
            case R.id.tv_huankuan:
                //还款
                if (GlobalApplication.getInstance().IsRelAutho())
                {
                    // Repayment uses the same gate and URL shape as card payment and differs only
                    // in the hash route.
                    BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "?sessionid=" +
                            CacheManage.getInstance().getCache("session_id").toString() + "#/channel", "还款", false, "url");
                } else
                {
                    PopuRelAutho();
                }

                break;
            case R.id.ll_waibi:
                startActivity(new Intent(getAct(), GolabChooseWayActivity.class));
                break;
            case R.id.ll_sucai:
                ToastUtils.showShort("即将上线");
                break;
            case R.id.iv_banner2:
                startActivity(new Intent(getAct(), BannerActivity.class));
                break;
            case R.id.iv_banner3:
                Intent it1 = new Intent();
                it1.setAction("android.intent.action.VIEW");
                // These entries use a plain ACTION_VIEW intent, so the system picks an app for the
                // address instead of the in-app browser; startActivity throws
                // ActivityNotFoundException if no app can handle it.
                Uri down_url1 = Uri.parse("http://www.epicc.com.cn/m/");
                it1.setData(down_url1);
                startActivity(it1);
                break;
            case R.id.iv_banner4:
                Intent it3 = new Intent();
                it3.setAction("android.intent.action.VIEW");
                Uri down_url3 = Uri.parse("https://mp.weixin.qq.com/s/oHQ9F_E__YF1v6xpUhp_yg");
                it3.setData(down_url3);
                startActivity(it3);
                break;
            case R.id.ll_shangxueyuan:
                Intent it2 = new Intent();
                it2.setAction("android.intent.action.VIEW");
                Uri down_url2 = Uri.parse("https://m.weike.fm/liveroom/24005437?inviter_id=37132333");
                it2.setData(down_url2);
                startActivity(it2);
                break;

        }
    }


    /**
     * 实名认证提示
     */
    public void PopuRelAutho()
    {
        // Built lazily on the first unauthorized tap and reused afterwards, so later taps only
        // call show().
        if (groupAlertDialog == null)
        {
            groupAlertDialog = new GroupAlertDialog(getActivity(), new GroupAlertDialog.OnGroupDialogClickListener()
            {
                // Cancel adds no action of its own.
                @Override
                public void onNegative()
                {

                }

                @Override
                public void onPositive()
                {
                    // Confirm opens AuthenticationActivity through ActivityUtils, without passing
                    // this fragment's context.
                    ActivityUtils.startActivity(AuthenticationActivity.class);

                }
            });
            groupAlertDialog.setContentText("请先实名认证");
            groupAlertDialog.setLeftText("取消");
            groupAlertDialog.setRightText("去认证");
            // Tapping outside the dialog also dismisses it.
            groupAlertDialog.setCanceledOnTouchOutside(true);
        }
        groupAlertDialog.show();
    }


}
