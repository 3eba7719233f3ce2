// Part of the stand-in for the app's backend (see GfkgjServer): the calls for earnings, withdrawals, bills, merchants, data analysis, plan status.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Orders and withdrawals of the users, held in memory, and the calls that sum them and the repayment plans (PlanHandlers) up.
 * Merchants are the server's users: the direct ones name the user as referrer (refTel), the others are below those.
 * tranType codes are those of utils.PublicMethods.GetBusinessType: 1 代还, 2 快捷收款, 3 互助还款, 4 升级, 5 办卡, 6 合伙人,
 * 7 境外消费. All times are epoch milliseconds.
 */
public final class EarningsHandlers {

    /** A transaction paid by payer; beneficiary (the payer's upline, or null) earns profit from it once it succeeded (tranSts "2"). */
    public static class Order {
        public String tranId;
        public String payer;
        public String beneficiary;
        public String tranType;
        public double txnAmt;
        public double feeAmt;
        public double profit;
        public long txnTm;
        /** 0 created, 1 submitted (a timeout once a day old), 2 success, 3 failed, 4-6 in progress */
        public String tranSts = "2";
        public String channelName = "银联快捷";
        public String cnlNo = "YLKJ";
        public String txnCardNo = "";
        public String clrCardNo = "";
        public String retMsg = "";
    }

    /** A cash-out of earnings to the user's savings card; tranSts 0 created, 1 submitted, 2 success, 3 failed. */
    public static class Withdrawal {
        public String tranId;
        public String phone;
        public double txnAmt;
        public double feeAmt;
        public double txnRate;
        public long txnTm;
        public String tranType = "2";
        public String corgTranId = "";
        public String clrCardNo = "";
        public String tranSts = "2";
    }

    /** One repayment of a plan to seed: sts "0" awaiting, "1" done, "2" failed (with its reason). */
    public static class Step {
        public long time;
        public String sts = "0";
        public String reason;

        public Step(long time, String sts, String reason) {
            this.time = time;
            this.sts = sts;
            this.reason = reason;
        }
    }

    private static final Map<GfkgjServer, EarningsHandlers> BY_SERVER = new IdentityHashMap<>();
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /** The upline's profit, per unit of the amount, on a collection (快捷收款) and on a repayment, as on the seeded orders. */
    static final double PAY_PROFIT = 0.003;
    static final double PAY_BACK_PROFIT = 0.002;

    public final List<Order> orders = Collections.synchronizedList(new ArrayList<Order>());
    public final List<Withdrawal> withdrawals = Collections.synchronizedList(new ArrayList<Withdrawal>());
    private final GfkgjServer server;
    private int serial;

    private EarningsHandlers(GfkgjServer server) {
        this.server = server;
    }

    /** The earnings data of a server. */
    public static synchronized EarningsHandlers of(GfkgjServer server) {
        return BY_SERVER.get(server);
    }

    static void register(GfkgjServer server) {
        EarningsHandlers area = new EarningsHandlers(server);
        synchronized (EarningsHandlers.class) {
            BY_SERVER.put(server, area);
        }
        area.seed();
        area.handlers();
    }

    // ---------------------------------------------------------------- data

    /** Adds an order paid by payer, earning profit for beneficiary (may be null); returns it for more fields. */
    public Order addOrder(String payer, String beneficiary, String tranType, double txnAmt, double profit, long txnTm) {
        Order o = new Order();
        o.tranId = nextId("D");
        o.payer = payer;
        o.beneficiary = beneficiary;
        o.tranType = tranType;
        o.txnAmt = txnAmt;
        o.feeAmt = round(txnAmt * 0.006);
        o.profit = profit;
        o.txnTm = txnTm;
        orders.add(o);
        return o;
    }

    /** Adds a withdrawal of txnAmt (fee 0.5, as the income page says) to the user's card. */
    public Withdrawal addWithdrawal(String phone, double txnAmt, long txnTm, String tranSts) {
        Withdrawal w = new Withdrawal();
        w.tranId = nextId("T");
        w.corgTranId = nextId("C");
        w.phone = phone;
        w.txnAmt = txnAmt;
        w.feeAmt = 0.5;
        w.txnRate = 0.003;
        w.txnTm = txnTm;
        w.tranSts = tranSts;
        w.clrCardNo = "6222****0021";
        withdrawals.add(w);
        return w;
    }

