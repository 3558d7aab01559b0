package com.alnobex.mixin;

import com.alnobex.util.MathUtils;

import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2482;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_3610;
import net.minecraft.class_3612;
import net.minecraft.class_3726;
import net.minecraft.class_3737;
import net.minecraft.class_4970;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Adds an AXIS property to class_2482 so single slabs can also stand along x or z, with matching
 * placement, merge and outline rules.
 */
@Mixin(class_2482.class)
public class SlabBlockMixin extends class_2248 implements class_3737 {
    @Final
    @Shadow
    public static class_2754<class_2771> field_11501;

    @Shadow @Final public static class_2746 field_11502;

    @Shadow @Final protected static class_265 field_11499;

    @Shadow @Final protected static class_265 field_11500;

    @Mutable
    @Unique
    private static final class_2754<class_2350.class_2351> AXIS = class_2741.field_12496;

    public SlabBlockMixin(class_4970.class_2251 settings) {
        super(settings);
    }

    @Inject(method = "<init>", at = @At("TAIL"))
    private void setDefaultState(class_4970.class_2251 settings, CallbackInfo ci) {
        // Mixin merges no constructor body, so the default state is set at the end of the target's.
        this.method_9590(this.field_10647.method_11664().method_11657(field_11501, class_2771.field_12681).method_11657(AXIS, class_2350.class_2351.field_11052).method_11657(field_11502, false));
    }

