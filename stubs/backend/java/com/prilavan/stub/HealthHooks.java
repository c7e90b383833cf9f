// Stand-in for the app's HTTP backend (not available): the hooks tests of the health screens use
// to set up what a device, the profile screen or the family screen would have stored.
package com.prilavan.stub;

import java.util.LinkedHashMap;
import java.util.Map;

/** Test set-up of health data on a Store, the way the endpoints store it. */
public final class HealthHooks {
    private HealthHooks() {
    }

    /** Stores a measurement as a device upload (PUTDATA) would: type, time "yyyy-MM-dd HH:mm:ss", readings. */
    public static void addMeasurement(Store s, String mobile, String type, String time, Map<String, Object> data) {
        synchronized (s) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("_id", J.m("$oid", s.newId()));
            m.put("MachineId", "device-1");
            m.put("MeasureTime", time);
            m.put("Mobile", mobile);
            m.put("IdCode", "");
            m.put("MeasureType", type);
            m.putAll(J.copy(data));
            m.put("Result", HealthApi.evaluated(s, m).get("state_sort"));
            s.measurements.add(m);
        }
    }

    /** Sets the ID number (id_no) and real name of an account, as the profile screen does. */
    public static void setIdentity(Store s, String userZid, String idNo, String realName) {
        synchronized (s) {
            Map<String, Object> u = s.findUser(userZid);
            u.put("id_no", idNo);
            u.put("real_name", realName);
        }
    }

    /** Adds a family member (relation) as the family screen does. */
    public static void addFamily(Store s, String userZid, String memberZid, String relationName) {
        synchronized (s) {
            s.family.add(J.m("zid", s.newId(), "s_zid", userZid, "r_zid", memberZid,
                    "relation", "1", "relation_name", relationName, "create_time", Store.now()));
        }
    }

    /** The measurement switches (show flags) of an account, a copy. */
    public static Map<String, Object> switches(Store s, String userZid) {
        synchronized (s) {
            return J.copy(HealthApi.switches(s, userZid));
        }
    }
}
