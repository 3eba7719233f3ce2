/*
 * Shows the home screen: it posts the cached session id to the homepage endpoint behind a progress
 * dialog, then fills an image banner, an optional notice dialog and two message rows from the
 * parsed reply. Banner taps and the tile clicks open pages in BrowserX5Activity. A banner tap
 * looks up picBeanList by the index of the image shown from imagesList, so the two lists must stay
 * in the same order. Views are bound in onCreateView and unbound in onDestroyView, which is why
 * the reply handler checks getView() before it touches them.
 */
package com.qualatia.gfkgj.fragment;

import android.os.Bundle;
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
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.adapter.DialogNoticeAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.imageloader.BannerImageLoader;
import com.qualatia.gfkgj.model.HomePageBean;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HomeFragment extends BaseFragment {
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.iv_msg_tag)
    ImageView ivMsgTag;
    @Bind(R.id.tv_msg1)
    TextView tvMsg1;
    @Bind(R.id.tv_msg2)
    TextView tvMsg2;
    @Bind(R.id.tv_time1)
    TextView tvTime1;
    @Bind(R.id.tv_time2)
    TextView tvTime2;
    /**
     * Picture URLs, built in the same order as picBeanList, so banner position i matches
     * picBeanList entry i.
     */
    ArrayList<String> imagesList = new ArrayList<>();
    /**
     * Replaced by the reply's own lists on success; these empty lists only serve reads made before
     * the first successful load.
     */
    List<HomePageBean.PicListBean> picBeanList = new ArrayList<>();
    List<HomePageBean.MsgListBean> msgBeanList = new ArrayList<>();
    @Override
    protected int setLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("");
        commonTitle.hiddenLeftView();
        // The homepage request runs each time initView runs, so the screen reloads whenever the
        // base class rebuilds the view.
        getDate();
    }
    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The position is the banner's image index; it maps to picBeanList because
                // imagesList is filled from picBeanList in order.
                BrowserX5Activity.show(mActivity, picBeanList.get(position).getLinkUrl(),"url");
            }
        });
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the @Bind fields no longer point at live views, so late network replies
        // must not use them.
        ButterKnife.unbind(this);
    }

    private void getDate() {
        // Declared final so both callbacks can dismiss the same dialog.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity)
                .title("正在获取数据...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.GET_HOMEPAGE)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort(e.toString());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("zzcc", response.toString());
                        // Dismissed before the view check, so the dialog closes even when the
                        // fragment's view is already gone.
                        progressDialog.dismiss();
                        if (getView() == null) {
                            return; // the view was destroyed before the reply
                        }
                        HomePageBean homePageBean;
                        // Any parse exception is turned into null, so malformed JSON and an empty
                        // body (for which Gson returns null) both reach the same toast.
                        try {
                            homePageBean = new Gson().fromJson(response, HomePageBean.class);
                        } catch (Exception e) {
                            homePageBean = null;
                        }
                        if (homePageBean == null) {
                            ToastUtils.showShort("数据解析异常");
                            return;
                        }
                        // Emptied before the result code is checked, so a repeat load never
                        // appends to the previous entries.
                        imagesList.clear();
                        picBeanList.clear();
                        msgBeanList.clear();
                        // The literal goes first, so a missing result code just fails the match
                        // instead of throwing.
                        if ("0".equals(homePageBean.getResCode())) {

                            msgBeanList = homePageBean.getMsgList();
                            picBeanList = homePageBean.getPicList();

                            // Example: two pictures A and B give imagesList [A.url, B.url],
                            // matching picBeanList indexes 0 and 1.
                            for (int i = 0; i < picBeanList.size(); i++) {
                                imagesList.add(picBeanList.get(i).getPicUrl());
                            }
                            setBanner();
                            // A notice dialog opens for any system message other than the empty
                            // string.
                            if(!"".equals(homePageBean.getSysMsg())){
                                showDialog(homePageBean.getSysMsg());
                            }

                            // Three or more messages show the first two and the tag icon. Exactly
                            // one fills row one, puts the placeholder text in row two and blanks
                            // its time. None puts placeholders in both rows and hides the tag.
                            if(msgBeanList.size() >= 2){
                                tvMsg1.setText(msgBeanList.get(0).getTitle());
                                tvMsg2.setText(msgBeanList.get(1).getTitle());
                                tvTime1.setText(msgBeanList.get(0).getTime());
                                tvTime2.setText(msgBeanList.get(1).getTime());
                                ivMsgTag.setVisibility(View.VISIBLE);
                            }else if(msgBeanList.size() >= 1){
                                tvMsg1.setText(msgBeanList.get(0).getTitle());
                                tvMsg2.setText("暂无消息");
                                tvTime1.setText(msgBeanList.get(0).getTime());
                                tvTime2.setText("");
                                ivMsgTag.setVisibility(View.VISIBLE);
                            }else {
                                tvMsg1.setText("暂无消息");
                                tvMsg2.setText("暂无消息");
                                tvTime1.setText("");
                                tvTime2.setText("");
                                ivMsgTag.setVisibility(View.GONE);
                            }

                        } else if("1901".equals(homePageBean.getResCode())||"1902".equals(homePageBean.getResCode())){
                            // session is no longer valid
                            progressDialog.dismiss();
                            // Codes 1901 and 1902 mean an invalid session; the activity is handed
                            // to OnlineUtils.iseffective instead of filling the screen.
                            OnlineUtils.iseffective(mActivity);

                        }else{
                            progressDialog.dismiss();
                            // Any other code shows the server's own message text.
                            ToastUtils.showShort(homePageBean.getResMsg());
                        }
                    }
                });
    }

    /**
     * Called only after imagesList is filled. It configures a circle indicator, depth-page
     * animation and autoplay with 3000 ms between slides, then starts the banner.
     */
    private void setBanner() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setImageLoader(new BannerImageLoader());
        banner.setImages(imagesList);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        banner.start();
    }

    /**
     * Wraps the content in DialogNoticeAdapter and shows it as a centered DialogPlus. The
     * adapter's button callback dismisses this same dialog instance, which the final local makes
     * reachable from the listener.
     */
    public void showDialog(String content) {

        DialogNoticeAdapter dialogNoticeAdapter = new DialogNoticeAdapter(mActivity, content);
        final DialogPlus dialogPlus = DialogPlus.newDialog(mActivity)
                .setAdapter(dialogNoticeAdapter)
                .setGravity(Gravity.CENTER)
                .create();
        dialogPlus.show();
        // The listener is attached after show(), which is fine because it only runs when the
        // button is tapped.
        dialogNoticeAdapter.setmOnBntClickListener(new DialogNoticeAdapter.onBtnClickListener() {
            @Override
            public void onBtnClick() {
                dialogPlus.dismiss();
            }
        });
    }
    /**
     * Each clickable tile is routed by view id.
     */
    @OnClick({R.id.ll_huankuan, R.id.ll_shuaka, R.id.ll_expect1, R.id.ll_expect2, R.id.home_rl_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_shuaka:
                // Opens the H5 page with the session id as a query parameter and the route after
                // '#'. Example: BASE_H5_URL + "?sessionid=" + id + "#/cash" for this tile, and
                // "#/repay" or "#/noticeList" for the others.
                BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "?sessionid=" + CacheManage.getInstance().getCache("session_id").toString() + "#/cash", "刷卡", false, "url");
                break;
            case R.id.ll_huankuan:
                BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "?sessionid=" + CacheManage.getInstance().getCache("session_id").toString() + "#/repay", "还款", false, "url");
                break;
            // These two tiles only show a toast and open nothing.
            case R.id.ll_expect1:
                ToastUtils.showShort("暂未开放！");
                break;
            case R.id.ll_expect2:
                ToastUtils.showShort("暂未开放！");
                break;
            case R.id.home_rl_message:
                BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "?sessionid=" + CacheManage.getInstance().getCache("session_id").toString() + "#/noticeList",
                        "消息通知", false, "url");
                break;
            default:
                break;
        }
    }
}
