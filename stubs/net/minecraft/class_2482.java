// Stand-in for Minecraft's SlabBlock (intermediary class_2482), not the game's code: the mixin's target.
package net.minecraft;

/**
 * Unlike Minecraft's SlabBlock, no getPlacementState override: placement gives the default state.
 */
public class class_2482 extends class_2248 implements class_3737 {
    public static final class_2754<class_2771> field_11501 = new class_2754<>("type", class_2771.class);
    public static final class_2746 field_11502 = new class_2746("waterlogged");
    protected static final class_265 field_11499 = class_259.method_1081(0.0, 0.5, 0.0, 1.0, 1.0, 1.0);
    protected static final class_265 field_11500 = class_259.method_1081(0.0, 0.0, 0.0, 1.0, 0.5, 1.0);

    public class_2482(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664().method_11657(field_11501, class_2771.field_12681).method_11657(field_11502, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690 builder) {
        builder.method_11667(field_11501, field_11502);
    }

    /** getOutlineShape */
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return switch (state.method_11654(field_11501)) {
            case field_12679 -> field_11499;
            case field_12681 -> field_11500;
            case field_12682 -> class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 1.0);
        };
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        // Always false; Minecraft's lets a single slab take its own item.
        return false;
    }
}
