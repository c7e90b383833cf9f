/*
 * start fixes an end instant on the elapsed-realtime clock, shows the full duration at once and
 * schedules tick, which recomputes the time left from that instant and reposts itself until
 * nothing is left; removing tick first keeps only one chain of ticks running.
 */
package com.prilavan.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * Text view that counts down: start(millis) shows the time left as HH:mm:ss and updates it every
 * second until it reaches 00:00:00. Starting again replaces the running countdown.
 */
public class CountdownView extends TextView {

    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = endTime - SystemClock.elapsedRealtime();
            if (left < 0) {
                left = 0;
            }
            show(left);
            if (left > 0) {
                // Waiting at most the remaining time makes the last tick land on zero instead of
                // up to a second later.
                postDelayed(this, Math.min(1000, left));
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long millis) {
        removeCallbacks(tick);
        endTime = SystemClock.elapsedRealtime() + millis;
        show(millis);
        postDelayed(tick, Math.min(1000, millis));
    }

    private void show(long millis) {
        // Seconds are rounded up, so 1500 ms shows 00:00:02 and 3725000 ms shows 01:02:05.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
