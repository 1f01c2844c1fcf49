package app.base

/**
 * How tall a bottom sheet opens (DialogShowListener): the whole screen, or 1 / 2.5 of it; the
 * default opens at the whole screen too.
 */
enum class PeekHeightStyle {
    DEFAULT_SCREEN,
    FULL_SCREEN,
    HALF_SCREEN
}
