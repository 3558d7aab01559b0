// Stand-in for Minecraft's Block (intermediary class_2248), not the game's code.
package net.minecraft;

public class class_2248 extends class_4970 {
    protected final class_2689 field_10647;
    private final class_1792 item = new class_1792();
    private class_2680 defaultState;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690 builder = new class_2689.class_2690();
        this.method_9515(builder);
        this.field_10647 = new class_2689(this, builder);
        this.method_9590(this.field_10647.method_11664());
    }

    /** appendProperties */
    protected void method_9515(class_2689.class_2690 builder) {
    }

    /** setDefaultState */
    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    /** getDefaultState */
    public final class_2680 method_9564() {
        return this.defaultState;
    }

    /** getPlacementState */
    public class_2680 method_9605(class_1750 ctx) {
        return this.defaultState;
    }

    /** asItem */
    public class_1792 method_8389() {
        return this.item;
    }

    /** canReplace */
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Only the replaceable setting counts here; Minecraft also refuses when the held stack is
        // this block's own item.
        return this.settings.replaceable;
    }

    @Override
    public String toString() {
        return this.settings.name;
    }
}