    /** Adds a running plan repaying payBackAmt to the card from startDate in the given steps, to the plans of PlanHandlers. */
    public PlanHandlers.Plan addPlan(String phone, String bankName, String bankNo, double payBackAmt, long startDate, Step... steps) {
        PlanHandlers.Plan p = new PlanHandlers.Plan();
        p.planNo = PlanHandlers.planNo();
        p.phone = phone;
        p.cardNo = bankNo;
        p.bankName = bankName;
        p.planSts = "1";
        p.payBackAmt = BigDecimal.valueOf(payBackAmt).setScale(2);
        p.frozenAmt = p.payBackAmt.divide(BigDecimal.valueOf(steps.length), 2, RoundingMode.UP);
        p.cntPerDay = 1;
        p.planTm = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(startDate);
        long endDate = startDate;
        for (int i = 0; i < steps.length; i++) {
            Step s = steps[i];
            // the last repayment pays what is left
            BigDecimal amount = i < steps.length - 1 ? p.frozenAmt : p.payBackAmt.subtract(p.frozenAmt.multiply(BigDecimal.valueOf(i)));
            PlanHandlers.Repayment r = PlanHandlers.repay(p, PlanHandlers.day(new Date(s.time)),
                    new SimpleDateFormat("HH:mm", Locale.US).format(s.time), amount);
            r.sts = s.sts;
            r.reason = s.reason;
            endDate = Math.max(endDate, s.time);
        }
        p.startDt = PlanHandlers.day(new Date(startDate));
        p.endDt = PlanHandlers.day(new Date(endDate));
        PlanHandlers.PLANS.put(p.planNo, p);
        return p;
    }

    private synchronized String nextId(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMdd", Locale.US).format(System.currentTimeMillis())
                + String.format(Locale.US, "%06d", ++serial);
    }

    /** The seeded user 13800000000 with two direct merchants and one below them, their orders, withdrawals and plans. */
    private void seed() {
        String me = "13800000000";
        GfkgjServer.User li = merchant("13500009001", "李四", me, "1", "1", 40);
        GfkgjServer.User wang = merchant("13500009002", "王五", me, "0", "0", 20);
        GfkgjServer.User zhao = merchant("13500009003", "赵六", li.phone, "1", "0", 10);
        long now = System.currentTimeMillis();
        long monthStart = monthStart(now);
        long inMonth = monthStart + (now - monthStart) / 2;
        // this month: the user's own card collections and the merchants' orders paying the user
        addOrder(me, null, "2", 2000, 0, inMonth).txnCardNo = "6225****1234";
        Order pending = addOrder(me, null, "2", 500, 0, now - 60 * 1000);
        pending.tranSts = "4";
        addOrder(li.phone, me, "2", 12000, 36.0, inMonth);
        addOrder(li.phone, me, "1", 8000, 16.0, inMonth);
        addOrder(wang.phone, me, "4", 298, 50.0, inMonth);
        addOrder(zhao.phone, me, "7", 1000, 3.5, inMonth);
        // the last days, for the week analysis
        for (int day = 1; day <= 3; day++) {
            addOrder(li.phone, me, "2", 1000 * day, 3.0 * day, now - day * DAY);
        }
        // earlier months
        for (int back = 1; back <= 5; back++) {
            long t = monthsBack(now, back);
            addOrder(li.phone, me, "2", 5000, 15.0, t);
            addOrder(wang.phone, me, "5", 0, 20.0, t);
            addOrder(zhao.phone, me, "6", 1000, 10.0, t);
        }
        addWithdrawal(me, 100, monthsBack(now, 1), "2");
        addWithdrawal(me, 120, monthsBack(now, 2), "3");
        addWithdrawal(me, 50, inMonth, "1");
        addPlan(me, "招商银行", "6225****1234", 5000, now - DAY,
                new Step(now - DAY, "1", null), new Step(now + DAY, "0", null), new Step(now + 2 * DAY, "0", null));
        addPlan(me, "建设银行", "6217****5678", 3000, now - 10 * DAY,
                new Step(now - 10 * DAY, "1", null), new Step(now - 9 * DAY, "1", null));
        addPlan(me, "工商银行", "6222****9012", 2000, now - 5 * DAY,
                new Step(now - 5 * DAY, "1", null), new Step(now - 4 * DAY, "2", "余额不足"));
    }

    private GfkgjServer.User merchant(String phone, String name, String refTel, String relAuthFlag, String level, int daysAgo) {
        GfkgjServer.User u = new GfkgjServer.User();
        u.phone = phone;
        u.password = "abc123";
        u.name = name;
        u.refTel = refTel;
        u.relAuthFlag = relAuthFlag;
        u.level = level;
        u.registerTime = System.currentTimeMillis() - daysAgo * DAY;
        server.users.put(phone, u);
        return u;
    }

