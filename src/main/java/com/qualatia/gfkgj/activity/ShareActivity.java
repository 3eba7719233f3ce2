/*
 * Invitation-link screen: it builds a registration URL that carries the signed-in user's phone
 * number as the referrer, shows it, and copies it to the clipboard when the copy button is tapped.
 * The link is built once in initView and kept in a field that the copy handler reads, which works
 * because BaseActivity calls initView before setListener.
 */
package com.qualatia.gfkgj.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 注册邀请链接: 注册页地址带上本人手机号作推荐人, 点击复制
 */
public class ShareActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_share_link)
    TextView tvShareLink;
    @Bind(R.id.tv_share_copy)
    TextView tvShareCopy;
    /**
     * Set in initView and read by the copy handler; it is not rebuilt if the cached phone number
     * changes while the screen is open.
     */
    private String link;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("注册邀请链接");
        // Requires a phone_number cache entry, since toString is called on it; a cached 12345
        // gives API.REGISTER_RUL followed by "?refTel=12345", appended as is.
        link = API.REGISTER_RUL + "?refTel=" + CacheManage.getInstance().getCache("phone_number").toString();
        tvShareLink.setText(link);
    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvShareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the same string shown in tvShareLink, then confirms with a short toast.
                ClipboardUtils.copyText(link);
                ToastUtils.showShort("邀请链接已复制");
            }
        });
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
