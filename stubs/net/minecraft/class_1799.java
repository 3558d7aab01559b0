// Stand-in for Minecraft's ItemStack (intermediary class_1799), not the game's code.
package net.minecraft;

public record class_1799(class_1792 item) {
    /** isOf */
    public boolean method_31574(class_1792 item) {
        return this.item == item;
    }
}
