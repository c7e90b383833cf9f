// Stand-in for the app's HTTP backend (not available): accounts — registration, sign-in, SMS
// codes (recorded, never sent), passwords, profile, WeChat/face settings, linked accounts.
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class AccountApi {
    private AccountApi() {
    }

    /** The fields the profile updates may change (mh_user.* / mh_user_info.*). */
    private static final String[] PROFILE = {"real_name", "id_no", "height", "sex", "mobile", "birthday",
            "email", "address", "face_img", "is_open_face", "face_login_img"};

    static Map<String, Object> createUser(Store s, String mobile, String password, String recommendParent) {
        String zid = s.newId();
        Map<String, Object> u = J.m("zid", zid, "nick", nextMemberNo(s), "mobile", mobile,
                "password1", password, "real_name", "", "face_img", defaultFace(s), "level_id", "1",
                "vip_level_id", "1", "member_card", String.format("8800%08d", Long.parseLong(zid)),
                "recommend_parent", recommendParent == null ? "" : recommendParent,
                "state", "1", "stopped", "0", "vaild_type", "1", "sys_role", 0, "is_app", 1,
                "is_receive", "1", "is_open_face", "0", "login_num", 0, "integral_sum", 0,
                "create_time", Store.now(), "update_time", Store.now(),
                "_dianzi", 0.0, "_jifen", 0.0, "_server_id", "", "_linked", new ArrayList<String>());
        s.users.add(u);
        return u;
    }

    /** The picture an account shows until its owner sets one (the app loads it and never expects "" or null). */
    static String defaultFace(Store s) {
        return s.base + "img/face_default.png";
    }

    static String nextMemberNo(Store s) {
        int n = 20000001 + s.users.size();
        while (s.findUser(String.valueOf(n)) != null) {
            n++;
        }
        return String.valueOf(n);
    }

    /** The sign-in reply: key 0, balance, points, clerk id and the account. */
    static Map<String, Object> signedIn(Map<String, Object> u, String userField, boolean asList) {
        Map<String, Object> out = J.ok("登录成功");
        out.put("dianzi", J.money(J.num(u.get("_dianzi"))));
        out.put("jifen", J.points(J.num(u.get("_jifen"))));
        out.put("server_id", u.get("_server_id"));
        List<Object> one = new ArrayList<>();
        one.add(Store.view(u));
        out.put(userField, asList ? one : Store.view(u));
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<String> linked(Map<String, Object> u) {
        Object l = u.get("_linked");
        if (!(l instanceof List)) {
            l = new ArrayList<String>();
            u.put("_linked", l);
        }
        return (List<String>) l;
    }

    static void register(final Store s) {
        // CANREGEIST: the switch parameter named by info (p_value "0" = registration closed)
        s.route("canregeist.html", p -> {
            Map<String, Object> param = s.row("parameters", "p_key", p.s("info"));
            if (param == null) {
                return J.fail("没有该参数");
            }
            Map<String, Object> out = J.ok("");
            out.put("parameters", param);
            return out;
        });

        // LOGININ: nick (mobile or member number) + password
        s.route("loginin.html", p -> {
            Map<String, Object> u = s.findUser(p.s("nick"));
            if (u == null || !String.valueOf(u.get("password1")).equals(p.s("password"))) {
                return J.fail("用户名或密码错误");
            }
            if ("1".equals(u.get("stopped"))) {
                return J.fail("该账号已停用");
            }
            u.put("login_num", J.integer(u.get("login_num")) + 1);
            return signedIn(u, "user_info", true);
        });

        // GETYANZHENGMA: records the code for the phone; info "1" = new registration (mobile must be
        // free), "0" = an existing account (nick = its phone) — then the reply names it
        s.route("getyanzhengma.html", p -> {
            if ("1".equals(p.s("info"))) {
                String mobile = p.s("mobile", "");
                if (mobile.isEmpty()) {
                    return J.fail("请输入手机号");
                }
                if (s.findUser(mobile) != null) {
                    return J.fail("该手机号已注册");
                }
                s.smsCodes.put(mobile, p.s("code"));
                return J.ok("验证码已发送");
            }
            Map<String, Object> u = s.findUser(p.s("nick"));
            if (u == null) {
                return J.fail("该手机号未注册");
            }
            s.smsCodes.put(String.valueOf(u.get("mobile")), p.s("code"));
            Map<String, Object> out = J.ok("验证码已发送");
            out.put("mobile", u.get("mobile"));
            out.put("zid", u.get("zid"));
            List<Object> info = new ArrayList<>();
            info.add(Store.view(u));
            out.put("info", info);
            return out;
        });

        // GETNEWNICK: the member number the next registration gets
        s.route("getnewnick.html", p -> J.ok(nextMemberNo(s)));

        // GETNAMEBUCN: the name behind a manager number (recommend_parent); key 2 when unknown
        s.route("getnamebucn.html", p -> {
            String no = p.s("recommend_parent", "");
            Map<String, Object> m = s.row("managers", "code", no);
            if (m != null) {
                return J.ok(m.get("name"));
            }
            Map<String, Object> u = s.findUser(no);
            if (u != null && !no.isEmpty()) {
                Object name = u.get("real_name");
                return J.ok(name == null || "".equals(name) ? u.get("nick") : name);
            }
            return J.fail("2", "经理号不存在");
        });

        // REGEIST: nick (member number from GETNEWNICK), mobile, recommend_parent, password
        s.route("regeist.html", p -> {
            String mobile = p.s("mobile", "");
            if (mobile.isEmpty() || !p.has("password")) {
                return J.fail("请填写完整信息");
            }
            if (s.findUser(mobile) != null) {
                return J.fail("该手机号已注册");
            }
            Map<String, Object> u = createUser(s, mobile, p.s("password"), p.s("recommend_parent"));
            String nick = p.s("nick", "");
            Map<String, Object> holder = s.findUser(nick);
            if (!nick.isEmpty() && (holder == null || holder == u)) {
                u.put("nick", nick);
            }
            return J.ok("注册成功");
        });

        // CONFIRMPASSWORD: new password1 for mh_user_info.zid (after the SMS check)
        s.route("confirmpassword.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mh_user_info.zid"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            u.put("password1", p.s("mh_user_info.password1"));
            u.put("update_time", Store.now());
            return J.ok("密码重置成功");
        });

        // CHANGEPWD: old password1, new password2
        s.route("changepwd.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mh_user_info.zid"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            if (!String.valueOf(u.get("password1")).equals(p.s("mh_user_info.password1"))) {
                return J.fail("原密码错误");
            }
            if (!p.has("mh_user_info.password2")) {
                return J.fail("请输入新密码");
            }
            u.put("password1", p.s("mh_user_info.password2"));
            u.put("update_time", Store.now());
            return J.ok("密码修改成功");
        });

        // WEIXINISHAVE: key 0 signs in the account tied to app_unionid (bound here or by a test's
        // setWeChatUser), key 1 asks to bind one
        s.route("weixinishave.html", p -> {
            Map<String, Object> u = byUnionid(s, p.s("app_unionid"));
            if (u == null) {
                return J.fail("1", "该微信未绑定账号");
            }
            return signedIn(u, "value", false);
        });

        // WEIXINPANDUAN: ties app_unionid (and openid, avatar) to the account with phone nick
        s.route("weixinpanduan.html", p -> {
            Map<String, Object> u = s.findUser(p.s("nick"));
            if (!p.has("app_unionid")) {
                return J.fail("微信授权失败");
            }
            if (u == null) {
                return J.fail("该手机号未注册");
            }
            u.put("app_unionid", p.s("app_unionid"));
            u.put("open_id", p.s("openid"));
            if (p.has("face_img") && defaultFace(s).equals(u.get("face_img"))) {
                u.put("face_img", p.s("face_img"));
            }
            Map<String, Object> out = signedIn(u, "value", false);
            out.put("value", Store.view(u));
            return out;
        });

        // FACELOGIN: turns face sign-in on/off for mh_user_info.zid, optionally with the photo
        s.route("facelogin.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mh_user_info.zid"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            u.put("is_open_face", p.s("mh_user_info.is_open_face", "0"));
            if (p.has("mh_user_info.face_login_img")) {
                u.put("face_login_img", p.s("mh_user_info.face_login_img"));
            }
            return J.ok("设置成功");
        });

        // FACELOGININ: the face settings of info = user id; a sign-in by photo (param "image")
        // succeeds only for the account a test allowed (setFaceLoginAllowed)
        s.route("faceloginin.html", p -> {
            Map<String, Object> u;
            if (p.has("image")) {
                u = s.faceLoginUser == null ? null : s.findUser(s.faceLoginUser);
                if (u == null || !"1".equals(u.get("is_open_face"))) {
                    return J.fail("人脸识别失败");
                }
            } else {
                u = s.findUser(p.s("info"));
                if (u == null) {
                    return J.fail("用户不存在");
                }
            }
            return signedIn(u, "user_info", false);
        });

        // BINDCN: info {zx_nick, zx_password, zid = the holder's ID number}
        s.route("bindcn.html", p -> {
            Map<String, Object> u = null;
            String idNo = p.in("zid");
            for (Map<String, Object> x : s.users) {
                if (idNo != null && !idNo.isEmpty() && idNo.equals(x.get("id_no"))) {
                    u = x;
                }
            }
            if (u == null) {
                return J.fail("请先完善个人档案");
            }
            if (p.in("zx_nick") == null || p.in("zx_nick").isEmpty()) {
                return J.fail("请输入CN账号");
            }
            u.put("zx_nick", p.in("zx_nick"));
            u.put("_zx_password", p.in("zx_password"));
            return J.ok("绑定成功");
        });

        // BINDNEWUSER: links the account with phone tel to the account info
        s.route("bindnewuser.html", p -> {
            Map<String, Object> me = s.findUser(p.s("info"));
            Map<String, Object> other = s.findUser(p.s("tel"));
            if (me == null) {
                return J.fail("用户不存在");
            }
            if (other == null) {
                return J.fail("该手机号未注册");
            }
            if (other == me) {
                return J.fail("不能绑定当前账号");
            }
            String oz = (String) other.get("zid");
            String mz = (String) me.get("zid");
            if (linked(me).contains(oz)) {
                return J.fail("该账号已绑定");
            }
            linked(me).add(oz);
            linked(other).add(mz);
            return J.ok("绑定成功");
        });

        // GETALLUSER: the account info (first: the list's row 0 is the one in use), then the
        // accounts linked to it
        s.route("getalluser.html", p -> {
            Map<String, Object> me = s.findUser(p.s("info"));
            if (me == null) {
                return J.fail("用户不存在");
            }
            List<Object> list = new ArrayList<>();
            list.add(Store.view(me));
            for (String z : linked(me)) {
                Map<String, Object> u = s.findUser(z);
                if (u != null) {
                    list.add(Store.view(u));
                }
            }
            return J.ok(list);
        });

        // CHANGEUSER: switch from info to the linked account code
        s.route("changeuser.html", p -> {
            Map<String, Object> me = s.findUser(p.s("info"));
            Map<String, Object> other = s.findUser(p.s("code"));
            if (me == null || other == null || !linked(me).contains(other.get("zid"))) {
                return J.fail("该账号未绑定");
            }
            Map<String, Object> out = J.ok("切换成功");
            out.put("dianzi", J.money(J.num(other.get("_dianzi"))));
            out.put("jifen", J.points(J.num(other.get("_jifen"))));
            out.put("newAppUser", Store.view(other));
            return out;
        });

        // UNBINDUSER: unlinks code from info
        s.route("unbinduser.html", p -> {
            Map<String, Object> me = s.findUser(p.s("info"));
            Map<String, Object> other = s.findUser(p.s("code"));
            if (me == null || other == null || !linked(me).remove(other.get("zid"))) {
                return J.fail("该账号未绑定");
            }
            linked(other).remove(me.get("zid"));
            return J.ok("解绑成功");
        });

        // MYINFO: the profile of mh_user.zid
        s.route("myinfo.html", s.routes.get("userInfoSelectJson.html"));

        // EXCHANGEINFO: SMS code for a new phone number (nick) — it must be free
        s.route("exchangeinfo.html", p -> {
            String phone = p.s("nick", "");
            if (phone.isEmpty()) {
                return J.fail("请输入手机号");
            }
            if (s.findUser(phone) != null) {
                return J.fail("该手机号已被使用");
            }
            s.smsCodes.put(phone, p.s("code"));
            return J.ok("验证码已发送");
        });

        // EXCHANGEMOREINFO: profile fields mh_user.* of mh_user.zid
        s.route("exchangemoreinfo.html", p -> updateProfile(s, p, "mh_user."));

        // PERSIONINFO: name and ID number (mh_user_info.*) of mh_user_info.zid
        s.route("persioninfo.html", p -> updateProfile(s, p, "mh_user_info."));
    }

    static Map<String, Object> byUnionid(Store s, String unionid) {
        if (unionid == null || unionid.isEmpty()) {
            return null;
        }
        if (s.weChatUsers.containsKey(unionid)) {
            return s.findUser(s.weChatUsers.get(unionid));
        }
        for (Map<String, Object> u : s.users) {
            if (unionid.equals(u.get("app_unionid"))) {
                return u;
            }
        }
        return null;
    }

    static Map<String, Object> updateProfile(Store s, P p, String prefix) {
        Map<String, Object> u = s.findUser(p.s(prefix + "zid"));
        if (u == null) {
            return J.fail("用户不存在");
        }
        String mobile = p.s(prefix + "mobile");
        if (mobile != null) {
            Map<String, Object> other = s.findUser(mobile);
            if (mobile.isEmpty() || other != null && other != u) {
                return J.fail("该手机号已被使用");
            }
        }
        for (String f : PROFILE) {
            String v = p.s(prefix + f);
            if (v == null) {
                continue;
            }
            if (v.isEmpty() && "height".equals(f)) {
                u.remove(f);
            } else {
                u.put(f, v);
            }
        }
        u.put("update_time", Store.now());
        return J.ok("保存成功");
    }
}
