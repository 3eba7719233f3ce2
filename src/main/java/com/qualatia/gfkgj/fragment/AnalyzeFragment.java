/*
 * Shows a bar chart and a list of analysis rows for one type code over the last week or the last
 * half year. The type code comes from the fragment arguments. Setup binds the views, builds the
 * list and configures the chart. The first load and each change of the two-button group call
 * dataAnalysis, which empties the shared row list and sends a GET with the session id, type and
 * period. A successful reply fills that same list, which both the adapter and GetChartData read,
 * so the rows and the bars show the same data.
 */
package com.qualatia.gfkgj.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.AnalyzeDataBean;
import com.qualatia.gfkgj.Bean.Resutl.BaseAnalyzeDataBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicAnalyzeAdapter;
import com.qualatia.gfkgj.base.BaseFragment;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class AnalyzeFragment extends BaseFragment {


    @Bind(R.id.constact_group)
    RadioButton constactGroup;
    @Bind(R.id.constact_all)
    RadioButton constactAll;
    @Bind(R.id.common_constact)
    RadioGroup commonConstact;
    @Bind(R.id.rc_list)
    RecyclerView rcList;
    @Bind(R.id.mChart)
    BarChart mChart;
    /**
     * Type code sent as the rebTyp request parameter. initView replaces it with the argument of
     * the same key, or with 1 when the bundle lacks that key.
     */
    private int rebTyp = 0;
    private BaseQuicAnalyzeAdapter mAdapter;
    /**
     * Rows shown by the adapter and plotted by the chart. The adapter holds this very list, so the
     * list is filled and cleared in place and never replaced.
     */
    private List<AnalyzeDataBean> listdata = new ArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_analyze1;
    }

    @Override
    protected void initView() {
        super.initView();
        // Needs a non-null arguments bundle. A missing key yields 1, not the field's starting
        // value of 0.
        rebTyp = getArguments().getInt("rebTyp", 1);
        constactGroup.setText("近一周");
        constactAll.setText("近半年");
        rcList.setLayoutManager(new LinearLayoutManager(getAct()));
        rcList.addItemDecoration(new RecycleViewDivider(
                getAct(), LinearLayoutManager.VERTICAL, (int) getResources().getDimension(R.dimen.grid_horizontal_spacing), getResources().getColor(R.color.app_line_direct)));
        rcList.setPadding((int) getResources().getDimension(R.dimen.line_offset_10), 0, (int) getResources().getDimension(R.dimen.line_offset_10), 0);
        mAdapter = new BaseQuicAnalyzeAdapter(listdata);
        rcList.setAdapter(mAdapter);
        // Each change of the checked button reloads for that button's period: the first button
        // maps to "week", the second to "year".
        commonConstact.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == constactGroup.getId()) {
                    dataAnalysis(rebTyp, "week");
                }
                if (checkedId == constactAll.getId()) {
                    dataAnalysis(rebTyp, "year");
                }
            }
        });
        InitChartParams();
    }

    @Override
    protected void initData() {
        super.initData();
        // The period follows whichever button is checked: the first gives "week", and anything
        // else, including no button checked (-1), gives "year".
        dataAnalysis(rebTyp, commonConstact.getCheckedRadioButtonId() == R.id.constact_group ? "week" : "year");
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
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * The list is cleared and the adapter notified before the request, so old rows vanish at once,
     * while the chart keeps its old bars until a reply arrives. Uses mAdapter, so it must not run
     * before initView has built the adapter.
     */
    public void dataAnalysis(int rebTyp, String time) {
        listdata.clear();
        mAdapter.notifyDataSetChanged();
        OkHttpUtils
                .get()
                .url(API.dataAnalysis)
                .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                .addParams("rebTyp", "" + (rebTyp))
                .addParams("time", "" + (time))
                .build()
                .execute(new StringCallback() {


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.showShort("网络异常");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Example: switching to "year" while a "week" request is in flight makes
                        // the "week" reply fail this test, so its rows never mix with the year
                        // rows. The null view test keeps a reply that arrives after onDestroyView
                        // from touching unbound views.
                        if (getView() == null || !time.equals(commonConstact.getCheckedRadioButtonId() == R.id.constact_group ? "week" : "year")) {
                            return; // the view is gone, or the reply is for a period no longer picked
                        }
                        try {
                            BaseAnalyzeDataBean result = new Gson().fromJson(response, BaseAnalyzeDataBean.class);
                            // Code 0 means success. Any other code only shows the server's message
                            // and leaves the list as it was emptied when the request started.
                            if (result.getCode() == 0) {
                                if (result.getData() != null) {
                                    // Appends to the list that was emptied at request time, then
                                    // replots from it.
                                    listdata.addAll(result.getData());
                                    GetChartData(listdata);
                                } else {
                                    // With no data, the chart is replotted from the empty list, so
                                    // old bars are removed.
                                    listdata.clear();
                                    GetChartData(listdata);
                                }
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showShort(result.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showShort("数据解析异常");
                        }

                    }
                });
    }

    /**
     * Sets the chart's look once: no description or legend, the x axis at the bottom, no grid
     * lines, and no drag, scale or pinch. The chart therefore stays at the fit that setFitBars
     * gives it.
     */
    public void InitChartParams() {
        mChart.getDescription().setEnabled(false);
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setDragEnabled(false);
        mChart.setScaleEnabled(false);
        mChart.setDrawBarShadow(false);
        mChart.setDrawGridBackground(false);
        mChart.setGridBackgroundColor(Color.WHITE);
        mChart.setBackgroundColor(Color.TRANSPARENT);
        mChart.setTouchEnabled(true);
        mChart.setDrawValueAboveBar(true);
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        mChart.getAxisLeft().setDrawGridLines(false);
        // Bars grow along Y over 2500 ms.
        mChart.animateY(2500);
        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Builds one BarEntry per row, with x as the row index and y as its sum cast to float; e.g.
     * sums 3 and 7.5 give entries (0,3) and (1,7.5). The first call creates the single data set.
     * Later calls swap that set's values and make both the data and the chart recompute their
     * ranges, so the color and value settings are kept.
     */
    public void GetChartData(List<AnalyzeDataBean> listdata) {
        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < listdata.size(); i++) {
            yVals1.add(new BarEntry(i, (float) listdata.get(i).getSum()));
        }
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {
            BarDataSet set1;
            set1 = new BarDataSet(yVals1, "Data Set");
            set1.setColors(ColorTemplate.VORDIPLOM_COLORS);
            set1.setDrawValues(false);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            mChart.setData(data);
            // Pads the x range by half a bar width at each end so the edge bars are not cut off.
            mChart.setFitBars(true);
            mChart.getData().setHighlightEnabled(true);
        }
        // Redraws the chart with the new entries.
        mChart.invalidate();
    }
}
