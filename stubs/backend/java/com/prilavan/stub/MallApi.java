// Stand-in for the app's HTTP backend (not available): the mall catalogue (categories, products,
// search, zones, page blocks, reviews) and the mall cart.
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MallApi {
    private MallApi() {
    }

    /** The mall cart lines of a user. */
    static List<Map<String, Object>> cart(Store s, String userZid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> line : s.carts) {
            if (userZid != null && userZid.equals(line.get("buyer_uid"))) {
                out.add(line);
            }
        }
        return out;
    }

    static Map<String, Object> product(Store s, String zid) {
        return s.row("products", "zid", zid);
    }

    /** A product as lists show it: its fields plus review count (num) and good-review rate (praise). */
    static Map<String, Object> productView(Store s, Map<String, Object> p) {
        Map<String, Object> v = new LinkedHashMap<>(p);
        List<Map<String, Object>> comments = comments(s, (String) p.get("zid"));
        int good = 0;
        for (Map<String, Object> c : comments) {
            if (J.num(c.get("star")) >= 4) {
                good++;
            }
        }
        v.put("num", comments.size());
        v.put("praise", comments.isEmpty() ? 100 : Math.round(100.0 * good / comments.size()));
        v.put("pid", p.get("zid"));
        v.put("product", p.get("zid"));
        return v;
    }

    static List<Map<String, Object>> views(Store s, List<Map<String, Object>> products) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : products) {
            out.add(productView(s, p));
        }
        return out;
    }

    static List<Map<String, Object>> comments(Store s, String productZid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.table("comments")) {
            if (productZid != null && productZid.equals(c.get("pid"))) {
                out.add(c);
            }
        }
        return out;
    }

    /** A cart line as the cart shows it: the product's fields, then the line's own. */
    static Map<String, Object> lineView(Store s, Map<String, Object> line) {
        Map<String, Object> v = new LinkedHashMap<>();
        Map<String, Object> p = product(s, (String) line.get("product_id"));
        if (p != null) {
            v.putAll(p);
        }
        v.putAll(line);
        v.put("checked", false);
        return v;
    }

    /** Is category (or zone) key the product's category, one of its ancestors, its zone, or listed? */
    static boolean inCategory(Store s, Map<String, Object> p, String key) {
        if (key == null || key.isEmpty()) {
            return true;
        }
        if (key.equals(p.get("zone"))) {
            return true;
        }
        Map<String, Object> c = s.row("categories", "zid", key);
        if (c != null && Store.list(c.get("products")).contains(p.get("zid"))) {
            return true;
        }
        String t = J.str(p.get("type_id"));
        for (int depth = 0; t != null && depth < 5; depth++) {
            if (key.equals(t)) {
                return true;
            }
            Map<String, Object> cat = s.row("categories", "zid", t);
            t = cat == null ? null : J.str(cat.get("parentid"));
        }
        return false;
    }

    static List<Map<String, Object>> inCategory(Store s, String key, String brand) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : s.table("products")) {
            if (inCategory(s, p, key) && (brand == null || brand.equals(p.get("brand")))) {
                out.add(p);
            }
        }
        return out;
    }

    /** Level-2 categories under a level-1 one, each with its level-3 children in list. */
    static List<Map<String, Object>> tree(Store s, String parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.rows("categories", "parentid", parent)) {
            Map<String, Object> v = new LinkedHashMap<>(c);
            v.put("isexpand", false);
            v.put("list", s.rows("categories", "parentid", c.get("zid")));
            out.add(v);
        }
        return out;
    }

    static List<Map<String, Object>> topCategories(Store s, String special) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : s.rows("categories", "parentid", "0")) {
            if (special.equals(c.get("special"))) {
                out.add(c);
            }
        }
        return out;
    }

    static Map<String, Object> pagedValue(List<Map<String, Object>> all, P p) {
        int count = p.i("page_count", 0);
        Map<String, Object> out = J.ok(J.page(all, p.i("page_num", 1), count));
        out.put("total_pages", J.pages(all.size(), count));
        return out;
    }

    static void register(final Store s) {
        // FENLEIONE / FENLEITEBIEONE: the level-1 categories, plain and special
        s.route("fenleione.html", p -> J.ok(topCategories(s, "0")));
        s.route("fenleitebieone.html", p -> J.ok(topCategories(s, "1")));

        // FENLEITEBIETWO / product_othertype_json: info = level-1 category -> level 2 with level 3
        s.route("fenleitebietwo.html", p -> J.ok(tree(s, p.s("info"))));
        s.route("product_othertype_json.html", s.routes.get("fenleitebietwo.html"));

        // FENLEITHREE / FENLEITEBIECONTENT: products of info (a category at any level or a zone),
        // optionally of one brand flag, paged by page_num/page_count
        s.route("fenleithree.html", p -> pagedValue(views(s, inCategory(s, p.s("info"),
                p.s("mh_product_info.brand"))), p));
        s.route("fenleitebiecontent.html", s.routes.get("fenleithree.html"));

        // SEARCH: products whose name, title, specification or indications contain info
        s.route("search.html", p -> {
            String q = p.s("info", "").trim();
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Map<String, Object> prod : s.table("products")) {
                String text = prod.get("name") + " " + prod.get("title") + " " + prod.get("specifications")
                        + " " + prod.get("functional_indications");
                if (!q.isEmpty() && text.contains(q) && "1".equals(prod.get("is_onsale"))) {
                    hits.add(prod);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", views(s, hits));
            return out;
        });

        // HOT_SIGN: hot search words and the products info (user id) bought before
        s.route("hot_sign.html", p -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            int i = 0;
            for (Object t : Store.list(s.seed.get("hot_tags"))) {
                tags.add(J.m("zid", String.valueOf(++i), "title", t));
            }
            List<Map<String, Object>> bought = new ArrayList<>();
            List<Object> seen = new ArrayList<>();
            for (Map<String, Object> o : OrderApi.mallOrders(s, p.s("info"))) {
                for (Map<String, Object> d : Store.castList(o.get("_details"))) {
                    Map<String, Object> prod = product(s, (String) d.get("product_id"));
                    if (prod != null && !seen.contains(prod.get("zid"))) {
                        seen.add(prod.get("zid"));
                        bought.add(productView(s, prod));
                    }
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", J.m("tag_list", tags, "bought_list", bought));
            return out;
        });

        // ZHUANQU: a zone page (classification 15 cash+points, 16 points exchange, ...): banner,
        // three top products, three more below, the zone's categories
        s.route("zhuanqu.html", p -> {
            String zone = p.s("mh_pageconfigure_info.classification", "");
            List<Map<String, Object>> banners = new ArrayList<>();
            for (Map<String, Object> r : s.rows("pageconfigure", "column_type", "9")) {
                if (zone.equals(r.get("classification"))) {
                    banners.add(r);
                }
            }
            List<Map<String, Object>> blocks = new ArrayList<>();
            for (Map<String, Object> prod : s.table("products")) {
                if (zone.equals(prod.get("zone"))) {
                    Map<String, Object> b = productView(s, prod);
                    b.put("logo", prod.get("img"));
                    b.put("classification", zone);
                    // backup1 of a block: the points it brings (the product's own, else its integral)
                    if (J.str(prod.get("backup1")) == null || J.str(prod.get("backup1")).isEmpty()) {
                        b.put("backup1", J.points(J.num(prod.get("integral"))));
                    }
                    blocks.add(b);
                }
            }
            List<Map<String, Object>> up = new ArrayList<>(blocks.subList(0, Math.min(3, blocks.size())));
            List<Map<String, Object>> down = new ArrayList<>(blocks.subList(up.size(), Math.min(6, blocks.size())));
            List<Map<String, Object>> types = new ArrayList<>();
            for (Map<String, Object> b : blocks) {
                Map<String, Object> c = s.row("categories", "zid", b.get("type_id"));
                if (c != null && !types.contains(c)) {
                    types.add(c);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("bannerList", banners);
            out.put("upList", up);
            out.put("dowList", down);
            out.put("typeList", types);
            return out;
        });

        // mh_product_select_json: one product by mh_product_info.zid (all products without it)
        s.route("mh_product_select_json.html", p -> {
            List<Map<String, Object>> list = new ArrayList<>();
            if (p.has("mh_product_info.zid")) {
                Map<String, Object> prod = product(s, p.s("mh_product_info.zid"));
                if (prod != null) {
                    list.add(productView(s, prod));
                }
            } else {
                list = views(s, s.table("products"));
            }
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("total_pages", 1);
            return out;
        });

        // guessyoulike_select_json: on-sale products info (user id) has neither in the cart nor bought
        s.route("guessyoulike_select_json.html", p -> J.ok(guess(s, p.s("info"))));

        // mh_product_img_detail_select_json: the pictures of product mh_product_img_detail_info.pid
        s.route("mh_product_img_detail_select_json.html", p -> {
            Map<String, Object> prod = product(s, p.s("mh_product_img_detail_info.pid"));
            List<Map<String, Object>> list = new ArrayList<>();
            if (prod != null) {
                for (int i = 1; i <= 3; i++) {
                    list.add(J.m("zid", prod.get("zid") + "-" + i, "pid", prod.get("zid"), "img",
                            s.base + "img/p" + prod.get("zid") + "-" + i + ".png", "seq", i));
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            return out;
        });

        // BUISSESSCONTENT: the reviews of product mh_product_info.zid
        s.route("buissesscontent.html", p -> {
            List<Map<String, Object>> c = comments(s, p.s("mh_product_info.zid"));
            Map<String, Object> out = J.ok("");
            out.put("comment_num", String.valueOf(c.size()));
            out.put("comment_list", c);
            return out;
        });

        // SelectShopcart / GOUWUCHELIEIAO: the cart of user_info.zid
        s.route("SelectShopcart.html", p -> {
            List<Map<String, Object>> lines = new ArrayList<>();
            for (Map<String, Object> line : cart(s, p.s("user_info.zid"))) {
                lines.add(lineView(s, line));
            }
            Map<String, Object> out = J.ok("");
            out.put("shopcart_list", lines);
            return out;
        });
        s.route("gouwuchelieiao.html", s.routes.get("SelectShopcart.html"));

        // ShopcartAdd: amount of product_id into buyer_uid's cart (added to an existing line; a
        // negative amount takes away, the line goes at zero)
        s.route("ShopcartAdd.html", p -> {
            String uid = p.s("mh_order_shopcart_info.buyer_uid", "");
            Map<String, Object> prod = product(s, p.s("mh_order_shopcart_info.product_id"));
            int amount = p.i("mh_order_shopcart_info.amount", 1);
            if (s.findUser(uid) == null) {
                return J.fail("请先登录");
            }
            if (prod == null) {
                return J.fail("商品不存在");
            }
            if (amount == 0) {
                return J.fail("数量不正确");
            }
            for (Map<String, Object> line : cart(s, uid)) {
                if (prod.get("zid").equals(line.get("product_id"))) {
                    int n = J.integer(line.get("amount")) + amount;
                    if (n <= 0) {
                        s.carts.remove(line);
                    } else {
                        line.put("amount", n);
                    }
                    return J.ok("操作成功");
                }
            }
            if (amount < 0) {
                return J.fail("购物车中没有该商品");
            }
            if (!"1".equals(prod.get("is_onsale"))) {
                return J.fail("该商品已下架");
            }
            s.carts.add(J.m("zid", s.newId(), "buyer_uid", uid, "product_id", prod.get("zid"),
                    "product_pid", prod.get("zid"), "amount", amount, "state", "1", "create_time", Store.now()));
            return J.ok("加入购物车成功");
        });

        // ORDERDELETE: removes the cart lines info (comma-separated line ids)
        s.route("orderdelete.html", p -> {
            List<String> ids = ids(p.s("info"));
            int n = 0;
            for (Iterator<Map<String, Object>> it = s.carts.iterator(); it.hasNext(); ) {
                if (ids.contains(String.valueOf(it.next().get("zid")))) {
                    it.remove();
                    n++;
                }
            }
            return n == 0 ? J.fail("没有可删除的商品") : J.ok("删除成功");
        });
    }

    static List<Map<String, Object>> guess(Store s, String userZid) {
        List<Object> skip = new ArrayList<>();
        for (Map<String, Object> line : cart(s, userZid)) {
            skip.add(line.get("product_id"));
        }
        for (Map<String, Object> o : OrderApi.mallOrders(s, userZid)) {
            for (Map<String, Object> d : Store.castList(o.get("_details"))) {
                skip.add(d.get("product_id"));
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> prod : s.table("products")) {
            if ("1".equals(prod.get("is_onsale")) && !skip.contains(prod.get("zid"))) {
                out.add(productView(s, prod));
            }
        }
        return out;
    }

    static List<String> ids(String csv) {
        List<String> out = new ArrayList<>();
        if (csv != null) {
            for (String x : csv.split(",")) {
                if (!x.trim().isEmpty()) {
                    out.add(x.trim());
                }
            }
        }
        return out;
    }
}
