// Stand-in for the BottomDialog library (me.curzbin.library), not served on Maven Central:
// told which entry of a BottomDialog was chosen.
package me.curzbin.library;

public interface OnItemClickListener {
    void click(Item item);
}
