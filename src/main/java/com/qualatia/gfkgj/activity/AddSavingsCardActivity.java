/*
 * Collects a bank card for the user and sends it to the server in one of two modes chosen by the
 * jumpflag extra: card certification, which also needs a branch area, or adding a savings card.
 * The user picks a bank from a fixed list or fills the number and bank from a scanned card, then
 * requests an SMS code, which locks the code button behind a 60-second countdown. On completion
 * the form is validated, the SMS code is checked with one request, and only if it passes is the
 * card posted to the mode's endpoint. Success posts an EventBus event and closes the screen. The
 * area and scanned-card data arrive through two EventBus subscribers, and a Handler plus worker
 * thread can parse bundled province data into three parallel option lists.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.dialog.ProgressDialog;
import com.baidu.dialog.newdialog.IdentInfoDialog;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.utils.FileUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.newActivity.AreaChoiceActivity;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.AddCardEvent;
import com.qualatia.gfkgj.eventbus.CardCertificationEvent;
import com.qualatia.gfkgj.eventbus.ChoiceAreaEvent;
import com.qualatia.gfkgj.model.AuthFlagBean;
import com.qualatia.gfkgj.model.JsonBean;
import com.qualatia.gfkgj.model.SmsCodeBean;
import com.qualatia.gfkgj.utils.GetJsonDataUtil;
import com.qualatia.gfkgj.utils.OnlineUtils;
import com.qualatia.gfkgj.utils.RegexUtils;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.welvarex.bankcard.LFMainActivity;
import com.welvarex.event.BankCardFirmEvent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;

public class AddSavingsCardActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_idcard)
    TextView tvIdcard;
    @Bind(R.id.et_bankcard)
    EditText etBankcard;
    @Bind(R.id.et_msgcode)
    EditText etMsgcode;
    @Bind(R.id.as_tv_time)
    TextView asTvTime;
    @Bind(R.id.as_tv_bank)
    TextView asTvBank;
    @Bind(R.id.as_rl_select)
    RelativeLayout asRlSelect;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.as_btn_complete)
    Button asBtnComplete;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.ll_tishi)
    LinearLayout llTishi;
    /**
     * jumpflag comes from the launching intent; initData derives url and codeType from it, and
     * getSmsCode and submit both send codeType, so initData must have run before either request.
     */
    private String jumpflag, url, codeType;
    private PopupWindow bankPopup;
    private ListView popListView;
    private ArrayAdapter<String> bankAdapter;
    /**
     * These 19 names fill the bank picker in this order and are matched exactly against recognized
     * bank names in AutoSelectedBankName.
     */
    private String[] bankArray = {"工商银行", "农业银行", "中国银行", "建设银行", "交通银行",
            "中信银行", "光大银行", "华夏银行","民生银行", "广发银行", "平安银行", "招商银行",
            "兴业银行", "北京银行", "恒丰银行", "浙商银行", "渤海银行", "浦东发展银行", "邮政储蓄银行"};
    private IdentInfoDialog infoDialog;
    /**
     * Set only by the ChoiceAreaEvent subscriber and sent as prov, city and zone in submit; they
     * stay null until an area is chosen.
     */
    private String shen, shi, qu;
    /**
     * Worker thread for initJsonData; keeping the reference lets the MSG_LOAD_DATA case start at
     * most one.
     */
    private Thread thread;
    /**
     * Message codes for mHandler; MSG_LOAD_FAILED is sent by parseData but has no case in
     * handleMessage, so it changes no state.
     */
    private static final int MSG_LOAD_DATA = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED = 0x0003;
    /**
     * Turned true on the handler's thread once initJsonData has filled the three option lists.
     */
    private boolean isLoaded = false;

    /**
     * Request code shared by the rescan launch in ShowCardNoteInfo and the check at the top of
     * onActivityResult.
     */
    public static int REQUEST_CARD_NUMBER = 0x1008;
    /**
     * Set in initData and passed as outputFilePath when the camera screen is relaunched for a
     * rescan.
     */
    private String CardPath = "";
    /**
     * Last recognized card number and bank name, written by onActivityResult or the
     * BankCardFirmEvent subscriber and read when the confirm dialog's buttons are pressed.
     */
    private String BankCardNumber = "";
    private String BankName = "";

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        jumpflag = getIntent().getStringExtra("jumpflag");
        // Only the exact string "0" selects certification mode: name and ID come from the intent,
        // the address row and hint are shown, and SMS codes use type "1". Any other value,
        // including a missing extra, takes the add-card branch.
        if ("0".equals(jumpflag)) {
            commonTitle.setTitle("银行卡认证");
            tvName.setText(getIntent().getStringExtra("username"));
            tvIdcard.setText(getIntent().getStringExtra("idcard"));
            url = API.RZ_BANKCARD;
            codeType = "1";
            llAddress.setVisibility(View.VISIBLE);
            llTishi.setVisibility(View.VISIBLE);
        }else {
            commonTitle.setTitle("添加储蓄卡");
            // In add-card mode the holder's name and ID are read from CacheManage under user_name
            // and idcard, the same keys certification mode writes after a successful submit.
            tvName.setText(CacheManage.getInstance().getCache("user_name").toString());
            tvIdcard.setText(CacheManage.getInstance().getCache("idcard").toString());
            url = API.ADD_BANK;
            codeType = "3";
            llAddress.setVisibility(View.GONE);
            llTishi.setVisibility(View.GONE);
        }

        CardPath = FileUtil.getSaveFile(getApplicationContext(), 2).getAbsolutePath();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title's left button only closes the screen; nothing entered is kept.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_addsavingscard;
    }

    @Override
    protected boolean hasBindEventBus() {
        // Returns true because the two @Subscribe methods below need this activity registered on
        // EventBus.
        return true;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @Bind views and the @OnClick handler to this activity.
        ButterKnife.bind(this);
    }

    /**
     * R.id.commonTitle is listed but has no case in the switch, so a tap on it does nothing here;
     * back navigation goes through setLeftOnClickListener instead.
     */
    @OnClick({R.id.commonTitle, R.id.as_tv_time, R.id.as_rl_select, R.id.as_btn_complete, R.id.tv_address, R.id.iv_card_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_card_camera:
                // Started without startActivityForResult, so its result cannot reach
                // onActivityResult.
                ActivityUtils.startActivity(LFMainActivity.class);
                break;
            case R.id.as_rl_select:
                // The keyboard is hidden first and the popup rebuilt on each tap, so its size
                // follows asTvBank's size as laid out at that moment.
                hideInputWindow(this);
                initSelectPopup();
                if (bankPopup != null && !bankPopup.isShowing()) {
                    bankPopup.showAsDropDown(asTvBank, 0, 0);
                }
                break;
            case R.id.as_tv_time:
                // getSmsCode validates the phone number by itself; check() runs only on the
                // complete button.
                getSmsCode();
                break;
            case R.id.tv_address:
                // tvAddress and the area fields are set only by the ChoiceAreaEvent subscriber,
                // not by this launch.
                ActivityUtils.startActivity(AreaChoiceActivity.class);
                break;
            case R.id.as_btn_complete:
                // check shows its own toast for the first failing field, so submit is reached only
                // with a fully filled form.
                if (check()) {
                    submit();
                }
                break;
        }
    }

    /**
     * Builds a fresh list and popup each call; picking a row writes the bank name into asTvBank
     * and closes the popup.
     */
    private void initSelectPopup() {
        popListView = new ListView(mContext);
        bankAdapter = new ArrayAdapter<String>(this, R.layout.popup_bank_item, bankArray);
        popListView.setAdapter(bankAdapter);
        popListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // position indexes bankArray directly because the adapter was built from that same
                // array, so the row text and the stored value always match.
                String value = bankArray[position];
                asTvBank.setText(value);
                bankPopup.dismiss();
            }
        });

        // Width equals asTvBank's width and height is six times its height; e.g. a 40px-tall view
        // gives a 240px popup, and the 19 rows scroll inside it.
        bankPopup = new PopupWindow(popListView, asTvBank.getWidth(), asTvBank.getHeight() * 6, true);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_pop_bg);
        // Giving the popup a background drawable together with outside-touchable lets a touch
        // outside the list close it.
        bankPopup.setBackgroundDrawable(drawable);
        bankPopup.setFocusable(true);
        bankPopup.setOutsideTouchable(true);
        bankPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bankPopup.dismiss();
            }
        });
    }

    /**
     * Hides the soft keyboard if the activity's decor view exists and is attached to a window,
     * then sets the window to keep it hidden.
     */
    public void hideInputWindow(Activity context) {
        if (context != null) {
            View v = context.getWindow().peekDecorView();
            if (v != null && v.getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
            // Runs whenever context is non-null, even if no window token was found above, and sets
            // the mode on this activity's own window.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
    }

    /**
     * Two chained requests: the SMS code is verified first, and only a resCode of "0" leads to
     * posting the card to url. All values are read from the views before the requests start, so
     * later edits do not change what is sent.
     */
    private void submit() {
        final String name = tvName.getText().toString();
        final String idcard = tvIdcard.getText().toString();
        // Spaces are stripped the same way as in check, so the sent number is the one that was
        // validated.
        final String bankcard = etBankcard.getText().toString().replace(" ", "");
        final String phone = etPhone.getText().toString();
        final String msgcode = etMsgcode.getText().toString();
        final String bankName = asTvBank.getText().toString();
        // One progress dialog covers both requests, and every exit path in the callbacks below
        // dismisses it.
        final ProgressDialog progressDialog = new ProgressDialog(mContext).title("正在提交...");
        progressDialog.show();
        OkHttpUtils
                .post()
                .url(API.CHECK_SMSCODE)
                .addParams("usrTel", phone)
                .addParams("smsType", codeType)
                .addParams("smsCode", msgcode)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("add-sms-erro", e.toString());
                        ToastUtils.showShort("系统异常");
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("add-sms-response", response.toString());
                        SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                        // A null resCode, such as a body without that field, is shown as a generic
                        // system error instead of resMsg.
                        if (smsCodeBean.getResCode() != null) {
                            if ("0".equals(smsCodeBean.getResCode())) {
                                // usrTel carries the account phone from cache, while resTel is the
                                // phone typed on this screen that received the code.
                                PostFormBuilder postFormBuilder = OkHttpUtils.post()
                                        .url(url)
                                        .addParams("usrTel", CacheManage.getInstance().getCache("phone_number").toString())
                                        .addParams("resTel", phone)
                                        .addParams("cardNo", bankcard)
                                        .addParams("bankNm", bankName)
                                        .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString());
                                // jumpflag "1" or "2" adds cardType; every other value, including
                                // "0" and a missing flag, sends the three area fields instead.
                                if ("1".equals(jumpflag) || "2".equals(jumpflag)) {
                                    postFormBuilder = postFormBuilder.addParams("cardType", "1");
                                } else {
                                    postFormBuilder = postFormBuilder
                                            .addParams("prov", shen)
                                            .addParams("city", shi)
                                            .addParams("zone", qu);
                                }
                                postFormBuilder.build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        Log.e("add-bank-erro", e.toString());
                                        ToastUtils.showShort("系统异常");
                                        progressDialog.dismiss();
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        Log.e("add-bank-sussce", response.toString());
                                        AuthFlagBean authFlagBean = new Gson().fromJson(response, AuthFlagBean.class);
                                        // On success certification mode stores relauth_flag, the
                                        // verified ID and the name before posting
                                        // CardCertificationEvent, while add-card mode only posts
                                        // AddCardEvent; both then finish the screen.
                                        if ("0".equals(authFlagBean.getResCode())) {
                                            progressDialog.dismiss();
                                            ToastUtils.showShort(authFlagBean.getResMsg());
                                            if ("0".equals(jumpflag)) {
                                                CacheManage.getInstance().saveCache("relauth_flag", "1");
                                                CacheManage.getInstance().saveCache("idcard", idcard);
                                                CacheManage.getInstance().saveCache("user_name", name);
                                                EventBus.getDefault().post(new CardCertificationEvent(true));
                                                finish();
                                            } else {
                                                EventBus.getDefault().post(new AddCardEvent("addSvCard"));
                                                finish();
                                            }
                                        } else if ("1901".equals(authFlagBean.getResCode()) || "1902".equals(authFlagBean.getResCode())) {
                                            progressDialog.dismiss();
                                            OnlineUtils.iseffective((Activity) mContext);
                                        } else {
                                            progressDialog.dismiss();
                                            ToastUtils.showShort(authFlagBean.getResMsg());
                                        }
                                    }
                                });
                            } else {
                                progressDialog.dismiss();
                                ToastUtils.showShort(smsCodeBean.getResMsg());
                            }
                        } else {
                            progressDialog.dismiss();
                            ToastUtils.showShort("系统异常");
                        }
                    }
                });

    }

    /**
     * Checks the typed phone number, starts the countdown, and asks the server to send a code of
     * codeType to that number.
     */
    private void getSmsCode() {
        String phoneNumber = etPhone.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            ToastUtils.showShort("手机号码不能为空！");
        } else if (!RegexUtils.isPhoneNumber(phoneNumber)) {
            ToastUtils.showShort("请输入正确手机号！");
        } else {
            // The countdown and grey style are applied only while the button is enabled; the
            // request below is sent in either case.
            if (asTvTime.isEnabled()) {
                timer.start();
                asTvTime.setEnabled(false);
                asTvTime.setBackgroundResource(R.drawable.shape_btn_grey);
                asTvTime.setTextColor(mContext.getResources().getColor(R.color.cl_btn));
            }
            OkHttpUtils
                    .post()
                    .url(API.GET_SMSCODE)
                    .addParams("usrTel", phoneNumber)
                    .addParams("smsType", codeType)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e("Login-sms-erro", e.toString());
                            ToastUtils.showShort("系统异常");
                            // CountDownTimer.cancel does not call onFinish, so each failure path
                            // restores the button text, colours and enabled state by hand,
                            // mirroring onFinish.
                            timer.cancel();
                            asTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                            asTvTime.setText("获取验证码");
                            asTvTime.setBackgroundResource(R.drawable.shape_btn_select);
                            asTvTime.setEnabled(true);
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            Log.e("Login-sms-response", response.toString());
                            SmsCodeBean smsCodeBean = new Gson().fromJson(response, SmsCodeBean.class);
                            if (smsCodeBean.getResCode() != null) {
                                if ("0".equals(smsCodeBean.getResCode())) {
                                    ToastUtils.showShort("短信验证码请求成功");
                                } else {
                                    ToastUtils.showShort(smsCodeBean.getResMsg());
                                    timer.cancel();
                                    asTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                                    asTvTime.setText("获取验证码");
                                    asTvTime.setBackgroundResource(R.drawable.shape_btn_select);
                                    asTvTime.setEnabled(true);
                                }
                            } else {
                                ToastUtils.showShort("系统异常");
                                timer.cancel();
                                asTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
                                asTvTime.setText("获取验证码");
                                asTvTime.setBackgroundResource(R.drawable.shape_btn_select);
                                asTvTime.setEnabled(true);
                            }
                        }
                    });
        }
    }

    /**
     * Tests fields in a fixed order, code, card number, bank, phone, phone format, then address,
     * and returns false at the first failure after one toast.
     */
    private boolean check() {
        String bankNum = etBankcard.getText().toString().replace(" ", "");
        String bankType = asTvBank.getText().toString();
        String phoneNum = etPhone.getText().toString();
        String smsCode = etMsgcode.getText().toString();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showShort("验证码不能为空！");
            return false;
        } else if (TextUtils.isEmpty(bankNum)) {
            ToastUtils.showShort("银行卡号不能为空！");
            return false;
        } else if (TextUtils.isEmpty(bankType)) {
            ToastUtils.showShort("请选择所属银行！");
            return false;
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showShort("手机号码不能为空！");
            return false;
        } else if (!RegexUtils.isPhoneNumber(phoneNum)) {
            ToastUtils.showShort("手机号码格式错误！");
            return false;
        } else if ("0".equals(jumpflag) && TextUtils.isEmpty(tvAddress.getText().toString())) {
            ToastUtils.showShort("请填写开户行地址！");
            return false;
        }
        return true;
    }

    /**
     * Runs 60 seconds with a tick each second, then re-enables the code button in onFinish.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long l) {
            // l is the remaining time in milliseconds, and integer division drops the fraction,
            // e.g. 42700 displays 42.
            asTvTime.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            asTvTime.setTextColor(mContext.getResources().getColor(R.color.title));
            asTvTime.setText("获取验证码");
            asTvTime.setBackgroundResource(R.drawable.shape_btn_select);
            asTvTime.setEnabled(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks and onFinish from touching views after the activity is
        // destroyed.
        timer.cancel();
    }

    /**
     * Three parallel levels: options1Items[i] is a province, options2Items[i] its city names, and
     * options3Items[i][c] the district names of city c.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Built during field initialization with the no-argument constructor, so it handles messages
     * on the thread that created the activity; initJsonData posts back to it from the worker.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了
                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;
                case MSG_LOAD_SUCCESS:
                    // Only records completion; the option lists were already written by the worker
                    // thread.
                    isLoaded = true;
                    break;
            }
        }
    };

    /**
     * Reads province_data.json from assets and flattens each province's cities and districts into
     * the parallel option lists, then reports success to mHandler.
     */
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(this, "province_data.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        // options1Items is replaced while the two lower levels are appended once per province,
        // which keeps index i aligned across all three.
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getDistrict() == null
                        || jsonBean.get(i).getCityList().get(c).getDistrict().size() == 0) {
                    City_AreaList.add("");
                } else {

                    for (int d = 0; d < jsonBean.get(i).getCityList().get(c).getDistrict().size(); d++) {//该城市对应地区所有数据
                        String AreaName = jsonBean.get(i).getCityList().get(c).getDistrict().get(d).getName();

                        City_AreaList.add(AreaName);//添加该城市所有地区数据
                    }
                }
                // E.g. a province with cities A and B where B has no districts adds [A, B] to
                // options2Items and [[A's districts], [""]] to options3Items.
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }
        // Sent after every province has been added, from the worker thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }

    /**
     * Parses a JSON array string and converts each element to a JsonBean with Gson.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object, and the
                // exception that follows ends the loop in the catch below.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // After a parse error the beans read so far are still returned, e.g. a bad third
            // element yields two beans, and an unparsable string yields an empty list.
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only scan results for REQUEST_CARD_NUMBER that come back RESULT_OK with data;
        // anything else is ignored.
        if (requestCode == REQUEST_CARD_NUMBER && resultCode == Activity.RESULT_OK && data != null) {
            // A missing extra defaults to -1, which matches no case and so does nothing.
            int ErrorCode = data.getIntExtra("IDCardParams", -1);
            switch (ErrorCode) {
                case 0:
                    String contentType = data.getStringExtra("contentType");
                    if (!TextUtils.isEmpty(contentType)) {
                        // Only the bankCard content type is handled; any other type leaves the
                        // fields unchanged without a message.
                        if ("bankCard".equals(contentType)) {
                            BankCardNumber = data.getStringExtra("BankCardNumber");
                            BankName = data.getStringExtra("BankName");
                            if (!TextUtils.isEmpty(BankCardNumber)) { // 银行卡返回数据
                                ShowCardNoteInfo();
                            } else {
                                ToastUtils.showShort("识别失败，请重试！");
                            }
                        }
                    }
                    break;
                case 1:
                    ToastUtils.showShort("识别失败，请重试！");
                    break;
                case 2:
                    ToastUtils.showShort("网络异常，请重试！");
                    break;
            }
        }
    }

    /**
     * Shows the recognized number and bank for the user to confirm or rescan.
     */
    public void ShowCardNoteInfo() {
        // The dialog and its listeners are created once; the listeners read BankCardNumber and
        // BankName when pressed, so they always use the latest values.
        if (infoDialog == null) {
            infoDialog = new IdentInfoDialog(this, new IdentInfoDialog.OnGroupDialogClickListener() {
                @Override
                public void onNegative() { //重新扫描
                    // A rescan returns through onActivityResult with REQUEST_CARD_NUMBER, which
                    // calls this method again with the new values.
                    Intent needIntent = new Intent(AddSavingsCardActivity.this, CameraActivity.class);
                    needIntent.putExtra("outputFilePath", CardPath);
                    needIntent.putExtra("contentType", "bankCard");
                    AddSavingsCardActivity.this.startActivityForResult(needIntent, REQUEST_CARD_NUMBER);
                }

                @Override
                public void onPositive() { // 直接使用
                    etBankcard.setText(BankCardNumber);
                    AutoSelectedBankName(BankName, bankArray);
                }
            });
            infoDialog.setContentText("请核对卡号信息");
            infoDialog.setLeftText("重新扫描");
            infoDialog.setRightText("直接使用");
        }
        // The note text is set on every call, so the reused dialog shows the current card rather
        // than the previous one.
        infoDialog.setNoteContentText("银行卡号：" + BankCardNumber, "所属银行：" + BankName, "");
        infoDialog.show();
    }

    /**
     * Selects the bank in asTvBank only if the recognized name is one of the supported names; the
     * parameters shadow the fields of the same names.
     */
    public void AutoSelectedBankName(String BankName, String[] bankArray) {
        int selecteindex = -1;
        for (int i = 0; i < bankArray.length; i++) {
            // The match is exact, e.g. a name equal to bankArray[11] selects that entry, while a
            // name with extra characters matches nothing and leaves the previous selection in
            // place.
            if (BankName.equals(bankArray[i])) {
                selecteindex = i;
                break;
            }
        }
        if (selecteindex >= 0) {
            asTvBank.setText(bankArray[selecteindex]);
        } else {
            ToastUtils.showShort("暂未支持的银行！");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChoiceAreaEvent event) {
        if (event != null) {
            this.shen = event.getItemBean().getShen();
            this.shi = event.getItemBean().getShi();
            this.qu = event.getItemBean().getQu();
            // Shown as the three names joined by hyphens; check only tests that this text is
            // non-empty.
            tvAddress.setText(shen + "-" + shi + "-" + qu);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BankCardFirmEvent event) {
        if (event != null && event.getCardViewData() != null) {
            this.BankCardNumber = event.getCardViewData().getNumber();
            this.BankName = event.getCardViewData().getBankName();
            etBankcard.setText(BankCardNumber);
            AutoSelectedBankName(BankName, bankArray);
        }
    }
}
