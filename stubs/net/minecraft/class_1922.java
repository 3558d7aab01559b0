// Stand-in for Minecraft's BlockView (intermediary class_1922), not the game's code.
package net.minecraft;

public interface class_1922 {
}
