// Stand-in for the app's backend, which is not to be had: a small working replacement on 127.0.0.1
// (plain JDK HttpServer, data in memory). It also stands in for the SMS gateway: it prints "SMS <phone>: <code>".
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

public class GfkgjServer {

    /** A user of the app, as the server stores it. */
    public static class User {
        public String phone;
        public String password;
        public String refTel;
        public String name = "";
        public String idNo = "";
        public String relAuthFlag = "0";
        public String email = "";
        public String headUrl = "";
        public String level = "0";
        public long registerTime = System.currentTimeMillis();
    }

    interface Handler {
        Map<String, Object> handle(Map<String, String> p) throws Exception;
    }

    public static final String SERVICE_PHONE = "4008008888";

    public final Map<String, User> users = new ConcurrentHashMap<>();
    public final Map<String, String> sessions = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The API calls under app/ as received (pictures and pages are left out): "name {params}". */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    /** Feedback as received: "phone/contact/advice". */
    public final List<String> feedbacks = Collections.synchronizedList(new ArrayList<String>());
    public String sysMsg = "";
    /** Files of multipart bodies as received, by the id handed to the handler as "<part>.id"; files served back, by path. */
    final Map<String, byte[]> received = new ConcurrentHashMap<>(), files = new ConcurrentHashMap<>();

    final Map<String, Handler> handlers = new HashMap<>();
    private final HttpServer http;
    private final PrivateKey privateKey;
    private final Random random = new Random();
    private final Gson gson = new Gson();

    public GfkgjServer(int port) throws Exception {
        byte[] key = Base64.getDecoder().decode(new String(readResource("rsa_private_key.txt"), StandardCharsets.UTF_8).trim());
        privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
        register();
        seed();
        // the boot picture that the guide screen downloads: a blank placeholder
        ByteArrayOutputStream boot = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(750, 1334, BufferedImage.TYPE_INT_RGB), "jpg", boot);
        files.put("/bootpic/4_750_1334.jpg", boot.toByteArray());
        RealNameCardHandlers.register(this);
        PurchaseHandlers.register(this);
        EarningsHandlers.register(this);
        PlanHandlers.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the port (0: a free one) and returns it. */
    public static GfkgjServer start(int port) throws Exception {
        GfkgjServer server = new GfkgjServer(port);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        GfkgjServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("gfkgj server on " + server.url());
    }

    private void seed() {
        User demo = new User();
        demo.phone = "13800000000";
        demo.password = "abc123";
        demo.name = "张三";
        demo.idNo = "110101199001011237";
        demo.relAuthFlag = "1";
        demo.email = "zhangsan@example.com";
        demo.level = "1";
        users.put(demo.phone, demo);
    }

