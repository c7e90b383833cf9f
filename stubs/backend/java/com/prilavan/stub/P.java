// Stand-in for the app's HTTP backend (not available): the parameters of one request.
package com.prilavan.stub;

import java.util.Map;

/** Read access to one request's parameters, with the JSON "info" field parsed when it is JSON. */
final class P {
    final String path;
    final Map<String, String> map;
    private Map<String, Object> info;
    private boolean infoParsed;

    P(String path, Map<String, String> map) {
        this.path = path;
        this.map = map;
    }

    String s(String name) {
        return map.get(name);
    }

    String s(String name, String def) {
        String v = map.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    boolean has(String name) {
        String v = map.get(name);
        return v != null && !v.isEmpty();
    }

    int i(String name, int def) {
        String v = map.get(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The "info" parameter read as a JSON object (empty when it is plain text). */
    Map<String, Object> info() {
        if (!infoParsed) {
            infoParsed = true;
            info = J.parseMap(map.get("info"));
            if (info == null) {
                info = new java.util.LinkedHashMap<>();
            }
        }
        return info;
    }

    /** A field of the JSON "info" parameter as text. */
    String in(String name) {
        return J.str(info().get(name));
    }
}
