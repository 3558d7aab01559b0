// Stand-in for Minecraft's BlockState (intermediary class_2680), not the game's code.
package net.minecraft;

import java.util.TreeMap;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final TreeMap<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, TreeMap<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    /** getBlock */
    public class_2248 method_26204() {
        return this.block;
    }

    /** isOf */
    public boolean method_27852(class_2248 block) {
        return this.block == block;
    }

    /** get */
    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        // Null for a property the state lacks; Minecraft throws.
        return (T) this.values.get(property);
    }

    /** with */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!this.values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property.name + " as it does not exist in " + this.block);
        }
        // A new object each call; Minecraft returns one shared state per value combination.
        TreeMap<class_2769<?>, Comparable<?>> values = new TreeMap<>(this.values);
        values.put(property, value);
        return new class_2680(this.block, values);
    }

    @Override
    public String toString() {
        return this.block + this.values.entrySet().stream()
                .map(entry -> entry.getKey().name + "=" + entry.getValue())
                .collect(Collectors.joining(",", "[", "]"));
    }
}