    private void register() {
        handlers.put("getSmsCode", p -> {
            if (p.containsKey("sessionId") && session(p) == null) {
                return expired();
            }
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(p.get("usrTel") + "/" + p.get("smsType"), code);
            System.out.println("SMS " + p.get("usrTel") + ": " + code);
            return ok("验证码已发送");
        });
        handlers.put("checkSmsCode", p -> codeMatches(p.get("usrTel"), p.get("smsType"), p.get("smsCode"))
                ? ok("验证成功") : fail("验证码错误"));
        handlers.put("register", p -> {
            String phone = p.get("usrTel");
            if (users.containsKey(phone)) {
                return fail("该手机号已注册");
            }
            if (!codeMatches(phone, "9", null)) {
                return fail("请先获取验证码");
            }
            User user = new User();
            user.phone = phone;
            user.password = decrypt(p.get("loginpwd"));
            user.refTel = p.get("refTel");
            users.put(phone, user);
            return ok("注册成功");
        });
        handlers.put("login", p -> {
            User user = users.get(p.get("usrTel"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            String secret = decrypt(p.get("loginpwd"));
            boolean passed = "0".equals(p.get("logintype"))
                    ? codeMatches(user.phone, "0", secret) : secret.equals(user.password);
            if (!passed) {
                return fail("0".equals(p.get("logintype")) ? "验证码错误" : "用户名或密码错误");
            }
            String sessionId = UUID.randomUUID().toString().replace("-", "");
            sessions.put(sessionId, user.phone);
            Map<String, Object> r = ok("登录成功");
            r.put("sessionId", sessionId);
            r.put("usrName", user.name);
            r.put("idNo", user.idNo);
            r.put("relAuthFlag", user.relAuthFlag);
            r.put("nopwdFlag", "0");
            r.put("servicePhone", SERVICE_PHONE);
            r.put("handPw", "");
            r.put("handOpenFlag", "0");
            r.put("email", user.email);
            r.put("headUrl", user.headUrl);
            return r;
        });
        handlers.put("getHomePage", p -> {
            User user = session(p);
            if (user == null) {
                return expired();
            }
            Map<String, Object> r = ok("");
            r.put("sysMsg", sysMsg);
            r.put("picList", new ArrayList<>());
            r.put("msgList", new ArrayList<>());
            return r;
        });
        handlers.put("homeIndex", p -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("topPictures", pictures("top", 2));
            data.put("middlePictures", pictures("middle", 1));
            data.put("bottomPictures", pictures("bottom", 3));
            Map<String, Object> r = envelopeB(1, "成功");
            r.put("data", data);
            return r;
        });
        handlers.put("userCenter", p -> {
            User user = session(p);
            if (user == null) {
                return expired();
            }
            User ref = user.refTel == null ? null : users.get(user.refTel);
            Map<String, Object> r = ok("");
            r.put("servicePhone", SERVICE_PHONE);
            r.put("refName", ref == null ? "" : ref.name);
            r.put("refTel", user.refTel == null ? "" : user.refTel);
            r.put("usrName", user.name);
            r.put("usrLvl", user.level);
            r.put("usrLvlFlag", 0);
            r.put("relAuthFlag", user.relAuthFlag);
            r.put("handPw", "");
            r.put("handOpenFlag", "0");
            r.put("email", user.email);
            r.put("headUrl", user.headUrl);
            return r;
        });
        handlers.put("forgetPwd", p -> {
            User user = users.get(p.get("usrTel"));
            if (user == null) {
                return fail("该手机号未注册");
            }
            if (!codeMatches(user.phone, "6", null)) {
                return fail("请先获取验证码");
            }
            user.password = decrypt(p.get("loginpwd"));
            return ok("密码重置成功");
        });
        handlers.put("modifyPwd", p -> {
            User user = session(p);
            if (user == null) {
                return expired();
            }
            if (!decrypt(p.get("oldloginpwd")).equals(user.password)) {
                return fail("原密码错误");
            }
            user.password = decrypt(p.get("loginpwd"));
            return ok("修改成功");
        });
        handlers.put("feedBack", p -> {
            User user = session(p);
            if (user == null) {
                return expired();
            }
            feedbacks.add(user.phone + "/" + p.get("tel") + "/" + p.get("advice"));
            return ok("提交成功");
        });
        handlers.put("addEmailInfo", p -> {
            User user = session(p);
            if (user == null) {
                return envelopeB(1901, "登录已失效，请重新登录");
            }
            user.email = p.get("email");
            return envelopeB(0, "邮箱设置成功");
        });
        handlers.put("pictureUpload", p -> {
            byte[] file = p.get("file.id") == null ? null : received.remove(p.get("file.id"));
            if (file == null || file.length == 0) {
                return envelopeB(1, "没有收到文件");
            }
            String path = "files/" + p.get("file.id") + "/" + p.get("file");
            files.put("/" + path, file);
            Map<String, Object> r = envelopeB(0, "上传成功");
            r.put("data", url() + path);
            return r;
        });
        handlers.put("addHeadUrl", p -> {
            User user = session(p);
            if (user == null) {
                return envelopeB(1901, "登录已失效，请重新登录");
            }
            String headUrl = p.get("headUrl");
            if (headUrl == null || !headUrl.startsWith(url()) || !files.containsKey("/" + headUrl.substring(url().length()))) {
                return envelopeB(1, "头像地址无效");
            }
            user.headUrl = headUrl;
            return envelopeB(0, "头像设置成功");
        });
    }

    /** A picture under img/ (banners, invitation posters, the upgrade page): one plain colour, told apart by its name. */
    private static byte[] picture(String name) throws IOException {
        int height = name.startsWith("top") ? 333 : name.startsWith("middle") ? 208 : name.startsWith("bottom") ? 250 : 1334;
        BufferedImage image = new BufferedImage(750, height, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor(Math.floorMod(name.hashCode() * 47, 360) / 360f, 0.5f, 0.85f));
        g.fillRect(0, 0, 750, height);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private List<Map<String, Object>> pictures(String place, int count) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            Map<String, Object> pic = new LinkedHashMap<>();
            pic.put("pictureUrl", url() + "img/" + place + i + ".png");
            pic.put("jumpUrl", url() + "h5/" + place + i + ".html");
            list.add(pic);
        }
        return list;
    }

