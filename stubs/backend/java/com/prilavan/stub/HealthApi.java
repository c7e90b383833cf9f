// Stand-in for the app's HTTP backend (not available): health measurements — stored as posted
// (PUTDATA), listed back by day, week, date range and latest, evaluated against normal ranges,
// and the per-user switches of which measurements the health record shows.
package com.prilavan.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HealthApi {
    private HealthApi() {
    }

    static final String[] TYPES = {"BloodPressure", "BloodSugar", "Bo", "Chol", "MinFat", "PEEcg", "Temperature", "Ua", "Whr"};
    static final String[] SWITCHES = {"bloodPressure", "bloodSugar", "bo", "chol", "minFat", "peecg", "temperature", "ua", "whr"};

    /** The measurements of the account with this mobile (of one type, or all), oldest first. */
    static List<Map<String, Object>> of(Store s, String mobile, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> m : s.measurements) {
            if (mobile != null && mobile.equals(m.get("Mobile")) && (type == null || type.equals(m.get("MeasureType")))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> J.str(a.get("MeasureTime")).compareTo(J.str(b.get("MeasureTime"))));
        return out;
    }

    static List<Map<String, Object>> newestFirst(List<Map<String, Object>> l) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = l.size() - 1; i >= 0; i--) {
            out.add(l.get(i));
        }
        return out;
    }

    /** One reading judged: value, return_state (-2..2), name, range, advice, grade. */
    static Map<String, Object> judge(String field, Object value, double lowLow, double low, double high, double highHigh,
                                     String range, boolean numeric) {
        double v = J.num(value);
        int state = v < lowLow ? -2 : v < low ? -1 : v <= high ? 0 : v <= highHigh ? 1 : 2;
        String[] names = {"低", "偏低", "正常", "偏高", "高"};
        String name = names[state + 2];
        Map<String, Object> j = new LinkedHashMap<>();
        j.put(field, numeric ? v : J.str(value));
        j.put("return_state", String.valueOf(state));
        j.put("return_name", name);
        j.put("normal_range", range);
        j.put("grade", state == 0 ? 100 : Math.abs(state) == 1 ? 80 : 60);
        j.put("simple_bewrite", state == 0 ? "测量结果正常" : "测量结果" + name);
        j.put("detail_bewrite", state == 0 ? "请继续保持良好的生活习惯。" : "建议注意饮食与作息，必要时咨询医生。");
        return j;
    }

    /** A stored measurement with every reading it holds judged (the shape the records read). */
    static Map<String, Object> evaluated(Store s, Map<String, Object> m) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("MachineId", m.get("MachineId"));
        e.put("MeasureTime", m.get("MeasureTime"));
        e.put("MeasureType", m.get("MeasureType"));
        e.put("IdCode", m.get("IdCode"));
        e.put("type", indexOf(J.str(m.get("MeasureType"))));
        List<Integer> grades = new ArrayList<>();
        if (m.get("HighPressure") != null) {
            put(e, grades, "HighPressure", judge("HighPressure", m.get("HighPressure"), 70, 90, 139, 159, "90-139", false));
        }
        if (m.get("LowPressure") != null) {
            put(e, grades, "LowPressure", judge("LowPressure", m.get("LowPressure"), 50, 60, 89, 99, "60-89", false));
        }
        if (m.get("BloodSugar") != null) {
            boolean fasting = !"2".equals(J.str(m.get("BloodsugarType")));
            Map<String, Object> j = fasting
                    ? judge("BloodSugar", m.get("BloodSugar"), 2.8, 3.9, 6.1, 7.0, "3.9-6.1", false)
                    : judge("BloodSugar", m.get("BloodSugar"), 2.8, 3.9, 7.8, 11.1, "3.9-7.8", false);
            j.put("BloodsugarType", m.get("BloodsugarType"));
            put(e, grades, "BloodSugar", j);
        }
        if (m.get("Oxygen") != null) {
            put(e, grades, "Bo", judge("Oxygen", m.get("Oxygen"), 90, 95, 100, 100, "95-100", false));
        }
        if (m.get("Chol") != null) {
            put(e, grades, "Chol", judge("Chol", m.get("Chol"), 2.0, 2.8, 5.17, 6.19, "2.8-5.17", false));
        }
        if (m.get("Hr") != null) {
            put(e, grades, "Ecg", judge("Hr", m.get("Hr"), 40, 60, 100, 120, "60-100", false));
        }
        if (m.get("Temperature") != null) {
            Map<String, Object> j = judge("Temperature", m.get("Temperature"), 35.0, 36.0, 37.2, 38.0, "36.0-37.2", false);
            grades.add((Integer) j.remove("grade"));
            e.put("Temperature", j);
        }
        if (m.get("Ua") != null) {
            put(e, grades, "Ua", judge("Ua", m.get("Ua"), 0.09, 0.15, 0.42, 0.54, "0.15-0.42", false));
        }
        if (m.get("Whr") != null) {
            Map<String, Object> j = judge("Whr", m.get("Whr"), 0.5, 0.6, 0.9, 1.0, "0.6-0.9", true);
            grades.add((Integer) j.remove("grade"));
            e.put("Whr", j);
        }
        if (m.get("BMI") != null) {
            put(e, grades, "BMI", judge("BMI", m.get("BMI"), 16, 18.5, 23.9, 27.9, "18.5-23.9", false));
        }
        if (m.get("FatRate") != null) {
            put(e, grades, "FatRate", judge("FatRate", m.get("FatRate"), 5, 10, 20, 25, "10-20", false));
        }
        if (m.get("BasicMetabolism") != null) {
            put(e, grades, "BasicMetabolism", judge("BasicMetabolism", m.get("BasicMetabolism"), 800, 1200, 2000, 2500,
                    "1200-2000", false));
        }
        int worst = 0;
        for (Map.Entry<String, Object> x : e.entrySet()) {
            if (x.getValue() instanceof Map) {
                worst = Math.max(worst, Math.abs(J.integer(((Map<?, ?>) x.getValue()).get("return_state"))));
            }
        }
        e.put("state_sort", String.valueOf(worst));
        e.put("_grade", grades.isEmpty() ? 100 : grades.stream().mapToInt(Integer::intValue).sum() / grades.size());
        return e;
    }

    static void put(Map<String, Object> e, List<Integer> grades, String key, Map<String, Object> j) {
        grades.add(J.integer(j.get("grade")));
        e.put(key, j);
    }

    static int indexOf(String type) {
        for (int i = 0; i < TYPES.length; i++) {
            if (TYPES[i].equals(type)) {
                return i + 1;
            }
        }
        return 0;
    }

    /** Evaluated list plus gradeAll (the mean grade); the internal grade is dropped. */
    static Map<String, Object> graded(Store s, List<Map<String, Object>> records) {
        List<Map<String, Object>> list = new ArrayList<>();
        double sum = 0;
        for (Map<String, Object> m : records) {
            Map<String, Object> e = evaluated(s, m);
            sum += J.num(e.remove("_grade"));
            list.add(e);
        }
        return J.m("gradeAll", records.isEmpty() ? 0 : Math.round(sum / records.size()), "dataList", list);
    }

    static Map<String, Object> switches(Store s, String uid) {
        for (Map<String, Object> t : s.testSwitches) {
            if (J.str(t.get("pid")).equals(uid)) {
                return t;
            }
        }
        Map<String, Object> t = J.m("zid", s.newId(), "pid", uid);
        // 0: shown (the app's switch on), 1: hidden
        for (String k : SWITCHES) {
            t.put(k, 0);
        }
        s.testSwitches.add(t);
        return t;
    }

    static Map<String, Object> show(Store s, String uid) {
        Map<String, Object> sw = switches(s, uid);
        Map<String, Object> show = J.m("zid", sw.get("zid"), "pid", uid);
        for (String k : SWITCHES) {
            show.put(k, String.valueOf(sw.get(k)));
        }
        return show;
    }

    static String age(Object idNo) {
        String id = J.str(idNo);
        if (id == null || id.length() < 14) {
            return "";
        }
        try {
            return String.valueOf(Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(id.substring(6, 10)));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    static Map<String, Object> person(Store s, Map<String, Object> u) {
        // without a picture of his own, the default avatar
        Object face = u.get("face_img") == null || "".equals(u.get("face_img")) ? s.base + "img/touxiang.png" : u.get("face_img");
        return J.m("mobile", u.get("mobile"), "nick", u.get("nick"), "real_name", u.get("real_name"),
                "face_img", face, "id_no", "".equals(u.get("id_no")) ? null : u.get("id_no"),
                "level_id", u.get("level_id"), "sex", u.get("sex"), "age", age(u.get("id_no")));
    }

    /** The health record: the latest measurement of each type, the person, the switches. */
    static Map<String, Object> record(Store s, Map<String, Object> u) {
        List<Map<String, Object>> latest = new ArrayList<>();
        for (String t : TYPES) {
            List<Map<String, Object>> l = of(s, J.str(u.get("mobile")), t);
            if (!l.isEmpty()) {
                latest.add(l.get(l.size() - 1));
            }
        }
        Map<String, Object> list = graded(s, newestFirst(latest));
        list.put("user", person(s, u));
        Map<String, Object> out = J.ok("");
        out.put("list", list);
        out.put("show", show(s, J.str(u.get("zid"))));
        return out;
    }

    static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static void register(final Store s) {
        // PUTDATA: info {MachineId, MeasureTime, Mobile, IdCode, MeasureType, Data {...}}
        s.route("putdata.html", p -> {
            Map<String, Object> info = p.info();
            String mobile = J.str(info.get("Mobile"));
            Map<String, Object> u = s.findUser(mobile);
            if (u == null) {
                for (Map<String, Object> x : s.users) {
                    if (info.get("IdCode") != null && !"".equals(info.get("IdCode")) && info.get("IdCode").equals(x.get("id_no"))) {
                        u = x;
                    }
                }
            }
            if (u == null) {
                return J.fail("用户不存在");
            }
            String type = J.str(info.get("MeasureType"));
            if (indexOf(type) == 0 && !"Height".equals(type) && !"Weight".equals(type)) {
                return J.fail("测量类型不正确");
            }
            String time = J.str(info.get("MeasureTime"));
            if (time == null || time.trim().isEmpty()) {
                time = Store.now();
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", J.m("$oid", s.newId()));
            m.put("MachineId", info.get("MachineId") == null ? "" : info.get("MachineId"));
            m.put("MeasureTime", time.trim());
            m.put("Mobile", u.get("mobile"));
            m.put("IdCode", info.get("IdCode") == null ? "" : info.get("IdCode"));
            m.put("MeasureType", type);
            m.putAll(Store.map(info.get("Data")));
            if ("Whr".equals(type) && J.num(m.get("Hipline")) > 0) {
                // the ratio itself, from the two girths (the form sends it as a percentage)
                m.put("Whr", J.money(J.num(m.get("Waistline")) / J.num(m.get("Hipline"))));
            }
            m.put("Result", evaluated(s, m).get("state_sort"));
            s.measurements.add(m);
            return J.ok("上传成功");
        });

        // SINGLETESTING: mobile + MeasureType -> the measurements of the latest measuring day, newest first
        s.route("singletesting.html", p -> {
            List<Map<String, Object>> all = of(s, p.s("mobile"), p.s("MeasureType"));
            List<Map<String, Object>> day = new ArrayList<>();
            if (!all.isEmpty()) {
                String d = J.str(all.get(all.size() - 1).get("MeasureTime")).substring(0, 10);
                for (Map<String, Object> m : all) {
                    if (J.str(m.get("MeasureTime")).startsWith(d)) {
                        day.add(m);
                    }
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", newestFirst(day));
            return out;
        });

        // SINGLETESTINGWEEK: tableName (type) + mobile -> the last seven days, newest first
        s.route("singletestingweek.html", p -> {
            String from = daysAgo(6);
            List<Map<String, Object>> week = new ArrayList<>();
            for (Map<String, Object> m : of(s, p.s("getResult_info.mobile"), p.s("getResult_info.tableName"))) {
                if (J.str(m.get("MeasureTime")).compareTo(from) >= 0) {
                    week.add(m);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("data", newestFirst(week));
            return out;
        });

        // SINGLETESTINGRECENT: mobile + MeasureType -> the latest one, judged, with the person
        s.route("singletestingrecent.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mobile"));
            if (u == null) {
                return J.fail("用户不存在");
            }
            List<Map<String, Object>> all = of(s, J.str(u.get("mobile")), p.s("MeasureType"));
            List<Map<String, Object>> last = new ArrayList<>();
            if (!all.isEmpty()) {
                last.add(all.get(all.size() - 1));
            }
            Map<String, Object> list = graded(s, last);
            list.put("user", person(s, u));
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            out.put("show", show(s, J.str(u.get("zid"))));
            return out;
        });

        // GETHISTORY: mobile + MeasureType between MeasureTimeStar and MeasureTimeEnd, newest
        // first, judged, paged
        s.route("gethistory.html", p -> {
            String from = p.s("MeasureTimeStar", "");
            String to = p.s("MeasureTimeEnd", "");
            List<Map<String, Object>> hit = new ArrayList<>();
            for (Map<String, Object> m : newestFirst(of(s, p.s("mobile"), p.s("MeasureType")))) {
                String t = J.str(m.get("MeasureTime"));
                if ((from.isEmpty() || t.compareTo(from) >= 0) && (to.isEmpty() || t.compareTo(to) <= 0)) {
                    hit.add(m);
                }
            }
            Map<String, Object> out = J.ok("");
            out.put("list", graded(s, J.page(hit, p.i("page_num", 1), p.i("page_count", 0))));
            return out;
        });

        // HEALTHYTESTING: the health record of info (user id or mobile); MYHEALTHYTESTING by mobile
        s.route("healthytesting.html", p -> {
            Map<String, Object> u = s.findUser(p.s("info"));
            return u == null ? J.fail("用户不存在") : record(s, u);
        });
        s.route("myhealthytesting.html", p -> {
            Map<String, Object> u = s.findUser(p.s("mobile"));
            return u == null ? J.fail("1", "用户不存在") : record(s, u);
        });

        // ADDJIANCE: info {pid, <switch>: 0|1}; GETjIANCE: the switches of mh_testitem_show_info.pid
        s.route("addjiance.html", p -> {
            Map<String, Object> info = p.info();
            if (s.findUser(J.str(info.get("pid"))) == null) {
                return J.fail("用户不存在");
            }
            Map<String, Object> sw = switches(s, J.str(info.get("pid")));
            for (String k : SWITCHES) {
                if (info.get(k) != null) {
                    sw.put(k, J.integer(info.get(k)) == 0 ? 0 : 1);
                }
            }
            return J.ok("设置成功");
        });
        s.route("getjiance.html", p -> {
            if (s.findUser(p.s("mh_testitem_show_info.pid")) == null) {
                return J.fail("用户不存在");
            }
            List<Object> list = new ArrayList<>();
            list.add(switches(s, p.s("mh_testitem_show_info.pid")));
            Map<String, Object> out = J.ok("");
            out.put("list", list);
            return out;
        });
    }
}
