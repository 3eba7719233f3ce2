/*
 * Takes a phone number and a cardholder name, plus a credit card chosen in BankSelectorActivity.
 * It pays an amount and currency that arrive as intent extras, then opens the link the server
 * returns. initView shows the amount and fetches an access token. Tapping the card field starts
 * the selector, and onActivityResult stores the chosen card number. The complete button checks
 * every input and needs both a card and a token before it posts the payment. On success it
 * launches the returned link, sets RESULT_OK and finishes.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.dialog.ProgressDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.CommonUtils;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class NoCardPay1Activity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.cc_btn_complete)
    Button btn_complete;
    @Bind(R.id.et_phone)
    EditText et_phone;
    @Bind(R.id.et_name)
    EditText et_name;
    @Bind(R.id.et_price)
    EditText et_price;
    @Bind(R.id.tv_bankcard)
    TextView tv_bankcard;
    /**
     * Full card number returned by the selector. It is null until a card is picked, and the submit
     * path refuses to post while it is null.
     */
    String str_bankcard;
    /**
     * Request code that ties the selector launch to the branch in onActivityResult that reads the
     * card back.
     */
    public static final int JUMP_XYK = 1;
    String currency_type;
    /**
     * Amount as text from the extras. Submit parses it as a double and sends it in hundredths.
     */
    String currency_limit;
    /**
     * Stays null unless the token request answers resCode "0". Submit refuses to post while it is
     * null, so after any token failure the screen must be reopened.
     */
    String accessToken;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_nocardpay1;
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
    protected void initView() {
        super.initView();
        commonTitle.setTitle("选择信用卡");
        if (getIntent().getExtras() != null) {
            currency_type = getIntent().getExtras().getString("currency_type");
            currency_limit = getIntent().getExtras().getString("currency_limit");
        }
        // The price field shows the amount, two spaces, then the currency; for example "100" and
        // "USD" become "100  USD".
        et_price.setText(currency_limit + "  "+ currency_type);
        // The dialog stays up until one of the two callbacks below dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(NoCardPay1Activity.this).title("正在获取数据...");
        progressDialog.show();
        OkHttpUtils
                .get()
                .url(API.GET_ACCESS_TOKEN)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Call call, Exception e, int id)
                    {
                        ToastUtils.showShort(e.toString());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id)
                    {
                        progressDialog.dismiss();
                        // resCode is compared as a string. "0" stores the data value as the token.
                        // "1901" or "1902" go to OnlineUtils.iseffective with this activity. Any
                        // other code shows resMsg in a toast.
                        JSONObject resp = JSON.parseObject(response);
                        //请求成功
                        if ("0".equals(resp.getString("resCode")))
                        {
                            accessToken = resp.getString("data");

                        }
                        else if("1901".equals(resp.getString("resCode")) || "1902".equals(resp.getString("resCode")))
                        {
                            progressDialog.dismiss();
                            OnlineUtils.iseffective(NoCardPay1Activity.this);
                        }
                        else
                        {
                            progressDialog.dismiss();
                            ToastUtils.showShort(resp.getString("resMsg"));
                        }
                    }
                });
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title's back arrow closes the screen without calling setResult, so the caller gets
        // Android's default RESULT_CANCELED.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R.id.cc_btn_complete, R.id.tv_bankcard})
    public void onViewClicked(View view) {
        // Both ids bound in the ViewBinder land here: the complete button submits the payment, and
        // the card text opens the selector.
        switch (view.getId()) {
            case R.id.cc_btn_complete:
                // Checks run in order: phone empty, phone format, name empty, name check, card
                // chosen, token present. The first failure shows a toast and returns before any
                // dialog or request.
                String phone = et_phone.getText().toString().trim();
                if (phone.length() == 0) {
                    ToastUtils.showShort("预留手机号不能为空！");
                    return;
                }
                if (!RegexUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShort("错误的手机号！");
                    return;
                }
                String name = et_name.getText().toString().trim();
                if (name.length() == 0) {
                    ToastUtils.showShort("持卡人名称不能为空！");
                    return;
                }
                if (com.blankj.utilcode.util.RegexUtils.isUsername(name)) {
                    ToastUtils.showShort("错误的持卡人名称！");
                    return;
                }
                if (str_bankcard == null) {
                    ToastUtils.showShort("请选择需要支付的信用卡！");
                    return;
                }
                if (accessToken == null) {
                    ToastUtils.showShort("accessToken无效，请重新进入");
                    return;
                }
                // Each submit creates its own dialog, which only this request's callbacks dismiss.
                final ProgressDialog progressDialog = new ProgressDialog(NoCardPay1Activity.this).title("正在获取数据...");
                progressDialog.show();
                    // money is the amount in hundredths, rounded: "100" becomes 10000, and
                    // "12.345" gives 1234.5, which rounds to 1235. userId is the toString of the
                    // "phone_number" value held by CacheManage. name, card number and phone are
                    // sent as typed or picked.
                    OkHttpUtils
                            .post()
                            .url(API.NO_CARD_PAY1)
                            .addParams("appToken", "Gvh5HfD2TCmtAlGnh7pQAg==")
                            .addParams("accessToken", accessToken)
                            .addParams("money", ""+Math.round(Double.parseDouble(currency_limit) * 100))
                            .addParams("body", "Android")
                            .addParams("detail", "Android")
                            .addParams("productId","Android")
                            .addParams("cardName",name)
                            .addParams("cardNo",str_bankcard)
                            .addParams("phoneNo",phone)
                            .addParams("oemId","gfkgj")
                            .addParams("userId", CacheManage.getInstance().getCache("phone_number").toString())
                            .build()
                            .execute(new StringCallback()
                    {
                        @Override
                        public void onError(Call call, Exception e, int id)
                        {
                            ToastUtils.showShort(e.toString());
                            progressDialog.dismiss();
                        }

                        @Override
                        public void onResponse(String response, int id)
                        {
                            // The raw response is logged at error level under the tag "zzcc"
                            // before it is parsed.
                            LogUtils.e("zzcc",response);
                            progressDialog.dismiss();
                            JSONObject resp = JSON.parseObject(response);
                            //请求成功
                            if ("0".equals(resp.getString("resCode")))
                            {
                                // On "0", data.value is parsed as a Uri and opened with a VIEW
                                // intent, so whichever app handles that link shows it. RESULT_OK
                                // is set as soon as the link is launched, before any payment
                                // outcome is known.
                                Intent it=new Intent();
                                it.setAction("android.intent.action.VIEW");
                                Uri down_url= Uri.parse(resp.getJSONObject("data").getString("value"));
                                it.setData(down_url);
                                startActivity(it);
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                            else if("1901".equals(resp.getString("resCode")) || "1902".equals(resp.getString("resCode")))
                            {
                                progressDialog.dismiss();
                                OnlineUtils.iseffective(NoCardPay1Activity.this);
                            }
                            else
                            {
                                progressDialog.dismiss();
                                ToastUtils.showShort(resp.getString("resMsg"));
                            }
                        }
                    });
                break;
            case R.id.tv_bankcard:
                // The selector is started under JUMP_XYK with the extra jumpflag "1"; the chosen
                // card comes back through onActivityResult.
                Intent intent = new Intent(NoCardPay1Activity.this, BankSelectorActivity.class);
                intent.putExtra("jumpflag", "1");
                startActivityForResult(intent, JUMP_XYK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null data Intent decide whether the card is taken.
        // str_bankcard keeps the raw cardNum, while the label shows bankName, two spaces, then
        // CommonUtils.changeCardNum applied to it.
        switch (requestCode) {
            case JUMP_XYK:
                if (data != null) {
                    str_bankcard = data.getStringExtra("cardNum");
                    tv_bankcard.setText(data.getStringExtra("bankName") + "  "+ CommonUtils.changeCardNum(data.getStringExtra("cardNum")));
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind fields and the @OnClick handler through the ViewBinder after the base
        // class's onCreate has run.
        ButterKnife.bind(this);
    }
}
