// Stand-in for the red-packet server that com.ralnebex.redpacketsdk gets its token, settings and
// log uploads from (not available): issues tokens to known IM users and signed partners, serves the
// settings to token holders and keeps the uploaded error logs.
package com.prilavan.stub;

import org.apache.commons.codec.digest.DigestUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The red-packet server on 127.0.0.1 (port 8092 from {@link #main}, the default of the system
 * property redpacket.baseurl; main also signs in IM user U100 with IM token im-token, or the user
 * and token given after the port). Form posts to api/token (IM user: appUserId or userName with imToken),
 * api/auth (partner, appUserId, timestamp, sign = sha256 hex of partner + appUserId + timestamp +
 * the partner's secret), api/setting (token) and api/log (log: JSON array text). Replies
 * {"code":"0000","message":...,"data":...}; a refusal has another code and no data.
 */
public final class RedPacketStub extends SmallServer {
    public static final long EXPIRES_IN_SECONDS = 7200;

    private final Map<String, String> imTokens = new ConcurrentHashMap<>();
    private final Map<String, String> partners = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, Object> settings = J.m("limit", "200", "minLimit", "0.1", "maxWithdrawMoney", "10000",
            "minWithdrawMoney", "1", "maxPacketCount", 50, "greetings", Arrays.asList("恭喜发财", "大吉大利"), "isSha256", true);
    private final List<Map<String, Object>> logs = new ArrayList<>();

    private RedPacketStub(int port) {
        super(port);
    }

    public static RedPacketStub start(int port) {
        return new RedPacketStub(port);
    }

    public static void main(String[] args) throws InterruptedException {
        RedPacketStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        stub.addImUser(args.length > 1 ? args[1] : "U100", args.length > 2 ? args[2] : "im-token");
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }

    /** An IM user the IM service signed in with this token. */
    public void addImUser(String userId, String imToken) {
        imTokens.put(userId, imToken);
    }

    public void addPartner(String partner, String secret) {
        partners.put(partner, secret);
    }

    /** The user a red-packet token was issued to, or null. */
    public String holder(String token) {
        return tokens.get(token);
    }

    public Map<String, Object> settings() {
        return settings;
    }

    /** The uploaded log entries, oldest first. */
    public List<Map<String, Object>> logs() {
        synchronized (logs) {
            return new ArrayList<>(logs);
        }
    }

    @Override
    Reply handle(String path, Map<String, String> query, Map<String, String> p) {
        switch (path) {
            case "api/token": {
                String user = p.containsKey("appUserId") ? p.get("appUserId") : p.get("userName");
                if (user == null || p.get("imToken") == null || !p.get("imToken").equals(imTokens.get(user))) {
                    return refusal("1001", "IM token invalid");
                }
                return issue(user);
            }
            case "api/auth": {
                String secret = p.get("partner") == null ? null : partners.get(p.get("partner"));
                if (secret == null || p.get("sign") == null
                        || !p.get("sign").equals(DigestUtils.sha256Hex(p.get("partner") + p.get("appUserId") + p.get("timestamp") + secret))) {
                    return refusal("1002", "sign invalid");
                }
                return issue(p.get("appUserId"));
            }
            case "api/setting":
                if (p.get("token") == null || !tokens.containsKey(p.get("token"))) {
                    return refusal("3001", "token invalid");
                }
                return Reply.json(J.m("code", "0000", "message", "ok", "data", settings));
            case "api/log": {
                Object entries = J.parse(p.get("log"));
                if (!(entries instanceof List)) {
                    return refusal("4001", "log unreadable");
                }
                synchronized (logs) {
                    for (Object entry : (List<?>) entries) {
                        logs.add(J.parseMap(J.text(entry)));
                    }
                }
                return Reply.json(J.m("code", "0000", "message", "ok"));
            }
            default:
                return new Reply(404, J.text(J.m("code", "404", "message", "no such path")));
        }
    }

    private Reply issue(String user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return Reply.json(J.m("code", "0000", "message", "ok", "data", J.m("token", token, "expiresIn", EXPIRES_IN_SECONDS)));
    }

    private static Reply refusal(String code, String message) {
        return Reply.json(J.m("code", code, "message", message));
    }
}
