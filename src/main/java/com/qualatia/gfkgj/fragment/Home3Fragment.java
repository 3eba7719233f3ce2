/*
 * Builds a home screen with a three-column grid of feature entries, two auto-playing image
 * carousels and a vertical list of link cards. Each entry opens an in-app web page, another screen
 * or a prompt. initView sets up both lists and decides what each tap does. setListener shows the
 * top carousel empty, then sends two POST requests keyed by the cached session id: the first may
 * show an announcement, the second fills the carousels and the card list. Picture lists and
 * jump-URL lists are kept index-aligned so a tapped position finds its target, and gated entries
 * check flags on GlobalApplication or else show the PopuRelAutho prompt.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.newdialog.AppOneLineNoteDialog;
import com.baidu.dialog.newdialog.GroupAlertDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.HomePicListBean;
import com.qualatia.gfkgj.Bean.Resutl.HomePicturesBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BannerActivity;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.MainSkipActivity;
import com.qualatia.gfkgj.activity.newActivity.EmialResetActivity;
import com.qualatia.gfkgj.activity.newActivity.GolabChooseWayActivity;
import com.qualatia.gfkgj.activity.newActivity.RepaymentChoiceActivity;
import com.qualatia.gfkgj.activity.newActivity.WithdrawCountActivity;
import com.qualatia.gfkgj.adapter.BaseQuicHomeLinkAdapter;
import com.qualatia.gfkgj.adapter.BaseQuicHomeTitleAdapter;
import com.qualatia.gfkgj.adapter.DialogNoticeAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.imageloader.BannerImageLoader;
import com.qualatia.gfkgj.model.HomePageBean;
import com.qualatia.gfkgj.model.HomeTitleBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.widget.ObservableScrollView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;

public class Home3Fragment extends BaseFragment {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.iv_banner_center)
    Banner ivBannerCenter;
    @Bind(R.id.title_tv_center)
    TextView tv_title;
    @Bind(R.id.layout_scroll_main)
    ObservableScrollView scroll_main;
    @Bind(R.id.home_title)
    RecyclerView rchomeTitle;
    @Bind(R.id.swipe_houdong)
    RecyclerView swipeHoudong;
    private GridLayoutManager gridLayoutManager;
    private BaseQuicHomeTitleAdapter homeTitleAdapter;
    /**
     * Replaced in initView by a fixed-size list wrapping the string-array resource; InitHomeTitle
     * reads it to build one grid cell per entry.
     */
    private List<String> hometitle = new ArrayList<>();
    /**
     * Carousel image URLs, rebuilt from each index response; toppics[i] and topjumpurl[i] describe
     * the same picture, and centerpics with centerjumpurl pair up the same way.
     */
    private List<String> toppics = new ArrayList<>();
    private List<String> centerpics = new ArrayList<>();

    /**
     * Handed to homeLinkAdapter in initView, so the index response appends into this same instance
     * and notifies the adapter instead of reassigning the field.
     */
    private List<HomePicturesBean> bottompics = new ArrayList<>();
    /**
     * An empty string marks a picture with no target; the click handlers skip such positions.
     */
    private List<String> topjumpurl = new ArrayList<>();
    private List<String> centerjumpurl = new ArrayList<>();
    private BaseQuicHomeLinkAdapter homeLinkAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home3;
    }

    @Override
    protected void initView() {
        super.initView();
        // The app-name title set here is hidden again in setListener.
        tv_title.setText(getResources().getString(R.string.app_name));
        hometitle = Arrays.asList(getResources().getStringArray(R.array.main_fragment_titels));
        // Three columns with vertical scrolling turned off, so the grid does not scroll by itself
        // inside the page's scroll view.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rchomeTitle.setLayoutManager(gridLayoutManager);
        homeTitleAdapter = new BaseQuicHomeTitleAdapter(InitHomeTitle());
        rchomeTitle.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.height_line_list), getResources().getColor(R.color.line_light)));
        rchomeTitle.setAdapter(homeTitleAdapter);
        homeTitleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions follow the order of the titles array: 0 requires IsRelEmial and
                // otherwise shows the email prompt (type 1), 1 to 3 open web pages whose query
                // carries the cached phone number and/or session id, and 4 to 7 only toast that
                // the feature is coming soon.
                switch (position) {
                    case 0: //全球购
                        if (GlobalApplication.getInstance().IsRelEmial())
                            startActivity(new Intent(getAct(), GolabChooseWayActivity.class));
                        else PopuRelAutho(1);
                        break;
                    case 1: //贷款
                        // Loan page under API.BASE_URL, identified by the cached phone number with
                        // oem=yth.
                        BrowserX5Activity.show(mActivity, API.BASE_URL + "dist/#/lend?oem=yth&phone="+ CacheManage.getInstance().getCache("phone_number").toString(), "贷款", false, "url");
                        break;
                    case 2: //积分兑换
                        BrowserX5Activity.show(mActivity, "https://pay.example/newyth/#/integralExchange?sessionId="+CacheManage.getInstance().getCache("session_id").toString(), "积分兑换", false, "url");
                        break;
                    case 3: //信用卡测评
                        BrowserX5Activity.show(mActivity, "https://pay.example/app/#/newCreditAppraisalStepOne?sessionId="+CacheManage.getInstance().getCache("session_id").toString()+"&userPhone="+ CacheManage.getInstance().getCache("phone_number").toString()+"&oemid=gfkgj", "信用卡测评", false, "url");
                        break;
                    case 4: //商学院
                        ToastUtils.showShort("即将上线");
                        break;
                    case 5: //使用指南
                        ToastUtils.showShort("即将上线");

                        break;
                    case 6:
                        ToastUtils.showShort("即将上线");

                        break;
                    case 7:
                        ToastUtils.showShort("即将上线");
                        break;

                }
            }
        });

        // Vertical scrolling is turned off for the card list too, leaving it to the enclosing
        // page.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        swipeHoudong.setLayoutManager(linearLayoutManager);
        // Cards are separated by a white divider whose thickness comes from the line_offset_10
        // dimension.
        swipeHoudong.addItemDecoration(new RecycleViewDivider(getActivity(),
                LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.line_offset_10), getResources().getColor(R.color.white)));
        homeLinkAdapter = new BaseQuicHomeLinkAdapter(getAct(),bottompics);
        swipeHoudong.setAdapter(homeLinkAdapter);
        homeLinkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A card with an empty jump URL does nothing; otherwise sessionId, userPhone and
                // oemid are appended as a query string, e.g. a target ending in /page becomes
                // /page?sessionId=...&userPhone=...&oemid=gfkgj.
                if(!TextUtils.isEmpty(bottompics.get(position).getJumpUrl()))
                    BrowserX5Activity.show(mActivity, bottompics.get(position).getJumpUrl()+"?sessionId="+ CacheManage.getInstance().getCache("session_id").toString()+"&userPhone="+ CacheManage.getInstance().getCache("phone_number").toString()+"&oemid=gfkgj", "", false, "url");
            }
        });

    }


    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void setListener() {
        super.setListener();
        // Runs before any data arrives, so the top carousel starts with the empty toppics list;
        // the index response calls setTopBanner again with real pictures.
        setTopBanner();
        tv_title.setVisibility(View.GONE);
        // First request, the homepage status call; its only visible effects are an announcement or
        // a response-code action.
        OkHttpUtils
                .post()
                .url(API.GET_HOMEPAGE)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure shows the exception's text as a toast.
                        ToastUtils.showShort(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HomePageBean homePageBean = new Gson().fromJson(response, HomePageBean.class);
                            // resCode "0" with a sysMsg other than "" shows it as an announcement;
                            // a null sysMsg also passes this check, but ShowNote then ignores it.
                            if ("0".equals(homePageBean.getResCode())) {
                                if (!"".equals(homePageBean.getSysMsg())) {
                                    ShowNote(homePageBean.getSysMsg());
                                }
                            } else if ("1901".equals(homePageBean.getResCode()) || "1902".equals(homePageBean.getResCode()) ) {
                                // Codes 1901 and 1902 are handed to OnlineUtils.iseffective with
                                // the host activity; any other code toasts resMsg.
                                OnlineUtils.iseffective(mActivity);
                            }else {
                                ToastUtils.showShort(homePageBean.getResMsg());
                            }
                        }catch (Exception e){
                            // Any Gson parse failure, or a null bean dereferenced above, ends here
                            // with a generic parse-error toast.
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });

        // Second request, for the pictures of both carousels and the card list; both calls are
        // asynchronous and independent, so their callbacks may arrive in either order.
        OkHttpUtils
                .post()
                .url(API.HOEM_INDEX)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(e.toString());
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            HomePicListBean homePageBean = new Gson().fromJson(response, HomePicListBean.class);
                            // Only code 1 with a data block is applied; each of the three sections
                            // is optional, and a missing one leaves the current content as it is.
                            if(homePageBean != null &&homePageBean.getCode()==1 && homePageBean.getData()!=null){
                                if(homePageBean.getData().getTopPictures() != null){
                                    // Both lists come from the same source list in the same order,
                                    // so carousel position i maps to jump URL i.
                                    toppics = GetPicUrl(homePageBean.getData().getTopPictures());
                                    topjumpurl = GetJumpUrl(homePageBean.getData().getTopPictures());
                                    setTopBanner();
                                }
                                if(homePageBean.getData().getMiddlePictures()!=null){
                                    centerpics = GetPicUrl(homePageBean.getData().getMiddlePictures());
                                    centerjumpurl = GetJumpUrl(homePageBean.getData().getMiddlePictures());
                                    setCenterBanner();
                                }
                                if(homePageBean.getData().getBottomPictures() !=null){
                                    // Appended rather than replaced, because the adapter was built
                                    // around this list instance.
                                    bottompics.addAll(homePageBean.getData().getBottomPictures());
                                    // The whole data set is reported changed since items were
                                    // added in place.
                                    homeLinkAdapter.notifyDataSetChanged();
                                }
                            }else
                                ToastUtils.showShort(homePageBean.getMessage());
                        }catch (Exception e){
                            ToastUtils.showShort("数据解析异常");
                        }

                    }
                });
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds only after the base class has inflated the root view; the @Bind fields stay null
        // until then.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the @Bind fields so the fragment no longer points at the destroyed view.
        ButterKnife.unbind(this);
    }

    /**
     * Called once with an empty list from setListener and again when the index response arrives;
     * each call reapplies every setting and sets a new click listener.
     */
    private void setTopBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(toppics);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3*1000);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is the index within toppics and is used directly on topjumpurl since
                // both were built together; empty entries are ignored.
                if(!TextUtils.isEmpty(topjumpurl.get(position)))
                    BrowserX5Activity.show(mActivity, topjumpurl.get(position)+"?sessionId="+ CacheManage.getInstance().getCache("session_id").toString()+"&userPhone="+ CacheManage.getInstance().getCache("phone_number").toString()+"&oemid=gfkgj", "", false, "url");

            }
        });
    }

    /**
     * Same setup as setTopBanner for the middle carousel, but called only from the index response
     * once middlePictures is present.
     */
    private void setCenterBanner() {
        ivBannerCenter.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        ivBannerCenter.setImageLoader(new BannerImageLoader());
        ivBannerCenter.setImages(centerpics);
        //设置banner动画效果
        ivBannerCenter.setBannerAnimation(Transformer.DepthPage);
        //设置是否自动轮播
        ivBannerCenter.isAutoPlay(true);
        //设置轮播时间
        ivBannerCenter.setDelayTime(3*1000);
        //设置指示器位置
        ivBannerCenter.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        ivBannerCenter.start();
        //图片的点击事件，position：第几张图片
        ivBannerCenter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Same index rule as the top carousel, using centerjumpurl, and the page opens
                // with a single-space title.
                if(!TextUtils.isEmpty(centerjumpurl.get(position)))
                    BrowserX5Activity.show(mActivity, centerjumpurl.get(position)+"?sessionId="+ CacheManage.getInstance().getCache("session_id").toString()+"&userPhone="+ CacheManage.getInstance().getCache("phone_number").toString()+"&oemid=gfkgj", " ", false, "url");
            }
        });
    }

    @OnClick({R.id.iv_banner1, R.id.ll_huankuan, R.id.ll_shuaka, R.id.ll_shangxueyuan, R.id.ll_sucai,R.id.ll_banka,R.id.ll_jiaocheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_banner1:
                // This entry uses the show overload that takes one more boolean than the other
                // calls.
                BrowserX5Activity.show(mActivity, "https://mp.weixin.qq.com/s/B-r7ZLF31yVa_zGe1SbS9w", "", false, false, "url");
                break;
            case R.id.ll_huankuan:
                // Repayment requires IsRelAutho; the screen opens with KEY_TYPE set to TYPE_0,
                // otherwise the real-name prompt (type 0) is shown.
                if(GlobalApplication.getInstance().IsRelAutho()){
                    Intent intent = new Intent(getAct(), RepaymentChoiceActivity.class);
                    intent.putExtra(RepaymentChoiceActivity.KEY_TYPE, RepaymentChoiceActivity.TYPE_0);
                    startActivity(intent);
                }else PopuRelAutho(0);

                break;
            case R.id.ll_shuaka:
                // The session id goes before the hash route under the lowercase key sessionid, so
                // the query is part of the page address while #/cashChannel stays the client-side
                // route.
                if(GlobalApplication.getInstance().IsRelAutho())
                    BrowserX5Activity.show(mActivity, API.BASE_H5_URL+"?sessionid="+ CacheManage.getInstance().getCache("session_id").toString()+"#/cashChannel", "刷卡", false, "url");
                else PopuRelAutho(0);
                break;
            case R.id.ll_shangxueyuan:
                // Opens the address with a system ACTION_VIEW intent, so an outside app such as a
                // browser handles it instead of BrowserX5Activity.
                Intent it2 = new Intent();
                it2.setAction("android.intent.action.VIEW");
                Uri down_url2 = Uri.parse("https://m.weike.fm/liveroom/24005437?inviter_id=37132333");
                it2.setData(down_url2);
                startActivity(it2);
                break;
            case R.id.ll_sucai:
                ToastUtils.showShort("即将上线");
                break;
            case R.id.ll_banka:
                BrowserX5Activity.show(mActivity, API.BASE_URL + "dist/#/allBank?oem=yth&phone="+ CacheManage.getInstance().getCache("phone_number").toString(), "信用卡申请", false, "url");
                break;
            case R.id.ll_jiaocheng:
                // Same loan page and title as grid position 1.
                BrowserX5Activity.show(mActivity, API.BASE_URL + "dist/#/lend?oem=yth&phone="+ CacheManage.getInstance().getCache("phone_number").toString(), "贷款", false, "url");
                break;
            case R.id.iv_banner4:
                Intent it3 = new Intent();
                it3.setAction("android.intent.action.VIEW");
                Uri down_url3 = Uri.parse("https://mp.weixin.qq.com/s/oHQ9F_E__YF1v6xpUhp_yg");
                it3.setData(down_url3);
                startActivity(it3);
                break;
            case R.id.iv_banner3:
                Intent it1 = new Intent();
                it1.setAction("android.intent.action.VIEW");
                Uri down_url1 = Uri.parse("http://www.epicc.com.cn/m/");
                it1.setData(down_url1);
                startActivity(it1);
                break;
            case R.id.iv_banner2:
                startActivity(new Intent(getAct(), BannerActivity.class));
                break;
            case R.id.ll_xiaohuai:
                if(GlobalApplication.getInstance().IsRelAutho())
                    ActivityUtils.startActivity(WithdrawCountActivity.class);
                else PopuRelAutho(0);
                break;

        }
    }

    private static final int TIME_ANIMATION = 300;
    private static final int TOP_DISTANCE_Y = 120;
    public boolean isTopHide = false;

    /**
     * Type 0 asks for real-name verification and its positive button opens MainSkipActivity; type
     * 1 asks for an email address and opens EmialResetActivity. Any other value shows the email
     * text, but the positive button then starts nothing. onNegative has no action of its own.
     */
    public void PopuRelAutho(int Type) {
        GroupAlertDialog groupAlertDialog = new GroupAlertDialog(getActivity(), new GroupAlertDialog.OnGroupDialogClickListener() {
            @Override
            public void onPositive() {
                if(Type ==0)
                ActivityUtils.startActivity(MainSkipActivity.class);
                else if(Type==1)
                    ActivityUtils.startActivity(EmialResetActivity.class);
            }

            @Override
            public void onNegative() {

            }
        });
        groupAlertDialog.setContentText(Type==0?"请先实名认证！":"请先设置邮箱地址！");
        groupAlertDialog.setLeftText("取消");
        groupAlertDialog.setRightText(Type==0?"去认证":"设置");
        groupAlertDialog.setCanceledOnTouchOutside(true);
        groupAlertDialog.show();
    }

    /**
     * Maps pictures to their image URLs in order, so the result lines up index by index with
     * GetJumpUrl on the same list; an empty input gives an empty list.
     */
    public List<String> GetPicUrl(List<HomePicturesBean> pics) {
        List<String> picurls = new ArrayList<>();
        for (HomePicturesBean item : pics) {
            picurls.add(item.getPictureUrl());
        }
        return picurls;
    }

    /**
     * Null or empty jump URLs become "", so the result has one entry per picture and click
     * handlers can test emptiness without a null check.
     */
    public List<String> GetJumpUrl(List<HomePicturesBean> pics) {
        List<String> picurls = new ArrayList<>();
        for (HomePicturesBean item : pics) {
            picurls.add(TextUtils.isEmpty(item.getJumpUrl())?"":item.getJumpUrl());
        }
        return picurls;
    }

    /**
     * Icon for each grid cell by position: index 0 is the global-purchase icon and index 5 the
     * use-guide icon.
     */
    private int[] Icons = {R.drawable.home_globalpurchase, R.drawable.home_loan, R.drawable.home_exchange
            , R.drawable.home_testing, R.drawable.home_businessschool, R.drawable.home_useguide};

    /**
     * Pairs title i from hometitle with Icons[i]; e.g. the third title (index 2) gets
     * home_exchange. It must run after initView has loaded hometitle, which is where it is called.
     */
    public List<HomeTitleBean> InitHomeTitle() {
        List<HomeTitleBean> titleBeans = new ArrayList<>();
        for (int i = 0; i < hometitle.size(); i++) {
            HomeTitleBean titleBean = new HomeTitleBean();
            titleBean.setTitle(hometitle.get(i));
            titleBean.setIcon(Icons[i]);
            titleBeans.add(titleBean);
        }
        return titleBeans;
    }

    /**
     * Shows content in a centered DialogPlus whose adapter supplies the view. The button listener
     * is attached after show() and dismisses the dialog, which is why dialogPlus is final for use
     * in the anonymous class.
     */
    public void showDialog(String content) {
        DialogNoticeAdapter dialogNoticeAdapter = new DialogNoticeAdapter(mActivity, content);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                .setAdapter(dialogNoticeAdapter)
                .setGravity(Gravity.CENTER)
                .create();
        dialogPlus.show();
        dialogNoticeAdapter.setmOnBntClickListener(new DialogNoticeAdapter.onBtnClickListener() {
            @Override
            public void onBtnClick() {
                dialogPlus.dismiss();
            }
        });
    }

    /**
     * Does nothing for null or empty content; otherwise shows an announcement titled "公告" with
     * cancel and confirm labels whose callbacks are empty, so both buttons rely on the dialog's
     * own handling.
     */
    public void ShowNote(String content) {
        if (!TextUtils.isEmpty(content)) {
            AppOneLineNoteDialog noteDialog = new AppOneLineNoteDialog(getActivity(), new AppOneLineNoteDialog.OnGroupDialogClickListener() {
                @Override
                public void onPositive() {

                }

                @Override
                public void onNegative() {

                }
            });
            noteDialog.setNoteTitle("公告");
            noteDialog.setNoteContentText(content);
            noteDialog.setLeftText("取消");
            noteDialog.setRightText("确定");
            noteDialog.setTextCenterLeft();
            noteDialog.setCanceledOnTouchOutside(true);
            noteDialog.setSigneFirm(true);
            if (!noteDialog.isShowing())
                noteDialog.show();
        }
    }

}
