// Stand-in for the game, not Minecraft's code: the example that does the player's part. It reads the README's actions
// from standard input, in a world of stone below y 64 and air elsewhere, and prints what each right-click placed.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class Main {
    public static void main(String[] args) throws IOException {
        Map<String, class_2482> slabs = Map.of(
                "oak_slab", new class_2482(new class_4970.class_2251("oak_slab", false)),
                "stone_slab", new class_2482(new class_4970.class_2251("stone_slab", false)));
        class_2680 water = new class_2248(new class_4970.class_2251("water", true)).method_9564();
        class_1937 world = new class_1937(new class_2248(new class_4970.class_2251("stone", false)).method_9564(),
                new class_2248(new class_4970.class_2251("air", true)).method_9564(), water);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split("\\s+");
            class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
            if (words[0].equals("water")) {
                world.method_8501(pos, water);
                continue;
            }
            class_2482 slab = slabs.get(words[0]);
            class_2350 side = Arrays.stream(class_2350.values()).filter(d -> d.toString().equals(words[4])).findFirst().orElseThrow();
            class_243 hit = new class_243(Double.parseDouble(words[5]), Double.parseDouble(words[6]), Double.parseDouble(words[7]));
            class_1799 stack = new class_1799(slab.method_8389());
            class_1750 ctx = new class_1750(pos, world, side, hit, stack, true);
            if (!canReplace(world, ctx)) {
                ctx = new class_1750(pos.method_10093(side), world, side, hit, stack, false);
                if (!canReplace(world, ctx)) {
                    System.out.println("nothing placed");
                    continue;
                }
            }
            class_2338 at = ctx.method_8037();
            class_2680 state = slab.method_9605(ctx);
            // Placed as is; Minecraft's BlockItem first checks canPlaceAt and entity collision,
            // and places nothing when the placement state is null.
            world.method_8501(at, state);
            System.out.println("placed " + at.method_10263() + " " + at.method_10264() + " " + at.method_10260() + " " + state
                    + " outline " + slab.method_9530(state, world, at, null));
        }
    }

    private static boolean canReplace(class_1937 world, class_1750 ctx) {
        class_2680 state = world.method_8320(ctx.method_8037());
        return state.method_26204().method_9616(state, ctx);
    }
}
