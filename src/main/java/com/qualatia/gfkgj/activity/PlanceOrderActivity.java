/*
 * Shows one product row for each dash-separated price in a price string. Each row's image and name
 * depend on the currency, and the currency and price string come from the launching intent's
 * extras or from defaults. The adapter splits that string again on every call, so the row count
 * and each row's price always follow its current value. Tapping a row's download icon opens one of
 * two payment screens for that price and name. An OK result from that screen is passed up to this
 * screen's caller, and this screen then closes.
 */
package com.qualatia.gfkgj.activity;

import android.app.Activity;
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

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

public class PlanceOrderActivity extends BaseActivity{

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.lv_main)
    ListView lv_main;
    LayoutInflater inflater;
    /**
     * These defaults are used only when the launching intent carries no extras. When extras are
     * present, both values are replaced, with null if a key is absent.
     */
    String currency_type = "MYR";
    String currency_limit = "106.73-104.23-101.75";
    /**
     * Indexed by row position, so entry i is the image for the i-th price; the first array is used
     * for MYR and the second for any other currency.
     */
    int[] currency_images1 = {R.drawable.myr_design, R.drawable.myr_logo, R.drawable.myr_ppt};
    int[] currency_images2 = {R.drawable.usd_design, R.drawable.usd_logo, R.drawable.usd_pic};

    /**
     * Request code that links the payment screen's result back to onActivityResult.
     */
    public static int REQUEST_NEXT = 258;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_plance_order;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("商品展示");
        inflater = LayoutInflater.from(this);
        if (getIntent().getExtras() != null) {
            currency_type = getIntent().getExtras().getString("currency_type");
            currency_limit = getIntent().getExtras().getString("currency_limit");
        }
        lv_main.setAdapter(new MyAdapter());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the payment screen reports OK upward and closes this screen; a
        // cancel or any other request code leaves it open.
        if (requestCode == REQUEST_NEXT && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Splitting the default "106.73-104.23-101.75" on '-' gives three prices, so the list
            // has three rows.
            return currency_limit.split("-").length;
        }

        @Override
        public String getItem(int position) {
            return currency_limit.split("-")[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                // Rows are inflated once and then recycled; storing the holder as the view's tag
                // lets recycled rows skip the id lookups.
                convertView = inflater.inflate(R.layout.item_plance_order, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (currency_type.equals("MYR")) {
                holder.ivIcon.setImageResource(currency_images1[position]);
            } else {
                holder.ivIcon.setImageResource(currency_images2[position]);
            }

            // The name is "B0", then the price with its dot removed, then a suffix chosen by
            // position; for example, price 106.73 in row 0 becomes B010673_design.
            if (position == 0) {
                holder.tvName.setText("B0"+getItem(position).replace(".","")+"_design");
                holder.tvPrice.setText("价格 : " + getItem(position)+" "+ currency_type);
            } else if (position == 1){
                holder.tvName.setText("B0"+getItem(position).replace(".","")+"_logo");
                holder.tvPrice.setText("价格 : " + getItem(position)+" "+ currency_type);
            } else if (position == 2){
                // Only the third row's suffix depends on the currency, matching the ppt or pic
                // image at that index.
                if (currency_type.equals("MYR")) {
                    holder.tvName.setText("B0"+getItem(position).replace(".","")+"_ppt");
                } else {
                    holder.tvName.setText("B0"+getItem(position).replace(".","")+"_pic");
                }
                holder.tvPrice.setText("价格 : " + getItem(position)+" "+ currency_type);
            }

            // A new listener is set on every bind, so a recycled row opens the payment screen for
            // its current position rather than the position it was first built for.
            holder.ivDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent it;
                    if (currency_type.equals("MYR")) {
                        it = new Intent(PlanceOrderActivity.this, NoCardPay1Activity.class);
                    } else {
                        it = new Intent(PlanceOrderActivity.this, NoCardPay2Activity.class);
                    }
                    it.putExtra("currency_type", currency_type);
                    // Passes only this row's single price, plus the name as currently displayed,
                    // read from the holder at click time.
                    it.putExtra("currency_limit", getItem(position));
                    it.putExtra("currency_title", holder.tvName.getText().toString());
                    startActivityForResult(it, REQUEST_NEXT);
                }
            });
            return convertView;
        }

        /**
         * Holds the row's four views, bound by ButterKnife once when the row is inflated.
         */
        class ViewHolder {
            @Bind(R.id.tv_name)
            TextView tvName;
            @Bind(R.id.tv_price)
            TextView tvPrice;
            @Bind(R.id.iv_icon)
            ImageView ivIcon;
            @Bind(R.id.iv_down)
            ImageView ivDown;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
