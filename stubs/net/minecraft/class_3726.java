// Stand-in for Minecraft's ShapeContext (intermediary class_3726), not the game's code.
package net.minecraft;

public interface class_3726 {
}
