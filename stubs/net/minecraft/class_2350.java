// Stand-in for Minecraft's Direction (intermediary class_2350), not the game's code.
package net.minecraft;

/**
 * Offsets, axis and names only; the game's Direction also has opposites, rotations and lookups by
 * name.
 */
public enum class_2350 {
    field_11033("down", 0, -1, 0), field_11036("up", 0, 1, 0), field_11043("north", 0, 0, -1),
    field_11035("south", 0, 0, 1), field_11039("west", -1, 0, 0), field_11034("east", 1, 0, 0);

    private final String name;
    final int x, y, z;

    class_2350(String name, int x, int y, int z) {
        this.name = name;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getAxis */
    public class_2351 method_10166() {
        return this.x != 0 ? class_2351.field_11048 : this.y != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /** Axis */
    public enum class_2351 {
        field_11048("x"), field_11052("y"), field_11051("z");

        private final String name;

        class_2351(String name) {
            this.name = name;
        }

        /** isVertical */
        public boolean method_10179() {
            return this == field_11052;
        }

        /** isHorizontal */
        public boolean method_10178() {
            return this != field_11052;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }
}
