/*
 * Displays a list of bank-card records in a ListView, one item_card row per record. getView
 * inflates or recycles a row, gets its ButterKnife-bound holder from the tag, and fills in the
 * bank name, logo, background, a card-type label and a formatted card number. The background, logo
 * and number formatting come from CommonUtils.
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
import com.qualatia.gfkgj.model.MyCardBean;
import com.qualatia.gfkgj.utils.CommonUtils;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    private List<MyCardBean.BankInfListBean> mList;
    private Context context;

    /**
     * The caller's list is stored by reference. Later changes to it show on the next redraw, and a
     * null list makes getCount throw.
     */
    public CardAdapter(Context context, List<MyCardBean.BankInfListBean> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder mHolderView = null;
        // Only new rows are inflated and bound. Recycled rows reuse the holder in their tag, and
        // every field is rewritten below so no stale data from an earlier position remains.
        if (view == null) {
            view = View.inflate(context, R.layout.item_card, null);
            mHolderView = new ViewHolder(view);
            view.setTag(mHolderView);
        } else {
            mHolderView = (ViewHolder) view.getTag();
        }
        mHolderView.tvMyCardName.setText(mList.get(i).getBankName());
        // The bank name and the constant "1" are passed to the background helper, and the logo
        // helper gets the same bank name.
        CommonUtils.checkBankBg(mHolderView.llCardbg,mList.get(i).getBankName(),"1");
        CommonUtils.checkBankIc(mHolderView.imageMyCardLogo,mList.get(i).getBankName());
        // Putting the literal first keeps a null card type from throwing. A card type of "0" gives
        // the credit-card label; any other value, null included, gives the debit-card label.
        if ("0".equals(mList.get(i).getCardType())) {
            mHolderView.tvMyCardType.setText("信用卡");
        } else {
            mHolderView.tvMyCardType.setText("储蓄卡");
        }

        mHolderView.tvMyCardNumber.setText(CommonUtils.changeCardNum(mList.get(i).getCardNo()));

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.image_my_card_logo)
        ImageView imageMyCardLogo;
        @Bind(R.id.tv_my_card_name)
        TextView tvMyCardName;
        @Bind(R.id.tv_my_card_type)
        TextView tvMyCardType;
        @Bind(R.id.tv_my_card_number)
        TextView tvMyCardNumber;
        @Bind(R.id.ll_cardbg)
        RelativeLayout llCardbg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
