/*
 * Pairs a name with a list of Item values; the constructor keeps the given list reference, so
 * later changes to that list show through items.
 */
package app.model2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ItemGroup {
    public static final int VERSION = 0;
    public final String name;
    public final List<Item> items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ItemGroup(String name, List<Item> items) {
        this.name = name;
        this.items = items;
    }
}
