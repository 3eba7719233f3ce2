/*
 * Turns taps on an on-screen keypad into an amount string shown in tv_withdraw_price, then passes
 * that amount to RepaymentChoiceActivity. Every key runs through the single click handler
 * onViewClicked, which reads the current text, decides whether the key may be added, and writes
 * the new text back, so the TextView itself is the only state the keys share. Digit keys drop a
 * lone leading zero, cap the value at maxnum and allow at most two decimal places. The submit key
 * rejects an empty amount or one not above minnum. Two payment rows only swap the icon in
 * iv_cashier_type.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;

public class WithdrawCountActivity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate; tv_withdraw_price is both the
     * display and the working buffer that every key case reads with getText and rewrites with
     * setText.
     */
    @Bind(R.id.commonTitle)
    CommonTitleView commonTitle;
    @Bind(R.id.tv_withdraw_price)
    TextView tv_withdraw_price;
    @Bind(R.id.tv_withdraw_balance)
    TextView tv_withdraw_balance;
    @Bind(R.id.tv_withdraw_all)
    TextView tv_withdraw_all;
    @Bind(R.id.tv_withdraw_1)
    TextView tv_withdraw_1;
    @Bind(R.id.tv_withdraw_4)
    TextView tv_withdraw_4;
    @Bind(R.id.tv_withdraw_7)
    TextView tv_withdraw_7;
    @Bind(R.id.tv_withdraw_00)
    TextView tv_withdraw_00;
    @Bind(R.id.tv_withdraw_2)
    TextView tv_withdraw_2;
    @Bind(R.id.tv_withdraw_5)
    TextView tv_withdraw_5;
    @Bind(R.id.tv_withdraw_8)
    TextView tv_withdraw_8;
    @Bind(R.id.tv_withdraw_0)
    TextView tv_withdraw_0;
    @Bind(R.id.tv_withdraw_3)
    TextView tv_withdraw_3;
    @Bind(R.id.tv_withdraw_6)
    TextView tv_withdraw_6;
    @Bind(R.id.tv_withdraw_9)
    TextView tv_withdraw_9;
    @Bind(R.id.tv_withdraw_dot)
    TextView tv_withdraw_dot;
    @Bind(R.id.layout_withdraw_del)
    LinearLayout layout_withdraw_del;
    @Bind(R.id.tv_withdraw_sumit)
    TextView tv_withdraw_sumit;
    /**
     * Icon switched between two drawables by the ll_cashier_kuaijie and ll_cashier_code rows;
     * nothing else reads it.
     */
    @Bind(R.id.iv_cashier_type)
    ImageView iv_cashier_type;

    //最小值
    public int minnum = 0;
    //最大值
    public int maxnum = 100000;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_withdraw;
    }

    @Override
    protected void initView() {
        super.initView();
        // Only the title text is set here; the bound views are assumed ready by the time this
        // runs.
        commonTitle.setTitle("收银台");
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // The title bar's left button closes this screen without keeping any typed amount.
        commonTitle.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    protected boolean hasBindEventBus() {
        return false;
    }

    @Override
    protected boolean hasProgressStateLayout() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds every @Bind field and wires onViewClicked to the listed ids, so no key press can
        // be handled before this call has run.
        ButterKnife.bind(this);


    }


    /**
     * One handler serves all keys: ten digits, "00", the dot, delete, submit and the two payment
     * rows; each case re-reads tv_withdraw_price, so no amount is cached between taps.
     */
    @OnClick({R.id.tv_withdraw_price, R.id.tv_withdraw_balance, R.id.tv_withdraw_all, R.id.layout_withdraw_del, R.id.tv_withdraw_00, R.id.tv_withdraw_0, R.id.tv_withdraw_1, R.id.tv_withdraw_2, R.id.tv_withdraw_3, R.id.tv_withdraw_4, R.id.tv_withdraw_5, R.id.tv_withdraw_6, R.id.tv_withdraw_7, R.id.tv_withdraw_8, R.id.tv_withdraw_9, R.id.tv_withdraw_dot, R.id.tv_withdraw_sumit, R.id.ll_cashier_kuaijie, R.id.ll_cashier_code})
    public void onViewClicked(View view) {
        String num;
        int length;
        // The ten single-digit cases share the same rules and differ only in the character
        // appended; "00", "0" and the dot have their own small variations.
        switch (view.getId()) {

            case R.id.tv_withdraw_9:
                num = tv_withdraw_price.getText().toString();
                // indexOf returns the dot's position, or -1 when there is no dot; the later checks
                // compare this position with the string length to count decimals.
                length = num.indexOf('.');
                // No dot yet, so the key extends the integer part.
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("9");
                    } else {
                        // A lone "0" is replaced rather than appended to, so the text never
                        // becomes "09"; for example "0" becomes "9" and "0." plus 9 takes the
                        // other branch and becomes "0.9".
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("9");
                        } else {
                            // The candidate string is parsed and kept only if it does not exceed
                            // maxnum (100000): "12" plus 9 gives 129 and is accepted, "100000"
                            // plus 9 gives 1000009 and the tap is ignored.
                            Float value = Float.valueOf(num + "9");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "9");
                            }
                        }
                    }
                } else {
                    // Accepts the digit only when the dot is the last or second-to-last character,
                    // i.e. zero or one decimals so far: "3." gives "3.9", "3.5" (dot at 1, length
                    // 3) gives "3.59", and "3.59" (dot at 1, length 4) is left unchanged.
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        // The cap applies to decimals too, so "100000." plus 9 parses to 100000.9
                        // and is rejected.
                        Float value = Float.valueOf(num + "9");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "9");
                        }
                    }
                }
                break;
            // Same rules as the 9 key with "8"; the cases down to "2" repeat this pattern digit by
            // digit.
            case R.id.tv_withdraw_8:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("8");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("8");
                        } else {
                            Float value = Float.valueOf(num + "8");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "8");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "8");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "8");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_7:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("7");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("7");
                        } else {
                            Float value = Float.valueOf(num + "7");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "7");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "7");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "7");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_6:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("6");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("6");
                        } else {
                            Float value = Float.valueOf(num + "6");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "6");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "6");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "6");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_5:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("5");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("5");
                        } else {
                            Float value = Float.valueOf(num + "5");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "5");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "5");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "5");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_4:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("4");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("4");
                        } else {
                            Float value = Float.valueOf(num + "4");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "4");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "4");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "4");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_1:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("1");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("1");
                        } else {
                            Float value = Float.valueOf(num + "1");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "1");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "1");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "1");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_3:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("3");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("3");
                        } else {
                            Float value = Float.valueOf(num + "3");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "3");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "3");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "3");
                        }
                    }
                }
                break;
            case R.id.tv_withdraw_2:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("2");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("2");
                        } else {
                            Float value = Float.valueOf(num + "2");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "2");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "2");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "2");
                        }
                    }
                }
                break;
            // The "00" key appends two zeros at once, so its decimal check is stricter than for
            // single digits.
            case R.id.tv_withdraw_00:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    // On empty text or a lone "0" it produces a single "0", never "00", keeping a
                    // leading zero from repeating.
                    if (num.equals("")) {
                        tv_withdraw_price.setText("0");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("0");
                        } else {
                            // An integer amount is multiplied by 100 in effect: "150" becomes
                            // "15000", and "1001" would give 100100, which is above maxnum and
                            // ignored.
                            Float value = Float.valueOf(num + "00");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "00");
                            }
                        }
                    }
                } else {
                    // Only right after the dot can two decimals be added: "3." becomes "3.00", but
                    // "3.5" is left unchanged because a third decimal would result.
                    if (length == num.length() - 1) {
                        Float value = Float.valueOf(num + "00");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "00");
                        }
                    }
                }
                break;
            // The "0" key follows the digit rules, but on empty text or "0" it yields "0", so
            // repeated taps stay at "0".
            case R.id.tv_withdraw_0:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        tv_withdraw_price.setText("0");
                    } else {
                        if (num.equals("0")) {
                            tv_withdraw_price.setText("0");
                        } else {
                            // With an integer part, appending 0 multiplies the value by ten and is
                            // checked against maxnum: "10000" becomes "100000", which equals the
                            // cap and is accepted.
                            Float value = Float.valueOf(num + "0");
                            if (!(value > maxnum)) {
                                tv_withdraw_price.setText(num + "0");
                            }
                        }
                    }
                } else {
                    if (length == num.length() - 1 || length == num.length() - 2) {
                        Float value = Float.valueOf(num + "0");
                        if (!(value > maxnum)) {
                            tv_withdraw_price.setText(num + "0");
                        }
                    }
                }
                break;
            // Only one dot is allowed; when a dot already exists the tap does nothing.
            case R.id.tv_withdraw_dot:
                num = tv_withdraw_price.getText().toString();
                length = num.indexOf('.');
                if (length == -1) {
                    if (num.equals("")) {
                        // A dot on empty text is written as "0.", so the string always has a digit
                        // before the dot and stays parseable.
                        tv_withdraw_price.setText("0.");
                    } else {
                        // No cap check is needed here because adding a dot does not raise the
                        // value: "250" becomes "250.".
                        tv_withdraw_price.setText(num + ".");
                    }
                }
                break;
            // Delete removes the last character whatever it is, including the dot, so "12.5"
            // becomes "12." and then "12"; an empty amount is left alone.
            case R.id.layout_withdraw_del:
                if (tv_withdraw_price.getText().toString().length() > 0) {
                    tv_withdraw_price.setText(tv_withdraw_price.getText().toString().substring(0, tv_withdraw_price.getText().toString().length() - 1));
                }
                break;
            case R.id.tv_withdraw_sumit:
                // Rejects empty text and any amount not strictly above minnum (0): "0", "0." and
                // "0.00" all parse to 0 and raise the prompt, while "0.01" passes.
                if (TextUtils.isEmpty(tv_withdraw_price.getText().toString())
                        || !(Double.parseDouble(tv_withdraw_price.getText().toString()) > minnum)) {
                    ToastUtils.showShort("请输入提现金额！");
                    return;
                }
                // The amount is parsed again as a double and passed with KEY_MONEY, along with
                // KEY_TYPE set to TYPE_1, to the next screen; this screen stays open underneath.
                Intent intent = new Intent(this, RepaymentChoiceActivity.class);
                intent.putExtra(RepaymentChoiceActivity.KEY_TYPE, RepaymentChoiceActivity.TYPE_1);
                intent.putExtra(RepaymentChoiceActivity.KEY_MONEY, Double.parseDouble(tv_withdraw_price.getText().toString()));
                startActivity(intent);
                break;
            // The two payment rows only change the displayed icon; the choice is not stored or
            // passed along with the amount.
            case R.id.ll_cashier_kuaijie:
                iv_cashier_type.setImageResource(R.drawable.cashier_unionpay);
                break;
            case R.id.ll_cashier_code:
                iv_cashier_type.setImageResource(R.drawable.cashier_unionpayscavenging);
                break;
        }
    }
}
