package com.yuntongxun.ecsdk.core.util;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 通用工具
 */
public class CommonUtil {

    private static final AtomicLong ticket = new AtomicLong(0);

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Next value of a process-wide counter: 1, 2, 3, ...
     */
    public static long nextTicket() {
        return ticket.incrementAndGet();
    }
}
