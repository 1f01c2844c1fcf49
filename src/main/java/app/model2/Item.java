package app.model2;

/**
 * One entry of an {@link ItemGroup}. Nothing reads an item's members, so it has none.
 */
public final class Item {
}
