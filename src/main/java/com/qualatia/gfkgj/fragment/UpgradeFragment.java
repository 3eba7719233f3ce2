/*
 * Upgrade tab that shows a title bar without a left button and two rows, one per upgrade level.
 * Tapping either row opens ImmediatelyUpgradeActivity with an int "Type" extra that tells that
 * page which level was chosen. Views are bound when the view is created and unbound when it is
 * destroyed, so commonTitle is valid only between those two points.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.ImmediatelyUpgradeActivity;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.view.CommonTitleView;

/**
 * 升级: 升级一级代理 / 升级二级代理
 */
public class UpgradeFragment extends BaseFragment {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_upgrade;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("升级");
        // Hides the left-hand view of the title bar, because this page is a top-level tab.
        commonTitle.hiddenLeftView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has produced the view, because the binder looks up views inside that
        // returned view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound field so the fragment does not hold the old view after it is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.rl_upgrade_level1, R.id.rl_upgrade_level2})
    public void onViewClicked(View view) {
        Intent intent = new Intent(mActivity, ImmediatelyUpgradeActivity.class);
        // Each row sets a different Type: 0 for level one and 1 for level two. An id outside these
        // cases would start the page with no Type extra.
        switch (view.getId()) {
            case R.id.rl_upgrade_level1:
                //升级一级代理
                intent.putExtra("Type", 0);
                break;
            case R.id.rl_upgrade_level2:
                //升级二级代理
                intent.putExtra("Type", 1);
                break;
        }
        startActivity(intent);
    }
}
