/*
 * Shows a RecyclerView of purchase options under a header, each option with an icon, prices and a
 * currency, and lets the user change an option's currency or start payment for it. initView builds
 * the items from a string array plus parallel arrays, then wires the adapter's child-click
 * listener. A currency tap on a later item opens ChooseCurrencyActivity with that item. onEvent
 * writes a CalculateEvent's values into the item at its position and refreshes the adapter.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.Bean.Resutl.ChooseCurrencyBean;
import com.qualatia.gfkgj.Bean.Resutl.GolabDataBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.ChooseCurrencyActivity;
import com.qualatia.gfkgj.activity.NoCardPay1Activity;
import com.qualatia.gfkgj.activity.NoCardPay2Activity;
import com.qualatia.gfkgj.adapter.BaseQuicGloabWayAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.eventbus.CalculateEvent;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressWarnings("ALL")
//全球购二级页面支付选项页面
public class GolabChooseWayActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;

    /**
     * The same list object is handed to the adapter in initView, so later updates must change its
     * items rather than reassign this field.
     */
    private List<GolabDataBean> links = new ArrayList<>();
    /**
     * icons, price, Oriprice and OripriceView are parallel arrays indexed by a title's position,
     * and each has four entries.
     */
    private int[] icons = {R.drawable.globalpurchase_book,
            R.drawable.globalpurchase_collocation,
            R.drawable.globalpurchase_logo,
            R.drawable.globalpurchase_imagedesign};
    @Bind(R.id.rc_gloable)
    RecyclerView rc_gloable;
    private double[] price = {102, 102, 25, 25};
    private double[] Oriprice = {168, 168, 168, 168};

    /**
     * Each entry is 168 + 48 + 40 = 256.
     */
    private double[] OripriceView = {168 + 48 + 40, 168 + 48 + 40, 168 + 48 + 40, 168 + 48 + 40};
    private View mHeaderView;
    private BaseQuicGloabWayAdapter homeLinkAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_gloab_choose_way;
    }

    @Override
    protected boolean hasBindEventBus() {
        return true;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("全球购");
        // This must run before the adapter is built, because the adapter is given this list.
        links = InitGolabData();
        // Inflated with a null parent and then added as the adapter's header above the option
        // rows.
        mHeaderView = LayoutInflater.from(this).inflate(R.layout.header_gloab_choose_way, null);
        rc_gloable.setLayoutManager(new LinearLayoutManager(this));
        rc_gloable.addItemDecoration(
                new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                        (int) getResources().getDimension(R.dimen.line_offset_20),
                        getResources().getColor(R.color.app_back_light), true));
        homeLinkAdapter = new BaseQuicGloabWayAdapter(links);
        homeLinkAdapter.addHeaderView(mHeaderView);
        rc_gloable.setAdapter(homeLinkAdapter);
        homeLinkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_danwei:
                        // Only items at index 2 and up may change currency; InitGolabData fixes
                        // items 0 and 1 to MYR.
                        if (position >= 2) {
                            Intent intent = new Intent(GolabChooseWayActivity.this, ChooseCurrencyActivity.class);
                            intent.putExtra("position", position);
                            intent.putExtra("GolabDataBean", links.get(position));
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_imm_pay:
                        Intent it;
                        // MYR items go to NoCardPay1Activity and every other currency goes to
                        // NoCardPay2Activity. The item's current simple name decides, so a
                        // currency changed through onEvent also changes the route.
                        if (links.get(position).getCurrencyBean().getSimpleName().equals("MYR")) {
                            it = new Intent(GolabChooseWayActivity.this, NoCardPay1Activity.class);
                        } else {
                            it = new Intent(GolabChooseWayActivity.this, NoCardPay2Activity.class);
                        }
                        it.putExtra("currency_type", links.get(position).getCurrencyBean().getSimpleName());
                        // The double price is concatenated into a String, so a price of 102 is
                        // sent as "102.0".
                        it.putExtra("currency_limit", "" + links.get(position).getPrice());
                        it.putExtra("currency_title", links.get(position).getTitle());
                        startActivity(it);
                        break;
                }
            }
        });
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

    }

    /**
     * Builds one bean per title string. The titles array must not have more than four entries,
     * because index i also reads the four-entry icon and price arrays. For example, i = 2 yields
     * icon globalpurchase_logo, price 25, Oriprice 168, view price 256 and USD.
     */
    public List<GolabDataBean> InitGolabData() {
        List<String> titles = Arrays.asList(getResources().getStringArray(R.array.golab_buy_title));
        List<GolabDataBean> dataBeans = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            GolabDataBean item = new GolabDataBean();
            item.setTitle(titles.get(i));
            item.setIcon(icons[i]);
            item.setPrice(price[i]);
            item.setOriPrice(Oriprice[i]);
            item.setOripriceView(OripriceView[i]);
            ChooseCurrencyBean currencyBean = new ChooseCurrencyBean();
            // The first two items start in MYR and the rest in USD.
            if (i == 0 || i == 1) {
                currencyBean.setName("林吉特");
                currencyBean.setSimpleName("MYR");

            } else {
                currencyBean.setName("美元");
                currencyBean.setSimpleName("USD");
            }
            item.setCurrencyBean(currencyBean);
            dataBeans.add(item);

        }
        return dataBeans;
    }

    /**
     * With POSTING the handler runs on the thread that posted the event, with no switch to the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CalculateEvent event) {
        // Copies five fields from the event's bean into the existing item at the event's position
        // instead of replacing the item, then redraws the whole list. The position must be a valid
        // index into links.
        if (event != null && event.getGolabDataBean() != null) {
            links.get(event.getPosition()).setCurrencyBean(event.getGolabDataBean().getCurrencyBean());
            links.get(event.getPosition()).setOripriceView(event.getGolabDataBean().getOripriceView());
            links.get(event.getPosition()).setPrice(event.getGolabDataBean().getPrice());
            links.get(event.getPosition()).setRataType(event.getGolabDataBean().getRataType());
            links.get(event.getPosition()).setOriPrice(event.getGolabDataBean().getOriPrice());
            homeLinkAdapter.notifyDataSetChanged();
        }
    }
}