    /** The user of the request's sessionId, or null for an unknown one. */
    User session(Map<String, String> p) {
        String phone = p.get("sessionId") == null ? null : sessions.get(p.get("sessionId"));
        return phone == null ? null : users.get(phone);
    }

    /** Whether the code sent for this phone and type is the given one (any sent code where code is null). */
    boolean codeMatches(String phone, String smsType, String code) {
        String sent = smsCodes.get(phone + "/" + smsType);
        return sent != null && (code == null || sent.equals(code));
    }

    String decrypt(String base64) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, privateKey);
        return new String(cipher.doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
    }

    static Map<String, Object> ok(String msg) {
        return envelopeA("0", msg);
    }

    static Map<String, Object> fail(String msg) {
        return envelopeA("1", msg);
    }

    static Map<String, Object> expired() {
        return envelopeA("1901", "登录已失效，请重新登录");
    }

    static Map<String, Object> envelopeA(String resCode, String resMsg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("resCode", resCode);
        r.put("resMsg", resMsg);
        return r;
    }

    static Map<String, Object> envelopeB(int code, String msg) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", msg);
        r.put("message", msg);
        r.put("success", code == 0 || code == 1);
        return r;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body;
        String type = "application/json;charset=utf-8";
        int status = 200;
        try {
            Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
            params.putAll(parseBody(ex));
            Handler handler = null;
            if (path.startsWith("/app/")) {
                requests.add(name + " " + params);
                handler = handlers.get(name);
            }
            if (handler != null) {
                body = gson.toJson(handler.handle(params)).getBytes(StandardCharsets.UTF_8);
            } else if (files.containsKey(path)) {
                String guessed = java.net.URLConnection.guessContentTypeFromName(path);
                type = guessed != null ? guessed : "application/octet-stream";
                body = files.get(path);
            } else if (path.startsWith("/img/")) {
                type = "image/png";
                body = picture(name);
            } else if (path.startsWith("/h5/")) {
                type = "text/html;charset=utf-8";
                body = ("<html><head><title>" + name + "</title></head><body>" + name + "</body></html>")
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                status = 404;
                body = "{}".getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String query) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return params;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return params;
    }

    /** Form fields of a urlencoded or multipart body (file parts are kept as their file name, their bytes in received under "<part>.id"). */
    private Map<String, String> parseBody(HttpExchange ex) throws IOException {
        String contentType = ex.getRequestHeaders().getFirst("Content-Type");
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.ISO_8859_1);
        if (contentType == null || !contentType.startsWith("multipart/")) {
            return parse(new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        Map<String, String> params = new LinkedHashMap<>();
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        for (String part : body.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (headerEnd < 0 || nameAt < 0 || nameAt > headerEnd) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            int fileAt = headers.indexOf("filename=\"");
            String value = fileAt >= 0 ? headers.substring(fileAt + 10, headers.indexOf('"', fileAt + 10))
                    : part.substring(headerEnd + 4, part.length() - 2);
            params.put(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (fileAt >= 0) {
                String id = UUID.randomUUID().toString().replace("-", "");
                received.put(id, part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
                params.put(name + ".id", id);
            }
        }
        return params;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] readResource(String name) throws IOException {
        InputStream in = GfkgjServer.class.getResourceAsStream(name);
        return in != null ? readAll(in) : Files.readAllBytes(Paths.get("stubs/server", name));
    }
}
