// Stand-in for the app's HTTP backend (not available): one request as the stand-in received it.
package com.prilavan.stub;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request the stand-in received: the path below the base URL (e.g. "loginin.html") and
 * the parameters from the query string and the form body.
 */
public final class Request {
    public final String path;
    public final Map<String, String> params;

    Request(String path, Map<String, String> params) {
        this.path = path;
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    @Override
    public String toString() {
        return path + " " + params;
    }
}
