/*
 * Masks a card number for display and styles views for a bank by its Chinese name, setting a
 * background, a text colour or a logo. The style methods compare the name against fixed lists
 * using constant-first equals, so an unlisted or null name leaves the view unchanged. checkBankBg
 * and checkTextColor use the same three bank groups, so a bank's background and text colours come
 * from one family; a bank moved in one method must be moved in the other too. All methods are
 * static and share no state.
 */
package com.qualatia.gfkgj.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatia.gfkgj.R;

public class CommonUtils {

    /**
     * 替换银行卡号，只保留前四位和后四位
     */
    public static String changeCardNum(String cardNum) {
        // Keeps the first four and last four characters and always puts eight asterisks between
        // them, whatever the true middle length: a 16-digit number such as 6222000011112222
        // becomes 6222********2222. A null argument throws NullPointerException, and input shorter
        // than four characters throws StringIndexOutOfBoundsException.
        return cardNum.substring(0, 4) + "********"
                + cardNum.substring(cardNum.length() - 4, cardNum.length());
    }

    /**
     * The bank group picks the colour family (green, blue or red) and type picks the drawable
     * within it: "1" gives the card background and "2" the detail background. Any other type, or a
     * bank outside the three lists, leaves the current background in place.
     */
    public static void checkBankBg(View bg, String bankName, String type) {
        if ("邮政储蓄银行".equals(bankName) ||
                "农业银行".equals(bankName) ||
                "光大银行".equals(bankName) ||
                "民生银行".equals(bankName) ||
                "恒丰银行".equals(bankName) ||
                "渤海银行".equals(bankName)) {
            if ("1".equals(type))
                bg.setBackgroundResource(R.drawable.bank_bg_green);

            if ("2".equals(type))
                bg.setBackgroundResource(R.drawable.detail_bg_green);
        }
        // The groups are checked with separate ifs, not else-if; this works because no name
        // appears in more than one list.
        if ("建设银行".equals(bankName) ||
                "交通银行".equals(bankName) ||
                "平安银行".equals(bankName) ||
                "兴业银行".equals(bankName) ||
                "北京银行".equals(bankName) ||
                "浙商银行".equals(bankName) ||
                "浦东发展银行".equals(bankName)) {
            if ("1".equals(type))
                bg.setBackgroundResource(R.drawable.bank_bg_blue);

            if ("2".equals(type))
                bg.setBackgroundResource(R.drawable.detail_bg_blue);
        }
        if ("工商银行".equals(bankName) ||
                "中国银行".equals(bankName) ||
                "中信银行".equals(bankName) ||
                "华夏银行".equals(bankName) ||
                "广发银行".equals(bankName) ||
                "招商银行".equals(bankName)) {
            if ("1".equals(type))
                bg.setBackgroundResource(R.drawable.daihuan_hong);

            if ("2".equals(type))
                bg.setBackgroundResource(R.drawable.detail_bg_red);
        }

    }

    /**
     * Resolves the colour resource through the context on every call, so the context must be
     * attached to resources.
     */
    public static void checkTextColor(Context mContext, TextView textView, String bankName) {
        if ("邮政储蓄银行".equals(bankName) ||
                "农业银行".equals(bankName) ||
                "光大银行".equals(bankName) ||
                "民生银行".equals(bankName) ||
                "恒丰银行".equals(bankName) ||
                "渤海银行".equals(bankName)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_008267));
        }
        if ("建设银行".equals(bankName) ||
                "交通银行".equals(bankName) ||
                "平安银行".equals(bankName) ||
                "兴业银行".equals(bankName) ||
                "北京银行".equals(bankName) ||
                "浙商银行".equals(bankName) ||
                "浦东发展银行".equals(bankName)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_0769B1));
        }
        if ("工商银行".equals(bankName) ||
                "中国银行".equals(bankName) ||
                "中信银行".equals(bankName) ||
                "华夏银行".equals(bankName) ||
                "广发银行".equals(bankName) ||
                "招商银行".equals(bankName)) {
            textView.setTextColor(mContext.getResources().getColor(R.color.color_52f26));
        }
    }

    /**
     * Each name is tested separately against a distinct literal, so at most one logo is set. An
     * unknown name keeps the image that was already there.
     */
    public static void checkBankIc(ImageView bank_ic, String name) {
        if ("邮政储蓄银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_youzhen);
        if ("农业银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_nongye);
        if ("工商银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_gongshan);
        if ("中国银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_zhongguo);
        if ("建设银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_jianshe);
        if ("交通银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_jiaotong);
        if ("中信银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_zhongxin);
        if ("光大银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_guangda);
        if ("华夏银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_huaxia);
        if ("民生银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_minsheng);
        if ("广发银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_guangfa);
        if ("平安银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_pingan);
        if ("招商银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_bk_zs);
        if ("兴业银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_xingye);
        if ("北京银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_beijing);
        if ("恒丰银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_henfeng);
        if ("浙商银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_zheshang);
        if ("渤海银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_bohai);
        if ("浦东发展银行".equals(name))
            bank_ic.setImageResource(R.drawable.ic_pufa);
    }
}
