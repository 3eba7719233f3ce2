/*
 * Shows a fixed web page inside the fragment's layout and gives it two controls. Back steps
 * through the page history, and close reloads the start page. The view fields are bound in
 * onCreateView once the base class has returned the root view, and released in onDestroyView.
 */
package com.qualatia.gfkgj.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.widget.X5web.X5WebView;

import net.steamcrafted.materialiconlib.MaterialIconView;

public class CardFragment extends BaseFragment {


    @Bind(R.id.webView)
    X5WebView webView;
    @Bind(R.id.back)
    MaterialIconView back;
    @Bind(R.id.close)
    MaterialIconView close;

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_card;
    }

    @Override
    protected void initView() {
        super.initView();
        // Loads the start page, the same address that close reloads later.
        webView.loadUrl("https://m.rong360.com/credit/card/landing/4?code=11&fcode=1&utm_source=zhongxinjf&utm_medium=xyk");
    }

    @Override
    protected boolean hasBindEventBus() {
        // Returning false tells the base class that this fragment needs no event bus binding.
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must follow the super call, because every view lookup searches the root view it
        // returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the three view fields, so they must not be used
        // after this point.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.close, R.id.back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                // Close does not leave the fragment. It loads the start address again, which adds
                // a new entry on top of the existing history.
                webView.loadUrl("https://m.rong360.com/credit/card/landing/4?code=11&fcode=1&utm_source=zhongxinjf&utm_medium=xyk");
                break;
            case R.id.back:
                // On the first page canGoBack is false, so a tap on back does nothing.
                if (webView.canGoBack())
                    webView.goBack();
                break;
        }
    }
}
