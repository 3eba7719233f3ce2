/*
 * Connects HomeFragment to its layout by placing seven views, including the banner, two
 * message/time text pairs and a message tag, into the fragment's fields, and sending taps on five
 * views to onViewClicked. Each lookup goes through the ButterKnife Finder and fails with the
 * quoted description when the view is missing or cannot be cast to the field's type. unbind clears
 * the seven fields but leaves the click listeners in place.
 */
package com.qualatia.gfkgj.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatia.gfkgj.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A layout that lacks any of these ids stops bind at that lookup, so every field after it
        // stays unset.
        view = finder.findRequiredView(source, R.id.commonTitle, "field 'commonTitle'");
        target.commonTitle = finder.castView(view, R.id.commonTitle, "field 'commonTitle'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        // tvMsg1/tvTime1 and tvMsg2/tvTime2 are two parallel rows; each text is cast to the type
        // the fragment declares.
        view = finder.findRequiredView(source, R.id.tv_msg1, "field 'tvMsg1'");
        target.tvMsg1 = finder.castView(view, R.id.tv_msg1, "field 'tvMsg1'");
        view = finder.findRequiredView(source, R.id.tv_time1, "field 'tvTime1'");
        target.tvTime1 = finder.castView(view, R.id.tv_time1, "field 'tvTime1'");
        view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tvMsg2'");
        target.tvMsg2 = finder.castView(view, R.id.tv_msg2, "field 'tvMsg2'");
        view = finder.findRequiredView(source, R.id.tv_time2, "field 'tvTime2'");
        target.tvTime2 = finder.castView(view, R.id.tv_time2, "field 'tvTime2'");
        view = finder.findRequiredView(source, R.id.iv_msg_tag, "field 'ivMsgTag'");
        target.ivMsgTag = finder.castView(view, R.id.iv_msg_tag, "field 'ivMsgTag'");
        // All five click targets share onViewClicked, which receives the tapped view as its
        // argument.
        view = finder.findRequiredView(source, R.id.ll_shuaka, "method 'onViewClicked'");
        // Rapid repeated taps are filtered before doClick runs; the anonymous class captures
        // target, so it is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_huankuan, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_expect1, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_expect2, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // home_rl_message only gets a listener; ivMsgTag is held separately as a field.
        view = finder.findRequiredView(source, R.id.home_rl_message, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields are nulled in the order they were bound; views used only for clicks have no field
        // to clear.
        target.commonTitle = null;
        target.banner = null;
        target.tvMsg1 = null;
        target.tvTime1 = null;
        target.tvMsg2 = null;
        target.tvTime2 = null;
        target.ivMsgTag = null;
    }
}
