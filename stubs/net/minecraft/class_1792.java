// Stand-in for Minecraft's Item (intermediary class_1792), not the game's code.
package net.minecraft;

public class class_1792 {
}
