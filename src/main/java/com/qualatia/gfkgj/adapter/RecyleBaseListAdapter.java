/*
 * RecyclerView adapter over a list of GetBillsBean in which content and footer rows are both
 * inflated from the same layout. A caller replaces the list through setData, which triggers a full
 * refresh. A caller may also register an item-click listener; the adapter's own onClick forwards
 * to it using the position stored in the clicked view's tag.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualatia.gfkgj.Bean.Resutl.GetBillsBean;
import com.qualatia.gfkgj.R;

import java.util.ArrayList;
import java.util.List;

public class RecyleBaseListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener{

    /**
     * Number of trailing footer rows. With 0, getItemViewType compares each position to the list
     * size, which no valid position reaches, so every row is content.
     */
    private int FooterCount=0;
    public List<GetBillsBean> listdata = new ArrayList<GetBillsBean>();
    private LayoutInflater mLayoutInflater;
    public static final int ITEM_TYPE_FOOTER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;

    private Context context;
    public RecyleBaseListAdapter(Context context){
        this.context=context;
        mLayoutInflater= LayoutInflater.from(context);
    }

    public List<GetBillsBean> getData(){
        return listdata;
    }

    public void setData(List<GetBillsBean> data){
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next refresh.
        listdata=data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_FOOTER){
            return new FooterViewHolder(mLayoutInflater.inflate(R.layout.item_tixian_recommed,null));
        } else if (viewType == ITEM_TYPE_CONTENT) {
           return new ContentViewHolder(mLayoutInflater.inflate(R.layout.item_tixian_recommed,null));
        }
        // Any view type other than the two constants gets no holder.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof FooterViewHolder) {

        } else if (holder instanceof ContentViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - FooterCount) {
            return ITEM_TYPE_FOOTER;
        }
        return ITEM_TYPE_CONTENT;
    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    // 标签View点击事件
    private OnRecyclerViewItemClickListener listener=null;
    @Override
    public void onClick(View v) {

        if (listener!=null){
            // The clicked view's tag must be an Integer position, otherwise the cast fails.
            listener.onItemClick(v, (Integer)v.getTag());
        }
    }

    public  interface OnRecyclerViewItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener=listener;
    }

    // 标签的宽度
    public int getItemStdWidth(){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // Splits the screen width, less 10 dp, into six; for 1080 px at density 3 this gives (1080
        // - 30) / 6 = 175 px.
        return  (int) ((w_screen - 10 * dm.density) / 6);

    }

    // ContentViewHolder、FooterViewHolder为自建ViewHolder
    public class ContentViewHolder extends RecyclerView.ViewHolder{
        public ContentViewHolder(View itemView) {
            super(itemView);
        }
    }

    public  class FooterViewHolder extends RecyclerView.ViewHolder{
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
