// Stand-in for Minecraft's BlockPos (intermediary class_2338), not the game's code: x, y and z.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {
    /** offset: the neighbour on a side */
    public class_2338 method_10093(class_2350 side) {
        return new class_2338(this.method_10263 + side.x, this.method_10264 + side.y, this.method_10260 + side.z);
    }
}
