// Stand-in for the app's HTTP backend (not available): the wallet — balance and points ledger,
// pay password, bank cards, top-up (through an outside channel: credited once a test marks the
// payment paid), withdrawal, and paying orders from the balance or with points.
package com.prilavan.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class WalletApi {
    private WalletApi() {
    }

    /** Books a ledger line: e_type "1" money, "2" points; amount > 0 adds, < 0 takes away. */
    static void log(Store s, String uid, String remarks, double amount, String eType) {
        Map<String, Object> u = s.findUser(uid);
        double after = u == null ? 0 : J.num(u.get("1".equals(eType) ? "_dianzi" : "_jifen"));
        s.walletLogs.add(J.m("zid", s.newId(), "uid", uid, "e_type", eType, "f_type", amount >= 0 ? "1" : "2",
                "add_money", amount >= 0 ? amount : 0.0, "reduce_money", amount < 0 ? -amount : 0.0,
                "vaild_money", after, "remarks", remarks, "create_time", Store.now(), "create_user", uid));
    }

    static String buyer(Map<String, Object> o) {
        Object b = o.get("buyer_uid");
        return J.str(b == null ? o.get("userid") : b);
    }

    static boolean unpaid(Map<String, Object> o) {
        if ("life".equals(o.get("_kind"))) {
            return "0".equals(o.get("order_status"));
        }
        return "0".equals(o.get("order_status_code"));
    }

    static double cash(Map<String, Object> o) {
        if ("life".equals(o.get("_kind"))) {
            return J.num(o.get("pay_money"));
        }
        return J.num(o.get("pay_price")) + J.num(o.get("transport_costs"));
    }

    static double pointsCost(Map<String, Object> o) {
        if ("life".equals(o.get("_kind"))) {
            return J.num(o.get("pay_integral"));
        }
        return J.num(o.get("integral_price"));
    }

    /** The pay password check; null when it passes, else the refusal. */
    static Map<String, Object> checkPassword(Map<String, Object> u, String password) {
        Object set = u.get("password2");
        if (set == null || "".equals(set)) {
            return J.fail("请先设置支付密码");
        }
        if (password == null || !password.equals(String.valueOf(set))) {
            return J.fail("支付密码错误");
        }
        return null;
    }

    /**
     * Pays the orders oids from the buyer's balance (or with points): checks the pay password
     * (when given), the funds, then books it and settles the orders.
     */
    static Map<String, Object> payInside(Store s, String oids, String password, boolean withPoints) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : MallApi.ids(oids)) {
            Map<String, Object> o = OrderApi.order(s, id);
            if (o == null) {
                return J.fail("订单不存在");
            }
            if (!unpaid(o)) {
                return J.fail("订单已支付");
            }
            list.add(o);
        }
        if (list.isEmpty()) {
            return J.fail("订单不存在");
        }
        Map<String, Object> u = s.findUser(buyer(list.get(0)));
        if (u == null) {
            return J.fail("用户不存在");
        }
        if (password != null) {
            Map<String, Object> refused = checkPassword(u, password);
            if (refused != null) {
                return refused;
            }
        }
        double sum = 0;
        for (Map<String, Object> o : list) {
            sum += withPoints ? pointsCost(o) : cash(o);
        }
        String field = withPoints ? "_jifen" : "_dianzi";
        if (J.num(u.get(field)) + 1e-9 < sum) {
            return J.fail(withPoints ? "享积分不足" : "余额不足");
        }
        u.put(field, OrderApi.round(J.num(u.get(field)) - sum));
        log(s, J.str(u.get("zid")), (withPoints ? "享积分支付订单" : "余额支付订单") + oids, -sum, withPoints ? "2" : "1");
        for (Map<String, Object> o : list) {
            o.put("pay_type", withPoints ? 4 : 3);
            s.paidOrders.add(J.str(o.get("zid")));
            OrderApi.settle(s, o);
        }
        Map<String, Object> out = J.ok("支付成功");
        out.put("pay_status", "1");
        return out;
    }

    /** A top-up through an outside channel: a pay page; the money arrives when it is marked paid. */
    static Map<String, Object> recharge(Store s, P p, String channel) {
        Map<String, Object> u = s.findUser(p.in("uid"));
        double money = J.num(p.in("money"));
        if (u == null) {
            return J.fail("用户不存在");
        }
        if (money <= 0) {
            return J.fail("请输入充值金额");
        }
        Map<String, Object> pay = J.m("payId", "P" + s.newId(), "oids", "", "kind", "recharge", "channel", channel,
                "amount", money, "uid", u.get("zid"), "pay_status", "0", "create_time", Store.now());
        pay.put("payurl", s.base + "page/pay.html?payId=" + pay.get("payId"));
        s.payments.add(pay);
        Map<String, Object> out = J.ok(J.m("payurl", pay.get("payurl"), "payId", pay.get("payId")));
        out.put("src", pay.get("payurl"));
        out.put("payId", pay.get("payId"));
        return out;
    }

    static List<Map<String, Object>> cards(Store s, String uid) {
        return Store.rows(s.bankCards, "uid", uid);
    }

    static void register(final Store s) {
        // getUserEpurse: balance and points of info
        s.route("getUserEpurse.html", p -> {
            Map<String, Object> u = s.findUser(p.s("info"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            Map<String, Object> out = J.ok("");
            out.put("dianzi", J.num(u.get("_dianzi")));
            out.put("jifen", J.num(u.get("_jifen")));
            return out;
        });

        // testPayPassword: info {zid, pasw}
        s.route("testPayPassword.html", p -> {
            Map<String, Object> u = s.findUser(p.in("zid"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            Map<String, Object> refused = checkPassword(u, p.in("pasw"));
            return refused != null ? refused : J.ok("验证成功");
        });

        // setPayPassword: info {zid, pasw, paswAgain}
        s.route("setPayPassword.html", p -> {
            Map<String, Object> u = s.findUser(p.in("zid"));
            String pw = p.in("pasw");
            if (u == null) {
                return J.fail("用户不存在");
            }
            if (pw == null || !pw.matches("\\d{6}")) {
                return J.fail("支付密码须为6位数字");
            }
            if (!pw.equals(p.in("paswAgain"))) {
                return J.fail("两次输入不一致");
            }
            u.put("password2", pw);
            return J.ok("支付密码设置成功");
        });

        // updatePayPassword: info {zid, paswOld, paswNew, paswNewAgain}
        s.route("updatePayPassword.html", p -> {
            Map<String, Object> u = s.findUser(p.in("zid"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            Map<String, Object> refused = checkPassword(u, p.in("paswOld"));
            if (refused != null) {
                return J.fail("原支付密码错误");
            }
            String pw = p.in("paswNew");
            if (pw == null || !pw.matches("\\d{6}")) {
                return J.fail("支付密码须为6位数字");
            }
            if (!pw.equals(p.in("paswNewAgain"))) {
                return J.fail("两次输入不一致");
            }
            u.put("password2", pw);
            return J.ok("支付密码修改成功");
        });

        // yeeChargeEpurse / joinAliChargeEpurse: info {uid, money, etype} -> pay page
        s.route("yeeChargeEpurse.html", p -> recharge(s, p, "yee"));
        s.route("joinAliChargeEpurse.html", p -> recharge(s, p, "join"));

        // applyWithdrawal: info {cardzid, operate_money, e_type}
        s.route("applyWithdrawal.html", p -> {
            Map<String, Object> card = null;
            for (Map<String, Object> c : s.bankCards) {
                if (c.get("zid").equals(p.in("cardzid"))) {
                    card = c;
                }
            }
            double money = J.num(p.in("operate_money"));
            if (card == null) {
                return J.fail("请选择银行卡");
            }
            Map<String, Object> u = s.findUser(J.str(card.get("uid")));
            if (money <= 0) {
                return J.fail("请输入提现金额");
            }
            // the screen tells the user that 1 % of the amount is taken on top as the fee
            double fee = OrderApi.round(money * 0.01);
            if (u == null || J.num(u.get("_dianzi")) + 1e-9 < money + fee) {
                return J.fail("余额不足");
            }
            u.put("_dianzi", OrderApi.round(J.num(u.get("_dianzi")) - money));
            log(s, J.str(u.get("zid")), "提现到" + card.get("bank_name"), -money, "1");
            u.put("_dianzi", OrderApi.round(J.num(u.get("_dianzi")) - fee));
            log(s, J.str(u.get("zid")), "提现手续费", -fee, "1");
            return J.ok("提现申请已提交");
        });

        // mh_acc_epurse_log_select_json: the ledger of uid, e_type 1 money / 2 points, filtered by
        // remarks text and create_time range, newest first, paged
        s.route("mh_acc_epurse_log_select_json.html", p -> {
            String uid = p.s("mh_acc_epurse_log_info.uid");
            String type = p.s("mh_acc_epurse_log_info.e_type");
            String text = p.s("mh_acc_epurse_log_info.remarks", "");
            String from = p.s("mh_acc_epurse_log_info.create_time_start", "");
            String to = p.s("mh_acc_epurse_log_info.create_time_end", "");
            List<Map<String, Object>> hit = new ArrayList<>();
            for (int i = s.walletLogs.size() - 1; i >= 0; i--) {
                Map<String, Object> l = s.walletLogs.get(i);
                String t = J.str(l.get("create_time"));
                if (J.str(l.get("uid")).equals(uid) && (type == null || type.equals(l.get("e_type")))
                        && J.str(l.get("remarks")).contains(text)
                        && (from.isEmpty() || t.compareTo(from) >= 0)
                        && (to.isEmpty() || t.substring(0, Math.min(t.length(), to.length())).compareTo(to) <= 0)) {
                    hit.add(l);
                }
            }
            int count = p.i("page_count", 0);
            Map<String, Object> out = J.ok("");
            out.put("list", J.page(hit, p.i("page_num", 1), count));
            out.put("total_pages", J.pages(hit.size(), count));
            return out;
        });

        // banks, bank cards, card SMS codes
        s.route("mh_acc_bank_info_select_json.html", p -> {
            Map<String, Object> out = J.ok("");
            out.put("list", s.table("banks"));
            return out;
        });
        s.route("getUserBankCard.html", p -> {
            Map<String, Object> out = J.ok("");
            out.put("list", cards(s, p.in("uid")));
            return out;
        });
        s.route("addBankValidateCode.html", p -> {
            String[] pc = p.s("info", "").split(",");
            if (pc.length < 2 || pc[0].trim().isEmpty()) {
                return J.fail("请输入手机号");
            }
            s.smsCodes.put(pc[0].trim(), pc[1].trim());
            return J.ok("验证码已发送");
        });
        s.route("addUserBankCard.html", p -> {
            Map<String, Object> u = s.findUser(p.in("uid"));
            Map<String, Object> bank = s.row("banks", "zid", p.in("bank_zid"));
            String no = p.in("card_no");
            if (u == null) {
                return J.fail("用户不存在");
            }
            if (bank == null) {
                return J.fail("请选择银行");
            }
            if (no == null || !no.matches("\\d{12,19}")) {
                return J.fail("银行卡号不正确");
            }
            for (Map<String, Object> c : cards(s, J.str(u.get("zid")))) {
                if (no.equals(c.get("card_no"))) {
                    return J.fail("该银行卡已绑定");
                }
            }
            s.bankCards.add(J.m("zid", s.newId(), "uid", u.get("zid"), "pid", u.get("zid"), "bank_name", bank.get("bank_name"),
                    "bank_type", "储蓄卡", "logo", bank.get("logo"), "color1", bank.get("color1"), "color2", bank.get("color2"),
                    "card_no", no, "bindmobile", p.in("bindmobile"), "is_default", cards(s, J.str(u.get("zid"))).isEmpty() ? "1" : "0",
                    "real_name", u.get("real_name"), "id_no", u.get("id_no")));
            return J.ok("绑定成功");
        });
        s.route("mh_user_bankcard_delete_json.html", p -> {
            for (Map<String, Object> c : s.bankCards) {
                if (c.get("zid").equals(p.s("info"))) {
                    s.bankCards.remove(c);
                    return J.ok("解绑成功");
                }
            }
            return J.fail("银行卡不存在");
        });

        // paying from the balance / with points (the pay password was checked just before)
        s.route("epuresxiaofei.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"),
                "2".equals(p.s("yeepayOrder_info.eType"))));
        s.route("songyao_epuresxiaofei.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"), false));
        s.route("kjdh.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"), false));
        s.route("paySROrderByEpurse.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"),
                "2".equals(p.s("yeepayOrder_info.eType"))));
        s.route("payOfpayOrderByEpurse.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"), false));
        s.route("payOfpayOrderByIntegral.html", p -> payInside(s, p.s("yeepayOrder_info.oids"), p.s("password"), true));
    }
}
