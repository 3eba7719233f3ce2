/*
 * Supplies the single view of a dialog, an image and button from dialog_cvn2. The type string
 * switches it between the CVN2 picture with its text ("1") and the validity picture with the text
 * gone ("2"). A tap on the button is passed to the onBntClickListener given through
 * setmOnBntClickListener, which must be set before the first tap.
 */
package com.qualatia.gfkgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

public class DialogCvn2Adapter extends BaseAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    private ImageView imageView;
    private TextView textView;
    private Button button;
    private String type;

    private onBntClickListener mOnBntClickListener;

    public DialogCvn2Adapter(Context context, String type) {
        this.context = context;
        this.type = type;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        // Exactly one item, so getItem and getItemId return fixed placeholders.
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
        // A new view is inflated on every call, ignoring the recycled view, and the fields point
        // at the latest one.
        View itemView = layoutInflater.inflate(R.layout.dialog_cvn2, viewGroup, false);
        button = (Button) itemView.findViewById(R.id.dialog_btn_cvn2);
        imageView = (ImageView) itemView.findViewById(R.id.ic_cvn2);
        textView = (TextView) itemView.findViewById(R.id.tv_cvn2);

        // equals is called on the literal, so a null type matches neither branch and the layout's
        // defaults remain.
        if ("1".equals(type)) {
            imageView.setImageResource(R.drawable.ic_cvn2);
            textView.setVisibility(View.VISIBLE);
        }
        if ("2".equals(type)) {
            imageView.setImageResource(R.drawable.ic_validity);
            textView.setVisibility(View.GONE);
        }


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnBntClickListener.onBtnClick();

            }
        });

        return itemView;
    }

    public void setmOnBntClickListener(onBntClickListener mOnBntClickListener) {
        this.mOnBntClickListener = mOnBntClickListener;
    }

    public interface onBntClickListener {
        void onBtnClick();
    }

}
