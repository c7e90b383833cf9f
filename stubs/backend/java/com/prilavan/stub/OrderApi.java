// Stand-in for the app's HTTP backend (not available): mall orders (create, list, detail, address,
// freight, store, cancel, receive, delete, reviews), delivery addresses and areas, and the
// outside payment channels — which only hand out a pay page: an order counts as paid when a test
// calls Store.markOrderPaid.
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class OrderApi {
    private OrderApi() {
    }

    static final String[][] STATUS = {{"0", "待付款"}, {"10", "待发货"}, {"30", "待发货"}, {"40", "待收货"},
            {"50", "退款中"}, {"60", "已退款"}, {"70", "待评价"}, {"80", "已完成"}, {"-1", "已取消"}};

    static String statusValue(String code) {
        for (String[] st : STATUS) {
            if (st[0].equals(code)) {
                return st[1];
            }
        }
        return "";
    }

    static void setStatus(Map<String, Object> o, String code) {
        o.put("order_status", code);
        o.put("order_status_code", code);
        o.put("order_status_value", statusValue(code));
        o.put("status_time", Store.now());
    }

    static List<Map<String, Object>> mallOrders(Store s, String userZid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.orders) {
            if ("mall".equals(o.get("_kind")) && userZid != null && userZid.equals(o.get("buyer_uid"))) {
                out.add(o);
            }
        }
        return out;
    }

    static Map<String, Object> order(Store s, String zid) {
        for (Map<String, Object> o : s.orders) {
            if (zid != null && zid.equals(o.get("zid"))) {
                return o;
            }
        }
        return null;
    }

    static List<Map<String, Object>> details(Map<String, Object> o) {
        return Store.castList(o.get("_details"));
    }

    /** Sums the order's lines into its totals; freight once an address is set. */
    static void total(Map<String, Object> o) {
        double price = 0, pay = 0, points = 0, earned = 0;
        int qty = 0;
        for (Map<String, Object> d : details(o)) {
            int q = J.integer(d.get("quantity"));
            qty += q;
            price += J.num(d.get("_price")) * q;
            pay += J.num(d.get("pay_price")) * q;
            points += J.num(d.get("integral_price")) * q;
            earned += J.num(d.get("_integral")) * q;
        }
        o.put("quantity", qty);
        o.put("product_price", round(price));
        o.put("pay_price", round(pay));
        o.put("integral_price", round(points));
        o.put("integral", round(earned));
        boolean addressed = o.get("consignee") != null && !"".equals(o.get("consignee"));
        o.put("transport_costs", !addressed || pay == 0 || pay >= 99 ? 0.0 : 10.0);
    }

    static double round(double d) {
        return Math.round(d * 100) / 100.0;
    }

    /** The order without its internal fields, plus pro_list (its lines). */
    static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> v = Store.view(o);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> d : details(o)) {
            lines.add(Store.view(d));
        }
        v.put("pro_list", lines);
        return v;
    }

    static Map<String, Object> defaultAddress(Store s, String userZid) {
        Map<String, Object> first = null;
        for (Map<String, Object> a : s.addresses) {
            if (userZid != null && userZid.equals(a.get("pid"))) {
                if ("1".equals(a.get("is_default"))) {
                    return a;
                }
                if (first == null) {
                    first = a;
                }
            }
        }
        return first;
    }

    static Map<String, Object> createMallOrder(Store s, Map<String, Object> u, List<Map<String, Object>> wanted,
                                               String upLevel) {
        String zid = s.newId();
        Map<String, Object> pharmacy = Store.castList(s.seed.get("pharmacies")).isEmpty() ? null
                : Store.castList(s.seed.get("pharmacies")).get(0);
        Map<String, Object> o = J.m("zid", zid, "buyer_uid", u.get("zid"), "buyber_nick", u.get("nick"),
                "seller_uid", "s01", "seller_nick", "示例健康商城", "shop_no", pharmacy == null ? "" : pharmacy.get("pharmacy_id_new"),
                "shop_name", pharmacy == null ? "" : pharmacy.get("title"), "order_type", "1".equals(upLevel) ? "1" : "0",
                "is_up_level", upLevel == null ? "" : upLevel, "distribution_order_type", "0", "pay_type", 0,
                "consignee", "", "consignee_tel", "", "consignee_area", "", "consignee_address", "", "consignee_zip", "",
                "address", "", "remarks", "", "state", "1", "bonus_status", "0", "shop_clearing_status", "0",
                "create_time", Store.now(), "update_time", Store.now(), "pay_time", "", "ship_time", "", "close_time", "",
                "_kind", "mall", "_details", new ArrayList<Map<String, Object>>());
        setStatus(o, "0");
        for (Map<String, Object> w : wanted) {
            Map<String, Object> p = MallApi.product(s, J.str(w.get("product_id")));
            boolean points = J.num(p.get("integral_price")) > 0;
            details(o).add(J.m("zid", s.newId(), "order_id", zid, "product_id", p.get("zid"), "pid", p.get("zid"),
                    "product_title", p.get("name"), "sub_title", p.get("specifications"), "url", p.get("img"),
                    "img", p.get("img"), "quantity", J.integer(w.get("amount")),
                    "unit_price", points ? 0.0 : J.num(p.get("discount")), "pay_price", points ? 0.0 : J.num(p.get("discount")),
                    "integral_price", J.num(p.get("integral_price")), "product_category", p.get("type_id"),
                    "product_place", p.get("origin"), "propertys_text", p.get("specifications"), "shipping_type", "1",
                    "batch_no", "", "_price", J.num(p.get("price")), "_integral", J.num(p.get("integral"))));
        }
        Map<String, Object> a = defaultAddress(s, (String) u.get("zid"));
        if (a != null) {
            setAddress(o, a.get("consignee"), a.get("area_code"), a.get("address"), a.get("mobile"), a.get("area_name"));
        }
        total(o);
        s.orders.add(o);
        return o;
    }

    static void setAddress(Map<String, Object> o, Object consignee, Object area, Object address, Object tel, Object areaName) {
        o.put("consignee", consignee);
        o.put("consignee_area", area);
        o.put("consignee_address", address);
        o.put("consignee_tel", tel);
        o.put("address", (areaName == null ? "" : String.valueOf(areaName)) + (address == null ? "" : address));
        o.put("_area_name", areaName);
    }

    /** Marks an order (or every order of a payment) paid: what the payment service reports. */
    static void paid(Store s, String id) {
        Map<String, Object> pay = s.payment(id);
        List<String> ids = new ArrayList<>();
        if (pay != null) {
            pay.put("pay_status", "1");
            ids.addAll(MallApi.ids(J.str(pay.get("oids"))));
            if ("recharge".equals(pay.get("kind"))) {
                Map<String, Object> u = s.findUser(J.str(pay.get("uid")));
                if (u != null) {
                    u.put("_dianzi", round(J.num(u.get("_dianzi")) + J.num(pay.get("amount"))));
                    WalletApi.log(s, J.str(u.get("zid")), "充值", J.num(pay.get("amount")), "1");
                }
            }
        } else {
            ids.add(id);
            for (Map<String, Object> p : s.payments) {
                if (MallApi.ids(J.str(p.get("oids"))).contains(id)) {
                    p.put("pay_status", "1");
                }
            }
        }
        for (String oid : ids) {
            Map<String, Object> o = order(s, oid);
            if (o == null) {
                continue;
            }
            s.paidOrders.add(oid);
            if (pay != null) {
                o.put("pay_type", J.num(pay.get("pay_type")));
            }
            settle(s, o);
        }
    }

    /** What paying does to an order of any kind (also used by balance and points payments). */
    static void settle(Store s, Map<String, Object> o) {
        o.put("pay_time", Store.now());
        Object kind = o.get("_kind");
        if ("mall".equals(kind)) {
            if ("0".equals(o.get("order_status_code"))) {
                setStatus(o, "10");
                Map<String, Object> u = s.findUser(J.str(o.get("buyer_uid")));
                if (u != null) {
                    u.put("_jifen", J.num(u.get("_jifen")) + J.num(o.get("integral")));
                    if (J.num(o.get("integral")) > 0) {
                        WalletApi.log(s, J.str(u.get("zid")), "订单" + o.get("zid") + "获得享积分", J.num(o.get("integral")), "2");
                    }
                    if ("1".equals(o.get("is_up_level")) && J.integer(u.get("level_id")) < 3) {
                        u.put("level_id", String.valueOf(J.integer(u.get("level_id")) + 1));
                    }
                }
            }
        } else if ("life".equals(kind)) {
            LifeApi.paid(s, o);
        } else if ("songyao".equals(kind)) {
            SongyaoApi.paid(s, o);
        }
    }

    /** Starts an outside payment of the orders oids: a pay page and its payId. */
    static Map<String, Object> startPayment(Store s, String oids, String channel, int payType, String coupon) {
        List<String> ids = MallApi.ids(oids);
        double amount = 0;
        String uid = null;
        for (String id : ids) {
            Map<String, Object> o = order(s, id);
            if (o == null) {
                return null;
            }
            amount += WalletApi.cash(o);
            uid = WalletApi.buyer(o);
        }
        if (ids.isEmpty()) {
            return null;
        }
        Map<String, Object> card = coupon == null || coupon.isEmpty() ? null : s.row("coupons_issued", "zid", coupon);
        if (card != null) {
            amount = Math.max(0, amount - J.num(card.get("used_money")));
        }
        Map<String, Object> pay = J.m("payId", "P" + s.newId(), "oids", oids, "kind", "order", "channel", channel,
                "pay_type", payType, "amount", round(amount), "uid", uid, "moneycard", coupon, "pay_status", "0",
                "create_time", Store.now());
        pay.put("payurl", s.base + "page/pay.html?payId=" + pay.get("payId"));
        s.payments.add(pay);
        return pay;
    }

    static Map<String, Object> addressView(Store s, Map<String, Object> a) {
        Map<String, Object> v = new LinkedHashMap<>(a);
        v.put("consignee_address", J.str(a.get("area_name")) + a.get("address"));
        v.put("checked", false);
        return v;
    }

    static List<Map<String, Object>> addresses(Store s, String userZid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.addresses) {
            if (userZid != null && userZid.equals(a.get("pid"))) {
                out.add(addressView(s, a));
            }
        }
        return out;
    }

    /** "Province City District" of a district code (the seed's areas). */
    static String areaName(Store s, String code) {
        StringBuilder b = new StringBuilder();
        Map<String, Object> d = s.row("areas", "code", code);
        List<String> parts = new ArrayList<>();
        for (int i = 0; d != null && i < 3; i++) {
            parts.add(0, J.str(d.get("name")));
            d = s.row("areas", "code", d.get("parent"));
        }
        for (String p : parts) {
            b.append(p);
        }
        return b.toString();
    }

    static void register(final Store s) {
        // CreateOrder: info {buyer_uid, product_list [{product_id, amount}]}, is_up_level
        s.route("CreateOrder.html", p -> {
            Map<String, Object> u = s.findUser(p.in("buyer_uid"));
            if (u == null) {
                return J.fail("请先登录");
            }
            List<Map<String, Object>> wanted = Store.castList(p.info().get("product_list"));
            if (wanted.isEmpty()) {
                return J.fail("您还没选择商品");
            }
            for (Map<String, Object> w : wanted) {
                Map<String, Object> prod = MallApi.product(s, J.str(w.get("product_id")));
                if (prod == null || !"1".equals(prod.get("is_onsale"))) {
                    return J.fail("商品已下架");
                }
                if (J.integer(w.get("amount")) <= 0) {
                    return J.fail("商品数量不正确");
                }
            }
            Map<String, Object> o = createMallOrder(s, u, wanted, p.s("is_up_level"));
            List<Object> list = new ArrayList<>();
            list.add(J.m("order_info", Store.view(o), "order_detail_list", view(o).get("pro_list")));
            Map<String, Object> out = J.ok("下单成功");
            out.put("list", list);
            Map<String, Object> a = defaultAddress(s, (String) u.get("zid"));
            out.put("user_address", a == null ? null : addressView(s, a));
            out.put("moneycard_list", PointsApi.usableCoupons(s, (String) u.get("zid")));
            return out;
        });

        // GETORDERINFOBYIDS: info {order_ids: "id,id"} -> the orders with lines and address
        s.route("getorderinfobyids.html", p -> {
            List<Object> list = new ArrayList<>();
            String uid = null;
            for (String id : MallApi.ids(p.in("order_ids"))) {
                Map<String, Object> o = order(s, id);
                if (o == null) {
                    return J.fail("订单不存在");
                }
                uid = J.str(o.get("buyer_uid"));
                Map<String, Object> addr = J.m("consignee", o.get("consignee"), "mobile", o.get("consignee_tel"),
                        "area_code", o.get("consignee_area"), "area_name", o.get("_area_name"),
                        "address", o.get("consignee_address"),
                        "consignee_address", J.str(o.get("_area_name")) + J.str(o.get("consignee_address")));
                list.add(J.m("order_info", Store.view(o), "order_detail_info", view(o).get("pro_list"),
                        "address_info", addr, "promotionList", new ArrayList<>()));
            }
            if (list.isEmpty()) {
                return J.fail("订单不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("moneycard_list", PointsApi.usableCoupons(s, uid));
            return out;
        });

        // getOrderTransportCost / ORDERTRANSPORT: info {consignee, consignee_area, consignee_address,
        // consignee_tel, order_list [{order_id, remarks}]} -> address and freight set on the orders
        Store.Route transport = p -> {
            List<Map<String, Object>> list = Store.castList(p.info().get("order_list"));
            if (J.str(p.in("consignee")) == null || p.in("consignee").isEmpty()) {
                return J.fail("请输入收货人信息");
            }
            double freight = 0;
            for (Map<String, Object> item : list) {
                Map<String, Object> o = order(s, J.str(item.get("order_id")));
                if (o == null) {
                    return J.fail("订单不存在");
                }
                setAddress(o, p.in("consignee"), p.in("consignee_area"), p.in("consignee_address"),
                        p.in("consignee_tel"), areaName(s, p.in("consignee_area")));
                if (item.get("remarks") != null) {
                    o.put("remarks", item.get("remarks"));
                }
                total(o);
                freight += J.num(o.get("transport_costs"));
            }
            List<Object> used = new ArrayList<>();
            used.add(J.m("consignee", p.in("consignee"), "mobile", p.in("consignee_tel"), "area_code", p.in("consignee_area"),
                    "area_name", areaName(s, p.in("consignee_area")), "address", p.in("consignee_address"),
                    "consignee_address", areaName(s, p.in("consignee_area")) + p.in("consignee_address")));
            Map<String, Object> out = J.ok(used);
            out.put("transport_costs", freight);
            return out;
        };
        s.route("getOrderTransportCost.html", transport);
        s.route("ordertransport.html", transport);

        // DINGDANJIAJIAN: info {orderDetail_id, quantity} -> new totals of that unpaid order
        s.route("dingdanjiajian.html", p -> {
            String detailId = p.in("orderDetail_id");
            for (Map<String, Object> o : s.orders) {
                for (Map<String, Object> d : details(o)) {
                    if (detailId != null && detailId.equals(d.get("zid"))) {
                        if (!"0".equals(o.get("order_status_code"))) {
                            return J.fail("订单已支付，不能修改");
                        }
                        int q = J.integer(p.in("quantity"));
                        if (q <= 0) {
                            return J.fail("商品数量不正确");
                        }
                        d.put("quantity", q);
                        total(o);
                        Map<String, Object> out = J.ok("");
                        out.put("order_price", J.money(J.num(o.get("pay_price"))));
                        out.put("integral_price", J.money(J.num(o.get("integral_price"))));
                        out.put("order_transport_costs", J.money(J.num(o.get("transport_costs"))));
                        out.put("promotionList", new ArrayList<>());
                        return out;
                    }
                }
            }
            return J.fail("订单不存在");
        });

        // ORDERJIFEN: the points the orders info (comma-separated) earn
        s.route("orderjifen.html", p -> {
            double sum = 0;
            for (String id : MallApi.ids(p.s("info"))) {
                Map<String, Object> o = order(s, id);
                if (o != null) {
                    sum += J.num(o.get("integral"));
                }
            }
            return J.ok(J.money(sum));
        });

        // GETAREACODE: pharmacies near info — a pharmacy code (those of its city) or an address
        // text (those whose city it names, maybe none); all of them when info is empty
        s.route("getareacode.html", p -> {
            String info = p.s("info", "");
            List<Map<String, Object>> all = Store.castList(s.seed.get("pharmacies"));
            Map<String, Object> byCode = s.row("pharmacies", "pharmacy_id_new", info);
            List<Map<String, Object>> hit = new ArrayList<>();
            for (Map<String, Object> ph : all) {
                if (byCode != null ? byCode.get("city").equals(ph.get("city"))
                        : !info.isEmpty() && info.contains(J.str(ph.get("city")))) {
                    hit.add(ph);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", info.isEmpty() ? all : hit);
            return out;
        });

        // GETYAOFANGCODE: info = pharmacy code -> that pharmacy; order_id + shop_no -> sets the
        // orders' pharmacy
        s.route("getyaofangcode.html", p -> {
            if (p.has("order_id")) {
                Map<String, Object> ph = s.row("pharmacies", "pharmacy_id_new", p.s("mh_order_info.shop_no"));
                if (ph == null) {
                    return J.fail("药房编号不存在");
                }
                for (String id : MallApi.ids(p.s("order_id"))) {
                    Map<String, Object> o = order(s, id);
                    if (o != null) {
                        o.put("shop_no", ph.get("pharmacy_id_new"));
                        o.put("shop_name", ph.get("title"));
                    }
                }
                return J.ok("");
            }
            Map<String, Object> ph = s.row("pharmacies", "pharmacy_id_new", p.s("info"));
            if (ph == null) {
                return J.fail("药房编号不存在");
            }
            List<Object> list = new ArrayList<>();
            list.add(ph);
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            return out;
        });

        // myorder_select_json: the mall orders of buyer_uid; info 0 all, 1 unpaid, 2 to ship,
        // 3 shipped, 4 to review; newest first, paged
        s.route("myorder_select_json.html", p -> {
            String info = p.s("info", "0");
            List<Map<String, Object>> mine = mallOrders(s, p.s("myorder_info.buyer_uid"));
            List<Map<String, Object>> hit = new ArrayList<>();
            for (int i = mine.size() - 1; i >= 0; i--) {
                String c = J.str(mine.get(i).get("order_status_code"));
                boolean in = "1".equals(info) ? "0".equals(c)
                        : "2".equals(info) ? "10".equals(c) || "30".equals(c)
                        : "3".equals(info) ? "40".equals(c)
                        : "4".equals(info) ? "70".equals(c) : true;
                if (in) {
                    hit.add(view(mine.get(i)));
                }
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(hit, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(hit.size(), count));
            return out;
        });

        // myorder_cancel_json: cancels an unpaid order
        s.route("myorder_cancel_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            if (!"0".equals(o.get("order_status_code"))) {
                return J.fail("该订单不能取消");
            }
            setStatus(o, "-1");
            o.put("close_time", Store.now());
            return J.ok("取消成功");
        });

        // myorder_receive_json: confirms receipt of a shipped order
        s.route("myorder_receive_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            if (!"40".equals(o.get("order_status_code"))) {
                return J.fail("订单尚未发货");
            }
            setStatus(o, "70");
            return J.ok("确认收货成功");
        });

        // return_order_all_json: gives back the points an order holds before it is deleted
        s.route("return_order_all_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            return o == null ? J.fail("订单不存在") : J.ok("");
        });

        // myorder_delete_json: deletes a finished or cancelled order
        s.route("myorder_delete_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            String c = J.str(o.get("order_status_code"));
            if (!"80".equals(c) && !"-1".equals(c) && !"70".equals(c)) {
                return J.fail("该订单不能删除");
            }
            s.orders.remove(o);
            return J.ok("删除成功");
        });

        // orderdetails_select_json: one mall order with its products
        s.route("orderdetails_select_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            Map<String, Object> v = view(o);
            v.put("product_list", v.remove("pro_list"));
            v.put("ship_status", "40".equals(o.get("order_status_code")) ? "1" : "0");
            return J.ok(v);
        });

        // ordership_select_json: the shipment of an order (none until it is shipped)
        s.route("ordership_select_json.html", p -> {
            Map<String, Object> o = order(s, p.s("mh_order_info.zid"));
            if (o == null) {
                return J.m("success", "false", "message", "订单不存在");
            }
            List<Object> states = new ArrayList<>();
            String c = J.str(o.get("order_status_code"));
            boolean shipped = "40".equals(c) || "70".equals(c) || "80".equals(c);
            if (shipped) {
                states.add(J.m("AcceptTime", o.get("ship_time"), "AcceptStation", "商家已发货", "Remark", ""));
            }
            Map<String, Object> logistics = J.m("express_name", shipped ? "示例快递" : "", "express_no",
                    shipped ? "SF" + o.get("zid") : "", "ship_state", shipped ? "已发货" : "未发货",
                    "quantity", String.valueOf(o.get("quantity")), "img",
                    details(o).isEmpty() ? "" : details(o).get(0).get("img"), "logistics_state", states);
            return J.m("success", "true", "message", "", "logistics", logistics);
        });

        // getOrderDetailList: the lines of order_id (to review them)
        s.route("getOrderDetailList.html", p -> {
            Map<String, Object> o = order(s, p.s("order_id"));
            if (o == null) {
                return J.fail("订单不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("list", view(o).get("pro_list"));
            return out;
        });

        // OrderProductCommentSubmit: info {user_id, order_id, comment_list [{product_id, content, star}]}
        s.route("OrderProductCommentSubmit.html", p -> {
            Map<String, Object> o = order(s, p.in("order_id"));
            Map<String, Object> u = s.findUser(p.in("user_id"));
            if (o == null || u == null) {
                return J.fail("订单不存在");
            }
            for (Map<String, Object> c : Store.castList(p.info().get("comment_list"))) {
                Map<String, Object> prod = MallApi.product(s, J.str(c.get("product_id")));
                s.table("comments").add(J.m("zid", s.newId(), "pid", c.get("product_id"), "user_id", u.get("zid"),
                        "user_nick", u.get("mobile"), "content", c.get("content"), "star", J.integer(c.get("star")),
                        "status", "1", "order_id", o.get("zid"), "img", prod == null ? "" : prod.get("img"),
                        "create_time", Store.now().replace(' ', 'T')));
            }
            setStatus(o, "80");
            return J.ok("评价成功");
        });

        // MYEVALUATE: the reviews info (user id) wrote, newest first, paged
        s.route("myevaluate.html", p -> {
            List<Map<String, Object>> mine = new ArrayList<>();
            List<Map<String, Object>> all = s.table("comments");
            for (int i = all.size() - 1; i >= 0; i--) {
                Map<String, Object> c = all.get(i);
                if (p.s("info", "").equals(c.get("user_id"))) {
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    Map<String, Object> prod = MallApi.product(s, J.str(c.get("pid")));
                    if (prod == null) {
                        prod = s.row("medicines", "zid", c.get("pid"));
                    }
                    v.put("img", prod == null ? "" : prod.get("img"));
                    v.put("title", prod == null ? "" : prod.get("name"));
                    mine.add(v);
                }
            }
            Map<String, Object> out = MallApi.pagedValue(mine, p);
            out.put("number", String.valueOf(mine.size()));
            return out;
        });

        // outside payment channels: each hands out a pay page; the payment stays unpaid until a
        // test calls Store.markOrderPaid (with the order id or the payId)
        s.route("joinAliPayOrder.html", p -> aliLike(s, p.s("joinPayOrder_info.oids"), "join",
                "WEIXIN_APP".equals(p.s("joinPayOrder_info.frpCode")) ? 1 : 2, p.s("joinPayOrder_info.moneycard")));
        s.route("payOfOrderByJoin.html", p -> aliLike(s, p.s("yeepayOrder_info.oids"), "join", 2,
                p.s("joinPayOrder_info.moneycard")));
        s.route("payOfOrderByYee.html", p -> {
            Map<String, Object> pay = startPayment(s, p.s("yeepayOrder_info.oids"), "yee", 5, p.s("yeepayOrder_info.moneycard"));
            return pay == null ? J.fail("订单不存在") : J.ok(J.m("payurl", pay.get("payurl"), "payId", pay.get("payId")));
        });
        s.route("zhifu.html", p -> urlPay(s, p.s("orderid"), "yibao", 6, p.s("yeepayOrder_info.moneycard")));
        s.route("rongbaozhifu.html", p -> urlPay(s, p.s("orderid"), "rongbao", 7, null));
        s.route("WxPayOfOrder.html", p -> {
            Map<String, Object> pay = startPayment(s, p.s("info"), "weixin", 1, null);
            if (pay == null) {
                return J.fail("订单不存在");
            }
            return J.ok(wxRequest(s, pay));
        });

        // the pay page an outside channel hands out (the payment itself happens elsewhere)
        s.route("page/pay.html", p -> {
            Map<String, Object> pay = s.payment(p.s("payId"));
            if (pay == null) {
                return Store.Reply.html("支付", "<p>支付记录不存在</p>");
            }
            return Store.Reply.html("支付", "<p>支付单号：" + pay.get("payId") + "</p><p>金额：¥"
                    + J.money(J.num(pay.get("amount"))) + "</p><p>状态：" + ("1".equals(pay.get("pay_status")) ? "已支付" : "未支付")
                    + "</p>");
        });

        // checkPayResult: pay_status of payment orderid (its payId): "1" only once marked paid
        s.route("checkPayResult.html", p -> {
            Map<String, Object> pay = s.payment(p.s("orderid"));
            if (pay == null) {
                return J.fail("支付记录不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("pay_status", pay.get("pay_status"));
            out.put("payId", pay.get("payId"));
            return out;
        });

        // WXHUIDIAO: the WeChat result of payment info: key 0 once paid, 1 while unpaid
        s.route("wxhuidiao.html", p -> {
            Map<String, Object> pay = s.payment(p.s("info"));
            if (pay == null) {
                for (Map<String, Object> x : s.payments) {
                    if (MallApi.ids(J.str(x.get("oids"))).contains(p.s("info"))) {
                        pay = x;
                    }
                }
            }
            if (pay == null) {
                return J.fail("支付记录不存在");
            }
            return "1".equals(pay.get("pay_status")) ? J.ok("支付成功") : J.fail("未支付");
        });

        // addresses
        s.route("myaddress.html", p -> J.ok(addresses(s, p.s("mh_user_address_info.pid"))));
        s.route("user_address_select_json.html", s.routes.get("myaddress.html"));
        s.route("user_address_insert_json.html", p -> {
            Map<String, Object> info = p.info();
            Map<String, Object> u = s.findUser(J.str(info.get("uid")));
            if (u == null) {
                return J.fail("请先登录");
            }
            if (empty(info.get("consignee")) || empty(info.get("mobile")) || empty(info.get("address"))) {
                return J.fail("请填写完整的收货信息");
            }
            boolean first = addresses(s, (String) u.get("zid")).isEmpty();
            Map<String, Object> a = J.m("zid", s.newId(), "pid", u.get("zid"), "uid", u.get("zid"),
                    "consignee", info.get("consignee"), "mobile", info.get("mobile"), "area_code", info.get("area_code"),
                    "area_name", areaName(s, J.str(info.get("area_code"))), "address", info.get("address"),
                    "zipcode", "", "is_default", first || "1".equals(info.get("is_default")) ? "1" : "0",
                    "create_time", Store.now());
            if ("1".equals(a.get("is_default"))) {
                clearDefault(s, (String) u.get("zid"));
            }
            s.addresses.add(a);
            return J.ok("保存成功");
        });
        s.route("user_address_update_json.html", p -> {
            Map<String, Object> info = p.info();
            Map<String, Object> a = s.address(J.str(info.get("zid")));
            if (a == null) {
                return J.fail("地址不存在");
            }
            for (String f : new String[]{"consignee", "mobile", "address", "area_code"}) {
                if (info.get(f) != null) {
                    a.put(f, info.get(f));
                }
            }
            a.put("area_name", areaName(s, J.str(a.get("area_code"))));
            if ("1".equals(info.get("is_default"))) {
                clearDefault(s, J.str(a.get("pid")));
                a.put("is_default", "1");
            } else if ("0".equals(info.get("is_default"))) {
                a.put("is_default", "0");
            }
            return J.ok("保存成功");
        });
        s.route("user_address_delete_json.html", p -> {
            Map<String, Object> a = s.address(p.s("info"));
            if (a == null) {
                return J.fail("地址不存在");
            }
            s.addresses.remove(a);
            return J.ok("删除成功");
        });
        s.route("user_address_getProvinceArea.html", p -> J.ok(areaList(s, "0")));
        s.route("user_address_getCityArea.html", p -> J.ok(areaList(s, p.s("info"))));
        s.route("user_address_getArea.html", p -> J.ok(areaList(s, p.s("info"))));
    }

    static boolean empty(Object o) {
        return o == null || String.valueOf(o).trim().isEmpty();
    }

    static void clearDefault(Store s, String uid) {
        for (Map<String, Object> a : s.addresses) {
            if (uid != null && uid.equals(a.get("pid"))) {
                a.put("is_default", "0");
            }
        }
    }

    static List<Map<String, Object>> areaList(Store s, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> a : s.rows("areas", "parent", parent)) {
            Map<String, Object> v = new LinkedHashMap<>(a);
            v.put("zid", a.get("code"));
            out.add(v);
        }
        return out;
    }

    static Map<String, Object> aliLike(Store s, String oids, String channel, int payType, String coupon) {
        Map<String, Object> pay = startPayment(s, oids, channel, payType, coupon);
        if (pay == null) {
            return J.fail("订单不存在");
        }
        Map<String, Object> out = J.ok("");
        out.put("src", pay.get("payurl"));
        out.put("payId", pay.get("payId"));
        return out;
    }

    static Map<String, Object> urlPay(Store s, String oids, String channel, int payType, String coupon) {
        Map<String, Object> pay = startPayment(s, oids, channel, payType, coupon);
        if (pay == null) {
            return J.fail("订单不存在");
        }
        Map<String, Object> out = J.ok("");
        out.put("url", pay.get("payurl"));
        out.put("payId", pay.get("payId"));
        return out;
    }

    /** The request the app hands to the WeChat SDK (placeholders: no WeChat merchant here). */
    static Map<String, Object> wxRequest(Store s, Map<String, Object> pay) {
        // WeChat's app SDK expects a prepayid issued by WeChat's own order API and a sign computed
        // with the merchant key over the other fields. Here the prepayid is the local payId, the
        // noncestr is built from that payId, and the sign is a fixed string, so WeChat would not
        // accept this as a payment request.
        return J.m("appid", "YOUR_WX_APP_ID", "partnerid", "YOUR_WX_PARTNER_ID", "prepayid", pay.get("payId"),
                "package", "Sign=WXPay", "noncestr", "n" + pay.get("payId"), "timestamp",
                String.valueOf(System.currentTimeMillis() / 1000), "sign", "UNSIGNED", "payId", pay.get("payId"), "payzid", pay.get("payId"));
    }

    static void removeAll(List<Map<String, Object>> list, List<String> ids) {
        for (Iterator<Map<String, Object>> it = list.iterator(); it.hasNext(); ) {
            if (ids.contains(String.valueOf(it.next().get("zid")))) {
                it.remove();
            }
        }
    }
}
