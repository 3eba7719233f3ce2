/*
 * Shows one month's bills in a list, plus a pie chart and five labelled amounts that break down
 * that month's profit. initData takes the current year and month from the device clock, sets up
 * the list and chart, and calls GetBills; the title bar's right control opens a year-month picker
 * that stores the choice in YearType and MonthType and calls GetBills again. GetBills sends two
 * separate GET requests for the month, and each reply is dropped unless it still matches YearType
 * and MonthType. Bill replies fill the shared listdata behind the adapter; profit replies go
 * through SetTotalParams, which fills the labels and calls setData to draw the chart.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.qqtheme.framework.picker.DatePicker;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetBillsBean;
import com.qualatia.gfkgj.Bean.Resutl.BaseGetMonthProfitSum;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsBean;
import com.qualatia.gfkgj.Bean.Resutl.GetMonthProfitSumResultBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicOrderListAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class OrderListActivity extends BaseActivity implements OnChartValueSelectedListener {

    /**
     * These view fields are filled by ButterKnife.bind(this) in onCreate.
     */
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable) RecyclerView rcGloable;
    @Bind(R.id.title_note) TextView titleNote;
    @Bind(R.id.tv_title_number) TextView tvTitleNumber;
    @Bind(R.id.rl_back) RelativeLayout rlBack;
    @Bind(R.id.chart1) PieChart mChart;
    @Bind(R.id.ll_anaylze) LinearLayout llAnaylze;
    @Bind(R.id.tv_order_item1) TextView tvOrderItem1;
    @Bind(R.id.tv_order_item2) TextView tvOrderItem2;
    @Bind(R.id.tv_order_item3) TextView tvOrderItem3;
    @Bind(R.id.tv_order_item4) TextView tvOrderItem4;
    @Bind(R.id.tv_order_item5) TextView tvOrderItem5;


    /**
     * Created in initView; dismiss() hides it only if it is currently showing.
     */
    SVProgressHUD svProgressHUD;
    private BaseQuicOrderListAdapter mAdapter;
    /**
     * Handed to the adapter in initData and afterwards only changed in place, each change followed
     * by notifyDataSetChanged; the row click handler indexes it by adapter position.
     */
    private List<GetBillsBean> listdata = new ArrayList<>();
    private ArrayList<Integer> colors = new ArrayList<>();
    private String YearmonthType = "yyyy-MM";
    /**
     * Starting values only: initData overwrites both from the clock, the picker overwrites them,
     * and the reply callbacks compare against them to spot replies for an older pick.
     */
    private int YearType = 2018;
    private int MonthType = 7;


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_order_list_recommend;
    }


    @Override
    protected void initView() {
        super.initView();
        rlBack.setBackgroundColor(getResources().getColor(R.color.white));
        svProgressHUD = new SVProgressHUD(this);
        commonTitle.setTitle("账单");
        commonTitle.showRightImageView(R.drawable.calendar);
        commonTitle.showRightTextView("月份");
    }

    @Override
    protected void initData() {
        super.initData();
        // GetCurrentData formats the current time with the given pattern, so "MM" gives a
        // two-digit string such as "07", which parseInt turns into 7.
        YearType = Integer.parseInt(GetCurrentData("yyyy"));
        MonthType = Integer.parseInt(GetCurrentData("MM"));
        rcGloable.setLayoutManager(new LinearLayoutManager(this));
        rcGloable.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.grid_horizontal_spacing), getResources().getColor(R.color.app_back_light)));
        rcGloable.setPadding((int) getResources().getDimension(R.dimen.line_offset_20), 0, (int) getResources().getDimension(R.dimen.line_offset_20), 0);
        mAdapter = new BaseQuicOrderListAdapter(listdata, 0);
        rcGloable.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row whose tran type equals "7" only shows a short toast; any other row opens
                // the detail screen with its bean under the key "GetBillsBean", which compiles
                // only if GetBillsBean is Serializable or Parcelable.
                if (listdata.get(position).getTranType().equals("7")){
                    ToastUtils.showShort("境外消费暂无详情");

                }else {
                    Intent intent=new Intent(OrderListActivity.this, OrderDetailsActivity.class);
                    intent.putExtra("GetBillsBean", listdata.get(position));
                    ActivityUtils.startActivity(intent);
                }

            }
        });

        GetBills(YearType,MonthType);
        InitChartParams();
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
        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the month currently shown so the picker opens on it.
                onYearMonthPicker(v,YearType,MonthType);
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

    //时间选择器
    public void onYearMonthPicker(View v,int Year,int Month) {
        // Years run from 1950 to 2050; the chosen strings are parsed into YearType and MonthType
        // before GetBills runs, so the reply checks in GetBills compare against the new pick.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);
        picker.setGravity(Gravity.CENTER);
        picker.setWidth((int) (0.6 * picker.getScreenWidthPixels()));
        picker.setRangeStart(1950, 1, 1);//开始日期
        picker.setRangeEnd(2050, 12, 30);//结束日期
        picker.setSelectedItem(Year, Month);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                YearType=Integer.parseInt(year);
                MonthType=Integer.parseInt(month);
                GetBills(YearType,MonthType);
            }
        });
        picker.show();
    }
    // 设置饼状图配置
    public void InitChartParams(){
        // Five colours, applied to the slices in setData's entry order: junior txn, upgrade, city
        // panter, recommend card, overseal.
        colors.add(Color.rgb(141, 111, 31));
        colors.add(Color.rgb(210, 197, 146));
        colors.add(Color.rgb(190, 111, 59));
        colors.add(Color.rgb(203, 175, 55));
        colors.add(Color.rgb(220, 170, 122));
        // With percent values on, each slice is drawn as its share of the total, so amounts of 30
        // and 10 appear as 75% and 25% once the PercentFormatter adds the sign.
        mChart.setUsePercentValues(true);
        Description description=mChart.getDescription();
        description.setEnabled(false);
        mChart.setExtraOffsets(5, 5, 5, 5);
        mChart.setDragDecelerationFrictionCoef(0.95f);
        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);
        // Both radii are percentages of the pie radius, so a white ring from 58% to 61% sits
        // between the hole and the slices.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);
        mChart.setDrawCenterText(true);
        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);
        // add a selection listener
        mChart.setOnChartValueSelectedListener(this);
        mChart.animateY(1000);
        Legend l=mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        // The legend is set up but then disabled, so none is drawn.
        l.setEnabled(false);
    }
    /**
     * Always builds five entries in a fixed order, zero amounts included, and those slices get no
     * area. DrawValues toggles the percent labels. highlightValues(null) clears any slice selected
     * for the previous month before invalidate redraws the chart.
     */
    private void setData(int count, GetMonthProfitSumResultBean resultBean, boolean DrawValues) {
        float mult = (float) (resultBean.getCityPanterProfit() + resultBean.getOverSealProfit() + resultBean.getRecommendCardProfit() + resultBean.getUpgradeProfit() + resultBean.getJuniorTxnProfit());
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry((float) resultBean.getJuniorTxnProfit()));
        entries.add(new PieEntry((float) resultBean.getUpgradeProfit()));
        entries.add(new PieEntry((float) resultBean.getCityPanterProfit()));
        entries.add(new PieEntry((float) resultBean.getRecommendCardProfit()));
        entries.add(new PieEntry((float) resultBean.getOverSealProfit()));

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(colors);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setDrawValues(DrawValues);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        mChart.setData(data);
        mChart.highlightValues(null);
        mChart.invalidate();
    }
    /**
     * The chart highlights a tapped slice by itself; nothing else is done on selection or
     * deselection.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

    //获取账单列表
    public void GetBills(int year, int month) {
        // A month outside 1 to 12, such as 0 or 13, does nothing at all: the title, list and
        // requests stay as they were.
        if (month > 0 && month <= 12) {
            SetMonthNote(String.valueOf(month));
            // The old month's rows are cleared and the list redrawn before the requests go out, so
            // they disappear even if a request fails.
            listdata.clear();
            mAdapter.notifyDataSetChanged();
            // Year and month are sent as plain decimal strings, so month 7 becomes "7" without a
            // leading zero.
            OkHttpUtils
                    .get()
                    .url(API.getBills)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("year", "" + year)
                    .addParams("month", "" + month)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // year and month are the values captured when the request was made; if
                            // the user picks March, then April before March's reply arrives, 3 no
                            // longer equals MonthType 4 and the reply is ignored.
                            if (year != YearType || month != MonthType) {
                                return; // a reply for a month no longer picked
                            }
                            try {
                                BaseGetBillsBean result = new Gson().fromJson(response, BaseGetBillsBean.class);
                                // Only code 0 with a non-empty data list adds rows; any other code
                                // or empty data leaves the list empty. A parse failure, or a null
                                // parse result throwing on getCode, lands in the catch block,
                                // which also empties the list.
                                if (result.getCode() == 0) {
                                    if (result.getData() != null && result.getData().size() > 0)
                                        listdata.addAll(result.getData());
                                    else listdata.clear();

                                } else {
                                    listdata.clear();
                                }
                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                ToastUtils.showShort("数据解析异常");
                                listdata.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
            OkHttpUtils
                    .get()
                    .url(API.getMonthProfitSum)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("year", "" + year)
                    .addParams("month", "" + month)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The same check keeps a late profit reply from overwriting the labels
                            // for a newer pick.
                            if (year != YearType || month != MonthType) {
                                return;
                            }
                            try {
                                BaseGetMonthProfitSum result = new Gson().fromJson(response, BaseGetMonthProfitSum.class);
                                // A non-zero code leaves the labels and chart as they were.
                                if (result.getCode() == 0) {
                                    SetTotalParams(result);
                                }
                            } catch (Exception e) {
                                ToastUtils.showShort("数据解析异常");
                            }
                        }
                    });
        }
    }

    //设置总收益参数
    public void SetTotalParams(BaseGetMonthProfitSum getMonthProfitSum) {
        // A null response or null data leaves every label and the chart unchanged.
        if (getMonthProfitSum != null && getMonthProfitSum.getData() != null) {
            GetMonthProfitSumResultBean resultBean = getMonthProfitSum.getData();
            // The five amounts are added as doubles, then rounded half-up to two places; the
            // string comes from doubleValue, so a sum of 3.456 shows "3.46" but a sum of 3.5 shows
            // "3.5".
            BigDecimal bigDecimal=new BigDecimal(
                    (resultBean.getCityPanterProfit() + resultBean.getOverSealProfit() + resultBean.getRecommendCardProfit() + resultBean.getUpgradeProfit() + resultBean.getJuniorTxnProfit())
            );
            tvTitleNumber.setText(""+bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
            // Each label concatenates the raw double without rounding, so an amount of 12 shows as
            // "12.0".
            tvOrderItem1.setText("下级交易收益  ￥"+resultBean.getJuniorTxnProfit());//getJuniorTxnProfit
            tvOrderItem2.setText("升级收益  ￥"+resultBean.getUpgradeProfit());//getUpgradeProfit
            tvOrderItem3.setText("合伙人收益  ￥"+resultBean.getCityPanterProfit());//getCityPanterProfit
            tvOrderItem4.setText("办卡收益  ￥"+resultBean.getRecommendCardProfit());//getRecommendCardProfit
            tvOrderItem5.setText("境外消费收益  ￥"+resultBean.getOverSealProfit());// getOverSealProfit

            // Counts how many of the five amounts are positive: 0 or 1 draws the chart without
            // percent labels, and 2 to 5 reach the default branch, which draws it with labels.
            switch (IsChartVisiable(getMonthProfitSum)){
                //数据小于等于1个
                case 0:
                case 1:
                    llAnaylze.setVisibility(View.VISIBLE);
                    setData(5,resultBean,false);
                    break;
                //数据多于1个
                default:
                    if (IsChartVisiable(getMonthProfitSum)>1){
                        llAnaylze.setVisibility(View.VISIBLE);
                        setData(5,resultBean,true);
                    }
                    break;
            }

        }

    }
    /**
     * Counts the five amounts that are strictly greater than zero, giving 0 to 5; zero or negative
     * amounts are not counted, and a null response or null data gives 0.
     */
    public int IsChartVisiable(BaseGetMonthProfitSum getMonthProfitSum) {
        int count=0;
        if (getMonthProfitSum != null && getMonthProfitSum.getData() != null) {
            GetMonthProfitSumResultBean resultBean = getMonthProfitSum.getData();
            if (resultBean.getRecommendCardProfit()>0){count++;}
            if (resultBean.getUpgradeProfit()>0){count++;}
            if (resultBean.getCityPanterProfit()>0){count++;}
            if (resultBean.getJuniorTxnProfit()>0){count++;}
            if (resultBean.getOverSealProfit()>0){count++;}
        }
        return count;
    }
    private void dismiss() {
        if (svProgressHUD.isShowing()) {
            svProgressHUD.dismiss();
        }
    }
    /**
     * Creates a new formatter on each call and formats the current time with the pattern in the
     * device's default locale and time zone.
     */
    public String GetCurrentData(String DataType) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(DataType);
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }
    /**
     * Puts the month number, such as "7", in front of the fixed title text.
     */
    public void SetMonthNote(String MonthType) {
        titleNote.setText(MonthType+"月总收益（元）");
    }
}
