// Stand-in for the app's HTTP backend (not available): medicine delivery (送药) — pharmacies and
// their medicines, the pharmacy cart, pharmacy orders (create per pharmacy, list, detail, cancel,
// delete, pay through outside channels, review).
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SongyaoApi {
    private SongyaoApi() {
    }

    static final String[][] STATUS = {{"0", "待付款"}, {"1", "待接单"}, {"2", "已接单"}, {"3", "配送中"},
            {"4", "配送中"}, {"5", "已送达"}, {"6", "已评价"}, {"-1", "已取消"}};

    static void setStatus(Map<String, Object> o, String code) {
        o.put("order_status_code", code);
        o.put("order_status", code);
        for (String[] st : STATUS) {
            if (st[0].equals(code)) {
                o.put("order_status_value", st[1]);
            }
        }
        o.put("update_time", Store.now());
    }

    static Map<String, Object> pharmacy(Store s, String id) {
        Map<String, Object> ph = s.row("pharmacies", "zid", id);
        return ph != null ? ph : s.row("pharmacies", "pharmacy_id_new", id);
    }

    static Map<String, Object> medicine(Store s, String zid) {
        return s.row("medicines", "zid", zid);
    }

    static Map<String, Object> view(Store s, Map<String, Object> m) {
        Map<String, Object> v = new LinkedHashMap<>(m);
        List<Map<String, Object>> c = MallApi.comments(s, J.str(m.get("zid")));
        int good = 0;
        for (Map<String, Object> x : c) {
            good += J.num(x.get("star")) >= 4 ? 1 : 0;
        }
        v.put("num", String.valueOf(c.size()));
        v.put("praise", String.valueOf(c.isEmpty() ? 100 : Math.round(100.0 * good / c.size())));
        v.put("product_pid", m.get("zid"));
        return v;
    }

    static List<Map<String, Object>> medicines(Store s, String pharmacyId, String category, String text) {
        Map<String, Object> ph = pharmacy(s, pharmacyId);
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.table("medicines")) {
            if ((ph == null || ph.get("zid").equals(m.get("pharmacy_id")))
                    && (category == null || "0".equals(category) || category.equals(m.get("category")))
                    && (text == null || J.str(m.get("name")).contains(text) || J.str(m.get("functional_indications")).contains(text))) {
                out.add(view(s, m));
            }
        }
        return out;
    }

    static List<Map<String, Object>> cart(Store s, String uid) {
        return Store.rows(s.songyaoCarts, "buyer_uid", uid);
    }

    static Map<String, Object> order(Store s, String zid) {
        Map<String, Object> o = OrderApi.order(s, zid);
        return o != null && "songyao".equals(o.get("_kind")) ? o : null;
    }

    static Map<String, Object> orderView(Map<String, Object> o) {
        Map<String, Object> v = Store.view(o);
        // two lists of their own maps: shared objects would be written as fastjson "$ref"s
        List<Map<String, Object>> lines = new ArrayList<>();
        List<Map<String, Object>> products = new ArrayList<>();
        for (Map<String, Object> d : OrderApi.details(o)) {
            lines.add(Store.view(d));
            products.add(Store.view(d));
        }
        v.put("pro_list", lines);
        v.put("product_list", products);
        return v;
    }

    /** Paying a pharmacy order: it waits for the pharmacy to accept it. */
    static void paid(Store s, Map<String, Object> o) {
        if ("0".equals(o.get("order_status_code"))) {
            setStatus(o, "1");
        }
    }

    static void register(final Store s) {
        // DIANPUXINXI: address and phone of pharmacy info
        s.route("dianpuxinxi.html", p -> {
            Map<String, Object> ph = pharmacy(s, p.s("info"));
            List<Object> value = new ArrayList<>();
            if (ph != null) {
                value.add(J.m("address", ph.get("address"), "tel", ph.get("tel"), "title", ph.get("title")));
            }
            return J.ok(value);
        });

        // YAOFANGQUANBUSHAHNGPIN / YAOFANGSHUJU / YAOFANGSOUSUO: medicines of pharmacy_id, all /
        // of category info / matching text info
        s.route("yaofangquanbushahngpin.html", p -> J.ok(medicines(s, p.s("pharmacy_id"), null, null)));
        s.route("yaofangshuju.html", p -> J.ok(medicines(s, p.s("pharmacy_id"), p.s("info"), null)));
        s.route("yaofangsousuo.html", p -> {
            Map<String, Object> out = J.ok("");
            out.put("list", medicines(s, p.s("pharmacy_id"), null, p.s("info", "")));
            return out;
        });

        // mdProductDetailsJson: one medicine with its reviews
        s.route("mdProductDetailsJson.html", p -> {
            Map<String, Object> m = medicine(s, p.s("md_medicine_info.zid"));
            List<Object> list = new ArrayList<>();
            if (m != null) {
                list.add(view(s, m));
            }
            List<Map<String, Object>> c = MallApi.comments(s, p.s("md_medicine_info.zid"));
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("comment_num", String.valueOf(c.size()));
            out.put("comment_list", c);
            return out;
        });

        // mdProductImgSelectJson: the pictures of medicine info
        s.route("mdProductImgSelectJson.html", p -> {
            Map<String, Object> m = medicine(s, p.s("info"));
            List<Object> list = new ArrayList<>();
            if (m != null) {
                for (int i = 1; i <= 2; i++) {
                    list.add(J.m("zid", m.get("zid") + "-" + i, "img", s.base + "img/m" + m.get("zid") + "-" + i + ".png"));
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            return out;
        });

        // mdGuessYouLikeJson: medicines info (user id) has not bought or put in the cart
        s.route("mdGuessYouLikeJson.html", p -> {
            List<Object> skip = new ArrayList<>();
            for (Map<String, Object> line : cart(s, p.s("info"))) {
                skip.add(line.get("product_id"));
            }
            List<Map<String, Object>> value = new ArrayList<>();
            for (Map<String, Object> m : s.table("medicines")) {
                if (!skip.contains(m.get("zid"))) {
                    value.add(view(s, m));
                }
            }
            return J.ok(value);
        });

        // mdSelectShopcart / SONGYAOGOUWUCHE: the pharmacy cart of user_info.zid, by pharmacy
        s.route("mdSelectShopcart.html", p -> {
            Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
            for (Map<String, Object> line : cart(s, p.s("user_info.zid"))) {
                Map<String, Object> m = medicine(s, J.str(line.get("product_id")));
                Map<String, Object> ph = m == null ? null : pharmacy(s, J.str(m.get("pharmacy_id")));
                if (ph == null) {
                    continue;
                }
                Map<String, Object> g = groups.get(J.str(ph.get("zid")));
                if (g == null) {
                    g = J.m("pharmacy_id", ph.get("zid"), "pharmacy_name", ph.get("title"),
                            "pharmacy_type", ph.get("pharmacy_type"), "product", new ArrayList<Map<String, Object>>());
                    groups.put(J.str(ph.get("zid")), g);
                }
                Store.castList(g.get("product")).add(J.m("zid", line.get("zid"), "product_id", m.get("zid"),
                        "title", m.get("name"), "img", m.get("img"), "price", J.num(m.get("discount")),
                        "amount", J.integer(line.get("amount")), "pharmacy_id", ph.get("zid"),
                        "pharmacy_type", ph.get("pharmacy_type"), "specifications", m.get("specifications")));
            }
            Map<String, Object> out = J.ok("");
            out.put("shopcart_list", new ArrayList<>(groups.values()));
            return out;
        });
        s.route("songyaogouwuche.html", s.routes.get("mdSelectShopcart.html"));

        // mdShopcartAdd: amount (negative takes away) of medicine product_id into buyer_uid's cart
        s.route("mdShopcartAdd.html", p -> {
            String uid = p.s("mh_order_shopcart_info.buyer_uid", "");
            Map<String, Object> m = medicine(s, p.s("mh_order_shopcart_info.product_id"));
            int amount = p.i("mh_order_shopcart_info.amount", 1);
            if (s.findUser(uid) == null) {
                return J.fail("请先登录");
            }
            if (m == null) {
                return J.fail("该药品不存在");
            }
            for (Map<String, Object> line : cart(s, uid)) {
                if (m.get("zid").equals(line.get("product_id"))) {
                    int n = J.integer(line.get("amount")) + amount;
                    if (n <= 0) {
                        s.songyaoCarts.remove(line);
                    } else {
                        line.put("amount", n);
                    }
                    return J.ok("操作成功");
                }
            }
            if (amount <= 0) {
                return J.fail("购物车中没有该药品");
            }
            s.songyaoCarts.add(J.m("zid", s.newId(), "buyer_uid", uid, "product_id", m.get("zid"),
                    "pharmacy_id", m.get("pharmacy_id"), "amount", amount, "create_time", Store.now()));
            return J.ok("加入购物车成功");
        });

        // SONGYAOORDERDELETE: removes the pharmacy cart lines info (comma-separated)
        s.route("songyaoorderdelete.html", p -> {
            int before = s.songyaoCarts.size();
            OrderApi.removeAll(s.songyaoCarts, MallApi.ids(p.s("info")));
            return before == s.songyaoCarts.size() ? J.fail("没有可删除的药品") : J.ok("删除成功");
        });

        // SYTIDD: info {buyer_uid, consignee, consignee_tel, consignee_address,
        // pharmacy_list [{pharmacy_id, remarks, product_list [{product_id, amount}]}]} -> one order
        // per pharmacy; the ordered medicines leave the cart. Orders of self-run pharmacies
        // (pharmacy_type "20") are paid online and start unpaid; the others are paid on delivery
        // and wait for the pharmacy to accept them.
        s.route("sytidd.html", p -> {
            Map<String, Object> info = p.info();
            Map<String, Object> u = s.findUser(J.str(info.get("buyer_uid")));
            if (u == null) {
                return J.fail("请先登录");
            }
            if (OrderApi.empty(info.get("consignee")) || OrderApi.empty(info.get("consignee_tel"))
                    || OrderApi.empty(info.get("consignee_address"))) {
                return J.fail("请填写收货信息");
            }
            List<Map<String, Object>> groups = Store.castList(info.get("pharmacy_list"));
            if (groups.isEmpty()) {
                return J.fail("您还没选择商品");
            }
            List<Object> orderList = new ArrayList<>();
            for (Map<String, Object> g : groups) {
                Map<String, Object> ph = pharmacy(s, J.str(g.get("pharmacy_id")));
                if (ph == null) {
                    return J.fail("药房不存在");
                }
                String zid = s.newId();
                Map<String, Object> o = J.m("zid", zid, "buyer_uid", u.get("zid"), "pharmacy_zid", ph.get("zid"),
                        "shop_name", ph.get("title"), "pharmacy_type", ph.get("pharmacy_type"),
                        "consignee", info.get("consignee"), "consignee_tel", info.get("consignee_tel"),
                        "consignee_address", info.get("consignee_address"), "remarks", g.get("remarks") == null ? "" : g.get("remarks"),
                        "pay_type", 0, "create_time", Store.now(), "pay_time", "", "_kind", "songyao",
                        "_details", new ArrayList<Map<String, Object>>());
                setStatus(o, "20".equals(J.str(ph.get("pharmacy_type"))) ? "0" : "1");
                double pay = 0;
                int qty = 0;
                for (Map<String, Object> item : Store.castList(g.get("product_list"))) {
                    Map<String, Object> m = medicine(s, J.str(item.get("product_id")));
                    int n = J.integer(item.get("amount"));
                    if (m == null || n <= 0) {
                        return J.fail("药品信息不正确");
                    }
                    pay += J.num(m.get("discount")) * n;
                    qty += n;
                    OrderApi.details(o).add(J.m("zid", s.newId(), "order_id", zid, "product_id", m.get("zid"),
                            "product_title", m.get("name"), "img", m.get("img"), "url", m.get("img"), "quantity", n,
                            "unit_price", J.money(J.num(m.get("discount"))), "pay_price", J.money(J.num(m.get("discount")))));
                    for (Map<String, Object> line : cart(s, J.str(u.get("zid")))) {
                        if (m.get("zid").equals(line.get("product_id"))) {
                            s.songyaoCarts.remove(line);
                        }
                    }
                }
                o.put("pay_price", OrderApi.round(pay));
                o.put("quantity", qty);
                o.put("transport_costs", pay >= J.num(ph.get("free_over")) ? 0.0 : J.num(ph.get("transport")));
                s.orders.add(o);
                orderList.add(J.m("zid", zid, "pay_price", o.get("pay_price"), "transport_costs", o.get("transport_costs"),
                        "promotionList", new ArrayList<>()));
            }
            Map<String, Object> out = J.ok("下单成功");
            out.put("orderList", orderList);
            return out;
        });

        // SONGYAODINGDAN: the pharmacy orders of info (user id), newest first, paged
        s.route("songyaodingdan.html", p -> {
            List<Map<String, Object>> hit = new ArrayList<>();
            for (int i = s.orders.size() - 1; i >= 0; i--) {
                Map<String, Object> o = s.orders.get(i);
                if ("songyao".equals(o.get("_kind")) && J.str(o.get("buyer_uid")).equals(p.s("info"))) {
                    hit.add(orderView(o));
                }
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(hit, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(hit.size(), count));
            return out;
        });

        // SONGYAODINGDANXIANGQING: one pharmacy order
        s.route("songyaodingdanxiangqing.html", p -> {
            Map<String, Object> o = order(s, p.s("md_order_info.zid"));
            return o == null ? J.fail("订单不存在") : J.ok(orderView(o));
        });

        // QUXIAOSONGYAO: cancels order info before delivery (a paid one is refunded to the balance;
        // one paid on delivery has nothing to refund)
        s.route("quxiaosongyao.html", p -> {
            Map<String, Object> o = order(s, p.s("info"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            String c = J.str(o.get("order_status_code"));
            if (!"0".equals(c) && !"1".equals(c) && !"2".equals(c)) {
                return J.fail("订单配送中，不能取消");
            }
            if (!OrderApi.empty(o.get("pay_time"))) {
                Map<String, Object> u = s.findUser(J.str(o.get("buyer_uid")));
                double back = WalletApi.cash(o);
                u.put("_dianzi", OrderApi.round(J.num(u.get("_dianzi")) + back));
                WalletApi.log(s, J.str(u.get("zid")), "取消订单退款" + o.get("zid"), back, "1");
            }
            setStatus(o, "-1");
            return J.ok("取消成功");
        });

        // DELETESONGYAO: deletes a cancelled or finished pharmacy order
        s.route("deletesongyao.html", p -> {
            Map<String, Object> o = order(s, p.s("md_order_info.zid"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            String c = J.str(o.get("order_status_code"));
            if (!"-1".equals(c) && !"5".equals(c) && !"6".equals(c)) {
                return J.fail("该订单不能删除");
            }
            s.orders.remove(o);
            return J.ok("删除成功");
        });

        // SONGYAO_ZHIFU / WXSONGYAOZHOFU: outside payment of pharmacy orders (a pay page; paid
        // only once a test marks it)
        s.route("songyao_zhifu.html", p -> {
            Map<String, Object> pay = OrderApi.startPayment(s, p.s("yeepayOrder_info.oids"), "yee", 5,
                    p.s("yeepayOrder_info.moneycard"));
            return pay == null ? J.fail("订单不存在") : J.ok(J.m("payurl", pay.get("payurl"), "payId", pay.get("payId")));
        });
        s.route("wxsongyaozhofu.html", p -> {
            Map<String, Object> pay = OrderApi.startPayment(s, p.s("info"), "weixin", 1, null);
            return pay == null ? J.fail("订单不存在") : J.ok(OrderApi.wxRequest(s, pay));
        });

        // mdOrderDetailList: the lines of pharmacy order order_id (to review)
        s.route("mdOrderDetailList.html", p -> {
            Map<String, Object> o = order(s, p.s("order_id"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("list", orderView(o).get("pro_list"));
            return out;
        });

        // mdProductCommentSubmit: info {user_id, order_id, comment_list [{product_id, content, star}]}
        s.route("mdProductCommentSubmit.html", p -> {
            Map<String, Object> o = order(s, p.in("order_id"));
            Map<String, Object> u = s.findUser(p.in("user_id"));
            if (o == null || u == null) {
                return J.fail("订单不存在");
            }
            for (Map<String, Object> c : Store.castList(p.info().get("comment_list"))) {
                Map<String, Object> m = medicine(s, J.str(c.get("product_id")));
                s.table("comments").add(J.m("zid", s.newId(), "pid", c.get("product_id"), "user_id", u.get("zid"),
                        "user_nick", u.get("mobile"), "content", c.get("content"), "star", J.integer(c.get("star")),
                        "status", "1", "order_id", o.get("zid"), "img", m == null ? "" : m.get("img"),
                        "create_time", Store.now().replace(' ', 'T')));
            }
            setStatus(o, "6");
            return J.ok("评价成功");
        });
    }
}
