// Part of the stand-in for the app's backend (see GfkgjServer): the calls for real-name verification, bank cards, repayment and cashier channels.
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class RealNameCardHandlers {

    /** A bank card as the server stores it; cardType "0" credit, "1" savings. */
    public static class Card {
        public String cardNo;
        public String bankName;
        public String resTel;
        public String cardType;
        public String cvv = "";
        public String expDate = "";
        public String prov = "";
        public String city = "";
        public String zone = "";
    }

    /** A repayment (kind 0) or cashier (kind 1) channel; registration needed when registerUrl is set. */
    static class Channel {
        final String id;
        final int kind;
        final String name;
        final double rate;
        final double charge;
        final double minimum;
        final double maximum;
        final boolean needsRegister;
        final String remind;

        Channel(String id, int kind, String name, double rate, double charge, double minimum, double maximum,
                boolean needsRegister, String remind) {
            this.id = id;
            this.kind = kind;
            this.name = name;
            this.rate = rate;
            this.charge = charge;
            this.minimum = minimum;
            this.maximum = maximum;
            this.needsRegister = needsRegister;
            this.remind = remind;
        }
    }

    /** The banks the app offers (its pop-up list); a card of another bank is refused. */
    static final List<String> BANKS = Arrays.asList("工商银行", "农业银行", "中国银行", "建设银行", "交通银行",
            "中信银行", "光大银行", "华夏银行", "民生银行", "广发银行", "平安银行", "招商银行",
            "兴业银行", "北京银行", "恒丰银行", "浙商银行", "渤海银行", "浦东发展银行", "邮政储蓄银行");

    /** The area table shipped with the server: province -> city -> districts. */
    static final Map<String, Map<String, List<String>>> AREAS = new LinkedHashMap<>();

    static final List<Channel> CHANNELS = new ArrayList<>();

    /** Cards per user phone, in the order added. */
    public static final Map<String, List<Card>> CARDS = new ConcurrentHashMap<>();
    /** Channel registrations, "phone/channelId" (made on the channel partner's pages). */
    public static final Set<String> REGISTRATIONS = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    static {
        Map<String, List<String>> beijing = new LinkedHashMap<>();
        beijing.put("北京市", Arrays.asList("东城区", "西城区", "朝阳区", "海淀区"));
        AREAS.put("北京市", beijing);
        Map<String, List<String>> guangdong = new LinkedHashMap<>();
        guangdong.put("广州市", Arrays.asList("天河区", "越秀区", "海珠区"));
        guangdong.put("深圳市", Arrays.asList("南山区", "福田区", "罗湖区"));
        AREAS.put("广东省", guangdong);
        Map<String, List<String>> zhejiang = new LinkedHashMap<>();
        zhejiang.put("杭州市", Arrays.asList("西湖区", "上城区", "滨江区"));
        zhejiang.put("宁波市", Arrays.asList("海曙区", "鄞州区"));
        AREAS.put("浙江省", zhejiang);

        CHANNELS.add(new Channel("r1", 0, "快捷还款", 0.0068, 1, 100, 20000, false,
                "还款时间 09:00-22:00，单笔 100-20000 元，到账以银行为准"));
        CHANNELS.add(new Channel("r2", 0, "大额还款", 0.0075, 2, 500, 50000, true,
                "首次使用需在通道页面完成注册，注册后即可还款"));
        CHANNELS.add(new Channel("c1", 1, "银联快捷", 0.0055, 2, 10, 20000, false,
                "收款时间 09:00-22:00，单笔 10-20000 元，T+0 到账"));
        CHANNELS.add(new Channel("c2", 1, "大额收款", 0.006, 3, 1000, 50000, true,
                "首次使用需在通道页面完成注册，注册后即可收款"));
    }

    static void register(GfkgjServer server) {
        server.handlers.put("rzIdCard", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            String name = p.get("usrName");
            String idNo = p.get("idNo") == null ? "" : p.get("idNo").toUpperCase();
            if (isEmpty(name)) {
                return GfkgjServer.fail("姓名不能为空");
            }
            if (!validIdNo(idNo)) {
                return GfkgjServer.fail("身份证号码有误");
            }
            if (isEmpty(p.get("idfrontpic")) || isEmpty(p.get("idbackpic")) || isEmpty(p.get("idhandlepic"))) {
                return GfkgjServer.fail("请上传身份证照片");
            }
            for (GfkgjServer.User other : server.users.values()) {
                if (other != user && idNo.equals(other.idNo) && "1".equals(other.relAuthFlag)) {
                    return GfkgjServer.fail("该身份证已被认证");
                }
            }
            user.name = name;
            user.idNo = idNo;
            return GfkgjServer.ok("身份信息提交成功");
        });
        server.handlers.put("rzBankCard", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            if (isEmpty(user.idNo)) {
                return GfkgjServer.fail("请先完成身份证认证");
            }
            if (!server.codeMatches(p.get("resTel"), "1", null)) {
                return GfkgjServer.fail("请先获取验证码");
            }
            String refused = checkCard(user, p);
            if (refused != null) {
                return GfkgjServer.fail(refused);
            }
            Map<String, List<String>> cities = AREAS.get(p.get("prov"));
            List<String> zones = cities == null ? null : cities.get(p.get("city"));
            if (zones == null || !zones.contains(p.get("zone"))) {
                return GfkgjServer.fail("开户行地址有误");
            }
            Card card = newCard(p, "1");
            card.prov = p.get("prov");
            card.city = p.get("city");
            card.zone = p.get("zone");
            cards(user.phone).add(card);
            user.relAuthFlag = "1";
            return GfkgjServer.ok("实名认证成功");
        });
        server.handlers.put("addBank", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            String cardType = p.get("cardType");
            if (!"0".equals(cardType) && !"1".equals(cardType)) {
                return GfkgjServer.fail("卡类型有误");
            }
            if (!server.codeMatches(p.get("resTel"), "0".equals(cardType) ? "2" : "3", null)) {
                return GfkgjServer.fail("请先获取验证码");
            }
            String refused = checkCard(user, p);
            if (refused != null) {
                return GfkgjServer.fail(refused);
            }
            Card card = newCard(p, cardType);
            if ("0".equals(cardType)) {
                card.cvv = server.decrypt(p.get("cardCvv"));
                card.expDate = server.decrypt(p.get("expDate")).replace("/", "");
                if (!card.cvv.matches("\\d{3}")) {
                    return GfkgjServer.fail("CVN2有误");
                }
                if (!validExpiry(card.expDate)) {
                    return GfkgjServer.fail("有效期有误");
                }
            }
            cards(user.phone).add(card);
            return GfkgjServer.ok("添加成功");
        });
        server.handlers.put("bankCardList", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Card card : cards(user.phone)) {
                if (card.cardType.equals(p.get("cardType"))) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("cardNo", card.cardNo);
                    item.put("bankName", card.bankName);
                    item.put("resTel", card.resTel);
                    item.put("cardType", card.cardType);
                    list.add(item);
                }
            }
            Map<String, Object> r = GfkgjServer.ok("");
            r.put("usrName", user.name);
            r.put("idNo", user.idNo);
            r.put("bankInfList", list);
            return r;
        });
        server.handlers.put("bankInfUpdate", p -> {
            GfkgjServer.User user = server.session(p);
            if (user == null) {
                return GfkgjServer.expired();
            }
            Card card = null;
            for (Card c : cards(user.phone)) {
                if (c.cardNo.equals(p.get("cardNo")) && "0".equals(c.cardType)) {
                    card = c;
                }
            }
            if (card == null) {
                return GfkgjServer.fail("未找到该信用卡");
            }
            if (!server.codeMatches(card.resTel, "5", null)) {
                return GfkgjServer.fail("请先获取验证码");
            }
            String cvv = server.decrypt(p.get("cardCvv"));
            String expDate = server.decrypt(p.get("expDate")).replace("/", "");
            if (!cvv.matches("\\d{3}")) {
                return GfkgjServer.fail("CVN2有误");
            }
            if (!validExpiry(expDate)) {
                return GfkgjServer.fail("有效期有误");
            }
            card.cvv = cvv;
            card.expDate = expDate;
            return GfkgjServer.ok("修改成功");
        });
        server.handlers.put("getArea", p -> {
            String prov = p.get("prov") == null ? "" : p.get("prov");
            String city = p.get("city") == null ? "" : p.get("city");
            List<String> names;
            if (prov.isEmpty()) {
                names = new ArrayList<>(AREAS.keySet());
            } else if (!AREAS.containsKey(prov)) {
                names = null;
            } else if (city.isEmpty()) {
                names = new ArrayList<>(AREAS.get(prov).keySet());
            } else {
                names = AREAS.get(prov).get(city);
            }
            if (names == null) {
                return GfkgjServer.envelopeB(-1, "未知地区");
            }
            Map<String, Object> r = GfkgjServer.envelopeB(0, "成功");
            r.put("data", names);
            return r;
        });
        server.handlers.put("paymentChannel", p -> channels(server, p, 0));
        server.handlers.put("receiveChannel", p -> channels(server, p, 1));
        for (Channel channel : CHANNELS) {
            if (channel.needsRegister) {
                server.handlers.put("hasRegister_" + channel.id, p -> {
                    GfkgjServer.User user = server.session(p);
                    if (user == null) {
                        return GfkgjServer.envelopeB(1901, "登录已失效，请重新登录");
                    }
                    Map<String, Object> r = GfkgjServer.envelopeB(0, "成功");
                    r.put("data", REGISTRATIONS.contains(user.phone + "/" + channel.id) ? 1 : 0);
                    return r;
                });
            }
        }
    }

    /** The user's cards (a new empty list for a user without any). */
    public static List<Card> cards(String phone) {
        return CARDS.computeIfAbsent(phone, k -> Collections.synchronizedList(new ArrayList<Card>()));
    }

    private static Map<String, Object> channels(GfkgjServer server, Map<String, String> p, int kind) {
        GfkgjServer.User user = server.session(p);
        if (user == null) {
            return GfkgjServer.envelopeB(1901, "登录已失效，请重新登录");
        }
        if (!"1".equals(user.relAuthFlag)) {
            return GfkgjServer.envelopeB(2, "请先实名认证");
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Channel channel : CHANNELS) {
            if (channel.kind != kind) {
                continue;
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("channelName", channel.name);
            c.put("startTime", "09:00");
            c.put("endTime", "22:00");
            c.put("remind", channel.remind);
            c.put("payUrl", server.url() + "h5/pay_" + channel.id + ".html");
            c.put("registerUrl", channel.needsRegister ? server.url() + "h5/register_" + channel.id + ".html" : "");
            c.put("hasRegisterUrl", channel.needsRegister ? server.url() + "app/hasRegister_" + channel.id : "");
            if (kind == 0) {
                c.put("channelRate", Math.round(channel.rate * 10000) / 100.0);
                c.put("serviceCharge", channel.charge);
                c.put("singleMinimum", channel.minimum);
                c.put("singleLimit", channel.maximum);
                c.put("dailyLimit", channel.maximum * 5);
            } else {
                c.put("rate", channel.rate);
                c.put("charge", channel.charge);
                c.put("minimum", channel.minimum);
                c.put("maxmum", channel.maximum);
                c.put("upgradeDecrease", 0);
            }
            list.add(c);
        }
        Map<String, Object> r = GfkgjServer.envelopeB(1, "成功");
        r.put("data", list);
        return r;
    }

    /** Why a card of the request is refused, or null: its number, its bank, its reserved phone, a second add. */
    private static String checkCard(GfkgjServer.User user, Map<String, String> p) {
        String cardNo = p.get("cardNo") == null ? "" : p.get("cardNo");
        if (!cardNo.matches("\\d{15,19}") || !luhn(cardNo)) {
            return "银行卡号有误";
        }
        if (!BANKS.contains(p.get("bankNm"))) {
            return "暂不支持该银行";
        }
        if (p.get("resTel") == null || !p.get("resTel").matches("1\\d{10}")) {
            return "预留手机号有误";
        }
        for (Card card : cards(user.phone)) {
            if (card.cardNo.equals(cardNo)) {
                return "该卡已添加";
            }
        }
        return null;
    }

    private static Card newCard(Map<String, String> p, String cardType) {
        Card card = new Card();
        card.cardNo = p.get("cardNo");
        card.bankName = p.get("bankNm");
        card.resTel = p.get("resTel");
        card.cardType = cardType;
        return card;
    }

    static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** An 18-character resident ID number with its check character (GB 11643). */
    static boolean validIdNo(String idNo) {
        if (!idNo.matches("\\d{17}[0-9X]")) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNo.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == idNo.charAt(17);
    }

    /** An expiry "MMYY" with a month 01-12. */
    static boolean validExpiry(String expDate) {
        if (!expDate.matches("\\d{4}")) {
            return false;
        }
        int month = Integer.parseInt(expDate.substring(0, 2));
        return month >= 1 && month <= 12;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
