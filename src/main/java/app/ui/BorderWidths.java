/*
 * Holds the pixel widths of a border's left, top, right and bottom sides as four mutable fields,
 * set in constructor order.
 */
package app.ui;

/** Widths of the four sides of a border (also called the border insets), in pixels. */
public class BorderWidths {
    public int left;
    public int top;
    public int right;
    public int bottom;

    public BorderWidths(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
