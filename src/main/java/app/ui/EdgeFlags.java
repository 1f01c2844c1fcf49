/*
 * Offers the four edges, the four corners, and all as choices.
 */
package app.ui;

public enum EdgeFlags {

    all,
    top,
    bottom,
    left,
    right,
    top_left,
    top_right,
    bottom_left,
    bottom_right
}
