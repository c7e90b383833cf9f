// Stand-in for the app's HTTP backend (not available): coupons (money cards), points about to
// expire, and member rights (list, redeem by a store clerk).
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class PointsApi {
    private PointsApi() {
    }

    /** A coupon's state now: "1" unused, "0" used, "2" expired. */
    static String couponState(Map<String, Object> c) {
        if ("1".equals(c.get("is_open")) && J.str(c.get("vaild_date")).compareTo(Store.today()) < 0) {
            return "2";
        }
        return J.str(c.get("is_open"));
    }

    static List<Map<String, Object>> coupons(Store s, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("coupons_issued")) {
            if (uid != null && uid.equals(c.get("uid"))) {
                c.put("is_open", couponState(c));
                out.add(c);
            }
        }
        return out;
    }

    static List<Map<String, Object>> usableCoupons(Store s, String uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : coupons(s, uid)) {
            if ("1".equals(c.get("is_open"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** A right's state now: "0" unused, "2" used, "3" expired. */
    static String profitState(Map<String, Object> r) {
        if ("0".equals(r.get("profit_status")) && J.str(r.get("valid_date_end")).compareTo(Store.today()) < 0) {
            return "3";
        }
        return J.str(r.get("profit_status"));
    }

    static Map<String, Object> profitOwner(Store s, String code) {
        for (Map<String, Object> u : s.users) {
            if (code != null && (code.equals(u.get("member_card")) || code.equals(u.get("zid")))) {
                return u;
            }
        }
        return null;
    }

    /** A coupon the back office issues to uid; returns its zid. */
    static String issueCoupon(Store s, String uid, double money, String validDate, String isOpen) {
        String zid = "mc" + s.newId();
        s.table("coupons_issued").add(J.m("zid", zid, "uid", uid, "pid", uid, "card_no", "MC" + zid, "used_money", money,
                "vaild_money", money * 10, "open_date", Store.today(), "vaild_date", validDate, "is_open", isOpen,
                "remarks", "满" + J.money(money * 10) + "减" + J.money(money)));
        return zid;
    }

    /** A member right the back office grants to the member u; returns its zid. */
    static String grantRight(Store s, Map<String, Object> u, String profitType, String validEnd) {
        String zid = "pf" + s.newId();
        s.table("profits").add(J.m("zid", zid, "member_card", u.get("member_card"), "logo", s.base + "img/profit1.png",
                "profit_type", profitType, "type_id", "1", "profit_status", "0", "is_new", 1,
                "valid_date_start", Store.today(), "valid_date_end", validEnd, "use_date", "", "pharmacy_name", "",
                "server_name", "", "operator_uid", ""));
        return zid;
    }

    static void register(final Store s) {
        // mh_user_moneycard_select_json: the coupons of uid
        s.route("mh_user_moneycard_select_json.html", p -> {
            Map<String, Object> out = J.ok("");
            out.put("list", coupons(s, p.s("mh_user_moneycard_info.uid")));
            return out;
        });

        // GETGUOQIJIFEN: points of info that expire at the end of this month (points booked more
        // than a year ago and not spent since)
        s.route("getguoqijifen.html", p -> {
            Map<String, Object> u = s.findUser(p.s("info"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            String yearAgo = (Integer.parseInt(Store.today().substring(0, 4)) - 1) + Store.today().substring(4);
            double old = 0, spent = 0;
            for (Map<String, Object> l : s.walletLogs) {
                if ("2".equals(l.get("e_type")) && J.str(l.get("uid")).equals(u.get("zid"))) {
                    if (J.str(l.get("create_time")).compareTo(yearAgo) < 0) {
                        old += J.num(l.get("add_money"));
                    }
                    spent += J.num(l.get("reduce_money"));
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("sum_integral", J.points(Math.max(0, Math.min(old - spent, J.num(u.get("_jifen"))))));
            return out;
        });

        // getUserProfit: the member rights of info (member card or user id), optionally of one
        // profit_status, with the count of each status
        s.route("getUserProfit.html", p -> {
            Map<String, Object> u = profitOwner(s, p.s("info"));
            if (u == null) {
                return J.fail("会员不存在");
            }
            String want = p.s("mh_profit_info.profit_status");
            int n0 = 0, n2 = 0, n3 = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> r : s.table("profits")) {
                if (!J.str(r.get("member_card")).equals(u.get("member_card"))) {
                    continue;
                }
                String st = profitState(r);
                r.put("profit_status", st);
                n0 += "0".equals(st) ? 1 : 0;
                n2 += "2".equals(st) ? 1 : 0;
                n3 += "3".equals(st) ? 1 : 0;
                if (want == null || want.equals(st)) {
                    list.add(r);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("userInfo", J.m("member_card", u.get("member_card"), "real_name", u.get("real_name")));
            List<Object> numbers = new ArrayList<>();
            numbers.add(J.m("status_0", String.valueOf(n0), "status_2", String.valueOf(n2), "status_3", String.valueOf(n3)));
            out.put("profitNumber", numbers);
            out.put("profitList", list);
            return out;
        });

        // setProfitUsed: redeems right mh_profit_info.zid (by the clerk operator_uid when given)
        s.route("setProfitUsed.html", p -> {
            Map<String, Object> r = s.row("profits", "zid", p.s("mh_profit_info.zid"));
            if (r == null) {
                return J.fail("权益不存在");
            }
            String st = profitState(r);
            if (!"0".equals(st)) {
                return J.fail("3".equals(st) ? "该权益已过期" : "该权益已使用");
            }
            Map<String, Object> clerk = null;
            if (p.has("mh_profit_info.operator_uid")) {
                for (Map<String, Object> u : s.users) {
                    if (p.s("mh_profit_info.operator_uid").equals(u.get("_server_id"))) {
                        clerk = u;
                    }
                }
                if (clerk == null) {
                    return J.fail("店员信息无效");
                }
            }
            r.put("profit_status", "2");
            r.put("is_new", 0);
            r.put("use_date", Store.today());
            r.put("operator_uid", p.s("mh_profit_info.operator_uid", ""));
            r.put("server_name", clerk == null ? "" : clerk.get("real_name"));
            Map<String, Object> ph = clerk == null ? null : s.row("pharmacies", "zid", clerk.get("_pharmacy"));
            r.put("pharmacy_name", ph == null ? "" : ph.get("title"));
            return J.ok("使用成功");
        });

        // paySROrderByProfit: pays order info with one unused right of its buyer
        s.route("paySROrderByProfit.html", p -> {
            Map<String, Object> o = OrderApi.order(s, p.s("info"));
            if (o == null || !WalletApi.unpaid(o)) {
                return J.fail("订单不存在");
            }
            Map<String, Object> u = s.findUser(WalletApi.buyer(o));
            for (Map<String, Object> r : s.table("profits")) {
                if (u != null && J.str(r.get("member_card")).equals(u.get("member_card")) && "0".equals(profitState(r))) {
                    r.put("profit_status", "2");
                    r.put("use_date", Store.today());
                    o.put("pay_type", 6);
                    OrderApi.settle(s, o);
                    return J.ok("兑换权益成功");
                }
            }
            return J.fail("没有可用的权益");
        });
    }
}
