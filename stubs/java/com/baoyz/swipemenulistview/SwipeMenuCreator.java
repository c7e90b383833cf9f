// Stand-in for the SwipeMenuListView library (com.baoyz.swipemenulistview), not served on Maven
// Central: fills the swipe menu of a row.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
