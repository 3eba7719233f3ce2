/*
 * Shows one month of bills in a RecyclerView under a header that holds a pie chart and five profit
 * totals. initData builds the adapter, attaches the header and calls GetBills, which fires two
 * independent GET requests: one for the bill list and one for the month's profit sums. The bill
 * reply is kept whole in Alldata and handed to the list RefershCount rows at a time, first in the
 * response handler and then in onLoadMoreRequested. The profit reply fills the header through
 * SetTotalParams, which uses IsChartVisiable and setData. YearType and MonthType hold the latest
 * requested month, and replies for any other month are dropped.
 */
package com.qualatia.gfkgj.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.qualatia.gfkgj.activity.newActivity.OrderDetailsActivity;
import com.qualatia.gfkgj.adapter.BaseQuicOrderListAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implementing the adapter's load-more listener means scrolling to the end of the list calls
 * onLoadMoreRequested, which pages more rows in from Alldata without making another request.
 */
public class OrderListFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    /**
     * ButterKnife does not bind this field or the other header views below; InitViewHeaderView
     * looks them up in the inflated header instead.
     */
    LinearLayout llAnaylze;
    private View HeaderView;
    PieChart mChart;
    /**
     * The list given to the adapter. It is changed in place, and each change is followed by
     * notifyDataSetChanged so the rows redraw.
     */
    private List<GetBillsBean> listdata = new ArrayList<>();
    private BaseQuicOrderListAdapter mAdapter;
    /**
     * One color per pie slice, filled by InitChartParams in the same order that setData adds its
     * five entries.
     */
    private ArrayList<Integer> colors = new ArrayList<>();
    /**
     * The full bill list from the latest accepted reply; listdata only ever holds a prefix of it.
     */
    private List<GetBillsBean> Alldata = new ArrayList<>();
    /**
     * Page size: the number of rows revealed by the first reply and by each load-more.
     */
    private int RefershCount = 20;
    /**
     * The number of pages of Alldata already copied into listdata, reset to 1 on each new reply.
     */
    private int PageIndex = 1;
    // 累计收益图表相关
    TextView tvOrderItem1;
    TextView tvOrderItem2;
    TextView tvOrderItem3;
    TextView tvOrderItem4;
    TextView tvOrderItem5;
    TextView titleNote;
    TextView tvTitleNumber;
    SVProgressHUD svProgressHUD;


    /**
     * Defaults only; initData replaces both before the first request, and GetBills overwrites them
     * on every valid call.
     */
    private int YearType = 2018;//年份
    private int MonthType = 7; //月份


    @Override
    protected int setLayoutId() {
        return R.layout.fragment_order_list_recommend;
    }


    @Override
    protected void initView() {
        super.initView();

        rlBack.setBackgroundColor(getResources().getColor(R.color.white));

        svProgressHUD = new SVProgressHUD(getAct());


        commonTitle.setTitle("账单");
        commonTitle.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {
        super.initData();

        rcGloable.setLayoutManager(new LinearLayoutManager(getAct()) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        });
        rcGloable.addItemDecoration(new RecycleViewDivider(
                getAct(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.grid_horizontal_spacing), getResources().getColor(R.color.app_back_light)));

        mAdapter = new BaseQuicOrderListAdapter(listdata, 0);
        // Passing rcGloable lets the adapter detect when the last row comes into view; the later
        // loadMoreComplete and loadMoreEnd calls tell it whether to keep asking for more.
        mAdapter.setOnLoadMoreListener(this, rcGloable);


        rcGloable.setAdapter(mAdapter);

        // This must come after the adapter is created, because the header is added to mAdapter. It
        // must also come before GetBills, because SetMonthNote writes into titleNote from that
        // header.
        InitViewHeaderView();

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // A bill whose tranType is "7" only shows a toast; any other bill opens
                // OrderDetailsActivity.
                if(listdata.get(i).getTranType().equals("7")){
                    ToastUtils.showShort("境外消费暂无详情");
                }else{
                    Intent intent = new Intent(getAct(), OrderDetailsActivity.class);
                    // putExtra only accepts the bean because GetBillsBean is Serializable or
                    // Parcelable, and the details screen reads it back under the key
                    // "GetBillsBean".
                    intent.putExtra("GetBillsBean", listdata.get(i));
                    ActivityUtils.startActivity(intent);

                }
            }
        });

        // The values returned for arguments 0 and 1 become the year and month of the first
        // request, replacing the 2018/7 defaults.
        YearType = PublicMethods.GetYearMonthDay(0);
        MonthType = PublicMethods.GetYearMonthDay(1);
        GetBills(YearType, MonthType);
        // GetBills only starts requests, and setData runs only from a response callback, so the
        // colors and chart settings made here are in place before any data is drawn.
        InitChartParams();
    }


    /**
     * 初始化表头
     */
    public void InitViewHeaderView() {
        HeaderView = View.inflate(getActivity(), R.layout.fragment_shouyi_item_header, null);
        mChart = (PieChart) HeaderView.findViewById(R.id.chart1);
        llAnaylze = (LinearLayout) HeaderView.findViewById(R.id.ll_anaylze);
        tvOrderItem1 = (TextView) HeaderView.findViewById(R.id.tv_order_item1);
        tvOrderItem2 = (TextView) HeaderView.findViewById(R.id.tv_order_item2);
        tvOrderItem3 = (TextView) HeaderView.findViewById(R.id.tv_order_item3);
        tvOrderItem4 = (TextView) HeaderView.findViewById(R.id.tv_order_item4);
        tvOrderItem5 = (TextView) HeaderView.findViewById(R.id.tv_order_item5);
        titleNote = (TextView) HeaderView.findViewById(R.id.title_note);
        tvTitleNumber = (TextView) HeaderView.findViewById(R.id.tv_title_number);
        // The header becomes the adapter's first row, above the bills, and it stays there when
        // listdata is cleared.
        mAdapter.addHeaderView(HeaderView);
    }

    @Override
    protected void setListener() {
        super.setListener();
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // bind fills the three @Bind fields from rootView; unbind in onDestroyView sets them back
        // to null.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    public void GetBills(final int year, final int month) {

        // A month outside 1 to 12 returns without changing the title, the list or YearType and
        // MonthType.
        if ((month > 0) && (month <= 12)) {

            // The header title switches to the new month at once, while the totals below it keep
            // their old values until the profit reply arrives.
            SetMonthNote(String.valueOf(month));
            // The requested month is stored before either request starts so that both callbacks
            // can compare their captured year and month with it.
            YearType = year;
            MonthType = month;


            // Rows from the previous month are cleared at once, so the list shows only the header
            // while the request is in flight.
            listdata.clear();
            mAdapter.notifyDataSetChanged();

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
                            // On failure the list stays empty, and loadMoreEnd stops further
                            // load-more calls for this month.
                            mAdapter.loadMoreEnd();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (year != YearType || month != MonthType) {
                                return; // a reply for a month no longer picked
                            }
                            try {
                                BaseGetBillsBean result = new Gson().fromJson(response, BaseGetBillsBean.class);
                                // Codes 0 and 1 are both treated as success here, while the
                                // profit-sum reply accepts only 0.
                                if ((result.getCode() == 0) || (result.getCode() == 1)) {
                                    if (result.getData() != null && result.getData().size() > 0) {

                                        // A new reply replaces Alldata and restarts paging from
                                        // the first page.
                                        Alldata = result.getData();

                                        PageIndex = 1;

                                        // With RefershCount 20, a 45-item reply shows items 0 to
                                        // 19 and leaves load-more active. A reply of 20 items or
                                        // fewer is shown whole and load-more is ended.
                                        if (Alldata.size() > RefershCount) {
                                            listdata.addAll(Alldata.subList(0, RefershCount));
                                            mAdapter.loadMoreComplete();
                                        } else {
                                            listdata.addAll(result.getData());
                                            mAdapter.loadMoreEnd();
                                        }


                                    } else {
                                        // An empty or missing data list leaves only the header on
                                        // screen.
                                        listdata.clear();
                                        mAdapter.loadMoreEnd();
                                    }

                                } else {
                                    listdata.clear();
                                    mAdapter.loadMoreEnd();
                                }
                                mAdapter.notifyDataSetChanged();

                            } catch (Exception e) {
                                // If the reply cannot be parsed, the list is emptied and load-more
                                // is ended, the same outcome as an empty reply.
                                ToastUtils.showShort("数据解析异常");
                                listdata.clear();
                                mAdapter.notifyDataSetChanged();
                                mAdapter.loadMoreEnd();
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
                            // On failure only a toast appears; the header figures stay as they
                            // were.
                            ToastUtils.showShort("网络异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            if (year != YearType || month != MonthType) {
                                return;
                            }


                            try {
                                BaseGetMonthProfitSum result = new Gson().fromJson(response, BaseGetMonthProfitSum.class);
                                // Any other code, or a null data object inside SetTotalParams,
                                // leaves the header unchanged.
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

    @Override
    public void onLoadMoreRequested() {

        // For 45 items the calls go as follows. The first call sees 20 < 45, moves to page 2 and
        // adds items 20 to 39. The second call sees 40 < 45, moves to page 3 and adds items 40 to
        // 44, then ends load-more. For exactly 40 items, the page 2 call takes the else branch and
        // adds items 20 to 39.
        if (PageIndex * RefershCount < Alldata.size()) {

            PageIndex++;

            if (Alldata.size() > PageIndex * RefershCount) {
                // subList copies the half-open range from (PageIndex − 1) × RefershCount up to
                // PageIndex × RefershCount, which is exactly one page.
                listdata.addAll(Alldata.subList(PageIndex * RefershCount - RefershCount, PageIndex * RefershCount));

                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreComplete();
            } else {
                listdata.addAll(Alldata.subList(PageIndex * RefershCount - RefershCount, Alldata.size()));

                mAdapter.notifyDataSetChanged();
                mAdapter.loadMoreEnd();
            }

        }
    }

    /**
     * Fills the header from one profit-sum reply: the rounded total, the five labeled amounts, and
     * the pie chart.
     */
    public void SetTotalParams(BaseGetMonthProfitSum getMonthProfitSum) {

        if (getMonthProfitSum != null && getMonthProfitSum.getData() != null) {

            GetMonthProfitSumResultBean resultBean = getMonthProfitSum.getData();



            // The total is the sum of the same five fields that setData turns into slices.
            BigDecimal bigDecimal = new BigDecimal((resultBean.getCityPanterProfit() + resultBean.getOverSealProfit() + resultBean.getRecommendCardProfit() + resultBean.getUpgradeProfit() + resultBean.getJuniorTxnProfit()));

            // The total is rounded half-up to two decimals and printed as a double, so a sum of 3
            // shows as "3.0" and 10.5 + 2.25 shows as "12.75".
            tvTitleNumber.setText("" + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

            // The five labels follow the same field order as the pie entries in setData, so label
            // n and slice n share the n-th color.
            tvOrderItem1.setText("下级交易收益  ￥" + resultBean.getJuniorTxnProfit());

            tvOrderItem2.setText("升级收益  ￥" + resultBean.getUpgradeProfit());

            tvOrderItem3.setText("合伙人收益  ￥" + resultBean.getCityPanterProfit());

            tvOrderItem4.setText("办卡收益  ￥" + resultBean.getRecommendCardProfit());

            tvOrderItem5.setText("境外消费收益  ￥" + resultBean.getOverSealProfit());


            // The count runs from 0 to 5, so one of the two branches always makes llAnaylze
            // visible. Percentage labels on the slices are drawn only when two or more fields are
            // positive.
            if ((IsChartVisiable(getMonthProfitSum) == 0) || (IsChartVisiable(getMonthProfitSum) == 1)) {

                llAnaylze.setVisibility(View.VISIBLE);
                setData(5, resultBean, false);

            } else if (IsChartVisiable(getMonthProfitSum) > 1) {

                llAnaylze.setVisibility(View.VISIBLE);
                setData(5, resultBean, true);
            }


        }

    }

    /**
     * Counts how many of the five profit fields are greater than zero. Zero or negative fields, a
     * null argument and null data all add nothing, so the result is 0 in those cases.
     */
    public int IsChartVisiable(BaseGetMonthProfitSum getMonthProfitSum) {

        int IsVisiable = 0;

        if (getMonthProfitSum != null && getMonthProfitSum.getData() != null) {

            GetMonthProfitSumResultBean resultBean = getMonthProfitSum.getData();

            if (resultBean.getRecommendCardProfit() > 0) {
                IsVisiable++;

            }
            if (resultBean.getUpgradeProfit() > 0) {
                IsVisiable++;
            }
            if (resultBean.getCityPanterProfit() > 0) {
                IsVisiable++;
            }
            if (resultBean.getJuniorTxnProfit() > 0) {
                IsVisiable++;
            }
            if (resultBean.getOverSealProfit() > 0) {
                IsVisiable++;

            }

        }
        return IsVisiable;

    }

    public void SetMonthNote(String MonthType) {


        // A month of 7 gives "7月总收益（元）".
        titleNote.setText(MonthType + "月总收益（元）");

    }


    /**
     * 初始化图表的各项参数
     */
    public void InitChartParams() {

        // The first color belongs to the first entry added in setData, and so on through the
        // fifth.
        colors.add(Color.rgb(141, 111, 31));
        colors.add(Color.rgb(210, 197, 146));
        colors.add(Color.rgb(190, 111, 59));
        colors.add(Color.rgb(203, 175, 55));
        colors.add(Color.rgb(220, 170, 122));

        // With percent values on, each slice's value is drawn as its share of the total, and
        // PercentFormatter in setData adds the percent sign.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 5, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);


        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.WHITE);

        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        // The hole and transparent-circle radii are percentages of the pie radius, so the
        // translucent ring is 3% wide.
        mChart.setHoleRadius(58f);
        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setDrawInside(false);
        l.setEnabled(false);

        // The 1000 ms animation starts here, before any data is set.
        mChart.animateY(1000);


    }

    /**
     * Builds a five-slice pie from the profit fields and replaces the chart's data. DrawValues
     * turns the per-slice percentage labels on or off.
     */
    private void setData(int count, GetMonthProfitSumResultBean resultBean, boolean DrawValues) {
        float range = (float) (resultBean.getCityPanterProfit() + resultBean.getOverSealProfit() + resultBean.getRecommendCardProfit() + resultBean.getUpgradeProfit() + resultBean.getJuniorTxnProfit());

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        // The order of the entries must match the colors list and the tvOrderItem labels; a zero
        // field still adds an entry.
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
        // Setting new data does not redraw the chart; the invalidate below does that, and clearing
        // highlights first drops any slice selected in the previous data.
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // update pie chart
        mChart.invalidate();
    }

}
