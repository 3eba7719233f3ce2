/*
 * Shows a list of currencies fetched from the server and, when one is tapped, asks the server to
 * convert the order's original price into that currency. initData reads the order object and a row
 * position from the launching intent and fills the code-to-icon map. initView sets up the list and
 * starts the currency request, whose response is appended to the adapter's backing list. A tap
 * runs GetCalculate, which stores the chosen currency and converted price on the shared order
 * object, posts a CalculateEvent carrying it and the row position, then closes the screen.
 */
package com.qualatia.gfkgj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseChooseCurrencyBean;
import com.qualatia.gfkgj.Bean.Resutl.CalculateBean;
import com.qualatia.gfkgj.Bean.Resutl.ChooseCurrencyBean;
import com.qualatia.gfkgj.Bean.Resutl.GolabDataBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.CalculateEvent;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ChooseCurrencyActivity extends BaseActivity {
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.lv_main)
    ListView lv_main;
    public LayoutInflater inflater;

    /**
     * The four arrays are parallel: entry i of names, codes, images and limits describes one
     * currency. For example, index 0 is code USD with image currency_usd and limit "26.25".
     */
    public String[] currency_names = {"美元", "欧元", "港币", "英镑", "加拿大元", "澳大利亚元", "瑞士法郎", "泰铢", "新台币", "日元"};
    public static String[] currency_codes = {"USD", "EUR", "HKD", "GBP", "CAD", "AUD", "CHF", "THB", "TWD", "JPY"};
    public int[] currency_images = {R.drawable.currency_usd,
            R.drawable.currency_eur,
            R.drawable.currency_hkd,
            R.drawable.currency_gbp,
            R.drawable.currency_cad,
            R.drawable.currency_aud,
            R.drawable.currency_chf,
            R.drawable.currency_thb,
            R.drawable.currency_twd,
            R.drawable.currency_jpy};
    public String[] currency_limits = {"26.25",
            "22.5",
            "205",
            "19.7",
            "34",
            "34.4",
            "26",
            "840",
            "779",
            "2877"};
    private GolabDataBean golabDataBean;
    /**
     * Maps a currency code, as returned by getSimpleName, to its icon drawable. InitIcons fills it
     * and the adapter reads it.
     */
    public Map<String, Integer> IconsId = new HashMap<String, Integer>();
    private MyAdaper myAdaper;
    /**
     * Rows shown by the adapter; only GetCurrentyType adds to it, and it does so by appending.
     */
    private List<ChooseCurrencyBean> databean = new ArrayList<>();
    /**
     * Row index passed in by the launching screen, or -1 when the intent carries none. It is
     * echoed back unchanged in the CalculateEvent.
     */
    private int position;
    public static int REQUEST_NEXT = 0x0102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_choose_currency;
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
        commonTitle.setTitle("选择币种");
        inflater = LayoutInflater.from(this);
        myAdaper = new MyAdaper();
        lv_main.setAdapter(myAdaper);
        // The request is asynchronous, so rows appear only once its response arrives and notifies
        // the adapter.
        GetCurrentyType();
    }

    @Override
    protected void initData() {
        super.initData();
        // The cast assumes the extra was put as a GolabDataBean. GetCalculate later reads and
        // updates this same object.
        golabDataBean = (GolabDataBean) getIntent().getSerializableExtra("GolabDataBean");
        position = getIntent().getIntExtra("position", -1);
        InitIcons();
    }

    /**
     * Registers twelve codes, two more than the parallel arrays hold (RUB and SGD). A code missing
     * here gives a null resource id to Glide in getView.
     */
    public void InitIcons() {
        IconsId.put("USD", R.drawable.currency_usd);
        IconsId.put("EUR", R.drawable.currency_eur);
        IconsId.put("HKD", R.drawable.currency_hkd);
        IconsId.put("GBP", R.drawable.currency_gbp);
        IconsId.put("CAD", R.drawable.currency_cad);
        IconsId.put("AUD", R.drawable.currency_aud);
        IconsId.put("CHF", R.drawable.currency_chf);
        IconsId.put("THB", R.drawable.currency_thb);
        IconsId.put("TWD", R.drawable.currency_twd);
        IconsId.put("JPY", R.drawable.currency_jpy);
        IconsId.put("RUB", R.drawable.currency_rub);
        IconsId.put("SGD", R.drawable.currency_sgd);

    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChooseCurrencyActivity.this.finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to REQUEST_NEXT is passed on: this screen reports RESULT_OK to
        // its own caller and closes. Any other reply leaves it open.
        if (requestCode == REQUEST_NEXT) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }

    }

    class MyAdaper extends BaseAdapter {
        @Override
        public int getCount() {
            // Row count follows databean, so the list stays empty until the currency request
            // succeeds.
            return databean.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled. A newly inflated view gets a ViewHolder stored in its tag, and a
            // reused view takes the holder back from the tag instead of binding its children
            // again.
            if (view == null) {
                view = ChooseCurrencyActivity.this.inflater.inflate(R.layout.adapter_choose_currency,
                        null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_name.setText(databean.get(position).getName());
            holder.tv_hint.setText(databean.get(position).getSimpleName());
            holder.iv_icon.setVisibility(View.VISIBLE);
            // The icon is looked up by the currency's simple name, so "JPY" loads currency_jpy.
            Glide.with(ChooseCurrencyActivity.this).load(IconsId.get(databean.get(position).getSimpleName())).into(holder.iv_icon);
            // Here position is the row-index parameter, which hides the activity field of the same
            // name, so the click converts the tapped row's currency.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    GetCalculate(databean.get(position));
                    Intent intent = new Intent(ChooseCurrencyActivity.this, PlanceOrderActivity.class);

                }
            });

            return view;
        }

        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tv_name;

            @Bind(R.id.tv_tag)
            TextView tv_hint;

            @Bind(R.id.iv_icon)
            ImageView iv_icon;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }


    }

    public void GetCurrentyType() {
        OkHttpUtils.get()
                .url(API.currentyType)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showShort("网络异常");

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            // Success means resCode 0 with non-null data; anything else leaves the
                            // list as it was. A body that fails to parse shows a toast instead of
                            // crashing.
                            BaseChooseCurrencyBean result = new Gson().fromJson(s, BaseChooseCurrencyBean.class);
                            if (result.getResCode() == 0) {
                                if (result.getData() != null) {
                                    // Appends rather than replaces, so a repeat call that gets the
                                    // same list back shows every currency twice.
                                    databean.addAll(result.getData());
                                    myAdaper.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析异常");

                        }

                    }
                });

    }

    /**
     * Sends the currency code as "currenty" and the order's original price as "rmbAmt".
     * Concatenating the price with an empty string turns it into its string form.
     */
    public void GetCalculate(final ChooseCurrencyBean currencyBean) {
        OkHttpUtils.get()
                .url(API.calculate)
                .addParams("currenty", currencyBean.getSimpleName())
                .addParams("rmbAmt", golabDataBean.getOriPrice() + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils.showShort("网络异常");

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            CalculateBean result = new Gson().fromJson(s, CalculateBean.class);
                            // Only on resCode 0 does the order object change and the screen close.
                            // Any other code leaves both untouched and shows no message.
                            if (result.getResCode() == 0) {
                                golabDataBean.setCurrencyBean(currencyBean);
                                golabDataBean.setPrice(result.getData());
                                // Subscribers get this screen's GolabDataBean, now holding the
                                // chosen currency and the converted price from result.getData(),
                                // together with the position read from the intent.
                                EventBus.getDefault().post(new CalculateEvent(golabDataBean, position));
                                finish();
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析异常");

                        }
                    }
                });
    }
}
