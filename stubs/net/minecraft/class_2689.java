// Stand-in for Minecraft's StateManager (intermediary class_2689), not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;

public class class_2689 {
    private final class_2680 defaultState;

    public class_2689(class_2248 block, class_2690 builder) {
        TreeMap<class_2769<?>, Comparable<?>> values = new TreeMap<>(Comparator.comparing(property -> property.name));
        for (class_2769<?> property : builder.properties) {
            values.put(property, property.values.get(0));
        }
        // Only the default state exists here; Minecraft builds every combination of property
        // values.
        this.defaultState = new class_2680(block, values);
    }

    /** getDefaultState: each property at its first value */
    public class_2680 method_11664() {
        return this.defaultState;
    }

    /** Builder */
    public static class class_2690 {
        final List<class_2769<?>> properties = new ArrayList<>();

        /** add */
        public class_2690 method_11667(class_2769<?>... properties) {
            this.properties.addAll(List.of(properties));
            return this;
        }
    }
}
