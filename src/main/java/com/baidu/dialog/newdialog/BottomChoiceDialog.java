/*
 * Bottom sheet with two choices and a cancel entry on the dialog_image_head_choice layout.
 * initView, run from the base constructor, binds the three TextViews and routes their clicks
 * through onClick to the matching listener callback.
 */
package com.baidu.dialog.newdialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.baidu.ocr.ui.R;

public class BottomChoiceDialog extends BaseDialog implements View.OnClickListener{
    private TextView tv_item1,tv_item2,tv_cancle;
    private MyClickListener listener;
    public BottomChoiceDialog(@NonNull Context context, MyClickListener listener) {
        super(R.layout.dialog_image_head_choice, context);
        // Assigned after initView has run, which works because onClick reads the field only at
        // click time.
        this.listener=listener;

    }

    @Override
    protected void initView() {
        super.initView();
        tv_item1 = (TextView) findViewById(R.id.tv_dialog_item1);
        tv_item2 = (TextView) findViewById(R.id.tv_dialog_item2);
        tv_cancle = (TextView) findViewById(R.id.tv_dialog_cancle);
        tv_item1.setOnClickListener(this);
        tv_item2.setOnClickListener(this);
        tv_cancle.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_dialog_item1){
            if(listener !=null){
                listener.item1();
            }
        }
        if(id == R.id.tv_dialog_item2){
            if(listener !=null){
                listener.item2();
            }
        }
        if(id == R.id.tv_dialog_cancle){
            if(listener !=null){
                listener.cancle();
            }
        }
    }
    /**
     * 改变弹窗内容
     *
     * @param title
     * @param action
     * @param camle
     */
    public void SetDialogTitle(String title,String action,String camle) {
        // Null or empty arguments keep the current text: SetDialogTitle(null, "Album", "") changes
        // only the second item.
        if (!TextUtils.isEmpty(title)) {
            tv_item1.setText(title);
        }
        if (!TextUtils.isEmpty(action)) {
            tv_item2.setText(action);
        }
        if (!TextUtils.isEmpty(camle)) {
            tv_cancle.setText(camle);
        }
    }
    public interface MyClickListener{
        void  item1();
        void  item2();
        void  cancle();
    }
}
