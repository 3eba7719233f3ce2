/*
 * Shows a bill-query screen: a title bar, a card header, a list of bills and two links to
 * repayment screens. Overrides of BaseActivity hooks return the layout id and false for the
 * event-bus and progress-state options. initView styles the title, initData fills the list, and
 * setListener makes any row open the monthly bill screen. The two links reach onViewClicked
 * through the binder's click listeners.
 */
package com.qualatia.gfkgj.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.adapter.BillQueryAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

import java.util.ArrayList;
import java.util.List;

public class BillQueryActivity extends BaseActivity {


    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.image_bank_card_logo)
    ImageView imageBankCardLogo;
    @Bind(R.id.tv_bank_card_type)
    TextView tvBankCardType;
    @Bind(R.id.tv_bank_card_number)
    TextView tvBankCardNumber;
    @Bind(R.id.list_bill_query)
    ListView listBillQuery;
    @Bind(R.id.tv_show_repayment)
    TextView tvShowRepayment;
    @Bind(R.id.tv_add_repayment)
    TextView tvAddRepayment;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_bill_query;
    }

    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The tapped position and id are ignored, so every row opens MonthBillActivity with no
        // extras.
        listBillQuery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                Intent intent = new Intent(BillQueryActivity.this, MonthBillActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        commonTitle.setTitle("账单查询");
        // Both calls pass color resource ids rather than resolved color values, straight to
        // CommonTitleView.
        commonTitle.setBackground(R.color.title);
        commonTitle.setTitleColor(R.color.color_33);
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from the activity's window, so a content view must already exist.
        // listBillQuery and the other fields stay null until this returns.
        ButterKnife.bind(this);


    }

    @Override
    protected void initData() {
        super.initData();
        // Four equal entries give the adapter a size of 4, so the list shows four rows. Each row's
        // content comes from BillQueryAdapter.
        List<String> list = new ArrayList<>();
        list.add("1");
        list.add("1");
        list.add("1");
        list.add("1");

        BillQueryAdapter queryAdapter = new BillQueryAdapter(list, this);
        listBillQuery.setAdapter(queryAdapter);
    }


    @OnClick({R.id.tv_show_repayment, R.id.tv_add_repayment})
    public void onViewClicked(View view) {
        Intent intent;
        // Ids other than the two links fall through the switch and start nothing.
        switch (view.getId()) {
            case R.id.tv_show_repayment:
                intent = new Intent(this, ShowRepaymentActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_add_repayment:
                Intent intent_add = new Intent(this, AddRepaymentActivity.class);
                startActivity(intent_add);
                break;
        }
    }
}
