// Stand-in for Minecraft's AbstractBlock (intermediary class_4970), not the game's code.
package net.minecraft;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    /** Settings: the block's name, and whether a placement may take its place. */
    public static class class_2251 {
        final String name;
        final boolean replaceable;

        public class_2251(String name, boolean replaceable) {
            this.name = name;
            this.replaceable = replaceable;
        }
    }
}
