package scroll;

/**
 * Told how far a scrolling view has moved (offset in pixels from its top), and when a scroll starts
 * and ends; ToolbarScrollListener fades the details toolbar with it.
 */
public interface OffsetListener {
    void onScrollStart();

    void onScrollEnd();

    void onOffsetChanged(int offset);
}
