// Stand-in for the app's HTTP backend (not available): what the splash, the update check and the
// four main tabs ask for (error reports, login report, update, banners, news columns, page
// configuration, member header, points).
package com.prilavan.stub;

import java.util.List;
import java.util.Map;

final class StartApi {
    private StartApi() {
    }

    static void register(final Store s) {
        // ErrorMessage: SendErrorMessage posts info = {client, errorInfo, interfaceName, parameters}
        s.route("errormessage.html", p -> {
            Map<String, Object> info = p.info();
            info.put("time", Store.now());
            s.errorReports.add(info);
            return J.ok("");
        });

        // SETLOGINNUMBER: the splash reports nick = the stored user id (empty when signed out)
        s.route("setloginnumber.html", p -> {
            String nick = p.s("nick", "");
            s.loginReports.add(nick);
            Map<String, Object> u = s.findUser(nick);
            if (u == null) {
                return J.fail("1", "用户不存在");
            }
            u.put("login_num", J.integer(u.get("login_num")) + 1);
            return J.ok(String.valueOf(u.get("login_num")));
        });

        // UPFATE: the current release; the app offers it when its version differs
        s.route("upfate.html", p -> {
            Map<String, Object> v = s.version;
            Map<String, Object> value = J.m("zid", v.get("zid"), "version", v.get("version"),
                    "updatefile", v.get("updatefile"), "is_release", "1", "state", "1",
                    "remarks", v.get("remarks"), "create_time", v.get("create_time"),
                    "update_time", v.get("update_time"));
            Map<String, Object> out = J.ok(value);
            out.put("app_is_available", v.get("app_is_available"));
            out.put("app_reminding", v.get("app_reminding"));
            return out;
        });

        // BANNER: banners of one bunner_type
        s.route("banner.html", p -> {
            List<Map<String, Object>> list = s.rows("banners", "bunner_type",
                    p.s("mh_prilavan_bunner_info.bunner_type"));
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("total_pages", 1);
            return out;
        });

        // HOMEDATA: news columns of one column_type; without a type, the bare array of all columns
        s.route("homedata.html", p -> {
            String type = p.s("x_cms_column_info.column_type");
            if (type == null) {
                return s.table("news_columns");
            }
            return J.ok(s.rows("news_columns", "column_type", type));
        });

        // HOMEDATALIST: the articles of one column (cms_column), newest first, paged when asked
        s.route("homedatalist.html", p -> {
            List<Map<String, Object>> all = s.rows("news", "cms_column", p.s("x_cms_info.cms_column"));
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(all, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(all.size(), count));
            return out;
        });

        // BUYING: page configuration blocks of one column_type (flash sale 2, choice 3, symptoms 4,
        // brands 5, adverts 7, members 8)
        s.route("buying.html", p -> {
            List<Map<String, Object>> list = s.rows("pageconfigure", "column_type",
                    p.s("mh_pageconfigure_info.column_type"));
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("total_pages", 1);
            return out;
        });
        s.route("mh_pageconfigure_select_json.html", s.routes.get("buying.html"));

        // GETHUIYUAN: member header of info = user id; key 2 when the account is gone
        s.route("gethuiyuan.html", p -> {
            Map<String, Object> u = s.findUser(p.s("info"));
            if (u == null) {
                return J.fail("2", "用户不存在，请重新登录");
            }
            Map<String, Object> level = s.row("levels", "level_id", u.get("level_id"));
            Map<String, Object> center = J.m("zid", u.get("zid"), "nick", u.get("nick"),
                    "real_name", u.get("real_name"), "face_img", u.get("face_img"),
                    "member_card", u.get("member_card"), "level_id", u.get("level_id"),
                    "level_name", level == null ? "" : level.get("level_name"),
                    "dianzi", J.num(u.get("_dianzi")), "jifen", J.num(u.get("_jifen")));
            Map<String, Object> out = J.ok("");
            out.put("center", center);
            return out;
        });

        // GETJIFEN: points, number of family members and mall cart count of info = user id
        s.route("getjifen.html", p -> {
            Map<String, Object> u = s.findUser(p.s("info"));
            if (u == null) {
                return J.fail("2", "用户不存在，请重新登录");
            }
            Map<String, Object> out = J.ok("");
            out.put("jifen", J.points(J.num(u.get("_jifen"))));
            out.put("PersonNum", String.valueOf(FamilyApi.relations(s, (String) u.get("zid")).size()));
            int n = 0;
            for (Map<String, Object> line : MallApi.cart(s, (String) u.get("zid"))) {
                n += J.integer(line.get("amount"));
            }
            out.put("ShopCartNum", String.valueOf(n));
            return out;
        });

        // userInfoSelectJson.html: the profile of mh_user.zid (password2 is the pay password)
        s.route("userInfoSelectJson.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mh_user.zid"));
            if (u == null) {
                return J.fail("1", "用户不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("user", Store.view(u));
            return out;
        });
    }
}
