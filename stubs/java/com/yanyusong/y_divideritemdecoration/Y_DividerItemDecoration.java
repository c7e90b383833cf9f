// Stand-in for the Y_DividerItemDecoration library (com.yanyusong.y_divideritemdecoration), not
// served on Maven Central: a RecyclerView decoration that leaves a gap of the given width (dp) on
// the sides a subclass names for each item, and paints the gaps in the given color.
package com.yanyusong.y_divideritemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class Y_DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int lineWidth;
    private final Paint paint = new Paint();

    public Y_DividerItemDecoration(Context context, float lineWidthDp, int colorRGB) {
        lineWidth = (int) (lineWidthDp * context.getResources().getDisplayMetrics().density + 0.5f);
        paint.setColor(colorRGB);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Which sides of the item at this position get a divider: {left, top, right, bottom}.
     */
    public abstract boolean[] getItemSidesIsHaveOffsets(int itemPosition);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(view));
        outRect.set(sides[0] ? lineWidth : 0, sides[1] ? lineWidth : 0,
                sides[2] ? lineWidth : 0, sides[3] ? lineWidth : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            boolean[] sides = getItemSidesIsHaveOffsets(parent.getChildAdapterPosition(child));
            int l = child.getLeft();
            int t = child.getTop();
            int r = child.getRight();
            int b = child.getBottom();
            if (sides[0]) {
                c.drawRect(l - lineWidth, t, l, b, paint);
            }
            if (sides[1]) {
                c.drawRect(l - lineWidth, t - lineWidth, r + lineWidth, t, paint);
            }
            if (sides[2]) {
                c.drawRect(r, t, r + lineWidth, b, paint);
            }
            if (sides[3]) {
                c.drawRect(l - lineWidth, b, r + lineWidth, b + lineWidth, paint);
            }
        }
    }
}
