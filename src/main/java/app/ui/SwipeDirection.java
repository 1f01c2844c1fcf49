/*
 * Names the four directions a swipe can take along the two screen axes.
 */
package app.ui;

public enum SwipeDirection {

    UP,
    DOWN,
    RIGHT,
    LEFT;
}
