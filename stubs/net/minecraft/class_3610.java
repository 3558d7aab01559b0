// Stand-in for Minecraft's FluidState (intermediary class_3610), not the game's code: method_15772 is getFluid.
package net.minecraft;

public record class_3610(class_3611 method_15772) {
}
