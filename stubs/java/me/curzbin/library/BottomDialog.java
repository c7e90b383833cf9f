// Stand-in for the BottomDialog library (me.curzbin.library), not served on Maven Central:
// a dialog at the bottom of the screen listing the items of a menu resource and any items
// added, one row each; choosing one closes the dialog and passes the Item to the listener.
package me.curzbin.library;

import android.app.Activity;
import android.app.Dialog;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BottomDialog extends Dialog {

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    private final List<Item> items = new ArrayList<>();
    private int orientation = VERTICAL;
    private int background;
    private OnItemClickListener listener;

    public BottomDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * HORIZONTAL (0) or VERTICAL (1) rows.
     */
    public BottomDialog orientation(int orientation) {
        this.orientation = orientation;
        return this;
    }

    /**
     * Adds an item for each entry of the menu resource, with the entry's title.
     */
    public BottomDialog inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), new View(getContext())).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            Item item = new Item();
            item.setTitle(String.valueOf(menu.getItem(i).getTitle()));
            items.add(item);
        }
        return this;
    }

    public BottomDialog addItems(List<Item> items) {
        this.items.addAll(items);
        return this;
    }

    /**
     * A drawable or color resource behind the rows.
     */
    public BottomDialog background(int res) {
        this.background = res;
        return this;
    }

    public BottomDialog itemClick(OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void show() {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        if (background != 0) {
            layout.setBackgroundResource(background);
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getContext().getResources().getDisplayMetrics());
        for (final Item item : items) {
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setGravity(Gravity.CENTER);
            row.setPadding(padding, padding, padding, padding);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (listener != null) {
                        listener.click(item);
                    }
                }
            });
            layout.addView(row, orientation == HORIZONTAL
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(layout);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        super.show();
    }
}
