/*
 * Shows one row per bank card from a list of RepaymentBean.BankInfListBean and passes taps on
 * three parts of each row to listeners set by the caller. getView reuses each row's ViewHolder
 * through the view tag. It shows "-" for a missing bill date, repay date, limit or point total,
 * and computes the shown limit as card limit minus balance. The type string chooses between two
 * sets of button texts and colours. All three listener setters must be called before a row is
 * tapped, because each click calls its listener without a null check.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.RepaymentBean;
import com.qualatia.gfkgj.utils.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

public class RepaymentAdapter extends BaseAdapter {
    private List<RepaymentBean.BankInfListBean> mLists;
    private Context context;
    private String type;

    /**
     * The list is held by reference, and getCount and getView read it directly each time.
     */
    public RepaymentAdapter(List<RepaymentBean.BankInfListBean> lists, Context context, String type) {
        mLists = lists;
        this.context = context;
        this.type = type;
    }


    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int i) {
        return mLists.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        // A null view means a new row, so the layout is inflated, a holder is bound, and the
        // holder is stored as the tag. A recycled view already carries its holder in the tag.
        ViewHolder mHoldView = null;
        if (view == null) {
            view = View.inflate(context, R.layout.adapter_repayment, null);
            mHoldView = new ViewHolder(view);
            view.setTag(mHoldView);
        } else {
            mHoldView = (ViewHolder) view.getTag();
        }
        // The logo and the row background are both chosen from the bank name.
        CommonUtils.checkBankIc(mHoldView.imageBankCardLogo,mLists.get(i).getBankName());
        CommonUtils.checkBankBg(mHoldView.rlBankbg, mLists.get(i).getBankName(),"1");
        mHoldView.tvBankCardType.setText(mLists.get(i).getBankName());
        mHoldView.tvBankCardNumber.setText(CommonUtils.changeCardNum(mLists.get(i).getCardNo()));
        if (mLists.get(i).getBillDate() == null){
            mHoldView.tvBankCardDate.setText("-");
        }else {
            mHoldView.tvBankCardDate.setText(mLists.get(i).getBillDate());
        }
        if (mLists.get(i).getRepayDate() == null){
            mHoldView.tvBankCardPayDate.setText("-");
        }else {
            mHoldView.tvBankCardPayDate.setText(mLists.get(i).getRepayDate());
        }
        // Both strings must parse as decimals, or the BigDecimal constructor throws
        // NumberFormatException. setScale(2) without a rounding mode also throws
        // ArithmeticException if the difference has non-zero digits past the second decimal place.
        // For example, limit "10000" and balance "2500.5" give 7499.5, which is shown as
        // "7499.50".
        if (mLists.get(i).getCardLimit() != null && mLists.get(i).getBalance() != null){
            BigDecimal num1 = new BigDecimal(mLists.get(i).getCardLimit());
            BigDecimal num2 = new BigDecimal(mLists.get(i).getBalance());
            mHoldView.tvBankCardLimit.setText(num1.subtract(num2).setScale(2)+"");
        }else {
            mHoldView.tvBankCardLimit.setText("-");
        }
        if (mLists.get(i).getTotalPoint() == null){
            mHoldView.tvTotalPoint.setText("-");
        }else {
            mHoldView.tvTotalPoint.setText(mLists.get(i).getTotalPoint());
        }

        // When type is "huhuan", both buttons get their text colour from the bank name. Otherwise
        // they show the plan texts, and the add button gets c_666666 when planFlag is "1" and
        // color_e52f for anything else, including null.
        if ("huhuan".equals(type)){
            mHoldView.tvAddRepayment.setText("立即还款");
            CommonUtils.checkTextColor(context,mHoldView.tvAddRepayment,mLists.get(i).getBankName());
            mHoldView.tvShowRepayment.setText("还款记录");
            CommonUtils.checkTextColor(context,mHoldView.tvShowRepayment,mLists.get(i).getBankName());
        }else {
            mHoldView.tvAddRepayment.setText("新增还款申请");
            mHoldView.tvShowRepayment.setText("查看还款计划");
            if ("1".equals(mLists.get(i).getPlanFlag())){
                mHoldView.tvAddRepayment.setTextColor(context.getResources().getColor(R.color.c_666666));
            }else {
                mHoldView.tvAddRepayment.setTextColor(context.getResources().getColor(R.color.color_e52f));
            }
        }

        // Listeners are set again on every getView call, so a recycled row reports the position i
        // it is showing now, not the position it was first inflated for.
        mHoldView.tvAddRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnAddClickListener.onAddClick(i);
            }
        });

        mHoldView.tvShowRepayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnCheckClickListener.onCheckClick(i);
            }
        });

        mHoldView.rlQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnBillQueryListener.onBillQueryClick(i);
            }
        });

        return view;
    }

    /**
     * Holds a row's views so the lookup happens once per inflated row. The fields are
     * package-private so the generated ViewBinder in the same package can assign them.
     */
    static class ViewHolder {
        @Bind(R.id.image_bank_card_logo)
        ImageView imageBankCardLogo;
        @Bind(R.id.tv_bank_card_number)
        TextView tvBankCardNumber;
        @Bind(R.id.tv_bank_card_type)
        TextView tvBankCardType;
        @Bind(R.id.tv_bank_card_limit)
        TextView tvBankCardLimit;
        @Bind(R.id.tv_bank_card_date)
        TextView tvBankCardDate;
        @Bind(R.id.tv_bank_card_pay_date)
        TextView tvBankCardPayDate;
        @Bind(R.id.tv_add_repayment)
        TextView tvAddRepayment;
        @Bind(R.id.tv_show_repayment)
        TextView tvShowRepayment;
        @Bind(R.id.rl_bankbg)
        RelativeLayout rlBankbg;
        @Bind(R.id.tv_totalPoint)
        TextView tvTotalPoint;
        @Bind(R.id.rl_query)
        RelativeLayout rlQuery;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    //新增还款计划
    public interface onAddClickListener{
        void onAddClick(int position);
    }
    /**
     * Null until setmOnAddClickListener is called. Each setter replaces any earlier listener, so
     * only one listener of each kind is kept.
     */
    private onAddClickListener mOnAddClickListener;
    public void setmOnAddClickListener(onAddClickListener onAddClickListener){
        mOnAddClickListener = onAddClickListener;
    }
    //查看还款计划
    public interface onCheckClickListener{
        void onCheckClick(int position);
    }
    private onCheckClickListener mOnCheckClickListener;
    public void setmOnCheckClickListener(onCheckClickListener onCheckClickListener){
        mOnCheckClickListener = onCheckClickListener;
    }
    //账单查询
    public interface onBillQueryListener{
        void onBillQueryClick(int position);
    }
    private onBillQueryListener mOnBillQueryListener;
    public void setmOnBillQueryListener(onBillQueryListener onBillQueryListener){
        mOnBillQueryListener = onBillQueryListener;
    }
}
