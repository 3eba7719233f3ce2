/*
 * Form for entering a card on the repayment screen: card name, card type, card number, phone, CVN
 * and date. initView gives each of the five text fields its own TextFilter, and each filter is
 * linked to that field and its matching icon. The left title button closes the screen. ButterKnife
 * routes clicks on the card-type row and the bottom button to onViewClicked, which branches on the
 * view id.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.utils.TextFilter;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

public class HuanKanAddCardActivity extends BaseActivity {

    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.card_name)
    EditText cardName;
    @Bind(R.id.iv_card_name)
    ImageView ivCardName;
    @Bind(R.id.et_card_type_name)
    EditText etCardTypeName;
    @Bind(R.id.iv_card_type_name)
    ImageView ivCardTypeName;
    @Bind(R.id.ll_card_type)
    LinearLayout llCardType;
    @Bind(R.id.card_number)
    EditText cardNumber;
    @Bind(R.id.iv_card_number)
    ImageView ivCardNumber;
    @Bind(R.id.card_phone)
    EditText cardPhone;
    @Bind(R.id.iv_card_phone)
    ImageView ivCardPhone;
    @Bind(R.id.card_cvn)
    EditText cardCvn;
    @Bind(R.id.iv_card_cvn)
    ImageView ivCardCvn;
    @Bind(R.id.card_data)
    EditText cardData;
    @Bind(R.id.iv_card_data)
    ImageView ivCardData;
    @Bind(R.id.login_btn)
    Button loginBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate. It fills the @Bind fields and attaches the @OnClick handler
        // on this activity.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_huankuan_add_card;
    }

    /**
     * Returns false for EventBus binding and, below, for the progress state layout. The base class
     * reads these flags.
     */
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
        commonTitle.setTitle("还款");
        // Each field gets its own filter instance, each linked to that field's icon, so no filter
        // is shared between fields.
        TextFilter filterPhone = new TextFilter();
        cardName.addTextChangedListener(filterPhone);
        filterPhone.setEditeTextClearListener(cardName, ivCardName);

        TextFilter filter1 = new TextFilter();
        cardNumber.addTextChangedListener(filter1);
        filter1.setEditeTextClearListener(cardNumber, ivCardNumber);

        TextFilter filter2 = new TextFilter();
        cardPhone.addTextChangedListener(filter2);
        filter2.setEditeTextClearListener(cardPhone, ivCardPhone);

        TextFilter filter3 = new TextFilter();
        cardCvn.addTextChangedListener(filter3);
        filter3.setEditeTextClearListener(cardCvn, ivCardCvn);

        TextFilter filter4 = new TextFilter();
        cardData.addTextChangedListener(filter4);
        filter4.setEditeTextClearListener(cardData, ivCardData);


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
     * Attached by ButterKnife.bind in onCreate. Both ids lead here, and each case ends at its
     * break.
     */
    @OnClick({R.id.ll_card_type, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_card_type:
                break;
            case R.id.login_btn:
                break;
        }
    }
}