    // ---------------------------------------------------------------- handlers

    private void handlers() {
        server.handlers.put("profitSum", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            double pay = 0, payBack = 0, overSeas = 0, recommend = 0, award = 0;
            for (Order o : earnings(user.phone, 0, Long.MAX_VALUE)) {
                switch (o.tranType) {
                    case "2": pay += o.profit; break;
                    case "1": case "3": payBack += o.profit; break;
                    case "7": overSeas += o.profit; break;
                    case "4": case "5": recommend += o.profit; break;
                    default: award += o.profit; break;
                }
            }
            double withdrawn = 0;
            for (Withdrawal w : withdrawalsOf(user.phone, 0, Long.MAX_VALUE)) {
                if (!"3".equals(w.tranSts)) {
                    withdrawn += w.txnAmt + w.feeAmt;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("payProfit", round(pay));
            data.put("payBackProfit", round(payBack));
            data.put("overSeasProfit", round(overSeas));
            data.put("recommedProfit", round(recommend));
            data.put("awardProfit", round(award));
            data.put("lieProfit", round(pay + payBack + overSeas + recommend + award - withdrawn));
            return ok(data);
        });
        server.handlers.put("getWithDraw", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            long from = monthStart(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
            double sum = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Withdrawal w : withdrawalsOf(user.phone, from, nextMonth(from))) {
                if (!"3".equals(w.tranSts)) {
                    sum += w.txnAmt;
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tranId", w.tranId);
                m.put("tranType", w.tranType);
                m.put("txnAmt", w.txnAmt);
                m.put("feeAmt", w.feeAmt);
                m.put("txnTm", w.txnTm);
                m.put("corgTranId", w.corgTranId);
                m.put("clrCardNo", w.clrCardNo);
                m.put("txnRate", w.txnRate);
                m.put("tranSts", w.tranSts);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sum", round(sum));
            data.put("list", list);
            return ok(data);
        });
        server.handlers.put("getTxnJnlVos", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            long from = monthStart(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : sorted(from, nextMonth(from))) {
                if (user.phone.equals(o.payer) && "2".equals(o.tranType)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("tranId", o.tranId);
                    m.put("txnAmt", o.txnAmt);
                    m.put("feeAmt", o.feeAmt);
                    m.put("tmSmp", o.txnTm);
                    m.put("channelName", o.channelName);
                    m.put("txnCardNo", o.txnCardNo);
                    m.put("clrCardNo", o.clrCardNo);
                    m.put("tranSts", o.tranSts);
                    m.put("retMsg", o.retMsg);
                    list.add(m);
                }
            }
            return ok(list);
        });
        server.handlers.put("getBills", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            long from = monthStart(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : earnings(user.phone, from, nextMonth(from))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tranId", o.tranId);
                m.put("tranType", o.tranType);
                m.put("txnAmount", o.txnAmt);
                m.put("profit", o.profit);
                m.put("txnDate", o.txnTm);
                list.add(m);
            }
            return ok(list);
        });
        server.handlers.put("getMonthProfitSum", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            long from = monthStart(Integer.parseInt(p.get("year")), Integer.parseInt(p.get("month")));
            double junior = 0, upgrade = 0, partner = 0, card = 0, overSea = 0;
            for (Order o : earnings(user.phone, from, nextMonth(from))) {
                switch (o.tranType) {
                    case "4": upgrade += o.profit; break;
                    case "5": card += o.profit; break;
                    case "6": partner += o.profit; break;
                    case "7": overSea += o.profit; break;
                    default: junior += o.profit; break;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("juniorTxnProfit", round(junior));
            data.put("upgradeProfit", round(upgrade));
            data.put("cityPanterProfit", round(partner));
            data.put("recommendCardProfit", round(card));
            data.put("overSealProfit", round(overSea));
            return ok(data);
        });
        server.handlers.put("getBillDetail", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            for (Order o : snapshot(orders)) {
                if (o.tranId.equals(p.get("tranId"))
                        && (user.phone.equals(o.payer) || user.phone.equals(o.beneficiary)) && !"7".equals(o.tranType)) {
                    GfkgjServer.User payer = server.users.get(o.payer);
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("tranId", o.tranId);
                    data.put("tranType", o.tranType);
                    data.put("txnTm", o.txnTm);
                    data.put("cnlNo", o.cnlNo);
                    data.put("txnAmt", o.txnAmt);
                    data.put("txnCardNo", o.txnCardNo);
                    data.put("name", payer == null ? "" : payer.name);
                    data.put("tel", o.payer);
                    data.put("tranSts", o.tranSts);
                    return ok(data);
                }
            }
            return GfkgjServer.envelopeB(1, "该订单暂无详情");
        });
        server.handlers.put("getMerchantsReb", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (GfkgjServer.User m : "direct".equals(p.get("type")) ? direct(user.phone) : below(user.phone)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("usrName", m.name);
                row.put("rebAmnt", contribution(user.phone, m.phone));
                row.put("txnUsrNo", m.phone);
                list.add(row);
            }
            return ok(list);
        });
        server.handlers.put("getMerchantInfo", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            GfkgjServer.User m = server.users.get(p.get("txnUsrNo"));
            if (m == null || !below(user.phone).contains(m)) {
                return GfkgjServer.envelopeB(1, "商户不存在");
            }
            GfkgjServer.User ref = m.refTel == null ? null : server.users.get(m.refTel);
            double flow = 0;
            for (Order o : snapshot(orders)) {
                if (m.phone.equals(o.payer) && "2".equals(o.tranSts)) {
                    flow += o.txnAmt;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userName", m.name);
            data.put("usrLvlFlag", "0");
            data.put("userlvl", m.level);
            data.put("registerTime", m.registerTime);
            data.put("realFlag", m.relAuthFlag);
            data.put("phoneNo", m.phone);
            data.put("refName", ref == null ? "" : ref.name);
            data.put("txnContribute", round(flow));
            data.put("contribute", contribution(user.phone, m.phone));
            data.put("juniorNum", String.valueOf(direct(m.phone).size()));
            return ok(data);
        });
        server.handlers.put("dataAnalysis", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            String rebTyp = p.get("rebTyp");
            boolean week = "week".equals(p.get("time"));
            if (!week && !"year".equals(p.get("time"))) {
                return GfkgjServer.envelopeB(1, "时间范围有误");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            // the last 7 days, or the last 6 months, oldest first, today's or this month's last
            for (int back = week ? 6 : 5; back >= 0; back--) {
                long from = week ? dayStart(now - back * DAY) : monthStart(monthsBack(now, back));
                long to = week ? from + DAY : nextMonth(from);
                double sum = 0;
                for (Order o : earnings(user.phone, from, to)) {
                    if (o.tranType.equals(rebTyp)) {
                        sum += o.profit;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("strDate", new SimpleDateFormat(week ? "MM-dd" : "yyyy-MM", Locale.US).format(from));
                m.put("sum", round(sum));
                list.add(m);
            }
            return ok(list);
        });
        server.handlers.put("merchantSum", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            List<GfkgjServer.User> merchants = "direct".equals(p.get("juniorType")) ? direct(user.phone) : below(user.phone);
            int realName = 0, payOnce = 0, payBackOnce = 0, pay1W = 0, payBack1W = 0, pushOne = 0;
            for (GfkgjServer.User m : merchants) {
                int pays = 0, payBacks = 0;
                double paid = 0, paidBack = 0;
                for (Order o : snapshot(orders)) {
                    if (m.phone.equals(o.payer) && "2".equals(o.tranSts)) {
                        if ("2".equals(o.tranType)) {
                            pays++;
                            paid += o.txnAmt;
                        } else if ("1".equals(o.tranType) || "3".equals(o.tranType)) {
                            payBacks++;
                            paidBack += o.txnAmt;
                        }
                    }
                }
                realName += "1".equals(m.relAuthFlag) ? 1 : 0;
                payOnce += pays > 0 ? 1 : 0;
                payBackOnce += payBacks > 0 ? 1 : 0;
                pay1W += paid >= 10000 ? 1 : 0;
                payBack1W += paidBack >= 10000 ? 1 : 0;
                pushOne += direct(m.phone).isEmpty() ? 0 : 1;
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("registerNum", merchants.size());
            data.put("realNameNum", realName);
            data.put("surpassPayOnceNum", payOnce);
            data.put("surpassPayBackOnecNum", payBackOnce);
            data.put("surpassPay1W", pay1W);
            data.put("surpassPayBack1W", payBack1W);
            data.put("pushOneNum", pushOne);
            return ok(data);
        });
        server.handlers.put("payBackPlanStatusQuery", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return expired();
            }
            List<Map<String, Object>> awaits = new ArrayList<>();
            List<Map<String, Object>> sucs = new ArrayList<>();
            List<Map<String, Object>> fails = new ArrayList<>();
            for (PlanHandlers.Plan plan : PlanHandlers.PLANS.values()) {
                if (!user.phone.equals(plan.phone) || !"1".equals(plan.planSts)) {
                    continue;
                }
                int complete = 0, await = 0;
                String reason = null;
                for (PlanHandlers.Repayment s : plan.repayments) {
                    if ("1".equals(s.sts)) {
                        complete++;
                    } else if ("2".equals(s.sts)) {
                        reason = s.reason;
                    } else {
                        await++;
                    }
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("planNo", plan.planNo);
                m.put("bankName", plan.bankName);
                m.put("bankNo", plan.cardNo);
                m.put("startDate", time(plan.repayments.get(0)));
                m.put("endDate", time(plan.repayments.get(plan.repayments.size() - 1)));
                m.put("payBackAmt", plan.payBackAmt.doubleValue());
                m.put("feeAmt", plan.feeAmt.doubleValue());
                m.put("completeNum", complete);
                m.put("awaitNum", await);
                m.put("reason", reason == null ? "" : reason);
                (reason != null ? fails : await > 0 ? awaits : sucs).add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("awaits", awaits);
            data.put("sucs", sucs);
            data.put("fails", fails);
            return ok(data);
        });
    }

    // ---------------------------------------------------------------- helpers

    /** The succeeded orders in [from, to) that earned the user a profit, newest first. */
    private List<Order> earnings(String phone, long from, long to) {
        List<Order> list = new ArrayList<>();
        for (Order o : sorted(from, to)) {
            if (phone.equals(o.beneficiary) && "2".equals(o.tranSts)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The orders in [from, to), newest first. */
    private List<Order> sorted(long from, long to) {
        List<Order> list = new ArrayList<>();
        for (Order o : snapshot(orders)) {
            if (o.txnTm >= from && o.txnTm < to) {
                list.add(o);
            }
        }
        list.sort((a, b) -> Long.compare(b.txnTm, a.txnTm));
        return list;
    }

    private List<Withdrawal> withdrawalsOf(String phone, long from, long to) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : snapshot(withdrawals)) {
            if (phone.equals(w.phone) && w.txnTm >= from && w.txnTm < to) {
                list.add(w);
            }
        }
        list.sort((a, b) -> Long.compare(b.txnTm, a.txnTm));
        return list;
    }

    /** The profit that the user earned from the merchant's orders. */
    private double contribution(String phone, String merchant) {
        double sum = 0;
        for (Order o : earnings(phone, 0, Long.MAX_VALUE)) {
            if (merchant.equals(o.payer)) {
                sum += o.profit;
            }
        }
        return round(sum);
    }

    /** The users who registered with this phone as referrer, oldest first. */
    private List<GfkgjServer.User> direct(String phone) {
        List<GfkgjServer.User> list = new ArrayList<>();
        for (GfkgjServer.User u : server.users.values()) {
            if (phone.equals(u.refTel)) {
                list.add(u);
            }
        }
        list.sort((a, b) -> Long.compare(a.registerTime, b.registerTime));
        return list;
    }

    /** All users below this phone: the direct ones, then theirs, and so on. */
    private List<GfkgjServer.User> below(String phone) {
        List<GfkgjServer.User> list = new ArrayList<>(direct(phone));
        for (int i = 0; i < list.size(); i++) {
            for (GfkgjServer.User u : direct(list.get(i).phone)) {
                if (!list.contains(u) && !phone.equals(u.phone)) {
                    list.add(u);
                }
            }
        }
        return list;
    }

    /** When a plan's repayment is due, in epoch milliseconds. */
    private static long time(PlanHandlers.Repayment r) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(r.date + " " + r.time).getTime();
    }

    private static <T> List<T> snapshot(List<T> list) {
        synchronized (list) {
            return new ArrayList<>(list);
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> r = GfkgjServer.envelopeB(0, "成功");
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> expired() {
        return GfkgjServer.envelopeB(1901, "登录已失效，请重新登录");
    }

    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    static long monthStart(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getTimeInMillis();
    }

    static long monthStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return monthStart(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
    }

    static long nextMonth(long monthStart) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStart);
        c.add(Calendar.MONTH, 1);
        return c.getTimeInMillis();
    }

    /** The middle (the 15th, noon) of the month that lies back months before time's. */
    static long monthsBack(long time, int back) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(monthStart(time));
        c.add(Calendar.MONTH, -back);
        c.set(Calendar.DAY_OF_MONTH, 15);
        c.set(Calendar.HOUR_OF_DAY, 12);
        return c.getTimeInMillis();
    }

    static long dayStart(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
