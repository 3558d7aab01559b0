/*
 * Runs the game end to end: play feeds action lines to Knot.main, which boots Mixin once per JVM
 * and loads the game and mod through its transforming loader, and returns the last placement line
 * printed. An action is "water x y z" or "<slab> x y z <face> hx hy hz", a right-click on cell x y
 * z at hit point hx hy hz. Main places in that cell if its block can be replaced, else in the
 * neighbour across the face. Main builds a new world each run, so tests share only the loaded
 * classes.
 */
package com.alnobex.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.List;
import net.fabricmc.loader.Knot;
import org.junit.jupiter.api.Test;

/** Plays actions through the loader's start, as the README's start command does, in a new world each time. */
class SlabBlockMixinTest {
    private static final String BOTTOM_Y = "outline 0.0 0.0 0.0 1.0 0.5 1.0";
    private static final String FULL = "outline 0.0 0.0 0.0 1.0 1.0 1.0";

    /** The centre of each face of an empty cell at 0 70 0: {face and hit, axis and type, outline}. */
    private static final String[][] CENTRES = {
        {"down 0.5 70 0.5", "axis=y,type=top", "0.0 0.5 0.0 1.0 1.0 1.0"}, {"up 0.5 71 0.5", "axis=y,type=bottom", "0.0 0.0 0.0 1.0 0.5 1.0"},
        {"north 0.5 70.5 0", "axis=z,type=top", "0.0 0.0 0.5 1.0 1.0 1.0"}, {"south 0.5 70.5 1", "axis=z,type=bottom", "0.0 0.0 0.0 1.0 1.0 0.5"},
        {"west 0 70.5 0.5", "axis=x,type=top", "0.5 0.0 0.0 1.0 1.0 1.0"}, {"east 1 70.5 0.5", "axis=x,type=bottom", "0.0 0.0 0.0 0.5 1.0 1.0"},
    };

