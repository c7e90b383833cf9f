// Stand-in for the app's HTTP backend (not available): JSON helpers (fastjson inside, plain java.util maps outside).
package com.prilavan.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Builds replies as plain maps and lists; fastjson only reads and writes the text. */
final class J {
    private J() {
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    /** The usual envelope: key "0" and a payload in value. */
    static Map<String, Object> ok(Object value) {
        return m("key", "0", "value", value);
    }

    /** A refusal: a non-zero key and the message the app shows. */
    static Map<String, Object> fail(String key, String message) {
        return m("key", key, "value", message);
    }

    static Map<String, Object> fail(String message) {
        return fail("1", message);
    }

    static String text(Object o) {
        // a row shared by two fields is written out twice, never as a {"$ref": ...} the app can't read
        return JSON.toJSONString(o, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect);
    }

    /** Parses JSON text into plain maps/lists; null when it is not JSON. */
    static Object parse(String text) {
        if (text == null) {
            return null;
        }
        String t = text.trim();
        if (!(t.startsWith("{") || t.startsWith("["))) {
            return null;
        }
        try {
            return plain(JSON.parse(t, Feature.OrderedField));
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> parseMap(String text) {
        Object o = parse(text);
        return o instanceof Map ? (Map<String, Object>) o : null;
    }

    /** Deep copy of fastjson values (or plain ones) into LinkedHashMap / ArrayList. */
    static Object plain(Object o) {
        if (o instanceof JSONObject || o instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                out.put(String.valueOf(e.getKey()), plain(e.getValue()));
            }
            return out;
        }
        if (o instanceof JSONArray || o instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object x : (List<?>) o) {
                out.add(plain(x));
            }
            return out;
        }
        if (o instanceof BigDecimal) {
            BigDecimal d = (BigDecimal) o;
            return d.scale() <= 0 ? (Object) d.longValue() : (Object) d.doubleValue();
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> map) {
        return (Map<String, Object>) plain(map);
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    static double num(Object o) {
        if (o == null) {
            return 0;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int integer(Object o) {
        return (int) Math.round(num(o));
    }

    /** Money as the app shows it: two decimals. */
    static String money(double d) {
        return new BigDecimal(Double.toString(d)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** A whole number of points without ".0". */
    static String points(double d) {
        return new BigDecimal(Double.toString(d)).setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** Page of a list: page_num from 1, page_count rows per page. */
    static <T> List<T> page(List<T> all, int pageNum, int pageCount) {
        if (pageCount <= 0) {
            return new ArrayList<>(all);
        }
        int from = Math.max(0, (Math.max(pageNum, 1) - 1) * pageCount);
        if (from >= all.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageCount)));
    }

    static int pages(int size, int pageCount) {
        return pageCount <= 0 ? 1 : (size + pageCount - 1) / pageCount;
    }
}
