/*
 * Adapter for a notice dialog's list that always reports exactly one row. The row is the
 * dialog_notice layout, with the content text from the constructor and a button whose tap goes to
 * the registered onBtnClickListener. getItem returns null and getItemId returns 0, so the row's
 * view and the click callback are all a caller gets.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

/**
 * 公告弹框
 */
public class DialogNoticeAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private TextView textView;
    private Button button;
    private String content;

    private onBtnClickListener mOnBtnClickListener;

    public DialogNoticeAdapter(Context context, String content) {
        this.context = context;
        this.content = content;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = layoutInflater.inflate(R.layout.dialog_notice, viewGroup, false);
        button = (Button) itemView.findViewById(R.id.dialog_btn_notice);
        textView = (TextView) itemView.findViewById(R.id.tv_notice_content);

        textView.setText(content);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // There is no null check here, so setmOnBntClickListener must have been called
                // before the button can be tapped.
                mOnBtnClickListener.onBtnClick();
            }
        });

        return itemView;
    }

    public void setmOnBntClickListener(onBtnClickListener mOnBtnClickListener) {
        this.mOnBtnClickListener = mOnBtnClickListener;
    }

    public interface onBtnClickListener {
        void onBtnClick();
    }

}
