// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;

public abstract class TileEntity {

    /** Registered tile entity types by id. */
    public static final Map<ResourceLocation, Class<? extends TileEntity>> field_190562_f =
            new HashMap<ResourceLocation, Class<? extends TileEntity>>();

    protected World field_145850_b;

    protected BlockPos field_174879_c = new BlockPos(0, 0, 0);

    protected boolean field_145846_f;

    public void func_145834_a(World world) { this.field_145850_b = world; }

    public void func_174878_a(BlockPos pos) { this.field_174879_c = pos; }

    public BlockPos func_174877_v() { return field_174879_c; }

    /**
     * Empty here; Minecraft marks the chunk dirty and updates comparators.
     */
    public void func_70296_d() {
    }

    public boolean func_145837_r() { return field_145846_f; }

    public void func_145843_s() { field_145846_f = true; }

    public void func_145829_t() { field_145846_f = false; }

    public void onChunkUnload() {
    }

    public boolean shouldRefresh(World world, BlockPos pos, IBlockState oldState, IBlockState newState) {
        // Compares whole states; Forge's default refreshes only when the block itself changes.
        return !oldState.equals(newState);
    }

    public boolean hasCapability(Capability<?> capability, EnumFacing facing) { return false; }

    public <T> T getCapability(Capability<T> capability, EnumFacing facing) { return null; }

    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        for (Map.Entry<ResourceLocation, Class<? extends TileEntity>> e : field_190562_f.entrySet()) {
            // A class with no registered id is written without one here; Minecraft throws.
            if (e.getValue() == getClass()) compound.func_74778_a("id", e.getKey().toString());
        }
        compound.func_74768_a("x", field_174879_c.func_177958_n());
        compound.func_74768_a("y", field_174879_c.func_177956_o());
        compound.func_74768_a("z", field_174879_c.func_177952_p());
        return compound;
    }

    public void func_145839_a(NBTTagCompound compound) {
        field_174879_c = new BlockPos(compound.func_74762_e("x"), compound.func_74762_e("y"), compound.func_74762_e("z"));
    }

    public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }

    public SPacketUpdateTileEntity func_189518_D_() { return null; }

    /** Makes the tile entity that a saved compound names by its id, and reads it; null when unknown. */
    public static TileEntity func_190200_a(World world, NBTTagCompound compound) {
        Class<? extends TileEntity> type = field_190562_f.get(new ResourceLocation(compound.func_74779_i("id")));
        if (type == null) return null;
        try {
            TileEntity te = type.newInstance();
            te.func_145839_a(compound);
            return te;
        } catch (ReflectiveOperationException e) {
            // Minecraft logs a failed construction or read and returns null instead of throwing.
            throw new IllegalStateException(e);
        }
    }
}
