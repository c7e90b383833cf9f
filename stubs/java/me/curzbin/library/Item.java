// Stand-in for the BottomDialog library (me.curzbin.library), not served on Maven Central:
// one entry of a BottomDialog.
package me.curzbin.library;

public class Item {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
