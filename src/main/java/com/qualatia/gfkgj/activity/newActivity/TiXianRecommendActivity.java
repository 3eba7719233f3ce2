/*
 * Lists one month's withdrawal records, with a header showing that month and its total. initData
 * seeds YearType and MonthType from the device clock, attaches the adapter over listdata and makes
 * the first request. The title's right button opens a year-month picker whose choice overwrites
 * both fields and requests again. GetWithDraw clears the list, fetches, and fills listdata and the
 * header total only if the reply still matches the picked month. Tapping a row opens
 * TiXianDetailsActivity with that row's bean.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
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
import com.qualatia.gfkgj.Bean.Resutl.BaseGetWithDrawBean;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsDetailBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BaseQuicTixianRecommedAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class TiXianRecommendActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.rc_gloable)
    RecyclerView rcGloable;
    @Bind(R.id.title_note)
    TextView titleNote;
    @Bind(R.id.tv_title_number)
    TextView tvTitleNumber;
    @Bind(R.id.rl_back)
    RelativeLayout rlBack;
    private BaseQuicTixianRecommedAdapter mAdapter;
    /**
     * Backing rows for the list. The click handler reads from it by position, so every change to
     * it is followed by notifyDataSetChanged to keep it in step with what is shown.
     */
    private List<GetBillsDetailBean> listdata = new ArrayList<>();
    private String YearmonthType = "yyyy-MM";
    /**
     * Placeholder values that initData replaces from the clock. The picker callback writes them
     * later, and onResponse compares replies against them.
     */
    private int YearType = 2018;
    private int MonthType = 7;
    SVProgressHUD svProgressHUD;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tixian_recommend;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        rlBack.setBackgroundColor(getResources().getColor(R.color.white));
        svProgressHUD =new SVProgressHUD(this);
        commonTitle.setTitle("提现记录");
        commonTitle.showRightImageView(R.drawable.calendar);
        commonTitle.showRightTextView("月份");
    }

    @Override
    protected void initData() {
        super.initData();
        // The "MM" pattern gives a zero-padded month such as "07", which parseInt turns into 7,
        // the 1–12 range that GetWithDraw accepts.
        YearType = Integer.parseInt(GetCurrentData("yyyy"));
        MonthType = Integer.parseInt(GetCurrentData("MM"));
        rcGloable.setLayoutManager(new LinearLayoutManager(this));
        rcGloable.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
                (int) this.getResources().getDimension(R.dimen.grid_horizontal_spacing),this.getResources().getColor(R.color.app_back_light)));
        rcGloable.setPadding((int) this.getResources().getDimension(R.dimen.line_offset_20),0,(int) this.getResources().getDimension(R.dimen.line_offset_20),0);

        mAdapter=new BaseQuicTixianRecommedAdapter(listdata,1);
        rcGloable.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(TiXianRecommendActivity.this,TiXianDetailsActivity.class);
                // putExtra only accepts this bean because its type is Serializable or Parcelable;
                // the details screen reads it under the same key.
                intent.putExtra("GetBillsDetailBean",listdata.get(position));
                ActivityUtils.startActivity(intent);
            }
        });
        GetWithDraw(YearType,MonthType);

    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiXianRecommendActivity.this.finish();
            }
        });

        commonTitle.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the picker on the month currently shown, not on today's date.
                onYearMonthPicker(v,YearType,MonthType);
            }
        });
    }

    public void onYearMonthPicker(View view, int Year, int Month) {
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH);//年-月模式
        picker.setGravity(Gravity.CENTER);
        // The dialog takes 60% of the screen width, e.g. 648 px on a 1080 px wide screen.
        picker.setWidth((int) (picker.getScreenWidthPixels() * 0.6));
        picker.setRangeStart(1950, 1, 1);//年-月-日
        picker.setRangeEnd(2050, 12, 30);//年-月-日
        picker.setSelectedItem( Year, Month);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {

                // The picker hands back strings, possibly zero-padded, so they are parsed before
                // being stored and passed to the request.
                YearType=Integer.parseInt(year);
                MonthType=Integer.parseInt(month);
                GetWithDraw(YearType,MonthType);
            }
        });
        picker.show();
    }


    /**
     * 获取月提现
     */
    public void GetWithDraw(int year,int month){
        // A month outside 1–12 sends no request and leaves the list and header as they were.
        if(month>0&&month<=12){
            // Sets the month label right away; the empty amount shows ￥0 until a reply supplies
            // the sum.
            SetMonthNote(String.valueOf(month),"");
            // The old month's rows are removed before the request so they are not shown while
            // waiting. On a network error the list simply stays empty.
            listdata.clear();
            mAdapter.notifyDataSetChanged();
            OkHttpUtils
                    .get()
                    .url(API.getWithDraw)
                    .addParams("sessionId", CacheManage.getInstance().getCache("session_id").toString())
                    .addParams("year",""+year)
                    .addParams("month",""+month)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            ToastUtils.showShort("网络异常");
                        }
                        @Override
                        public void onResponse(String response, int id) {
                            // year and month are the values this request was sent with. If the
                            // user picks July, then August before July's reply arrives, MonthType
                            // is already 8, so July's reply is dropped instead of being mixed into
                            // August's list.
                            if (year != YearType || month != MonthType) {
                                return; // a reply for a month no longer picked
                            }
                            try {
                                BaseGetWithDrawBean result = new Gson().fromJson(response, BaseGetWithDrawBean.class);
                                if(result.getCode()==0){
                                    // Rows are added only for a non-empty list. Because the list
                                    // was cleared before sending, addAll never appends to rows
                                    // from another month.
                                    if (result.getData()!=null&&result.getData().getList()!=null&&result.getData().getList().size()>0) {
                                        listdata.addAll(result.getData().getList());
                                    }else {
                                        listdata.clear();
                                    }
                                    // The sum is shown whenever data is present, even if it has no
                                    // rows. A non-zero code leaves the ￥0 set when the request was
                                    // sent.
                                    if (result.getData()!=null){
                                        SetMonthNote("",result.getData().getSum()+"");
                                    }
                                }else {
                                    listdata.clear();
                                }
                                mAdapter.notifyDataSetChanged();
                            }catch (Exception e){
                                ToastUtils.showShort("数据解析异常");
                                listdata.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    /**
     * Hides the progress overlay only if it is on screen.
     */
    private void dismiss(){
        if(svProgressHUD.isShowing()){
            svProgressHUD.dismiss();
        }
    }

    /**
     * Formats the current time with the given pattern in the device's default time zone. "yyyy"
     * and "MM" are the only patterns used here.
     */
    public String GetCurrentData(String DataType){
        SimpleDateFormat formatter = new SimpleDateFormat(DataType);
        Date curDate =  new Date(System.currentTimeMillis());//获取当前时间
        return formatter.format(curDate);
    }

    /**
     * 设置标题显示内容
     */
    public void SetMonthNote(String MonthType,String Moneny){
        // An empty month leaves the label as it was. The amount line is always rewritten:
        // SetMonthNote("7","") gives "7月总提现（元）" and "￥0", and SetMonthNote("","150.5") changes
        // only the amount to "￥150.5".
        if(!TextUtils.isEmpty(MonthType)){
            titleNote.setText(MonthType+"月总提现（元）");
        }
        tvTitleNumber.setText("￥"+(TextUtils.isEmpty(Moneny)?"0":Moneny));
    }

}
