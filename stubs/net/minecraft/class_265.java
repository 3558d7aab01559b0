// Stand-in for Minecraft's VoxelShape (intermediary class_265), not the game's code: one box.
package net.minecraft;

public record class_265(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    @Override
    public String toString() {
        return this.minX + " " + this.minY + " " + this.minZ + " " + this.maxX + " " + this.maxY + " " + this.maxZ;
    }
}
