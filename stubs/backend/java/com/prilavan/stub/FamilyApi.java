// Stand-in for the app's HTTP backend (not available): family members (relations), community
// members and the recommender, and medication reminders (including the "bought medicine without a
// reminder yet" list).
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class FamilyApi {
    private FamilyApi() {
    }

    /** The family relations s_zid = user (who follows whom). */
    static List<Map<String, Object>> relations(Store s, String userZid) {
        return Store.rows(s.family, "s_zid", userZid);
    }

    static String lastMeasure(Store s, Map<String, Object> u) {
        List<Map<String, Object>> all = HealthApi.of(s, J.str(u.get("mobile")), null);
        return all.isEmpty() ? "暂无" : J.str(all.get(all.size() - 1).get("MeasureTime"));
    }

    static Map<String, Object> member(Store s, Map<String, Object> u) {
        Map<String, Object> level = s.row("levels", "level_id", u.get("level_id"));
        return J.m("r_zid", u.get("zid"), "member_name", u.get("zid"), "mobile", u.get("mobile"), "nick", u.get("nick"),
                "real_name", u.get("real_name"), "face_img", image(u.get("face_img")),
                "id_no", "".equals(u.get("id_no")) ? null : u.get("id_no"),
                "level_name", level == null ? "" : level.get("level_name"), "all_in_integral", J.num(u.get("integral_sum")),
                "MeasureTime", lastMeasure(s, u));
    }

    /** An account without a picture answers none (not ""). */
    static Object image(Object faceImg) {
        return OrderApi.empty(faceImg) ? null : faceImg;
    }

    /** Bought medicines (paid order lines) of a user that have no reminder and were not dismissed. */
    static List<Map<String, Object>> pending(Store s, String uid) {
        List<Object> done = new ArrayList<>();
        for (Map<String, Object> r : Store.rows(s.reminders, "userid", uid)) {
            done.add(r.get("_detail"));
        }
        Map<String, Object> u = s.findUser(uid);
        if (u != null) {
            done.addAll(Store.list(u.get("_tixing_done")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.orders) {
            boolean mine = uid != null && uid.equals(o.get("buyer_uid"));
            boolean paid = !"0".equals(o.get("order_status_code")) && !"-1".equals(o.get("order_status_code"));
            if (!mine || !paid || "life".equals(o.get("_kind"))) {
                continue;
            }
            for (Map<String, Object> d : OrderApi.details(o)) {
                if (!done.contains(d.get("zid"))) {
                    out.add(J.m("id", d.get("zid"), "product_title", d.get("product_title"),
                            "order_time", o.get("pay_time")));
                }
            }
        }
        return out;
    }

    static void register(final Store s) {
        // FAIMLY: the family members of mh_user_relation_info.s_zid
        s.route("faimly.html", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : relations(s, p.s("mh_user_relation_info.s_zid"))) {
                Map<String, Object> u = s.findUser(J.str(r.get("r_zid")));
                if (u == null) {
                    continue;
                }
                Map<String, Object> v = member(s, u);
                v.put("zid", r.get("zid"));
                v.put("relation_name", r.get("relation_name"));
                v.put("checked", false);
                list.add(v);
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(list, Math.max(1, p.i("page_num", 1)), count));
            out.put("total_pages", String.valueOf(J.pages(list.size(), count)));
            out.put("isShow", false);
            return out;
        });

        // GETGUANXI: the relation kinds a member can be added as
        s.route("getguanxi.html", p -> J.ok(s.table("relation_types")));

        // ADDFAMILY: info = the member's phone, s_zid = me, relation = a relation kind (z_key)
        s.route("addfamily.html", p -> {
            Map<String, Object> me = s.findUser(p.s("mh_user_relation_info.s_zid"));
            Map<String, Object> other = s.findUser(p.s("info"));
            Map<String, Object> kind = s.row("relation_types", "z_key", p.s("mh_user_relation_info.relation"));
            if (me == null) {
                return J.fail("请先登录");
            }
            if (other == null) {
                return J.fail("该手机号尚未注册");
            }
            if (other == me) {
                return J.fail("不能添加自己");
            }
            if (kind == null) {
                return J.fail("请选择关系");
            }
            for (Map<String, Object> r : relations(s, J.str(me.get("zid")))) {
                if (J.str(r.get("r_zid")).equals(other.get("zid"))) {
                    return J.fail("该成员已添加");
                }
            }
            s.family.add(J.m("zid", s.newId(), "s_zid", me.get("zid"), "r_zid", other.get("zid"),
                    "relation", kind.get("z_key"), "relation_name", kind.get("z_value"), "create_time", Store.now()));
            return J.ok("添加成功");
        });

        // DELETECHENGYUAN: info = comma-separated relation ids
        s.route("deletechengyuan.html", p -> {
            List<String> ids = MallApi.ids(p.s("info"));
            int before = s.family.size();
            OrderApi.removeAll(s.family, ids);
            return before == s.family.size() ? J.fail("请选择要删除的成员") : J.ok("删除成功");
        });

        // COMMUNITY: the members community_creater recommended (their recommend_parent is his number)
        s.route("community.html", p -> {
            Map<String, Object> me = s.findUser(p.s("mh_community_info.community_creater"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> u : s.users) {
                if (me != null && u != me && (J.str(u.get("recommend_parent")).equals(me.get("nick"))
                        || J.str(u.get("recommend_parent")).equals(me.get("mobile")))) {
                    Map<String, Object> v = member(s, u);
                    v.put("zid", u.get("zid"));
                    v.put("relation_name", "社区成员");
                    list.add(v);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            return out;
        });

        // GETPARENT: who recommended info (a member, or a manager of the seed)
        s.route("getparent.html", p -> {
            Map<String, Object> me = s.findUser(p.s("info"));
            List<Object> value = new ArrayList<>();
            if (me != null) {
                String code = J.str(me.get("recommend_parent"));
                Map<String, Object> parent = code == null || code.isEmpty() ? null : s.findUser(code);
                Map<String, Object> manager = s.row("managers", "code", code);
                if (parent != null) {
                    value.add(J.m("face_img", image(parent.get("face_img")), "real_name", parent.get("real_name"),
                            "mobile", parent.get("mobile")));
                } else if (manager != null) {
                    value.add(J.m("face_img", manager.get("face_img"), "real_name", manager.get("name"),
                            "mobile", manager.get("tel")));
                }
            }
            return J.ok(value);
        });

        // GETTIXING: medicines user_id bought that have no reminder yet
        s.route("gettixing.html", p -> {
            if (s.findUser(p.s("user_id")) == null) {
                return J.fail("用户不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("list", pending(s, p.s("user_id")));
            return out;
        });

        // DELETETIXING: dismisses the bought medicine info (all of them without info)
        s.route("deletetixing.html", p -> {
            Map<String, Object> u = s.findUser(p.s("user_id"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            List<Object> done = Store.list(u.get("_tixing_done"));
            u.put("_tixing_done", done);
            for (Map<String, Object> x : pending(s, p.s("user_id"))) {
                if (!p.has("info") || p.s("info").equals(x.get("id"))) {
                    done.add(x.get("id"));
                }
            }
            return J.ok("");
        });

        // medicineRemindJson: info {distinction "1" new / "0" edit, zid (reminder to edit, or the
        // bought line a new one is for), userid, take_name, drugs_name, take_amount,
        // take_time ("<meal> <h>时<m>分"), start_time, end_time}
        s.route("medicineRemindJson.html", p -> {
            Map<String, Object> info = p.info();
            if (s.findUser(J.str(info.get("userid"))) == null) {
                return J.fail("用户不存在");
            }
            if (OrderApi.empty(info.get("drugs_name")) || OrderApi.empty(info.get("take_time"))) {
                return J.fail("请填写完整的提醒信息");
            }
            Map<String, Object> r;
            if ("0".equals(info.get("distinction"))) {
                r = s.rowWithZid(s.reminders, J.str(info.get("zid")));
                if (r == null) {
                    return J.fail("提醒不存在");
                }
            } else {
                r = new LinkedHashMap<>();
                r.put("zid", s.newId());
                r.put("_detail", info.get("zid"));
                r.put("create_time", Store.now());
                r.put("state", "1");
                s.reminders.add(r);
            }
            String when = J.str(info.get("take_time")).trim();
            int sp = when.lastIndexOf(' ');
            r.put("userid", info.get("userid"));
            r.put("take_name", info.get("take_name"));
            r.put("drugs_name", info.get("drugs_name"));
            r.put("take_amount", info.get("take_amount"));
            r.put("time_type", sp < 0 ? "" : when.substring(0, sp).trim());
            r.put("take_time", sp < 0 ? when : when.substring(sp + 1));
            r.put("sort_time", sortTime(J.str(r.get("take_time"))));
            // no dates chosen: stored as none, so the list answers without them
            r.put("start_time", OrderApi.empty(info.get("start_time")) ? null : info.get("start_time"));
            r.put("end_time", OrderApi.empty(info.get("end_time")) ? null : info.get("end_time"));
            return J.ok("保存成功");
        });

        // getMedicineRemindListJson: the reminders of mh_medicineremind_info.userid by time of day
        s.route("getMedicineRemindListJson.html", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : Store.rows(s.reminders, "userid", p.s("mh_medicineremind_info.userid"))) {
                list.add(Store.view(r));
            }
            list.sort((a, b) -> J.str(a.get("sort_time")).compareTo(J.str(b.get("sort_time"))));
            return J.ok(list);
        });

        // medicineRemindDeleteJson: info = reminder id
        s.route("medicineRemindDeleteJson.html", p -> {
            Map<String, Object> r = s.rowWithZid(s.reminders, p.s("info"));
            if (r == null) {
                return J.fail("提醒不存在");
            }
            s.reminders.remove(r);
            return J.ok("删除成功");
        });
    }

    /** "8时30分" -> "08:30" (for ordering). */
    static String sortTime(String t) {
        String digits = t.replaceAll("[^0-9时分:]", "");
        String[] hm = digits.split("[时:]");
        try {
            int h = Integer.parseInt(hm[0]);
            int m = hm.length > 1 ? Integer.parseInt(hm[1].replace("分", "").isEmpty() ? "0" : hm[1].replace("分", "")) : 0;
            return String.format("%02d:%02d", h, m);
        } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
            return t;
        }
    }
}
