/*
 * Shows bank cards in a list, one recycled row per card, with a header block above the first card
 * of each card type. getView reuses or inflates a row, then shows that header only if the row is
 * the first whose type matches its own, using getSectionForPosition and getPositionForSection. For
 * this to work, cards of one type must sit next to each other in the list. It then fills in the
 * bank name, number, logo, background and type labels, and passes taps on the add-card area to the
 * registered listener with the row's position.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.model.MyCardBean;
import com.qualatia.gfkgj.utils.CommonUtils;

import java.util.List;

public class MyCardAdapter extends BaseAdapter {
    /**
     * The same list object the constructor was given, so getCount, getItem and the section lookups
     * all see the caller's later changes to it.
     */
    private List<MyCardBean.BankInfListBean> mLists;
    private Context context;
    private onRelieveBtnClickListener mOnRelieveBtnClickListener;
    private onAddCardBtnClickListener mOnAddCardBtnClickListener;


    public MyCardAdapter(List<MyCardBean.BankInfListBean> mLists, Context context) {
        this.mLists = mLists;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mLists.size();
    }

    @Override
    public Object getItem(int position) {
        return mLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mHolderView;
        // A null convertView means no row is free for reuse, so a new row is inflated and its
        // holder is stored in the tag; otherwise the tag returns the holder that was bound
        // earlier.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_my_card, null);
            mHolderView = new ViewHolder(convertView);
            convertView.setTag(mHolderView);
        } else {
            mHolderView = (ViewHolder) convertView.getTag();
        }



        // Example with card types "1","1","2": row 0 has section 1, first found at 0, so its
        // header shows. Row 1 also maps to 0 and hides it. Row 2 has section 2, first found at 2,
        // and shows it. Both branches set visibility because a recycled row keeps its old state.
        int section = getSectionForPosition(position);
        if (position == getPositionForSection(section)) {
            mHolderView.llMyCard.setVisibility(View.VISIBLE);
            mHolderView.item_view.setVisibility(View.VISIBLE);
        } else {
            mHolderView.item_view.setVisibility(View.GONE);
            mHolderView.llMyCard.setVisibility(View.GONE);
        }

//判断银行卡 名字，银行logo，
        mHolderView.tvMyCardName.setText(mLists.get(position).getBankName());
        mHolderView.tvMyCardNumber.setText(mLists.get(position).getCardNo());

        CommonUtils.checkBankIc(mHolderView.imageMyCardLogo, mLists.get(position).getBankName());
        CommonUtils.checkBankBg(mHolderView.rlBankbg, mLists.get(position).getBankName(), "1");


        //cardType 1 ： 储蓄卡，
        if ("1".equals(mLists.get(position).getCardType())) {
            // Only card type "1" gets the debit-card labels; every other value, null included,
            // takes the credit-card labels.
            mHolderView.tvCardType.setText("储蓄卡");
            mHolderView.tvAddCard.setText("添加储蓄卡");
            mHolderView.tvMyCardType.setText("储蓄卡");
        } else {
            mHolderView.tvCardType.setText("信用卡");
            mHolderView.tvAddCard.setText("添加信用卡");
            mHolderView.tvMyCardType.setText("信用卡");
        }

        // A new listener is set on every bind, so a recycled row reports its current position and
        // not the one it was first built for.
        mHolderView.llAddcard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //添加银行卡回调
                mOnAddCardBtnClickListener.onBtnClick(position);
            }
        });

        return convertView;
    }


    /**
     * ViewHolder
     */
    static class ViewHolder {
        @Bind(R.id.tv_card_type)
        TextView tvCardType;
        @Bind(R.id.tv_add_card)
        TextView tvAddCard;
        @Bind(R.id.image_my_card_logo)
        ImageView imageMyCardLogo;
        @Bind(R.id.tv_my_card_name)
        TextView tvMyCardName;
        @Bind(R.id.tv_my_card_type)
        TextView tvMyCardType;
        @Bind(R.id.tv_my_card_number)
        TextView tvMyCardNumber;
        @Bind(R.id.ll_my_card)
        LinearLayout llMyCard;
        @Bind(R.id.item_view)
        View item_view;
        @Bind(R.id.ll_addcard)
        LinearLayout llAddcard;
        @Bind(R.id.rl_bankbg)
        RelativeLayout rlBankbg;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Parses the card type as an int; a null or non-numeric type makes parseInt throw
     * NumberFormatException.
     */
    public int getSectionForPosition(int position) {
        return Integer.parseInt(mLists.get(position).getCardType());
    }

    /**
     * Linear scan that returns the first index whose card type equals section, or -1 if none does,
     * so each getView call costs O(n). It throws the same way on a non-numeric type met before a
     * match.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            int sortStr = Integer.parseInt(mLists.get(i).getCardType());
            if (sortStr == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 解绑银行卡回调
     */
    public interface onRelieveBtnClickListener {
        void onBtnClick(int position);
    }

    public void setmOnRelieveBtnClickListener(onRelieveBtnClickListener mOnRelieveBtnClickListener) {
        this.mOnRelieveBtnClickListener = mOnRelieveBtnClickListener;
    }

    /**
     * 添加银行卡回调
     */
    public interface onAddCardBtnClickListener {
        void onBtnClick(int position);
    }

    public void setmOnAddCardBtnClickListener(onAddCardBtnClickListener mOnAddCardBtnClickListener) {
        this.mOnAddCardBtnClickListener = mOnAddCardBtnClickListener;
    }
}
