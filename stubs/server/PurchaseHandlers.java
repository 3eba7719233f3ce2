// Part of the stand-in for the app's backend (see GfkgjServer): the calls for global purchase, face-to-face opening, invitations, agent upgrade.
package server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class PurchaseHandlers {

    /** An order as the server stores it: a global-purchase payment or an agent upgrade. */
    public static final class Order {
        public String orderNo;
        public String phone;
        /** "noCardPay1", "noCardPay2" or "upLevel". */
        public String kind;
        /** The currency and amount the app asked for (for upgrades: CNY). */
        public String currency;
        public BigDecimal amount;
        /** The amount in RMB, worked out from the rate table. */
        public BigDecimal rmbAmt;
        public String cardNo;
        public String cardName;
        public String phoneNo;
        public String goodsName;
        /** For upgrades: "1" Alipay, "0" WeChat, and the level the user reaches once paid. */
        public String payWay;
        public String targetLevel;
        public String status = "待支付";
    }

    /** The app token that the app ships with (NoCardPay1/2Activity). */
    static final String APP_TOKEN = "Gvh5HfD2TCmtAlGnh7pQAg==";
    static final String GATEWAY_APP_ID = "gfkgj-shop";

    /** RMB for one unit of each currency (shipped with the server). Names as the app shows them. */
    static final Map<String, BigDecimal> RATES = new LinkedHashMap<>();
    static final Map<String, String> CURRENCY_NAMES = new LinkedHashMap<>();

    static {
        rate("MYR", "林吉特", "1.6471");
        rate("USD", "美元", "6.72");
        rate("EUR", "欧元", "7.84");
        rate("HKD", "港币", "0.8563");
        rate("GBP", "英镑", "8.85");
        rate("CAD", "加拿大元", "5.12");
        rate("AUD", "澳大利亚元", "4.95");
        rate("CHF", "瑞士法郎", "6.86");
        rate("THB", "泰铢", "0.2045");
        rate("TWD", "新台币", "0.2198");
        rate("JPY", "日元", "0.0601");
        rate("RUB", "卢布", "0.1012");
        rate("SGD", "新加坡元", "4.93");
    }

    /** What reaching each level (index of the user_leaver array) costs in total, in RMB. */
    static final int[] LEVEL_PRICES = {0, 99, 299, 999};

    /** Invitation pictures (seed): file names under img/. */
    static final List<String> INVITATION_PICTURES = Collections.unmodifiableList(
            java.util.Arrays.asList("invite1.png", "invite2.png", "invite3.png", "invite4.png", "invite5.png", "invite6.png"));

    public static final Map<String, Order> orders = new ConcurrentHashMap<>();
    static final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private static final AtomicLong serial = new AtomicLong(System.currentTimeMillis() % 100000000L);

    private static void rate(String code, String name, String rmb) {
        RATES.put(code, new BigDecimal(rmb));
        CURRENCY_NAMES.put(code, name);
    }

    static void register(GfkgjServer server) {
        // 全球购
        server.handlers.put("currencyType", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String> e : CURRENCY_NAMES.entrySet()) {
                if (e.getKey().equals("MYR")) {
                    continue; // the Malaysian goods are paid in MYR only; the others may pick a currency
                }
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("name", e.getValue());
                c.put("simpleName", e.getKey());
                list.add(c);
            }
            Map<String, Object> r = intEnvelope(0, "");
            r.put("data", list);
            return r;
        });
        server.handlers.put("calculate", p -> {
            BigDecimal rate = RATES.get(p.get("currenty"));
            BigDecimal rmb = number(p.get("rmbAmt"));
            if (rate == null) {
                return intEnvelope(1, "不支持的币种");
            }
            if (rmb == null || rmb.signum() <= 0) {
                return intEnvelope(1, "金额有误");
            }
            Map<String, Object> r = intEnvelope(0, "");
            r.put("data", rmb.divide(rate, 2, RoundingMode.HALF_UP));
            return r;
        });
        server.handlers.put("getAccessToken", p -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            accessTokens.add(token);
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("data", token);
            return r;
        });
        server.handlers.put("noCardPay1", p -> {
            Map<String, Object> refused = checkPay(server, p);
            if (refused != null) {
                return refused;
            }
            BigDecimal cents = number(p.get("money"));
            if (cents == null || cents.signum() <= 0) {
                return GfkgjServer.fail("支付金额有误");
            }
            Order order = order(p, "noCardPay1", "MYR", cents.movePointLeft(2));
            order.goodsName = p.get("body");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("value", server.url() + "h5/noCardPay.html?orderNo=" + order.orderNo + "&rmbAmt=" + order.rmbAmt.toPlainString());
            Map<String, Object> r = GfkgjServer.ok("下单成功");
            r.put("data", data);
            return r;
        });
        server.handlers.put("noCardPay2", p -> {
            Map<String, Object> refused = checkPay(server, p);
            if (refused != null) {
                return refused;
            }
            String currency = p.get("moneyType");
            BigDecimal price = number(p.get("price"));
            if (!RATES.containsKey(currency)) {
                return GfkgjServer.fail("不支持的币种");
            }
            if (price == null || price.signum() <= 0) {
                return GfkgjServer.fail("支付金额有误");
            }
            Order order = order(p, "noCardPay2", currency, price);
            order.goodsName = p.get("goodsName");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", GATEWAY_APP_ID);
            data.put("appkey", md5(GATEWAY_APP_ID + order.orderNo + order.rmbAmt.toPlainString()));
            data.put("abbr", currency);
            data.put("goods", order.goodsName);
            data.put("price", order.rmbAmt.toPlainString());
            data.put("sn", order.orderNo);
            Map<String, Object> r = GfkgjServer.ok("下单成功，请完成支付");
            r.put("data", data);
            return r;
        });

        // 面对面开通
        server.handlers.put("helpRegister", p -> {
            GfkgjServer.User agent = server.session(p);
            if (agent == null) {
                return GfkgjServer.expired();
            }
            String phone = p.get("otherUsrTel");
            if (server.users.containsKey(phone)) {
                return GfkgjServer.fail("该手机号已注册");
            }
            if (!server.codeMatches(phone, "9", null)) {
                return GfkgjServer.fail("请先获取验证码");
            }
            GfkgjServer.User user = new GfkgjServer.User();
            user.phone = phone;
            user.refTel = agent.phone;
            server.users.put(phone, user);
            return GfkgjServer.ok("开通成功");
        });

        // 图片邀请
        server.handlers.put("getChoicePic", p -> {
            if (server.session(p) == null) {
                return GfkgjServer.envelopeB(1901, "登录已失效，请重新登录");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (String name : INVITATION_PICTURES) {
                Map<String, Object> pic = new LinkedHashMap<>();
                pic.put("picUrl", server.url() + "img/" + name);
                list.add(pic);
            }
            Map<String, Object> r = GfkgjServer.envelopeB(0, "成功");
            r.put("data", list);
            return r;
        });

        // 升级
        server.handlers.put("getUpInfo", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            int level = level(user);
            if (level + 1 >= LEVEL_PRICES.length) {
                return GfkgjServer.fail("您已是最高等级");
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("upNeedAmt", need(level, level + 1));
            r.put("up2NeedAmt", level + 2 < LEVEL_PRICES.length ? need(level, level + 2) : "");
            return r;
        });
        server.handlers.put("upLevel", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            int level = level(user);
            String amount = p.get("tranAmt");
            int target = -1;
            for (int to = level + 1; to < LEVEL_PRICES.length && amount != null; to++) {
                if (need(level, to).equals(amount)) {
                    target = to;
                }
            }
            if (target < 0) {
                return GfkgjServer.fail("订单金额有误");
            }
            if (!"0".equals(p.get("payWay")) && !"1".equals(p.get("payWay"))) {
                return GfkgjServer.fail("不支持的支付方式");
            }
            Order order = new Order();
            order.orderNo = "UP" + serial.incrementAndGet();
            order.phone = user.phone;
            order.kind = "upLevel";
            order.currency = "CNY";
            order.amount = new BigDecimal(amount);
            order.rmbAmt = order.amount;
            order.payWay = p.get("payWay");
            order.targetLevel = String.valueOf(target);
            orders.put(order.orderNo, order);
            Map<String, Object> r = GfkgjServer.ok("下单成功");
            r.put("qrUrl", server.url() + "h5/upgradePay.html?orderNo=" + order.orderNo
                    + "&payWay=" + ("1".equals(order.payWay) ? "alipay" : "wxpay") + "&amt=" + amount);
            return r;
        });
    }

    /** The refusal for a no-card payment whose tokens or user are not known, or null. */
    private static Map<String, Object> checkPay(GfkgjServer server, Map<String, String> p) {
        if (!APP_TOKEN.equals(p.get("appToken"))) {
            return GfkgjServer.fail("appToken无效");
        }
        if (p.get("accessToken") == null || !accessTokens.contains(p.get("accessToken"))) {
            return GfkgjServer.fail("accessToken无效，请重新进入");
        }
        if (p.get("userId") == null || !server.users.containsKey(p.get("userId"))) {
            return GfkgjServer.fail("用户不存在");
        }
        return null;
    }

    private static Order order(Map<String, String> p, String kind, String currency, BigDecimal amount) {
        Order order = new Order();
        order.orderNo = "GP" + serial.incrementAndGet();
        order.phone = p.get("userId");
        order.kind = kind;
        order.currency = currency;
        order.amount = amount;
        order.rmbAmt = amount.multiply(RATES.get(currency)).setScale(2, RoundingMode.HALF_UP);
        order.cardNo = p.get("cardNo");
        order.cardName = p.get("cardName");
        order.phoneNo = p.get("phoneNo");
        orders.put(order.orderNo, order);
        return order;
    }

    private static int level(GfkgjServer.User user) {
        try {
            return Math.max(0, Integer.parseInt(user.level));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String need(int from, int to) {
        return String.valueOf(LEVEL_PRICES[to] - LEVEL_PRICES[from]);
    }

    private static BigDecimal number(String s) {
        try {
            return s == null ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Envelope with an int resCode (currentyType and calculate read it as an int). */
    private static Map<String, Object> intEnvelope(int resCode, String resMsg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resCode", resCode);
        r.put("resMsg", resMsg);
        return r;
    }

    private static String md5(String s) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
