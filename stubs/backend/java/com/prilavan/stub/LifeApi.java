// Stand-in for the app's HTTP backend (not available): life services — phone top-up, fuel cards,
// vouchers exchanged for points (their products, orders, delivery after payment, order lists).
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class LifeApi {
    private LifeApi() {
    }

    static Map<String, Object> product(Store s, String zid) {
        return s.row("life_products", "zid", zid);
    }

    static Map<String, Object> create(Store s, Map<String, Object> u, Map<String, Object> prod, String target, int num) {
        String zid = s.newId();
        Map<String, Object> o = J.m("zid", zid, "userid", u.get("zid"), "product_id", prod.get("zid"),
                "cardid", prod.get("cardid"), "cardnum", (double) num, "game_userid", target == null ? "" : target,
                "phone", u.get("mobile"), "face_value", J.num(prod.get("face_value")) * num,
                "pay_money", OrderApi.round(J.num(prod.get("unit_price")) * num),
                "pay_integral", OrderApi.round(J.num(prod.get("unit_price_money")) * num),
                "etype", "1", "order_type", prod.get("type"), "order_status", "0", "game_state", "0",
                "game_state_msg", "待支付", "pay_type", "", "description", prod.get("title"), "retcode", "",
                "err_msg", "", "sporder_id", "", "sporder_time", "", "order_create_time", Store.now(),
                "create_time", Store.now(), "update_time", Store.now(), "pay_time", "", "state", "1",
                "_kind", "life");
        s.orders.add(o);
        return o;
    }

    /** Paying a life order: cash (balance or outside channel) or points. */
    static void paid(Store s, Map<String, Object> o) {
        if (!"0".equals(o.get("order_status"))) {
            return;
        }
        boolean points = J.num(o.get("pay_type")) == 4;
        o.put("etype", points ? "2" : "1");
        o.put("pay_type", points ? "0" : "1");
        o.put("order_status", "2");
        o.put("game_state", "0");
        o.put("game_state_msg", "充值中");
        o.put("update_time", Store.now());
    }

    /** Delivers a paid order: the top-up (or voucher) goes out and the order succeeds. */
    static Map<String, Object> ship(Store s, Map<String, Object> o) {
        if ("0".equals(o.get("order_status"))) {
            return J.m("key", "1", "value", "订单未支付", "err_msg", "订单未支付");
        }
        if (!"3".equals(o.get("order_status"))) {
            o.put("order_status", "3");
            o.put("game_state", "1");
            o.put("game_state_msg", "充值成功");
            o.put("retcode", "1");
            o.put("sporder_id", "S" + o.get("zid"));
            o.put("sporder_time", Store.now());
            o.put("order_success_time", Store.now());
            o.put("_cardno", "C" + o.get("zid") + "0001");
            o.put("_cardpws", String.format("%08d", Math.abs(String.valueOf(o.get("zid")).hashCode()) % 100000000));
            Map<String, Object> u = s.findUser(J.str(o.get("userid")));
            if (u != null && "1".equals(o.get("etype"))) {
                double earned = Math.floor(J.num(o.get("pay_money")));
                u.put("_jifen", J.num(u.get("_jifen")) + earned);
                WalletApi.log(s, J.str(u.get("zid")), "充值订单" + o.get("zid") + "获得享积分", earned, "2");
            }
        }
        return J.m("key", "0", "value", "充值成功", "err_msg", "");
    }

    /** Creates, pays (balance or points) and delivers in one step: the direct top-ups and exchanges. */
    static Map<String, Object> direct(Store s, P p, boolean withPoints) {
        Map<String, Object> u = s.findUser(p.in("zid"));
        Map<String, Object> prod = product(s, p.in("product_id"));
        if (u == null) {
            return J.fail("用户不存在");
        }
        if (prod == null) {
            return J.fail("商品不存在");
        }
        String target = p.in("game_userid") != null ? p.in("game_userid") : p.in("phone");
        int num = Math.max(1, J.integer(p.in("cardnum")));
        Map<String, Object> o = create(s, u, prod, target, num);
        if (withPoints) {
            // the points screens offer these products at unit_price points
            o.put("pay_integral", o.get("pay_money"));
        }
        Map<String, Object> paid = WalletApi.payInside(s, J.str(o.get("zid")), null, withPoints);
        if (!"0".equals(paid.get("key"))) {
            s.orders.remove(o);
            return paid;
        }
        return ship(s, o);
    }

    static void register(final Store s) {
        // of_product_select_json: products of of_product_info.type (or one by zid), ordered
        s.route("of_product_select_json.html", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> prod : s.table("life_products")) {
                if ((!p.has("of_product_info.type") || p.s("of_product_info.type").equals(prod.get("type")))
                        && (!p.has("of_product_info.zid") || p.s("of_product_info.zid").equals(prod.get("zid")))) {
                    list.add(prod);
                }
            }
            if ("unit_price".equals(p.s("of_product_info.order_by"))) {
                Collections.sort(list, (a, b) -> Double.compare(J.num(a.get("unit_price")), J.num(b.get("unit_price"))));
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(list, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(list.size(), count));
            return out;
        });

        // ofpayCreateOrder: info {zid, product_id, game_userid (phone / fuel card), cardnum, phone}
        s.route("ofpayCreateOrder.html", p -> {
            Map<String, Object> u = s.findUser(p.in("zid"));
            Map<String, Object> prod = product(s, p.in("product_id"));
            if (u == null) {
                return J.fail("请先登录");
            }
            if (prod == null) {
                return J.fail("商品不存在");
            }
            String type = J.str(prod.get("type"));
            String target = p.in("game_userid");
            if ("1".equals(type) && (target == null || !target.matches("1\\d{10}"))) {
                return J.fail("请输入正确的手机号");
            }
            if (("3".equals(type) || "8".equals(type)) && (target == null || target.isEmpty())) {
                return J.fail("请选择加油卡");
            }
            Map<String, Object> o = create(s, u, prod, target == null ? p.in("phone") : target,
                    Math.max(1, J.integer(p.in("cardnum"))));
            Map<String, Object> out = J.ok("下单成功");
            out.put("orderid", o.get("zid"));
            return out;
        });

        // ofpayOrderShipping: delivers the paid order info
        s.route("ofpayOrderShipping.html", p -> {
            Map<String, Object> o = OrderApi.order(s, p.s("info"));
            if (o == null || !"life".equals(o.get("_kind"))) {
                return J.m("key", "1", "value", "订单不存在", "err_msg", "订单不存在");
            }
            return ship(s, o);
        });

        // phoneCharge / sinopec: direct top-up for points; cardpsw: voucher for points
        s.route("phoneCharge.html", p -> direct(s, p, true));
        s.route("sinopec.html", p -> direct(s, p, true));
        s.route("cardpsw.html", p -> direct(s, p, true));

        // getOfPayOrderList: info {userid, order_status?, pay_type 1 cash / 0 points}, paged
        s.route("getOfPayOrderList.html", p -> {
            String uid = p.in("userid");
            String status = p.in("order_status");
            String payType = p.in("pay_type");
            List<Map<String, Object>> hit = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.orders.get(i);
                if ("life".equals(o.get("_kind")) && J.str(o.get("userid")).equals(uid)
                        && (status == null || status.equals(o.get("order_status")))
                        && (payType == null || "0".equals(o.get("order_status")) || payType.equals(o.get("pay_type")))) {
                    hit.add(Store.view(o));
                }
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(hit, p.i("page_num", 1), count));
            return out;
        });

        // queryOrderInfo: the voucher of a delivered order, as the provider's XML
        s.route("queryOrderInfo.html", p -> {
            Map<String, Object> o = OrderApi.order(s, p.s("info"));
            if (o == null || !"3".equals(o.get("order_status"))) {
                return J.m("key", "1", "value", "订单未完成", "httpBack", "<orderinfo></orderinfo>");
            }
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><orderinfo><cards><card><cardno>" + o.get("_cardno")
                    + "</cardno><cardpws>" + o.get("_cardpws") + "</cardpws><expiretime>"
                    + (Integer.parseInt(Store.today().substring(0, 4)) + 1) + Store.today().substring(4)
                    + "</expiretime></card></cards></orderinfo>";
            return J.m("key", "0", "value", "", "httpBack", xml);
        });

        // getLatestOrderType: the user's latest paid life orders
        s.route("getLatestOrderType.html", p -> {
            List<Map<String, Object>> hit = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.orders.get(i);
                if ("life".equals(o.get("_kind")) && J.str(o.get("userid")).equals(p.s("info"))
                        && !"0".equals(o.get("order_status"))) {
                    hit.add(Store.view(o));
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", hit);
            return out;
        });

        // fuel cards
        s.route("of_gasCard_select_json.html", p -> {
            List<Map<String, Object>> hit = new ArrayList<>();
            for (Map<String, Object> c : s.fuelCards) {
                if (J.str(c.get("userid")).equals(p.s("of_gasCard_info.userid"))
                        && (!p.has("of_gasCard_info.card_type") || p.s("of_gasCard_info.card_type").equals(c.get("card_type")))) {
                    hit.add(c);
                }
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(hit, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(hit.size(), count));
            return out;
        });
        s.route("of_gasCard_insert_json.html", p -> {
            String card = p.in("cardid");
            if (s.findUser(p.in("userid")) == null) {
                return J.fail("请先登录");
            }
            if (card == null || !card.matches("\\d{16}|\\d{19}")) {
                return J.m("key", "1", "value", "加油卡号不正确", "err_msg", "加油卡号不正确");
            }
            for (Map<String, Object> c : s.fuelCards) {
                if (card.equals(c.get("cardid")) && J.str(c.get("userid")).equals(p.in("userid"))) {
                    return J.m("key", "1", "value", "该加油卡已添加", "err_msg", "该加油卡已添加");
                }
            }
            s.fuelCards.add(J.m("zid", s.newId(), "userid", p.in("userid"), "cardid", card, "card_type", p.in("card_type"),
                    "gas_card_tel", p.in("gas_card_tel"), "gas_card_name", p.in("gas_card_name"), "state", "1",
                    "create_time", Store.now()));
            return J.m("key", "0", "value", "添加成功", "err_msg", "");
        });
        s.route("of_gasCard_delete_json.html", p -> {
            for (Map<String, Object> c : s.fuelCards) {
                if (J.str(c.get("zid")).equals(p.s("info"))) {
                    s.fuelCards.remove(c);
                    return J.m("key", "0", "value", "删除成功", "err_msg", "");
                }
            }
            return J.m("key", "1", "value", "加油卡不存在", "err_msg", "加油卡不存在");
        });
    }
}
