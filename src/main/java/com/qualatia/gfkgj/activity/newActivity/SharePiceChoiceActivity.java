/*
 * Picture-invite screen: it fetches invitation pictures from the server into a three-column grid.
 * When one is tapped, it loads that picture into a preview, draws the registration link as a QR
 * code and reveals the preview frame. initView builds the link, grid and adapter, initData runs
 * the GET request whose callback adds pictures to the adapter, and setListener attaches the tap
 * handler. BaseActivity calls these three in that order, which matters because the callback and
 * the tap handler both use the adapter created in initView.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetChoicePicBean;
import com.qualatia.gfkgj.Bean.Resutl.GetChoicePicBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseSharePicQuicAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.QRCodeUtil;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 图片邀请: 选一张邀请图片, 配上邀请链接的二维码
 */
public class SharePiceChoiceActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_share_pice)
    RecyclerView rcSharePice;
    @Bind(R.id.fl_share_pice)
    FrameLayout flSharePice;
    @Bind(R.id.iv_share_pice)
    ImageView ivSharePice;
    @Bind(R.id.iv_share_code)
    ImageView ivShareCode;
    /**
     * Handed to the adapter and read by position in the tap handler, so it must stay the same list
     * the adapter shows.
     */
    private List<GetChoicePicBean> pics = new ArrayList<>();
    private BaseSharePicQuicAdapter sharePicAdapter;
    /**
     * Registration URL with the user's phone as refTel, encoded into the QR image on each tap.
     */
    private String link;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_share_pice_choice;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("图片邀请");
        // Requires a phone_number cache entry, since toString is called on it.
        link = API.REGISTER_RUL + "?refTel=" + CacheManage.getInstance().getCache("phone_number").toString();
        // Three columns, so seven pictures fill three rows with one on the last.
        rcSharePice.setLayoutManager(new GridLayoutManager(this, 3));
        sharePicAdapter = new BaseSharePicQuicAdapter(mContext, pics);
        rcSharePice.setAdapter(sharePicAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        OkHttpUtils
                .get()
                .url(API.getChoicePic)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception from parsing or handling the reply is caught and reported
                        // with a data-parsing toast, so a malformed body does not crash the
                        // screen.
                        try {
                            BaseGetChoicePicBean result = new Gson().fromJson(response, BaseGetChoicePicBean.class);
                            // Code 0 adds the pictures when data is present, a code-0 reply with
                            // null data changes nothing, and any other code shows the server's
                            // message.
                            if (result.getCode() == 0) {
                                if (result.getData() != null) {
                                    sharePicAdapter.addData(result.getData());
                                }
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析异常");
                        }
                    }
                });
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
        sharePicAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes pics; Glide loads that picture's URL into the preview image.
                Glide.with(mContext).load(pics.get(position).getPicUrl()).into(ivSharePice);
                // A new QR bitmap of link is generated on every tap, although link stays the same
                // while the screen is open.
                ivShareCode.setImageBitmap(QRCodeUtil.createQRImage(link, 200, 200, null, ""));
                // Reveals the preview frame; nothing in this class hides it again.
                flSharePice.setVisibility(View.VISIBLE);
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
