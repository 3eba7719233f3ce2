/*
 * Loads a list of payment channels from the server, lets the user pick one and opens that
 * channel's web page in BrowserX5Activity. initView reads ChoiceType and Money from the intent.
 * ChoiceType then decides the title, the endpoint InitNetData posts to, whether the amount limits
 * are checked and whether "&money=" is added to page URLs. InitNetData's callback appends to
 * listdata, which backs the adapter. A tapped channel either opens its pay URL at once or, if it
 * has a register URL, goes through ClikChannel, whose server answer picks between the pay and
 * register URLs.
 */
package com.qualatia.gfkgj.activity.newActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.dialog.newdialog.AppOneLineNoteDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qualatia.gfkgj.API;
import com.qualatia.gfkgj.Bean.Resutl.BaseChannelBean;
import com.qualatia.gfkgj.Bean.Resutl.ChannelBean;
import com.qualatia.gfkgj.Bean.Resutl.ChannelClickBean;
import com.qualatia.gfkgj.Cache.CacheManage;
import com.qualatia.gfkgj.R;
import com.qualatia.gfkgj.activity.BrowserX5Activity;
import com.qualatia.gfkgj.adapter.BaseQuicRepayTypeAdapter;
import com.qualatia.gfkgj.base.BaseActivity;
import com.qualatia.gfkgj.view.CommonTitleView;
import com.qualatia.gfkgj.widget.RecycleViewDivider;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class RepaymentChoiceActivity extends BaseActivity {

  @Bind(R.id.commonTitle) CommonTitleView commonTitle;//标题title
  @Bind(R.id.rc_gloable) RecyclerView rc_gloable;
  /**
   * Read from the KEY_TYPE extra. Any value other than TYPE_1 uses the payment endpoint and counts
   * as IsRegist() true, but only TYPE_0 and TYPE_1 set a title.
   */
  public int ChoiceType = 0;
  public static String KEY_TYPE = "Key_Type";
  public static String KEY_MONEY = "Key_Money";
  public static int TYPE_0 = 0;
  public static int TYPE_1 = 1;
  private BaseQuicRepayTypeAdapter homeLinkAdapter;
  private AppOneLineNoteDialog noteDialog;
  /**
   * Comes from the KEY_MONEY extra and defaults to 0. It is checked against channel limits and
   * added to URLs only when ChoiceType is TYPE_1.
   */
  private double Money = 0;

  /**
   * The adapter holds this same list instance, and click positions index into it. Every change to
   * it must be followed by notifyDataSetChanged.
   */
  private List<ChannelBean> listdata = new ArrayList<ChannelBean>();

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the @Bind fields commonTitle and rc_gloable from the inflated layout.
    ButterKnife.bind(this);
  }

  @Override protected int getLayoutResID() {
    return R.layout.activity_gloab_choose_way;
  }

  @Override protected boolean hasBindEventBus() {
    return false;
  }

  @Override protected boolean hasProgressStateLayout() {
    return false;
  }

  @Override protected void initView() {
    super.initView();
    // A missing extra falls back to TYPE_0, and a missing amount falls back to 0.
    this.ChoiceType = getIntent().getIntExtra(this.KEY_TYPE, TYPE_0);
    Money = getIntent().getDoubleExtra(this.KEY_MONEY, 0);
    if (ChoiceType == TYPE_0) {
      commonTitle.setTitle("通道选择");
    }
    else if (ChoiceType == TYPE_1) {
      commonTitle.setTitle("银联快捷");
    }

    rc_gloable.setLayoutManager(new LinearLayoutManager(this));
    // The divider height and the top and bottom padding all use the same line_offset_20 dimension.
    rc_gloable.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL,
        (int) getResources().getDimension(R.dimen.line_offset_20),
        getResources().getColor(R.color.app_back_light)));
    rc_gloable.setPadding(
        0, (int) getResources().getDimension(R.dimen.line_offset_20), 0,
        (int) getResources().getDimension(R.dimen.line_offset_20));

    homeLinkAdapter = new BaseQuicRepayTypeAdapter(listdata, ChoiceType);
    rc_gloable.setAdapter(homeLinkAdapter);
    homeLinkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
          case R.id.ll_item_all:

            // The limits apply only to TYPE_1. For example, Money 50 against a minimum of 100
            // shows the toast, and break leaves the switch without opening anything.
            if (ChoiceType == TYPE_1) {
              if (Money<listdata.get(position).getMinimum()) {
                ToastUtils.showShort("不能低于单笔最低额度！");
                break;
              }
              else if (Money>listdata.get(position).getMaxmum()) {
                ToastUtils.showShort("不能高于单笔最高额度！");
                break;
              }
            }

            // If a channel has neither a register URL nor a pay URL, the tap does nothing.
            if (TextUtils.isEmpty(listdata.get(position).getRegisterUrl())) {
              if (!TextUtils.isEmpty(listdata.get(position).getPayUrl())) {
                // Money is a double, so 500 is appended as "&money=500.0". The page title is "还款"
                // unless ChoiceType is TYPE_1.
                BrowserX5Activity.show(RepaymentChoiceActivity.this,
                    listdata.get(position).getPayUrl()
                        + "?sessionid="
                        + CacheManage.getInstance().getCache("session_id").toString()
                        + (ChoiceType == TYPE_1 ? "&money=" + Money : ""), IsRegist() ? "还款":"收款",
                    false,"url");
              }
            }
            else {
              // A channel with a register URL first asks the server through ClikChannel which page
              // to open.
              ClikChannel(listdata.get(position));
            }
            break;
          case R.id.tv_channel_note:
            ShowNote(listdata.get(position));
            break;
        }
      }
    });
  }

  @Override protected void initData() {
    super.initData();
    InitNetData();
  }

  /**
   * TYPE_1 posts to ReceiveChannel and every other type to paymentChannel. The session id is
   * concatenated straight onto the endpoint string with no separator added here.
   */
  public void InitNetData() {
    OkHttpUtils.post()
        .url(((ChoiceType == TYPE_0 ? API.paymentChannel
            : (ChoiceType == TYPE_1 ? API.ReceiveChannel : API.paymentChannel))
            + CacheManage.getInstance().getCache("session_id").toString()))
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            ToastUtils.showShort(e.toString());
          }

          @Override public void onResponse(String response, int id) {
            try {
              BaseChannelBean homePageBean = new Gson().fromJson(response, BaseChannelBean.class);
              if (homePageBean != null && homePageBean.getCode() == 1
                  && homePageBean.getData() != null) {
                // addAll appends and never clears, so a second call to InitNetData would list each
                // channel twice.
                listdata.addAll(homePageBean.getData());
                homeLinkAdapter.notifyDataSetChanged();
              }
              else {
                // When homePageBean is null, getMessage throws, and the catch below shows the
                // parse-error toast instead.
                ToastUtils.showShort(homePageBean.getMessage());
              }
            } catch (Exception e) {

              ToastUtils.showShort("数据解析异常");
            }
          }
        });
  }

  /**
   * Posts to the channel's hasRegisterUrl with the session id as a query parameter. The answer
   * decides whether the pay page or the register page opens.
   */
  public void ClikChannel(ChannelBean channelBean) {
    OkHttpUtils.post()
        .url(channelBean.getHasRegisterUrl()
            + "?sessionId="
            + CacheManage.getInstance().getCache("session_id").toString())
        .build()
        .execute(new StringCallback() {
          @Override public void onError(Call call, Exception e, int id) {
            ToastUtils.showShort(e.toString());
          }

          @Override public void onResponse(String response, int id) {
            try {
              ChannelClickBean clickBean = new Gson().fromJson(response, ChannelClickBean.class);
              // The answer is accepted for code 0, or for code 1 with isSuccess true. If clickBean
              // is null, the second operand throws and the catch shows the parse-error toast.
              if ((clickBean != null && clickBean.getCode() == 0) || (clickBean.getCode() == 1
                  && clickBean.isSuccess())) {
                // A data value of 1 opens the pay URL. Any other value opens the register URL,
                // with the same session and money suffix.
                if (clickBean.getData() == 1) {
                  BrowserX5Activity.show(RepaymentChoiceActivity.this,
                      channelBean.getPayUrl()
                          + "?sessionid="
                          + CacheManage.getInstance().getCache("session_id").toString()
                          + (ChoiceType == TYPE_1 ? "&money=" + Money : ""),
                      IsRegist() ? "还款":"收款", false,"url");
                }
                else {
                  BrowserX5Activity.show(RepaymentChoiceActivity.this,
                      channelBean.getRegisterUrl()
                          + "?sessionid="
                          + CacheManage.getInstance().getCache("session_id").toString()
                          + (ChoiceType == TYPE_1 ? "&money=" + Money : ""),
                      IsRegist() ? "还款":"收款", false,"url");
                }
              }
              else {
                // A non-accepted code shows the server's message.
                ToastUtils.showShort(clickBean.getMessage());
              }
            } catch (Exception e) {
              ToastUtils.showShort("数据解析异常");
            }
          }
        });
  }

  @Override protected void setListener() {
    super.setListener();
    commonTitle.setLeftOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // The title bar's left button closes the screen, returning to whatever started it.
        finish();
      }
    });
  }

  /**
   * Returns true for every ChoiceType except TYPE_1. The result only picks the page title for
   * BrowserX5Activity.
   */
  public boolean IsRegist() {
    if (ChoiceType == TYPE_0 || ChoiceType != TYPE_1) {
      return true;
    }
    else {
      return false;
    }
  }

  public void ShowNote(ChannelBean channelBean) {
    // The reminder opens a dialog only when it has at least 12 characters. A null channel, or an
    // empty or shorter reminder, shows nothing.
    if (channelBean != null && !TextUtils.isEmpty(channelBean.getRemind())
        && channelBean.getRemind().length() >= 12) {
      // Each call builds a new dialog and replaces the field. Both button callbacks are empty, so
      // the buttons only dismiss what the dialog class itself dismisses.
      noteDialog = new AppOneLineNoteDialog(this, new AppOneLineNoteDialog.OnGroupDialogClickListener() {
        @Override public void onPositive() {

        }

        @Override public void onNegative() {

        }
      });

      noteDialog.setNoteTitle("提示");
      noteDialog.setNoteContentText(channelBean.getRemind());
      noteDialog.setLeftText("取消");
      noteDialog.setRightText("确定");
      // Tapping outside the dialog also closes it.
      noteDialog.setCanceledOnTouchOutside(true);
      noteDialog.setSigneFirm(true);

      if (!noteDialog.isShowing()) {
        noteDialog.show();
      }
    }
  }
}