    @ModifyArg(
            method = "appendProperties",
            at = @At(
                value = "INVOKE",
                target = "Lnet/minecraft/state/StateManager$Builder;add([Lnet/minecraft/state/property/Property;)Lnet/minecraft/state/StateManager$Builder;"
            )
    )
    private class_2769<?>[] addAxis(class_2769<?>[] properties) {
        // Replaces the whole property array instead of appending, so field_11501 and field_11502
        // must stay listed here; dropping either would remove it from the state and break every
        // method_11657 call that sets it.
        return new class_2769[] {field_11501, field_11502, AXIS};
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {

        //Get block info
        class_2338 blockPos = ctx.method_8037();
        class_2680 blockState = ctx.method_8045().method_8320(blockPos);

        // If this block already sits at the position, canReplace allowed the merge, so the result
        // is a field_12682 slab.
        //If block is already a slab
        if (blockState.method_27852(this)) {
            //Return a new double slab
            return blockState
                    .method_11657(field_11501, class_2771.field_12682)
                    .method_11657(AXIS, class_2350.class_2351.field_11052)
                    .method_11657(field_11502, false);
        }

        //get fluid info
        class_3610 fluidState = ctx.method_8045().method_8316(blockPos);

        //Set placement to contain the current fluid info and set the axis to vertical
        class_2680 blockStatePlacement = this.field_10647
                .method_11664()
                .method_11657(field_11501, class_2771.field_12681)
                .method_11657(AXIS, class_2350.class_2351.field_11052)
                .method_11657(field_11502, fluidState.method_15772() == class_3612.field_15910);


        //Direction of the targeted surface
        class_2350 direction = ctx.method_8038();

        //tests whether the clicked position is within the middle of the surface
        double lowCentDist = .3D;
        double highCentDist = .7D;

        //Get the position clicked within the block space
        // Offsets of the hit point inside the block, normally 0 to 1 on each axis.
        double xPos = ctx.method_17698().method_10216() - blockPos.method_10263();
        double yPos = ctx.method_17698().method_10214() - blockPos.method_10264();
        double zPos = ctx.method_17698().method_10215() - blockPos.method_10260();

        // A hit whose two in-face offsets both fall between 0.3 and 0.7 gives a slab parallel to
        // the clicked face; otherwise the offset farthest from 0.5 picks the axis and its side of
        // the block picks the type. Example on field_11033: x 0.1, z 0.5 is off centre,
        // |0.1-0.5|=0.4 >= |0.5-0.5|=0, so AXIS is field_11048 and the type is field_12681
        // because 0.1 < 0.3; x 0.9 gives field_12679.
        //Choose type and axis from the clicked side and position
        switch (direction) {
            // Equal distances from 0.5 on both in-face offsets fall to the first-named offset in
            // every case, because the comparison is >=.
            case field_11033 -> {
                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(xPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(zPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
                else if (Math.abs(xPos - .5D) >= Math.abs(zPos - .5D)) {
                    //The clicked position is close to the y-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, xPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else {
                    //The clicked position is close to the x-y plane
                    return blockStatePlacement
                            .method_11657(field_11501, zPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
            }
            case field_11036 -> {

                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(xPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(zPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12681)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
                else if (Math.abs(xPos - .5D) >= Math.abs(zPos - .5D)) {
                    //The clicked position is close to the y-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, xPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else {
                    //The clicked position is close to the x-y plane
                    return blockStatePlacement
                            .method_11657(field_11501, zPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
            }
            case field_11043 -> {
                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(xPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(yPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
                else if (Math.abs(xPos - .5D) >= Math.abs(yPos - .5D)) {
                    //The clicked position is close to the y-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, xPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else {
                    //The clicked position is close to the x-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, yPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
            }
            case field_11035 -> {
                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(xPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(yPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12681)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
                else if (Math.abs(xPos - .5D) >= Math.abs(yPos - .5D)) {
                    //The clicked position is close to the y-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, xPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else {
                    //The clicked position is close to the x-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, yPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
            }
            case field_11039 -> {
                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(yPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(zPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else if (Math.abs(yPos - .5D) >= Math.abs(zPos - .5D)) {
                    //The clicked position is close to the x-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, yPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
                else {
                    //The clicked position is close to the x-y plane
                    return blockStatePlacement
                            .method_11657(field_11501, zPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
            }
            case field_11034 -> {
                //If the clicked point is roughly in the center of the slab
                if (MathUtils.isBetweenValues(yPos, lowCentDist, highCentDist) &&
                        MathUtils.isBetweenValues(zPos, lowCentDist, highCentDist)) {
                    //Placed block and clicked block match
                    return blockStatePlacement
                            .method_11657(field_11501, class_2771.field_12681)
                            .method_11657(AXIS, class_2350.class_2351.field_11048);
                }
                else if (Math.abs(yPos - .5D) >= Math.abs(zPos - .5D)) {
                    //The clicked position is close to the x-z plane
                    return blockStatePlacement
                            .method_11657(field_11501, yPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11052);
                }
                else {
                    //The clicked position is close to the x-y plane
                    return blockStatePlacement
                            .method_11657(field_11501, zPos < lowCentDist ? class_2771.field_12681 : class_2771.field_12679)
                            .method_11657(AXIS, class_2350.class_2351.field_11051);
                }
            }
        }
        // Only reached if direction matches none of the six cases; the method is @Nullable.
        return null;
    }

    @Inject(
            method = "canReplace",
            at = @At("HEAD"),
            cancellable = true)
    protected void canReplaceVertical(class_2680 state, class_1750 context, CallbackInfoReturnable<Boolean> cir) {
        class_1799 itemStack = context.method_8041();
        class_2771 slabType = state.method_11654(field_11501);
        class_2350.class_2351 axis = state.method_11654(AXIS);

        // A slab of type field_12682 or a different item in hand can never replace this state.
        if (slabType == class_2771.field_12682 || !itemStack.method_31574(this.method_8389())){
            cir.setReturnValue(false);
        }
        else if (context.method_7717()) {
            if (axis == class_2350.class_2351.field_11052) {
                // Offset of the hit along the slab's own axis; a hit at y 64.7 on a block at y 64
                // gives 0.7, so true. Exactly 0.5 counts as not above the middle.
                boolean hitAboveMiddle = context.method_17698().field_1351 - context.method_8037().method_10264() > .5D;
                class_2350 direction = context.method_8038();

                if (slabType == class_2771.field_12681) {
                    // A field_12681 slab accepts the merge when the field_11036 face is clicked,
                    // or when a face whose axis passes method_10179 is hit past the middle.
                    cir.setReturnValue(direction == class_2350.field_11036 || hitAboveMiddle && direction.method_10166().method_10179());
                }
                else
                    cir.setReturnValue(direction == class_2350.field_11033 || !hitAboveMiddle && direction.method_10166().method_10179());
            }
            else if (axis == class_2350.class_2351.field_11048){
                // Same test as above, taken along x for slabs with AXIS field_11048.
                boolean hitAboveMiddle = context.method_17698().field_1352 - context.method_8037().method_10263() > .5D;
                class_2350 direction = context.method_8038();

                if (slabType == class_2771.field_12681) {
                    // Side faces are picked with method_10178 here, not method_10179 as in the
                    // field_11052 branch.
                    cir.setReturnValue(direction == class_2350.field_11034 || hitAboveMiddle && direction.method_10166().method_10178());
                }
                else
                    cir.setReturnValue(direction == class_2350.field_11039 || !hitAboveMiddle && direction.method_10166().method_10178());
            }
            else {
                // Any AXIS other than field_11052 or field_11048 is handled as field_11051, with
                // the offset taken along z.
                boolean hitAboveMiddle = context.method_17698().field_1350 - context.method_8037().method_10260() > .5D;
                class_2350 direction = context.method_8038();

                if (slabType == class_2771.field_12681) {
                    cir.setReturnValue(direction == class_2350.field_11035 || hitAboveMiddle && direction.method_10166().method_10178());
                }
                else
                    cir.setReturnValue(direction == class_2350.field_11043 || !hitAboveMiddle && direction.method_10166().method_10178());
            }
        }
        else cir.setReturnValue(true);
    }

    @Inject(
            method = "getOutlineShape",
            at = @At("HEAD"),
            cancellable = true)
    protected void getExtendedOutlineShape(class_2680 state, class_1922 world, class_2338 pos, class_3726 context, CallbackInfoReturnable<class_265> cir) {
        // AXIS is read before the type switch, so every state passed in must carry it; the
        // property hook above ensures that.
        class_2350.class_2351 axis = state.method_11654(AXIS);

        // field_12682 matches neither case, so cir is left unset and the original outline method
        // runs for it; only the two single-slab types get a shape here.
        switch (state.method_11654(field_11501)) {
            case field_12679 -> {
                switch (axis) {
                    case field_11048 -> {
                        // Arguments are min x, y, z then max x, y, z in block units; this covers
                        // the half from x 0.5 to 1.
                        cir.setReturnValue(class_259.method_1081(0.5, 0.0, 0.0, 1.0, 1.0, 1.0));
                    }
                    case field_11052 -> {
                        // For AXIS field_11052 the shadowed shapes are reused, so those slabs keep
                        // the shapes of the target class.
                        cir.setReturnValue(field_11499);
                    }
                    case field_11051 -> {
                        cir.setReturnValue(class_259.method_1081(0.0, 0.0, 0.5, 1.0, 1.0, 1.0));
                    }
                }
            }
            case field_12681 -> {
                switch (axis) {
                    case field_11048 -> {
                        // The field_12681 half runs from x 0 to 0.5, opposite to the field_12679
                        // shape above.
                        cir.setReturnValue(class_259.method_1081(0.0, 0.0, 0.0, 0.5, 1.0, 1.0));
                    }
                    case field_11052 -> {
                        cir.setReturnValue(field_11500);
                    }
                    case field_11051 -> {
                        cir.setReturnValue(class_259.method_1081(0.0, 0.0, 0.0, 1.0, 1.0, 0.5));
                    }
                }
            }
        }
    }
}
