// Stand-in for the LoopView library (com.weigan.loopview), not served on Maven Central:
// told the index of the item a LoopView settles on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
