/*
 * Builds every server endpoint as a string constant by appending a fixed path to one base address
 * read from a system property. BASE_URL comes from a method call, so none of these fields are
 * compile-time constants. All of them are computed once when the class initializes, so the
 * property must be set before API is first touched, and later changes are ignored. Pages sit under
 * h5/, the one image under img/, and every interface call under app/.
 */
package com.qualatia.gfkgj;

/**
 * 接口地址: 全部由一个服务器地址拼成, 地址取自系统属性 gfkgj.server
 */
public class API {

    /**
     * The default and any override must end with a slash, because paths are appended without one:
     * a base ending in 8080 with no slash would produce 8080app/login.
     */
    public static final String BASE_URL = System.getProperty("gfkgj.server", "http://127.0.0.1:8080/");

    // 网页
    public static final String BASE_H5_URL = BASE_URL + "h5/index.html";
    public static final String REGISTER_RUL = BASE_URL + "h5/register.html";
    public static final String AQBZ_RUL = BASE_URL + "h5/security.html";
    public static final String YLMS_RUL = BASE_URL + "h5/earn.html";
    public static final String DH_XSZN = BASE_URL + "h5/repay-guide.html";
    public static final String QX_XSZN = BASE_URL + "h5/cash-guide.html";
    public static final String UPGRADE_IMAG = BASE_URL + "img/upgrade.png";

    // 用户
    public static final String GET_SMSCODE = BASE_URL + "app/getSmsCode";
    public static final String CHECK_SMSCODE = BASE_URL + "app/checkSmsCode";
    public static final String LOGIN = BASE_URL + "app/login";
    public static final String REGISTER = BASE_URL + "app/register";
    public static final String HELP_REGISTER = BASE_URL + "app/helpRegister";
    public static final String FORGET_PWD = BASE_URL + "app/forgetPwd";
    public static final String MODIFY_PWD = BASE_URL + "app/modifyPwd";
    public static final String USER_CENTER = BASE_URL + "app/userCenter";
    public static final String ADD_EMAILINFO = BASE_URL + "app/addEmailInfo";
    public static final String ADD_HEADURL = BASE_URL + "app/addHeadUrl";
    public static final String NET_PICTRUEUPLOAD_URL = BASE_URL + "app/pictureUpload";
    public static final String FEED_BACK = BASE_URL + "app/feedBack";
    public static final String VERSION_INFO = BASE_URL + "app/versionInfo";

    // 实名认证
    public static final String RZ_IDCARD = BASE_URL + "app/rzIdCard";
    public static final String RZ_BANKCARD = BASE_URL + "app/rzBankCard";
    public static final String getArea = BASE_URL + "app/getArea";

    // 银行卡
    public static final String ADD_BANK = BASE_URL + "app/addBank";
    public static final String BANK_CARD_LIST = BASE_URL + "app/bankCardList";
    public static final String BANK_INF_UPDATE = BASE_URL + "app/bankInfUpdate";

    // 首页
    public static final String GET_HOMEPAGE = BASE_URL + "app/getHomePage";
    /**
     * This is a separate endpoint from GET_HOMEPAGE: homeIndex and getHomePage are two different
     * paths.
     */
    public static final String HOEM_INDEX = BASE_URL + "app/homeIndex";

    // 还款、收款
    public static final String paymentChannel = BASE_URL + "app/paymentChannel?sessionId=";
    /**
     * These two end in an open query parameter, and callers append the session id value. A session
     * of abc gives receiveChannel?sessionId=abc, so appending anything other than the value would
     * break the query.
     */
    public static final String ReceiveChannel = BASE_URL + "app/receiveChannel?sessionId=";
    public static final String ADD_PLAN = BASE_URL + "app/addPlan";
    /**
     * Constant names do not always match their paths: this one maps to showPlan and HOEM_INDEX to
     * homeIndex. Search by the path string when tracing a server call.
     */
    public static final String ZHANSHI_PLAN = BASE_URL + "app/showPlan";
    public static final String CONFIM_PLAN = BASE_URL + "app/confirmPlan";
    public static final String PLAN_DETAIL = BASE_URL + "app/planDetail";
    public static final String QUERY_PLAN = BASE_URL + "app/queryPlan";
    public static final String RATE_QUERY = BASE_URL + "app/rateQuery";
    public static final String BILL_QUERY = BASE_URL + "app/billQuery";
    public static final String GET_MUTUAL = BASE_URL + "app/getMutual";
    public static final String SUBMIT_MUTUAL = BASE_URL + "app/submitMutual";
    public static final String QX_INFO = BASE_URL + "app/qxInfo";
    public static final String QUICK_PAY = BASE_URL + "app/quickPay";
    public static final String QX_JYJL = BASE_URL + "app/qxRecord";
    public static final String payBackPlanStatusQuery = BASE_URL + "app/payBackPlanStatusQuery";

    // 全球购
    public static final String currentyType = BASE_URL + "app/currencyType";
    public static final String calculate = BASE_URL + "app/calculate";
    public static final String GET_ACCESS_TOKEN = BASE_URL + "app/getAccessToken";
    public static final String NO_CARD_PAY1 = BASE_URL + "app/noCardPay1";
    public static final String NO_CARD_PAY2 = BASE_URL + "app/noCardPay2";

    // 升级
    public static final String GET_UPINFO = BASE_URL + "app/getUpInfo";
    public static final String UPLEVEL_URL = BASE_URL + "app/upLevel";

    // 收益、账单、商户
    public static final String profitSum = BASE_URL + "app/profitSum";
    public static final String getWithDraw = BASE_URL + "app/getWithDraw";
    public static final String getTxnJnlVos = BASE_URL + "app/getTxnJnlVos";
    public static final String getBills = BASE_URL + "app/getBills";
    public static final String getBillDetail = BASE_URL + "app/getBillDetail";
    public static final String getMonthProfitSum = BASE_URL + "app/getMonthProfitSum";
    public static final String getMerchantsReb = BASE_URL + "app/getMerchantsReb";
    public static final String getChoicePic = BASE_URL + "app/getChoicePic";
    public static final String getMerchantInfo = BASE_URL + "app/getMerchantInfo";
    public static final String dataAnalysis = BASE_URL + "app/dataAnalysis";
    public static final String merchantSum = BASE_URL + "app/merchantSum";
}
