/*
 * Shows the details of one withdrawal bill, which arrives as a serialized GetBillsDetailBean in
 * the launching Intent. onCreate binds the annotated views with ButterKnife, and initView creates
 * the progress HUD and titles the screen. initData reads the bean and hands it to initViewData,
 * which fills the order texts and sets three status icons from the transaction status. setListener
 * makes the title's left control close the screen. initViewData depends on the annotated fields
 * already being bound.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.qualatia.gfkgj.Bean.Resutl.GetBillsDetailBean;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.utils.PublicMethods;
import com.qualatia.gfkgj.view.CommonTitleView;

public class TiXianDetailsActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;
    @Bind(R.id.tv_order_time)
    TextView tvOrderTime;
    @Bind(R.id.tv_order_menoy)
    TextView tvOrderMenoy;
    @Bind(R.id.tv_order_name)
    TextView tvOrderName;
    @Bind(R.id.tv_order_account)
    TextView tvOrderAccount;
    @Bind(R.id.tv_order_charge)
    TextView tvOrderCharge;
    @Bind(R.id.tv_other_charge)
    TextView tvOtherCharge;
    @Bind(R.id.iv_status1)
    ImageView ivStatus1;
    @Bind(R.id.iv_status2)
    ImageView ivStatus2;
    @Bind(R.id.iv_status3)
    ImageView ivStatus3;
    @Bind(R.id.tv_status1)
    TextView tvStatus1;
    @Bind(R.id.tv_status2)
    TextView tvStatus2;
    @Bind(R.id.tv_status3)
    TextView tvStatus3;
    SVProgressHUD svProgressHUD;

    private GetBillsDetailBean billsBean;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tixian_detail;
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
        // ButterKnife looks up the @Bind ids in the activity's content views, so the layout must
        // already be in place when this runs after super.onCreate. Any id missing from that layout
        // makes binding fail.
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        svProgressHUD =new SVProgressHUD(this);
        commonTitle.setTitle("提现详情");
    }

    @Override
    protected void initData() {
        super.initData();
        // The extra key must match the one used by whatever starts this screen. When the extra is
        // absent, the cast yields null and initViewData leaves every view as the layout defined
        // it.
        billsBean= (GetBillsDetailBean) this.getIntent().getSerializableExtra("GetBillsDetailBean");
        initViewData(billsBean);
    }

    @Override
    protected void setListener() {
        super.setListener();
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TiXianDetailsActivity.this.finish();
            }
        });
    }

    /**
     * 填充提现详情
     */
    public void initViewData(GetBillsDetailBean infoBean){
        // A null bean skips all filling, so no view text or icon changes.
        if(infoBean!=null){
            // TextUtils.isEmpty treats null as empty, so a missing id, name or account shows as a
            // blank rather than the word null.
            tvOrderNumber.setText(TextUtils.isEmpty(infoBean.getTranId())?"":infoBean.getTranId());
            // The formatted time is computed twice: once for the emptiness check and once for the
            // value shown.
            tvOrderTime.setText(TextUtils.isEmpty(PublicMethods.GetCurrentData(infoBean.getTxnTm()))?"":PublicMethods.GetCurrentData(infoBean.getTxnTm()));
            // Amounts are joined to a yuan sign exactly as returned, with no rounding or
            // formatting, e.g. 100.5 shows as ￥100.5.
            tvOrderMenoy.setText("￥"+infoBean.getTxnAmt());
            tvOrderName.setText(TextUtils.isEmpty(infoBean.getCorgTranId())?"":infoBean.getCorgTranId());
            tvOrderAccount.setText(TextUtils.isEmpty(infoBean.getClrCardNo())?"":infoBean.getClrCardNo());
            tvOrderCharge.setText("￥"+infoBean.getFeeAmt());
            // The rate becomes a percentage by multiplying it by 100, so a fractional rate of 0.25
            // is shown as 25.0%.
            tvOtherCharge.setText((infoBean.getTxnRate()*100)+"%");
            //0-创建 1-提交 2-成功 3-失败
            if(infoBean.getTranSts().equals("0")){
                // Status 0 lights only the first step, status 1 the first two, and status 2 all
                // three with the success image. Status 3 sets all three to the fail image, and any
                // other value leaves the icons as they were.
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            }else if (infoBean.getTranSts().equals("1")){
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.order_success);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            }else if (infoBean.getTranSts().equals("2")){
                ivStatus1.setImageResource(R.drawable.order_success);
                ivStatus2.setImageResource(R.drawable.order_success);
                ivStatus3.setImageResource(R.drawable.order_success);
            }else if (infoBean.getTranSts().equals("3")){
                ivStatus1.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus2.setImageResource(R.drawable.bill_orderdetails_fail);
                ivStatus3.setImageResource(R.drawable.bill_orderdetails_fail);
            }

        }
    }

    /**
     * Hides the progress HUD only when it is showing, and relies on initView having created
     * svProgressHUD first.
     */
    private void dismiss(){
        if(svProgressHUD.isShowing()){
            svProgressHUD.dismiss();
        }
    }

}