    /** The last line the game printed for the actions. */
    private static String play(String... actions) throws Exception {
        // Saved and restored in finally even if the game throws, so later tests don't read or
        // print through the swapped streams.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(String.join("\n", actions).getBytes()));
        System.setOut(new PrintStream(printed, true));
        try {
            Knot.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // Matches both "placed" and "nothing placed"; with neither, get(-1) throws
        // IndexOutOfBoundsException.
        List<String> lines = printed.toString().lines().filter(line -> line.contains("placed")).toList();
        return lines.get(lines.size() - 1);
    }

    /** Each case clicks {face and hit} on an empty cell at 0 70 0 and expects {the state's axis and type}. */
    private static void check(String[][] cases) throws Exception {
        for (String[] c : cases) {
            // Air fills y 64 and up, so the slab lands in the clicked cell itself; only the text
            // before " outline" is compared, with c[0] as the failure message.
            assertEquals("placed 0 70 0 oak_slab[" + c[1] + ",waterlogged=false]", play("oak_slab 0 70 0 " + c[0]).split(" outline")[0], c[0]);
        }
    }

    @Test
    void loadingAddsAxisToSlabStates() throws Exception {
        // Loaded by name through Knot's loader so the mixin applies; naming these classes here
        // would load them untransformed through the test's own loader.
        Class<?> settings = Knot.loader().loadClass("net.minecraft.class_4970$class_2251");
        Object slab = Knot.loader().loadClass("net.minecraft.class_2482").getConstructor(settings).newInstance(settings.getConstructors()[0].newInstance("oak_slab", false));
        assertEquals("oak_slab[axis=y,type=bottom,waterlogged=false]", slab.getClass().getMethod("method_9564").invoke(slab).toString());
    }

    @Test
    void placingTakesTypeAndAxisFromTheHitAndWaterlogsInWater() throws Exception {
        // Stone at 0 63 0 can't be replaced, so the slab goes into the water at 0 64 0; the hit
        // sits 0.4 along +x from the face centre, giving axis x and top.
        assertEquals("placed 0 64 0 oak_slab[axis=x,type=top,waterlogged=true] outline 0.5 0.0 0.0 1.0 1.0 1.0",
                play("water 0 64 0", "oak_slab 0 63 0 up 0.9 64 0.5"));
    }

    @Test
    void mergingMakesADoubleSlab() throws Exception {
        assertEquals("placed 0 64 0 oak_slab[axis=y,type=double,waterlogged=false] " + FULL,
                play("oak_slab 0 63 0 up 0.5 64 0.5", "oak_slab 0 64 0 up 0.5 64.5 0.5"));
    }

    @Test
    void outlinesFollowTypeAndAxis() throws Exception {
        for (String[] c : CENTRES) {
            assertEquals(c[2], play("oak_slab 0 70 0 " + c[0]).split(" outline ")[1], c[0]);
        }
    }

    @Test
    void theCentreOfEachFaceGivesASlabParallelToIt() throws Exception {
        check(CENTRES);
        // An offset of exactly 0.3 still counts as the centre.
        check(new String[][] {{"up 0.3 71 0.5", "axis=y,type=bottom"}});
    }

    @Test
    void anOffCentreHitTakesTheFartherOffsetsAxisAndSide() throws Exception {
        // Example: down 0.9 70 0.5 is 0.4 along +x and 0 along z from the face centre, so x is
        // farther and its positive sign gives top.
        String[][] cases = {
            {"down 0.9 70 0.5", "axis=x,type=top"}, {"down 0.5 70 0.1", "axis=z,type=bottom"},
            {"up 0.1 71 0.5", "axis=x,type=bottom"}, {"up 0.5 71 0.9", "axis=z,type=top"},
            {"north 0.1 70.5 0", "axis=x,type=bottom"}, {"north 0.5 70.9 0", "axis=y,type=top"},
            {"south 0.9 70.5 1", "axis=x,type=top"}, {"south 0.5 70.1 1", "axis=y,type=bottom"},
            {"west 0 70.1 0.5", "axis=y,type=bottom"}, {"west 0 70.5 0.9", "axis=z,type=top"},
            {"east 1 70.9 0.5", "axis=y,type=top"}, {"east 1 70.5 0.1", "axis=z,type=bottom"},
        };
        check(cases);
    }

    @Test
    void aSingleSlabMergesOnlyByItsInnerFace() throws Exception {
        String[][] cases = {
            {"up 0.5 71 0.5", "up 0.5 70.5 0.5"}, {"down 0.5 70 0.5", "down 0.5 70.5 0.5"},
            {"east 1 70.5 0.5", "east 0.5 70.5 0.5"}, {"west 0 70.5 0.5", "west 0.5 70.5 0.5"},
            {"south 0.5 70.5 1", "south 0.5 70.5 0.5"}, {"north 0.5 70.5 0", "north 0.5 70.5 0.5"},
        };
        for (String[] c : cases) {
            // The merged state reports axis=y even when the first slab lay on x or z.
            assertEquals("placed 0 70 0 oak_slab[axis=y,type=double,waterlogged=false] " + FULL,
                    play("oak_slab 0 70 0 " + c[0], "oak_slab 0 70 0 " + c[1]), c[1]);
        }
        // The outer side of a bottom slab, below its middle: the new slab goes to the neighbour.
        assertEquals("placed 0 70 -1 oak_slab[axis=y,type=bottom,waterlogged=false] " + BOTTOM_Y,
                play("oak_slab 0 70 0 up 0.5 71 0.5", "oak_slab 0 70 0 north 0.5 70.25 0"));
    }

    @Test
    void aDoubleSlabAndAnotherSlabsItemNeverMerge() throws Exception {
        // The third click hits the double slab's top; it can't be replaced, so the slab goes to 0
        // 65 0.
        assertEquals("placed 0 65 0 oak_slab[axis=y,type=bottom,waterlogged=false] " + BOTTOM_Y,
                play("oak_slab 0 63 0 up 0.5 64 0.5", "oak_slab 0 64 0 up 0.5 64.5 0.5", "oak_slab 0 64 0 up 0.5 65 0.5"));
        assertEquals("placed 0 65 0 stone_slab[axis=y,type=bottom,waterlogged=false] " + BOTTOM_Y,
                play("oak_slab 0 63 0 up 0.5 64 0.5", "stone_slab 0 64 0 up 0.5 64.5 0.5"));
    }
}
