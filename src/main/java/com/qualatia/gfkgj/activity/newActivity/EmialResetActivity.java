/*
 * Edits the user's email address. initView fills the field from the cached "email" value. The
 * title bar's right-hand text acts as the save button and calls ClikChannel, which checks the
 * trimmed text and then POSTs it with the cached session id to API.ADD_EMAILINFO. The JSON reply
 * is parsed into BaseChannelBean. On code 0 the screen posts RestEmialEvent(true), writes the new
 * address back to the cache and finishes. The progress HUD is shown before the request and
 * dismissed at the start of both callbacks.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.utils.TextFilter;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseChannelBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.RestEmialEvent;
import com.qualatia.gfkgj.utils.PatternUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class EmialResetActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.et_emial)
    EditText etEmial;
    @Bind(R.id.iv_emial)
    ImageView ivEmial;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_reset_emial;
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
        // Binds the @Bind fields to views of this activity's content, so those fields are null
        // until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Created here because ClikChannel shows it and dismiss reads it, so it must exist before
        // the save button can be pressed.
        svProgressHUD = new SVProgressHUD(this);
        commonTitle.setTitle("修改邮箱");
        commonTitle.showRightTextView("保存", getResources().getColor(R.color.white));
        TextFilter filterPhone = new TextFilter();
        // The same TextFilter instance watches the text and is handed the field and icon pair on
        // the next line.
        etEmial.addTextChangedListener(filterPhone);
        filterPhone.setEditeTextClearListener(etEmial, ivEmial);
        // Uses the cached text as is, or "" when it is empty, so the field starts with the last
        // saved address.
        etEmial.setText(TextUtils.isEmpty(CacheManage.getInstance().getCache("email").toString()) ? "" : CacheManage.getInstance().getCache("email").toString());
    }


    @Override
    protected void initData() {
        super.initData();

    }


    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The right-hand title text is the save action for this screen.
        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClikChannel();
            }
        });
    }


    public void ClikChannel() {

        if (TextUtils.isEmpty(etEmial.getText().toString().trim())) {
            ToastUtils.showShort("邮箱不能为空！");

        } else if (!PatternUtils.isEmail(etEmial.getText().toString().trim())) {
            ToastUtils.showShort("邮箱格式不对，请重新输入！");

        } else {
            // Every exit from the request reaches dismiss, whether onError or onResponse runs, so
            // the HUD never stays up after a reply.
            svProgressHUD.show();
            OkHttpUtils.post().url(API.ADD_EMAILINFO).addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("email", etEmial.getText().toString().trim())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    dismiss();
                    ToastUtils.showShort(e.toString());

                }

                @Override
                public void onResponse(String s, int i) {
                    dismiss();
                    try {
                        // Malformed JSON lands in the catch block and shows the parse-failure
                        // toast instead of the server's message.
                        BaseChannelBean homePageBean = new Gson().fromJson(s, BaseChannelBean.class);
                        // The server's message is shown for every parsed reply, successful or not.
                        ToastUtils.showShort(homePageBean.getMessage());
                        // Only code 0 counts as success. Listeners get the event before the cache
                        // is updated, and any other code leaves the screen open for another try.
                        if (homePageBean.getCode() == 0) {
                            EventBus.getDefault().post(new RestEmialEvent(true));
                            CacheManage.getInstance().saveCache("email", etEmial.getText().toString().trim());
                            finish();
                        }

                    } catch (Exception e) {
                        ToastUtils.showShort("数据解析异常");
                    }

                }
            });
        }

    }

    /**
     * Assigned in initView. Used by the request in ClikChannel and by dismiss.
     */
    SVProgressHUD svProgressHUD;

    private void dismiss() {
        // The isShowing guard makes a repeated dismiss do nothing.
        if (svProgressHUD.isShowing())
            svProgressHUD.dismiss();
    }
}
