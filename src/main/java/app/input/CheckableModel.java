/*
 * A plain field holder that data binding writes and reads directly.
 */
package app.input;

/**
 * What the check-box item binding (item_input_check_box) reads and writes: the checked state and
 * the tint colour (0 keeps the theme's).
 */
public class CheckableModel {
    public Boolean checked;
    public int color;
}
