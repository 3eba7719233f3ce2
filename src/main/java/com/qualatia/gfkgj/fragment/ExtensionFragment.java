/*
 * Shows the invite screen inside the app's base fragment. onCreateView inflates the layout named
 * by setLayoutId through the base class and then binds the annotated views. initView sets the
 * title text and hides the title's left view, and initData builds a reusable intent for
 * ShareActivity. Four clickable views all lead into onViewClicked, which opens a face-to-face
 * screen, the share screen with a type extra, a picture choice screen or an in-app browser page.
 * Binding is undone in onDestroyView.
 */
package com.qualatia.gfkgj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.activity.FaceToFaceActivity;
import com.qualatia.gfkgj.activity.ShareActivity;
import com.qualatia.gfkgj.activity.newActivity.SharePiceChoiceActivity;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.utils.IntentBuilder;
import com.qualatia.gfkgj.utils.IntentTool;
import com.qualatia.gfkgj.view.CommonTitleView;

public class ExtensionFragment extends BaseFragment
{

    /**
     * Built in initData from the host activity and reused by every rl_zcyqlj click, so that click
     * depends on initData having run first.
     */
    private IntentBuilder intentBuilder;
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    @Override
    protected boolean hasBindEventBus()
    {
        return false;
    }

    @Override
    protected int setLayoutId()
    {
        return R.layout.fragment_extension;
    }

    @Override
    protected void initView()
    {
        super.initView();
        commonTitle.setTitle("邀请好友");
        commonTitle.hiddenLeftView();

    }

    @Override
    protected void initData()
    {
        super.initData();

        intentBuilder = new IntentBuilder(mActivity, ShareActivity.class);

    }

    @Override
    protected void setListener()
    {
        super.setListener();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here fills commonTitle and attaches the click listeners; without it, taps on the
        // four views would do nothing.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Clears commonTitle after the views are torn down, so the fragment keeps no reference to
        // a destroyed hierarchy.
        ButterKnife.unbind(this);
    }



    @OnClick({R.id.rl_mdmkt, R.id.rl_zcyqlj, R.id.rl_ImageCode,R.id.iv_ylms})
    public void onViewClicked(View view)
    {
        // All four ids share this handler, so each case chooses its screen by the clicked view's
        // id. An id outside the list passes through with no action.
        switch (view.getId())
        {
            case R.id.rl_mdmkt:
                //面对面邀请
                ActivityUtils.startActivity(FaceToFaceActivity.class);
                break;
            case R.id.rl_zcyqlj:
                // Writes type=url into the shared builder before launching. Because the builder is
                // reused, the same extra is simply written again on each click.
                intentBuilder.extra("type", "url");
                IntentTool.startActivity(mActivity, intentBuilder);
                //注册邀请链接
                break;
            case R.id.rl_ImageCode:
                ActivityUtils.startActivity(SharePiceChoiceActivity.class);
                //图片邀请
                break;
            case R.id.iv_ylms:
                // Opens API.YLMS_RUL in the in-app browser with a fixed page title. The meaning of
                // the false and "url" arguments is defined by BrowserX5Activity.show.
                BrowserX5Activity.show(mActivity, API.YLMS_RUL, "新用户赚钱教程", false, "url");
                break;
        }
    }
}
