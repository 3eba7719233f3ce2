// Part of the stand-in for the app's backend (see GfkgjServer): the calls for repayment plans, cash-out, records, update check.
package server;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PlanHandlers {

    /** One repayment of a plan: sts "0" awaiting, "1" done, "2" failed (with its reason). */
    static class Repayment {
        String date;
        String time;
        BigDecimal amount;
        BigDecimal fee;
        String sts = "0";
        String reason;
    }

    /** A repayment plan: "0" made and not yet confirmed, "1" running. The one record of plans that every plan call reads. */
    public static class Plan {
        public String planNo;
        public String phone;
        public String cardNo;
        public String bankName;
        public String planSts = "0";
        public BigDecimal payBackAmt;
        public BigDecimal frozenAmt;
        public String startDt;
        public String endDt;
        public int cntPerDay;
        public BigDecimal feeAmt = BigDecimal.ZERO.setScale(2);
        public String planTm;
        final List<Repayment> repayments = new ArrayList<>();
    }

    /** A cash-out (tranType "2") or mutual repayment ("3"); tranSts "2" done, "3" failed. */
    public static class Txn {
        public String phone;
        public String tranType;
        public String tranSts;
        public String txnCardNo;
        public String clrCardNo;
        public BigDecimal txnAmt;
        public BigDecimal feeAmt;
        public String txnTm;
    }

    /** Plan fee: per cent of each repayment, plus a fixed fee per repayment. */
    static final BigDecimal PLAN_RATE = new BigDecimal("0.75");
    static final BigDecimal PLAN_FEE = new BigDecimal("1.00");
    /** Mutual repayment fee. */
    static final BigDecimal MUTUAL_RATE = new BigDecimal("0.60");
    static final BigDecimal MUTUAL_FEE = new BigDecimal("1.00");
    /** Cash-out fee, capped. */
    static final BigDecimal CASH_RATE = new BigDecimal("0.55");
    static final BigDecimal CASH_FEE = new BigDecimal("2.00");
    static final BigDecimal CASH_CAP = new BigDecimal("50.00");
    /** Largest single cash-out or mutual repayment. */
    static final BigDecimal SINGLE_LIMIT = new BigDecimal("20000");

    /** The app's newest version, served by VERSION_INFO, and its package. */
    static final int VERSION_CODE = 2;
    static final String VERSION_NAME = "1.1";
    static final String APK_PATH = "/download/gfkgj-" + VERSION_NAME + ".apk";

    public static final Map<String, Plan> PLANS = new ConcurrentSkipListMap<>(); // by planNo: in the order made
    public static final List<Txn> TXNS = Collections.synchronizedList(new ArrayList<Txn>());
    private static final AtomicLong SEQ = new AtomicLong(1);

    static void register(GfkgjServer server) {
        server.files.put(APK_PATH, apk());
        server.handlers.put("versionInfo", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("versionCode", VERSION_CODE);
            data.put("versionName", VERSION_NAME);
            data.put("apkUrl", server.url() + APK_PATH.substring(1));
            Map<String, Object> r = GfkgjServer.envelopeB(0, "成功");
            r.put("data", data);
            return r;
        });

        // The card list of RepaymentActivity tells for each credit card whether a plan runs on it.
        GfkgjServer.Handler cardList = server.handlers.get("bankCardList");
        if (cardList != null) {
            server.handlers.put("bankCardList", p -> {
                Map<String, Object> r = cardList.handle(p);
                GfkgjServer.User user = server.session(p);
                if (user != null && r.get("bankInfList") instanceof List) {
                    for (Object item : (List<?>) r.get("bankInfList")) {
                        if (item instanceof Map) {
                            @SuppressWarnings("unchecked")
                            Map<String, Object> card = (Map<String, Object>) item;
                            card.put("planFlag", running(user.phone, (String) card.get("cardNo")) == null ? "0" : "1");
                        }
                    }
                }
                return r;
            });
        }

        server.handlers.put("addPlan", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            RealNameCardHandlers.Card card = card(user.phone, p.get("cardNo"), "0");
            if (card == null) {
                return GfkgjServer.fail("未找到该信用卡");
            }
            if (running(user.phone, card.cardNo) != null) {
                return GfkgjServer.fail("该卡有计划正在执行!");
            }
            BigDecimal amount = amount(p.get("payBackAmt"));
            BigDecimal frozen = amount(p.get("frozenAmt"));
            if (amount == null) {
                return GfkgjServer.fail("还款金额有误");
            }
            if (frozen == null || frozen.compareTo(amount) > 0) {
                return GfkgjServer.fail("最低可用额度有误");
            }
            Date start = date(p.get("startDt"));
            Date end = date(p.get("endDt"));
            if (start == null || end == null) {
                return GfkgjServer.fail("还款日期有误");
            }
            if (start.before(date(day(new Date())))) {
                return GfkgjServer.fail("还款开始日期不能早于今天");
            }
            if (end.before(start)) {
                return GfkgjServer.fail("还款结束日期不能早于开始日期");
            }
            // a plan made earlier and never confirmed is dropped
            PLANS.values().removeIf(old -> old.phone.equals(user.phone) && old.cardNo.equals(card.cardNo) && "0".equals(old.planSts));
            Plan plan = split(user.phone, card.cardNo, amount, frozen, start, end);
            plan.bankName = card.bankName;
            PLANS.put(plan.planNo, plan);
            Map<String, Object> r = GfkgjServer.ok("还款计划已生成");
            r.put("planNo", plan.planNo);
            return r;
        });
        server.handlers.put("queryPlan", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Plan plan : PLANS.values()) {
                if (plan.phone.equals(user.phone) && "1".equals(plan.planSts)
                        && (p.get("cardNo") == null || plan.cardNo.equals(p.get("cardNo")))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("planNo", plan.planNo);
                    item.put("planSts", plan.planSts);
                    item.put("frozenAmt", plan.frozenAmt.toPlainString());
                    item.put("startDt", plan.startDt);
                    item.put("endDt", plan.endDt);
                    item.put("payBackAmt", plan.payBackAmt.toPlainString());
                    item.put("cntPerday", String.valueOf(plan.cntPerDay));
                    item.put("planTm", plan.planTm);
                    item.put("cardNo", plan.cardNo);
                    item.put("feeAmt", plan.feeAmt.toPlainString());
                    list.add(item);
                }
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("payBackPlanNum", list.size());
            r.put("payBackPlanList", list);
            return r;
        });
        server.handlers.put("showPlan", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            Plan plan = plan(user, p);
            if (plan == null) {
                return GfkgjServer.fail("未找到该还款计划");
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("startDt", plan.startDt);
            r.put("endDt", plan.endDt);
            r.put("cntPerDay", String.valueOf(plan.cntPerDay));
            r.put("payBackAmt", plan.payBackAmt.toPlainString());
            r.put("frozenAmt", plan.frozenAmt.toPlainString());
            r.put("feeAmt", plan.feeAmt.toPlainString());
            List<Map<String, Object>> details = new ArrayList<>();
            for (Repayment repayment : plan.repayments) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("txnDt", repayment.date + " " + repayment.time);
                d.put("txnSts", "待执行");
                d.put("txnAmt", repayment.amount.toPlainString());
                d.put("feeAmt", repayment.fee.toPlainString());
                details.add(d);
            }
            r.put("payBackDetailNum", details.size());
            r.put("payBackDetail", details);
            return r;
        });
        server.handlers.put("confirmPlan", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            Plan plan = plan(user, p);
            if (plan == null) {
                return GfkgjServer.fail("未找到该还款计划");
            }
            Plan other = running(user.phone, plan.cardNo);
            if (other != null && other != plan) {
                return GfkgjServer.fail("该卡有计划正在执行!");
            }
            plan.planSts = "1";
            return GfkgjServer.ok("还款计划已提交");
        });
        server.handlers.put("planDetail", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            Plan plan = plan(user, p);
            if (plan == null) {
                return GfkgjServer.fail("未找到该还款计划");
            }
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Repayment repayment : plan.repayments) {
                Map<String, Object> day = days.get(repayment.date);
                if (day == null) {
                    day = new LinkedHashMap<>();
                    day.put("date", repayment.date);
                    day.put("txnTotalAmt", BigDecimal.ZERO.setScale(2));
                    day.put("paybackInfo", new ArrayList<Map<String, Object>>());
                    days.put(repayment.date, day);
                }
                day.put("txnTotalAmt", ((BigDecimal) day.get("txnTotalAmt")).add(repayment.amount));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("txnDt", repayment.date);
                info.put("txnMercNm", "信用卡还款");
                info.put("txnSts", !"1".equals(plan.planSts) ? "未确认" : "1".equals(repayment.sts) ? "成功" : "2".equals(repayment.sts) ? "失败" : "待执行");
                info.put("txnTm", repayment.time);
                info.put("txnAmt", repayment.amount.toPlainString());
                info.put("feeAmt", repayment.fee.toPlainString());
                @SuppressWarnings("unchecked")
                List<Map<String, Object>> infos = (List<Map<String, Object>>) day.get("paybackInfo");
                infos.add(info);
            }
            for (Map<String, Object> day : days.values()) {
                day.put("txnTotalAmt", ((BigDecimal) day.get("txnTotalAmt")).toPlainString());
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("payBackDetailNum", plan.repayments.size());
            r.put("payBackDetail", new ArrayList<>(days.values()));
            return r;
        });
        server.handlers.put("billQuery", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            if (card(user.phone, p.get("cardNo"), "0") == null) {
                return GfkgjServer.fail("未找到该信用卡");
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("queryUrl", server.url() + "h5/bill.html?cardNo=" + p.get("cardNo"));
            return r;
        });

        server.handlers.put("getMutual", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            RealNameCardHandlers.Card credit = first(user.phone, "0");
            if (credit == null) {
                return GfkgjServer.fail("请先添加信用卡");
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("usrRate", MUTUAL_RATE.toPlainString());
            r.put("feeAmt", MUTUAL_FEE.toPlainString());
            r.put("credittCardInfo", cardInfo(credit));
            return r;
        });
        server.handlers.put("submitMutual", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            String refused = checkTxn(user, p, "0", "0");
            if (refused != null) {
                return GfkgjServer.fail(refused);
            }
            if (p.get("txnCardNo").equals(p.get("clrCardNo"))) {
                return GfkgjServer.fail("付款卡与还款卡不能相同");
            }
            BigDecimal amount = amount(p.get("txnAmt"));
            record(server, user, p, "3", amount, fee(amount, MUTUAL_RATE, MUTUAL_FEE));
            return GfkgjServer.ok("还款成功");
        });
        server.handlers.put("qxInfo", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            RealNameCardHandlers.Card debit = first(user.phone, "1");
            if (debit == null) {
                return GfkgjServer.fail("请先完成实名认证");
            }
            RealNameCardHandlers.Card credit = first(user.phone, "0");
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("usrRate", CASH_RATE.toPlainString());
            r.put("feeAmt", CASH_FEE.toPlainString());
            r.put("capAmt", CASH_CAP.toPlainString());
            r.put("cardFlag", credit == null ? "1" : "0");
            if (credit != null) {
                r.put("credittCardInfo", cardInfo(credit));
            }
            r.put("debitCardInfo", cardInfo(debit));
            return r;
        });
        server.handlers.put("quickPay", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            String refused = checkTxn(user, p, "0", "1");
            if (refused != null) {
                return GfkgjServer.fail(refused);
            }
            BigDecimal amount = amount(p.get("txnAmt")).setScale(2);
            BigDecimal fee = fee(amount, CASH_RATE, CASH_FEE).min(CASH_CAP);
            Txn txn = record(server, user, p, "2", amount, fee);
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("htmStr", "<html><head><meta charset=\"utf-8\"/><title>快捷支付</title></head><body>"
                    + "<form name=\"E_FORM\" action=\"" + server.url() + "h5/quickpay.html\" method=\"post\">"
                    + "<p>取现金额：" + amount.toPlainString() + " 元</p><p>手续费：" + fee.toPlainString() + " 元</p>"
                    + "<p>付款卡：尾号" + tail(txn.txnCardNo) + "</p><p>到账卡：尾号" + tail(txn.clrCardNo) + "</p>"
                    + "<input type=\"hidden\" name=\"txnAmt\" value=\"" + amount.toPlainString() + "\"/>"
                    + "</form></body></html>");
            return r;
        });
        server.handlers.put("qxRecord", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            String clrCardNo = p.get("clrCardNo") == null ? "" : p.get("clrCardNo");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (TXNS) {
                for (int i = TXNS.size() - 1; i >= 0; i--) {
                    Txn txn = TXNS.get(i);
                    if (txn.phone.equals(user.phone) && txn.tranType.equals(p.get("tranType"))
                            && (clrCardNo.isEmpty() || clrCardNo.equals(txn.clrCardNo))) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("tranSts", txn.tranSts);
                        item.put("createTm", txn.txnTm.substring(0, 10));
                        item.put("txnAmt", txn.txnAmt.toPlainString());
                        item.put("feeAmt", txn.feeAmt.toPlainString());
                        item.put("txnTm", txn.txnTm);
                        item.put("txnCardNo", txn.txnCardNo);
                        list.add(item);
                    }
                }
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("txnInfList", list);
            return r;
        });
    }

    /** Splits the amount into repayments of at most the frozen amount, the same number on each day from start to end. */
    static Plan split(String phone, String cardNo, BigDecimal amount, BigDecimal frozen, Date start, Date end) {
        Plan plan = new Plan();
        plan.planNo = planNo();
        plan.phone = phone;
        plan.cardNo = cardNo;
        plan.payBackAmt = amount.setScale(2);
        plan.frozenAmt = frozen.setScale(2);
        plan.startDt = day(start);
        plan.endDt = day(end);
        plan.planTm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        int days = (int) ((end.getTime() - start.getTime() + 12 * 3600000L) / (24 * 3600000L)) + 1;
        int needed = amount.divide(frozen, 0, BigDecimal.ROUND_UP).intValue();
        plan.cntPerDay = Math.max(1, (needed + days - 1) / days);
        int count = plan.cntPerDay * days;
        BigDecimal each = amount.divide(new BigDecimal(count), 2, BigDecimal.ROUND_DOWN);
        BigDecimal left = amount.setScale(2);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        for (int d = 0; d < days; d++) {
            for (int k = 0; k < plan.cntPerDay; k++) {
                int minutes = 9 * 60 + k * (12 * 60 / plan.cntPerDay);
                boolean last = d == days - 1 && k == plan.cntPerDay - 1;
                Repayment repayment = repay(plan, day(calendar.getTime()),
                        String.format("%02d:%02d", minutes / 60, minutes % 60), last ? left : each);
                left = left.subtract(repayment.amount);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return plan;
    }

    static String planNo() {
        return "P" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%06d", SEQ.getAndIncrement());
    }

    /** Adds a repayment of the amount to the plan, with its fee. */
    static Repayment repay(Plan plan, String date, String time, BigDecimal amount) {
        Repayment repayment = new Repayment();
        repayment.date = date;
        repayment.time = time;
        repayment.amount = amount;
        repayment.fee = fee(amount, PLAN_RATE, PLAN_FEE);
        plan.feeAmt = plan.feeAmt.add(repayment.fee);
        plan.repayments.add(repayment);
        return repayment;
    }

    /** amount x rate% (rounded up to the cent) + fixed fee. */
    static BigDecimal fee(BigDecimal amount, BigDecimal ratePercent, BigDecimal fixed) {
        return amount.multiply(ratePercent).divide(new BigDecimal(100), 2, BigDecimal.ROUND_UP).add(fixed);
    }

    /** The running plan of the user's card, or null. */
    static Plan running(String phone, String cardNo) {
        for (Plan plan : PLANS.values()) {
            if (plan.phone.equals(phone) && plan.cardNo.equals(cardNo) && "1".equals(plan.planSts)) {
                return plan;
            }
        }
        return null;
    }

    private static Plan plan(GfkgjServer.User user, Map<String, String> p) {
        Plan plan = p.get("planNo") == null ? null : PLANS.get(p.get("planNo"));
        return plan != null && plan.phone.equals(user.phone) ? plan : null;
    }

    private static RealNameCardHandlers.Card card(String phone, String cardNo, String cardType) {
        for (RealNameCardHandlers.Card card : RealNameCardHandlers.cards(phone)) {
            if (card.cardNo.equals(cardNo) && card.cardType.equals(cardType)) {
                return card;
            }
        }
        return null;
    }

    private static RealNameCardHandlers.Card first(String phone, String cardType) {
        for (RealNameCardHandlers.Card card : RealNameCardHandlers.cards(phone)) {
            if (card.cardType.equals(cardType)) {
                return card;
            }
        }
        return null;
    }

    private static Map<String, Object> cardInfo(RealNameCardHandlers.Card card) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("bankName", card.bankName);
        info.put("cardNo", card.cardNo);
        return info;
    }

    /** Why a cash-out or mutual repayment is refused, or null. */
    private static String checkTxn(GfkgjServer.User user, Map<String, String> p, String txnType, String clrType) {
        if (card(user.phone, p.get("txnCardNo"), txnType) == null) {
            return "未找到付款信用卡";
        }
        if (card(user.phone, p.get("clrCardNo"), clrType) == null) {
            return "0".equals(clrType) ? "未找到还款信用卡" : "未找到到账储蓄卡";
        }
        BigDecimal amount = amount(p.get("txnAmt"));
        if (amount == null) {
            return "金额有误";
        }
        if (amount.compareTo(SINGLE_LIMIT) > 0) {
            return "超出单笔限额" + SINGLE_LIMIT + "元";
        }
        return null;
    }

    /** Records a cash-out or mutual repayment for the records, and as an order for the bills and earnings (same tranType codes). */
    private static Txn record(GfkgjServer server, GfkgjServer.User user, Map<String, String> p, String tranType, BigDecimal amount, BigDecimal fee) {
        Txn txn = new Txn();
        txn.phone = user.phone;
        txn.tranType = tranType;
        txn.tranSts = "2";
        txn.txnCardNo = p.get("txnCardNo");
        txn.clrCardNo = p.get("clrCardNo");
        txn.txnAmt = amount.setScale(2);
        txn.feeAmt = fee;
        txn.txnTm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        TXNS.add(txn);
        double profit = EarningsHandlers.round(amount.doubleValue() * ("2".equals(tranType) ? EarningsHandlers.PAY_PROFIT : EarningsHandlers.PAY_BACK_PROFIT));
        EarningsHandlers.Order order = EarningsHandlers.of(server).addOrder(user.phone, user.refTel, tranType, txn.txnAmt.doubleValue(), profit, System.currentTimeMillis());
        order.feeAmt = fee.doubleValue();
        order.txnCardNo = txn.txnCardNo;
        order.clrCardNo = txn.clrCardNo;
        return txn;
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal amount = new BigDecimal(s);
            return amount.signum() > 0 && amount.scale() <= 2 ? amount : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Date date(String s) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            return format.parse(s);
        } catch (Exception e) {
            return null;
        }
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    private static String tail(String cardNo) {
        return cardNo.substring(cardNo.length() - 4);
    }

    /** The update package: a zip holding a note of the version (stands in for the signed APK). */
    private static byte[] apk() {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                zip.setLevel(0);
                zip.putNextEntry(new java.util.zip.ZipEntry("assets/version.txt"));
                StringBuilder note = new StringBuilder();
                for (int i = 0; i < 2000; i++) {
                    note.append("com.qualatia.gfkgj ").append(VERSION_NAME).append(" (").append(VERSION_CODE).append(")\n");
                }
                zip.write(note.toString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
