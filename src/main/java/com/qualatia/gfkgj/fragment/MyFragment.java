/*
 * Shows the signed-in user's account page and routes its menu rows to other screens or to H5 pages
 * in BrowserX5Activity. Name, phone and verification state are first filled from CacheManage, then
 * getDate posts to USER_CENTER and a successful reply fills the hotline, referrer and level labels
 * and writes the profile back into the cache. The hotline row uses the number and its dashed form
 * from that reply, so it only dials after a reply has arrived. Two event-bus handlers redraw the
 * verification badge and the avatar when other screens report changes.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.GlobalApplication;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.FeedBackActivity;
import com.qualatia.gfkgj.activity.MainSkipActivity;
import com.qualatia.gfkgj.activity.NoviceActivity;
import com.qualatia.gfkgj.activity.SecurityActivity;
import com.qualatia.gfkgj.activity.newActivity.AccountEditInfoAcitivty;
import com.qualatia.gfkgj.activity.newActivity.SettingNewActivity;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.eventbus.CardCertificationEvent;
import com.qualatia.gfkgj.eventbus.RestHeadUrlEvent;
import com.qualatia.gfkgj.model.UserCenterBean;
import com.qualatia.gfkgj.utils.DialogUtil;
import com.qualatia.gfkgj.utils.DialogViewListener;
import com.qualatia.gfkgj.utils.ImageLoader;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFragment extends BaseFragment {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_servicephone)
    TextView tvServicephone;
    @Bind(R.id.fg_my_tv_user)
    TextView fgMyTvUser;
    @Bind(R.id.fg_my_tv_phone)
    TextView fgMyTvPhone;
    @Bind(R.id.tv_tjr)
    TextView tvTjr;
    @Bind(R.id.iv_level)
    TextView ivLevel;
    @Bind(R.id.tv_RelAuthFlag)
    TextView tv_RelAuthFlag;
    @Bind(R.id.fg_my_ic_icon)
    ImageView fgMyIcIcon;
    /**
     * Raw hotline digits from the last successful reply; null until then, which the hotline click
     * treats as not loaded. The dial intent uses this value.
     */
    private String number;
    /**
     * Dashed display form of number, shown in the hotline label and as the dialog message; it
     * stays equal to number when formatting fails.
     */
    private String substring;
    /**
     * Indexed by the numeric level string from the server, so the array order in
     * R.array.user_leaver must match the server's level codes.
     */
    private List<String> userleaver;//用户等级枚举

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("我");
        commonTitle.showBackImageView(R.drawable.my_ic_zd);
        commonTitle.showLeftTextView("账单");
        userleaver=Arrays.asList(getResources().getStringArray(R.array.user_leaver));//读取等级
        // Fires the profile request each time the view is set up; its callback checks getView() so
        // a reply after the view is gone is dropped.
        getDate();
    }

    @Override
    protected void initData() {
        super.initData();
        // Fills from the cache so the header shows something before the network reply.
        fgMyTvUser.setText(CacheManage.getInstance().getCache("user_name").toString());
        fgMyTvPhone.setText("手机号:" + CacheManage.getInstance().getCache("phone_number").toString());
        //认证
        tv_RelAuthFlag.setText(GlobalApplication.getInstance().IsRelAutho() ? "已认证" : "未认证");
        // Badge text and background come from the same IsRelAutho() check, so they always agree.
        tv_RelAuthFlag.setBackgroundResource(GlobalApplication.getInstance().IsRelAutho() ? R.drawable.me_background : R.drawable.me_backgroud1);
    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {//账单
            @Override
            public void onClick(View view) {
                // The session id goes in the query string before the "#/history" route.
                BrowserX5Activity.show(mActivity,
                        API.BASE_H5_URL + "?sessionid=" + CacheManage.getInstance().getCache("session_id").toString() + "#/history", "账单", false, "url");
            }
        });
    }

    @Override
    protected boolean hasBindEventBus() {
        return true;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Each id here must exist in fragment_my, because ButterKnife binds these clicks when the view
     * is bound.
     */
    @OnClick({R.id.rl_account_info, R.id.tv_RelAuthFlag, R.id.my_rl_message, R.id.my_rl_card, R.id.my_rl_security, R.id.my_rl_xsrm, R.id.my_rl_modify, R.id.my_rl_feedback, R.id.my_rl_setting, R.id.my_rl_bank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_info://信息
                ActivityUtils.startActivity(AccountEditInfoAcitivty.class);
                break;
            case R.id.tv_RelAuthFlag://认证
                // Once verified, a tap on the badge does nothing.
                if (!GlobalApplication.getInstance().IsRelAutho())
                    ActivityUtils.startActivity(MainSkipActivity.class);
                break;
            case R.id.my_rl_message://消息通知
                BrowserX5Activity.show(mActivity,
                        API.BASE_H5_URL + "?sessionid=" + CacheManage.getInstance().getCache("session_id").toString() + "#/notice", "消息通知", false, "url");
                break;
            case R.id.my_rl_card://银行卡管理
                // Unlike the bill and notice links, this one puts sessionid after the
                // "#/newKabao?" route, inside the URL fragment.
                BrowserX5Activity.show(mActivity, API.BASE_H5_URL + "#/newKabao?sessionid=" + CacheManage.getInstance().getCache("session_id").toString(),
                        "银行卡管理", false, "url");
                break;
            case R.id.my_rl_security://安全中心
                ActivityUtils.startActivity(SecurityActivity.class);
                break;
            case R.id.my_rl_xsrm:
                ActivityUtils.startActivity(NoviceActivity.class);
                break;
            case R.id.my_rl_modify://客服热线
                if (number == null) {// 资料未取到，没有客服电话
                    ToastUtils.showShort("网络异常");
                    break;
                }
                // Times are compared by clock time only: now is formatted to "HH:mm" and parsed
                // back, so it lands on the same base day as the parsed "8:30" and "21:00". At
                // 14:05 the three values are 08:30, 14:05 and 21:00 on one day, and the window
                // check passes.
                String timePattern = "HH:mm";
                try {
                    Date now = new SimpleDateFormat(timePattern).parse(new SimpleDateFormat(timePattern).format(Calendar.getInstance().getTime()));
                    Date beginTime = new SimpleDateFormat(timePattern).parse("8:30");
                    Date endTime = new SimpleDateFormat(timePattern).parse("21:00");
                    // The window is inclusive, so a tap at 8:30 or 21:00 still opens the dialog.
                    if (isEffectiveDate(now, beginTime, endTime)) {
                        DialogUtil.getInstance().dialogExistTitleTwoBtnHaveCallBack(getContext(), "客服热线", substring, Gravity.CENTER, "取消", "呼叫", new DialogViewListener() {
                            @Override
                            public void btnRightConfirm() {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves the call to the user, so no call permission is needed.
                                Uri uri = Uri.parse("tel:" + number);
                                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                                getContext().startActivity(it);
                            }

                            @Override
                            public void btnLeftCancel() {

                            }
                        });

                    } else {
                        ToastUtils.showShort("不在支持的时间段内");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.my_rl_feedback://意见反馈
                ActivityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.my_rl_setting:
                ActivityUtils.startActivity(SettingNewActivity.class);
                break;
            case R.id.my_rl_bank:
                // This row is bound but does nothing.
                break;
        }
    }

    /**
     * 判断当前时间是否在指定时间段内（含端点）
     * @param nowTime   当前时间
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public static boolean isEffectiveDate(Date nowTime, Date startTime, Date endTime) {
        // The Calendar after/before checks below are strict, so both ends are matched here first.
        // With 08:30 to 21:00, a now of 21:00 returns true here, and 21:01 fails the before check.
        // If start is later than end, no middle time matches.
        if (nowTime.getTime() == startTime.getTime()
                || nowTime.getTime() == endTime.getTime()) {
            return true;
        }
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        Calendar begin = Calendar.getInstance();
        begin.setTime(startTime);

        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新用户资料
     */
    private void getDate() {
        OkHttpUtils
                .post()
                .url(API.USER_CENTER)
                .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) {
                            return; // the view was destroyed before the reply; a new view asks again
                        }
                        UserCenterBean UserBean = new Gson().fromJson(response, UserCenterBean.class);
                        // Only resCode "0" updates the labels and the cache; other codes leave the
                        // screen as it was.
                        if ("0".equals(UserBean.getResCode())) {
                            number = UserBean.getServicePhone();
                            CacheManage.getInstance().saveCache("service_phone", UserBean.getServicePhone());
                            substring = number;
                            try {
                                // A number starting with 1 is split 3-4-rest, so "12345678901"
                                // becomes "123-4567-8901". One starting with 4 is split 4-3-rest,
                                // so "4001234567" becomes "4001-234-567". Any other is split
                                // 4-rest, so "02112345678" becomes "0211-2345678".
                                if (substring.startsWith("1")) {
                                    substring = number.substring(0, 3) + "-"
                                            + number.substring(3, 7) + "-"
                                            + number.substring(7, number.length());
                                } else if (substring.startsWith("4")) {
                                    substring = number.substring(0, 4) + "-"
                                            + number.substring(4, 7) + "-"
                                            + number.substring(7, number.length());
                                } else {
                                    substring = number.substring(0, 4) + "-"
                                            + number.substring(4, number.length());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // The hours in this label must be kept in step with the hard-coded
                            // window in the hotline click.
                            tvServicephone.setText(substring + "（8:30--21:00）");
                            tvTjr.setText(UserBean.getRefName() + "   " + UserBean.getRefTel());
                            tvTjr.setText(UserBean.getRefName());
                            // A usrLvlFlag of 1 takes priority over any usrLvl value.
                            if (UserBean.getUsrLvlFlag() == 1) {//代理
                                ivLevel.setText("二级代理");
                            } else if (!TextUtils.isEmpty(UserBean.getUsrLvl())) {
                                // The level string is parsed as a list index, so "2" picks the
                                // third entry. If usrLvl is empty, the label keeps its previous
                                // text.
                                ivLevel.setText(userleaver.get(Integer.parseInt(UserBean.getUsrLvl())));
                            }
                            //更新缓存
                            UpdateUserData(UserBean);
                        } else if ("1901".equals(UserBean.getResCode()) || "1902".equals(UserBean.getResCode())) {
                            //判断session过期
                            OnlineUtils.iseffective(mActivity);
                        } else
                            ToastUtils.showShort(UserBean.getResMsg());
                    }

                });
    }

    /**
     * 更新缓存数据
     */
    public void UpdateUserData(UserCenterBean userCenterBean) {
        //认证
        CacheManage.getInstance().saveCache("relauth_flag", userCenterBean.getRelAuthFlag());
        //用户名
        CacheManage.getInstance().saveCache("user_name", userCenterBean.getUsrName());
        //客服电话
        CacheManage.getInstance().saveCache("service_phone", userCenterBean.getServicePhone());
        //登录状态
        CacheManage.getInstance().saveCache("islogin", "0");
        //手势密码
        CacheManage.getInstance().saveCache("handPw", TextUtils.isEmpty(userCenterBean.getHandPw()) ? "" : userCenterBean.getHandPw());
        //手势开关
        CacheManage.getInstance().saveCache("handOpenFlag", TextUtils.isEmpty(userCenterBean.getHandOpenFlag()) ? "" : userCenterBean.getHandOpenFlag());
        //邮箱
        CacheManage.getInstance().saveCache("email", TextUtils.isEmpty(userCenterBean.getEmail()) ? "" : userCenterBean.getEmail());
        //头像
        CacheManage.getInstance().saveCache("headUrl", TextUtils.isEmpty(userCenterBean.getHeadUrl()) ? "" : userCenterBean.getHeadUrl());

        // The badge is redrawn after the cache writes above, using the same IsRelAutho() check as
        // initData.
        tv_RelAuthFlag.setText(GlobalApplication.getInstance().IsRelAutho() ? "已认证" : "未认证");
        tv_RelAuthFlag.setBackgroundResource(GlobalApplication.getInstance().IsRelAutho() ? R.drawable.me_background : R.drawable.me_backgroud1);
        // The avatar URL is read back from the cache just written, and an empty or missing value
        // is passed as "".
        ImageLoader.withCircle(getAct(), TextUtils.isEmpty(CacheManage.getInstance().getCache("headUrl").toString()) ? ""
                : CacheManage.getInstance().getCache("headUrl").toString(), fgMyIcIcon);
    }

    /**
     * 银行卡认证回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardCertificationEvent event) {
        // The badge is only redrawn for an event whose isAultho() is true, and the state itself
        // still comes from GlobalApplication.
        if (event != null && event.isAultho()) {
            tv_RelAuthFlag.setText(GlobalApplication.getInstance().IsRelAutho() ? "已认证" : "未认证");
            tv_RelAuthFlag.setBackgroundResource(GlobalApplication.getInstance().IsRelAutho() ? R.drawable.me_background : R.drawable.me_backgroud1);
        }
    }

    /**
     * 更新头像
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(RestHeadUrlEvent event) {
        // With POSTING, this runs on the thread that posted the event, not always the main thread.
        if (event != null && event.isAultho()) {
            Log.e("LOG_TAG", "通知更新Emial");
            ImageLoader.withCircle(getAct(), TextUtils.isEmpty(CacheManage.getInstance().getCache("headUrl").toString()) ? ""
                    : CacheManage.getInstance().getCache("headUrl").toString(), fgMyIcIcon);
        }
    }
}
