/*
 * Defines the interior block that fills an activated frame and hands entity contact to
 * PortalManager. Each block stores only its plane, as the AXIS property, and keeps it in metadata
 * as 1 for X and 2 for Z, so a reloaded portal keeps its orientation.
 */
package ded.betternetherportal.block;

import ded.betternetherportal.BetterNetherPortal;
import ded.betternetherportal.portal.PortalManager;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * The portal's interior block. Its axis follows the plane of the frame, it has no collision box so
 * entities walk into it, and it drops nothing.
 */
public class BetterPortalBlock extends Block {

    /**
     * Only X and Z are allowed values, since a frame stands upright in one of those two planes;
     * there is no Y variant.
     */
    public static final PropertyEnum<EnumFacing.Axis> AXIS = PropertyEnum.func_177706_a(
            "axis", EnumFacing.Axis.class, EnumFacing.Axis.X, EnumFacing.Axis.Z);

    public BetterPortalBlock() {
        super(Material.field_151567_E);
        this.setRegistryName(BetterNetherPortal.MODID, "better_portal");
        this.func_149663_c("betternetherportal.better_portal");
        // New states start on the X axis, which matches what metadata 0 and 1 read back as.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(AXIS, EnumFacing.Axis.X));
    }

    /**
     * Teleportation is decided on the server only.
     */
    @Override
    public void func_180634_a(World world, BlockPos pos, IBlockState state, Entity entity) {
        if (!world.field_72995_K) {
            PortalManager.onEntityInPortal(world, pos, entity);
        }
    }

    @Nullable
    @Override
    public AxisAlignedBB func_180646_a(IBlockState state, IBlockAccess world, BlockPos pos) {
        // Returning the shared Block.field_185506_k box, instead of a full cube, is what lets
        // entities move into the block and reach the contact method above.
        return Block.field_185506_k;
    }

    @Override
    public int func_149745_a(Random random) {
        // The count ignores the random source, so clearing or breaking the interior spawns no
        // items; TeardownTest checks for zero drops.
        return 0;
    }

    /**
     * Meta 2 is the Z axis; any other value reads as X.
     */
    @Override
    public IBlockState func_176203_a(int meta) {
        // Meta 0, 1 and any stray value all read as X, so only an exact 2 restores a Z portal.
        return this.func_176223_P().func_177226_a(AXIS,
                meta == 2 ? EnumFacing.Axis.Z : EnumFacing.Axis.X);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // X is written as 1 rather than 0; either value reads back as X through the method above.
        return state.func_177229_b(AXIS) == EnumFacing.Axis.Z ? 2 : 1;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        return new BlockStateContainer(this, AXIS);
    }
}
