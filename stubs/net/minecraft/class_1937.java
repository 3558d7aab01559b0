// Stand-in for Minecraft's World (intermediary class_1937), not the game's code: stone below y 64, air
// elsewhere, until a state is set.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 implements class_1922 {
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final class_2680 stone;
    private final class_2680 air;
    private final class_2680 water;

    public class_1937(class_2680 stone, class_2680 air, class_2680 water) {
        this.stone = stone;
        this.air = air;
        this.water = water;
    }

    /** getBlockState */
    public class_2680 method_8320(class_2338 pos) {
        return this.states.getOrDefault(pos, pos.method_10264() < 64 ? this.stone : this.air);
    }

    /** getFluidState */
    public class_3610 method_8316(class_2338 pos) {
        return new class_3610(this.method_8320(pos) == this.water ? class_3612.field_15910 : class_3612.field_15906);
    }

    /** setBlockState */
    public void method_8501(class_2338 pos, class_2680 state) {
        this.states.put(pos, state);
    }
}
