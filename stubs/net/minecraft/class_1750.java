// Stand-in for Minecraft's ItemPlacementContext (intermediary class_1750), not the game's code: getBlockPos,
// getWorld, getSide, getHitPos, getStack and canReplaceExisting.
package net.minecraft;

public record class_1750(class_2338 method_8037, class_1937 method_8045, class_2350 method_8038, class_243 method_17698,
        class_1799 method_8041, boolean method_7717) {
}
