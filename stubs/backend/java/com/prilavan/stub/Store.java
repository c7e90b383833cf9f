// Stand-in for the app's HTTP backend (not available): the in-memory state behind every endpoint,
// with the seed catalogue from prilavan-seed.json and the hooks tests use.
package com.prilavan.stub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * In-memory state of the backend stand-in. Every endpoint reads and changes it; its public
 * methods use java.util types only, so tests in another class loader can read it.
 */
public final class Store {

    /** One endpoint: computes the reply (a Map/List turned into JSON, or a {@link Reply}). */
    interface Route {
        Object handle(P p);
    }

    /** An HTTP reply. */
    static final class Reply {
        final int status;
        final String contentType;
        final byte[] body;

        Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        static Reply html(String title, String body) {
            String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body>" + body + "</body></html>";
            return new Reply(200, "text/html;charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
    }

    final String base;
    final Map<String, Object> seed;
    final Map<String, Route> routes = new HashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private long seq = 1000;
    private final Object held = new Object();
    private boolean holding;

    // accounts
    final List<Map<String, Object>> users = new ArrayList<>();
    final Map<String, String> smsCodes = new LinkedHashMap<>();
    final List<Map<String, Object>> errorReports = new ArrayList<>();
    final List<String> loginReports = new ArrayList<>();
    final Map<String, String> weChatUsers = new HashMap<>();
    String faceLoginUser;
    Map<String, Object> version;

    // family, carts, orders, payments, addresses, health, wallet
    final List<Map<String, Object>> family = new ArrayList<>();
    final List<Map<String, Object>> carts = new ArrayList<>();
    final List<Map<String, Object>> songyaoCarts = new ArrayList<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> payments = new ArrayList<>();
    final List<Map<String, Object>> addresses = new ArrayList<>();
    final List<Map<String, Object>> measurements = new ArrayList<>();
    final List<Map<String, Object>> testSwitches = new ArrayList<>();
    final List<Map<String, Object>> reminders = new ArrayList<>();
    final List<Map<String, Object>> fuelCards = new ArrayList<>();
    final List<Map<String, Object>> bankCards = new ArrayList<>();
    final List<Map<String, Object>> walletLogs = new ArrayList<>();

    // orders paid by a test (markOrderPaid)
    final java.util.Set<String> paidOrders = new java.util.LinkedHashSet<>();

    Store(String base) {
        this.base = base;
        this.seed = loadSeed(base);
        this.version = new LinkedHashMap<>(map(seed.get("version")));
        for (Object u : list(seed.get("users"))) {
            users.add(J.copy(map(u)));
        }
        StartApi.register(this);
        AccountApi.register(this);
        FamilyApi.register(this);
        MallApi.register(this);
        OrderApi.register(this);
        HealthApi.register(this);
        WalletApi.register(this);
        LifeApi.register(this);
        PointsApi.register(this);
        SongyaoApi.register(this);
    }

    // ------------------------------------------------------------------ hooks for tests

    /** Every request received, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** Forgets the requests received so far: each test sees only its own. */
    public void forgetRequests() {
        requests.clear();
    }

    /** The requests received on one path (e.g. "loginin.html"), oldest first. */
    public List<Request> requests(String path) {
        List<Request> out = new ArrayList<>();
        for (Request r : requests) {
            if (r.path.equals(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /** The last SMS code the app asked to send to this phone (recorded, never sent), or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Error reports the app posted (client, errorInfo, interfaceName, parameters). */
    public synchronized List<Map<String, Object>> errorReports() {
        return castList(J.plain(errorReports));
    }

    /** The user ids the splash screen reported (SETLOGINNUMBER "nick"), oldest first. */
    public synchronized List<String> loginReports() {
        return new ArrayList<>(loginReports);
    }

    /** All accounts (copies). */
    public synchronized List<Map<String, Object>> users() {
        return castList(J.plain(users));
    }

    /** The account with this zid, mobile or member number (a copy), or null. */
    public synchronized Map<String, Object> user(String idOrPhone) {
        Map<String, Object> u = findUser(idOrPhone);
        return u == null ? null : J.copy(u);
    }

    /** Creates an account as registration does and returns it (a copy). */
    public synchronized Map<String, Object> addUser(String mobile, String password) {
        return J.copy(AccountApi.createUser(this, mobile, password, null));
    }

    /**
     * Holds replies back until called with false (at most 5 s each), as a network slower than the
     * screen would: a test shows a screen first and then lets its replies come.
     */
    public void holdReplies(boolean hold) {
        synchronized (held) {
            holding = hold;
            held.notifyAll();
        }
    }

    /** Waits while replies are held (called before a request is handled, outside the store's lock). */
    void awaitRelease() {
        long end = System.currentTimeMillis() + 5000;
        synchronized (held) {
            for (long left = 5000; holding && left > 0; left = end - System.currentTimeMillis()) {
                try {
                    held.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    /** Opens or closes registration (the "can_regist" switch the login screen reads). */
    public synchronized void setRegistrationOpen(boolean open) {
        Map<String, Object> param = row("parameters", "p_key", "can_regist");
        if (param != null) {
            param.put("p_value", open ? "1" : "0");
        }
    }

    /** Lets face sign-in succeed as this user (null: refuse, the default). */
    public synchronized void setFaceLoginAllowed(String userZid) {
        faceLoginUser = userZid;
    }

    /** Ties a WeChat unionid to an account, so WeChat sign-in with it succeeds. */
    public synchronized void setWeChatUser(String unionid, String userZid) {
        weChatUsers.put(unionid, userZid);
    }

    /** The version the update check offers; updatefile is served at base + "download/" + file. */
    public synchronized void setLatestVersion(String version, String file) {
        this.version.put("version", version);
        this.version.put("updatefile", base + "download/" + file);
    }

    /** Sets whether the app may run ("true") or must close with this reminder ("false"). */
    public synchronized void setAppAvailable(boolean available, String reminding) {
        this.version.put("app_is_available", available ? "true" : "false");
        this.version.put("app_reminding", reminding);
    }

    /**
     * Marks an order (mall, phone/fuel, pharmacy) or a payment (its payId, e.g. a wallet top-up)
     * paid, as the payment service would report it.
     */
    public synchronized void markOrderPaid(String orderId) {
        paidOrders.add(orderId);
        OrderApi.paid(this, orderId);
    }

    /** Every order of every kind (copies; internal fields start with "_", lines are in "_details"). */
    public synchronized List<Map<String, Object>> orders() {
        return castList(J.plain(orders));
    }

    /** One order (a copy), or null. */
    public synchronized Map<String, Object> order(String orderId) {
        Map<String, Object> o = OrderApi.order(this, orderId);
        return o == null ? null : J.copy(o);
    }

    /** Moves a mall order on as the shop would (e.g. "40" shipped); pharmacy orders use their codes. */
    public synchronized void setOrderStatus(String orderId, String statusCode) {
        Map<String, Object> o = OrderApi.order(this, orderId);
        if (o != null) {
            if ("mall".equals(o.get("_kind")) && "40".equals(statusCode)) {
                o.put("ship_time", now());
            }
            OrderApi.setStatus(o, statusCode);
        }
    }

    /** The payments started through outside channels (payId, oids, channel, amount, pay_status). */
    public synchronized List<Map<String, Object>> payments() {
        return castList(J.plain(payments));
    }

    /** The mall cart lines of a user (copies). */
    public synchronized List<Map<String, Object>> cart(String userZid) {
        return castList(J.plain(MallApi.cart(this, userZid)));
    }

    /** The pharmacy cart lines of a user (copies). */
    public synchronized List<Map<String, Object>> songyaoCart(String userZid) {
        return castList(J.plain(SongyaoApi.cart(this, userZid)));
    }

    /** The delivery addresses of a user (copies). */
    public synchronized List<Map<String, Object>> addresses(String userZid) {
        return castList(J.plain(OrderApi.addresses(this, userZid)));
    }

    /** The stored measurements of the account with this mobile, oldest first (copies). */
    public synchronized List<Map<String, Object>> measurements(String mobile) {
        return castList(J.plain(HealthApi.of(this, mobile, null)));
    }

    /** The medication reminders of a user (copies). */
    public synchronized List<Map<String, Object>> reminders(String userZid) {
        return castList(J.plain(rows(reminders, "userid", userZid)));
    }

    /** The family relations a user set up (s_zid = user; r_zid = the member). */
    public synchronized List<Map<String, Object>> family(String userZid) {
        return castList(J.plain(FamilyApi.relations(this, userZid)));
    }

    /** Wallet balance (dianzi) of a user, or 0 when unknown. */
    public synchronized double balance(String userZid) {
        Map<String, Object> u = findUser(userZid);
        return u == null ? 0 : J.num(u.get("_dianzi"));
    }

    /** Points (jifen) of a user, or 0 when unknown. */
    public synchronized double points(String userZid) {
        Map<String, Object> u = findUser(userZid);
        return u == null ? 0 : J.num(u.get("_jifen"));
    }

    /** Gives a user a balance (dianzi), points (jifen) and a pay password (null or "": none). */
    public synchronized void setWallet(String userZid, double balance, double points, String payPassword) {
        Map<String, Object> u = findUser(userZid);
        u.put("_dianzi", balance);
        u.put("_jifen", points);
        u.put("password2", payPassword == null ? "" : payPassword);
    }

    /** Issues a coupon worth money to a user (is_open "1" unused, "0" used), valid until validDate (yyyy-MM-dd); returns its zid. */
    public synchronized String addCoupon(String userZid, double money, String validDate, String isOpen) {
        return PointsApi.issueCoupon(this, userZid, money, validDate, isOpen);
    }

    /** Gives a user a member right of this type, unused and valid until validEnd (yyyy-MM-dd); returns its zid. */
    public synchronized String addRight(String userZid, String profitType, String validEnd) {
        return PointsApi.grantRight(this, findUser(userZid), profitType, validEnd);
    }

    /** A member right (a copy), or null. */
    public synchronized Map<String, Object> right(String zid) {
        Map<String, Object> r = row("profits", "zid", zid);
        return r == null ? null : J.copy(r);
    }

    // ------------------------------------------------------------------ serving

    synchronized Reply handle(String path, Map<String, String> params) {
        requests.add(new Request(path, params));
        Route route = routes.get(path);
        if (route == null) {
            return fixed(path);
        }
        Object out = route.handle(new P(path, params));
        if (out instanceof Reply) {
            return (Reply) out;
        }
        String text = out instanceof String ? (String) out : J.text(out);
        return new Reply(200, "application/json;charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** Files that are not endpoints: images, the update package, plain pages. */
    private Reply fixed(String path) {
        if (path.startsWith("img/")) {
            return new Reply(200, "image/png", PNG);
        }
        if (path.startsWith("download/")) {
            return new Reply(200, "application/vnd.android.package-archive",
                    ("stand-in package " + version.get("version")).getBytes(StandardCharsets.UTF_8));
        }
        if (path.startsWith("page/")) {
            return Reply.html(path.substring(5), "<p>" + path.substring(5) + "</p>");
        }
        return new Reply(404, "text/plain;charset=utf-8", ("no such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
    }

    Map<String, Object> payment(String payId) {
        for (Map<String, Object> p : payments) {
            if (payId != null && payId.equals(p.get("payId"))) {
                return p;
            }
        }
        return null;
    }

    Map<String, Object> address(String zid) {
        for (Map<String, Object> a : addresses) {
            if (zid != null && zid.equals(a.get("zid"))) {
                return a;
            }
        }
        return null;
    }

    /** The row with this zid in a list, or null. */
    Map<String, Object> rowWithZid(List<Map<String, Object>> list, String zid) {
        for (Map<String, Object> r : list) {
            if (zid != null && zid.equals(String.valueOf(r.get("zid")))) {
                return r;
            }
        }
        return null;
    }

    static List<Map<String, Object>> rows(List<Map<String, Object>> list, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : list) {
            if (value != null && String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    // ------------------------------------------------------------------ helpers for the APIs

    String newId() {
        return String.valueOf(++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    Map<String, Object> findUser(String idOrPhone) {
        if (idOrPhone == null || idOrPhone.isEmpty()) {
            return null;
        }
        for (Map<String, Object> u : users) {
            if (idOrPhone.equals(u.get("zid"))) {
                return u;
            }
        }
        for (Map<String, Object> u : users) {
            if (idOrPhone.equals(u.get("mobile")) || idOrPhone.equals(u.get("nick"))) {
                return u;
            }
        }
        return null;
    }

    /** The public view of an account: every field but the internal ones (named "_..."). */
    static Map<String, Object> view(Map<String, Object> u) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                out.put(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** A seed table (a copy of the list is not made: APIs may change catalogue rows). */
    List<Map<String, Object>> table(String name) {
        Object t = seed.get(name);
        if (t == null) {
            t = new ArrayList<>();
            seed.put(name, t);
        }
        return castList(t);
    }

    Map<String, Object> row(String table, String field, Object value) {
        if (value == null) {
            return null;
        }
        for (Map<String, Object> r : table(table)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                return r;
            }
        }
        return null;
    }

    List<Map<String, Object>> rows(String table, String field, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : table(table)) {
            if (value == null || String.valueOf(value).equals(String.valueOf(r.get(field)))) {
                out.add(r);
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<String, Object>();
    }

    @SuppressWarnings("unchecked")
    static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> castList(Object o) {
        return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<Map<String, Object>>();
    }

    private static Map<String, Object> loadSeed(String base) {
        try (InputStream in = Store.class.getResourceAsStream("/prilavan-seed.json")) {
            if (in == null) {
                throw new IllegalStateException("prilavan-seed.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8).replace("${base}", base);
            return J.parseMap(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 1x1 PNG served for every catalogue image. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
}
