/*
 * Holds the state of one portal core: an energy buffer exposed through the Forge energy
 * capability, an active flag, frame and interior position sets, a random UUID and an optional link
 * to a dimension and position. activate and deactivate replace the position sets and keep
 * PortalIndex in step by unregistering the old sets before the change and registering the new ones
 * after it. Each func_73660_a call drains energy from an active core when ModConfig requires it,
 * and asks PortalManager to deactivate the core once the buffer falls short. All of this state is
 * written to and read from NBT.
 */
package ded.betternetherportal.tile;

import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.portal.PortalIndex;
import ded.betternetherportal.portal.PortalManager;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class PortalCoreTileEntity extends TileEntity implements ITickable {

    /**
     * Setting this true stops the energy drain in func_73660_a, whatever the buffer holds.
     */
    public void setGeneratedDestination(boolean value) { this.generatedDestination = value; func_70296_d(); }
    /**
     * Buffer level, kept between 0 and portalEnergyCapacity by receiveEnergy, payActivation and
     * the NBT read; func_73660_a only subtracts when the level covers the cost.
     */
    private int energyStored;

    private boolean generatedDestination;

    /**
     * Receive-only energy view over energyStored; it has no state of its own, so every capability
     * lookup sees the same buffer.
     */
    private final IEnergyStorage energy = new IEnergyStorage() {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Accepts the smallest of the request, the per-call limit and the free space, each
            // floored at zero; e.g. capacity 10000, stored 9500, portalMaxReceive 800 and request
            // 1000 give min(1000, min(800, 500)) = 500, and a negative request gives 0.
            int accepted = Math.min(Math.max(0, maxReceive), Math.min(ModConfig.portalMaxReceive, Math.max(0, ModConfig.portalEnergyCapacity - PortalCoreTileEntity.this.energyStored)));
            // A simulated call reports the same amount but leaves the buffer untouched.
            if (!simulate && accepted > 0) {
                PortalCoreTileEntity.this.energyStored += accepted;
                func_70296_d();
            }
            return accepted;
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            // The portal only accepts energy and never gives any away.
            return 0;
        }

        @Override
        public int getEnergyStored() {
            return PortalCoreTileEntity.this.energyStored;
        }

        @Override
        public int getMaxEnergyStored() {
            return ModConfig.portalEnergyCapacity;
        }

        @Override
        public boolean canExtract() {
            return false;
        }

        @Override
        public boolean canReceive() {
            return true;
        }
    };

    public int getEnergyStored() {
        return energyStored;
    }

    public boolean canPayActivation() {
        // Always true when energy is not required, so activation costs nothing in that mode.
        return !ModConfig.requirePortalEnergy || energyStored >= ModConfig.portalActivationCost;
    }

    public void payActivation() {
        if (!ModConfig.requirePortalEnergy) return;
        // Does not check canPayActivation itself; a buffer below the cost is clamped to 0 instead
        // of going negative.
        energyStored = Math.max(0, energyStored - ModConfig.portalActivationCost);
        func_70296_d();
    }

    @Override
    public void func_73660_a() {
        // Nothing drains when field_72995_K is set, while inactive, when energy is not required,
        // or once generatedDestination is set.
        if (field_145850_b == null || field_145850_b.field_72995_K || !active || !ModConfig.requirePortalEnergy || generatedDestination) return;

        int cost = ModConfig.portalEnergyPerTick;
        // Checked before subtracting, so the buffer never goes negative; with a cost of 0 or less
        // this branch cannot fire because the stored amount is never below 0.
        if (energyStored < cost) {
            // Running dry shuts the portal down through the same path as a broken frame.
            PortalManager.deactivateByFrameBreak(field_145850_b, field_174879_c);
            return;
        }
        // A zero or negative cost leaves the buffer as it is.
        if (cost > 0) {
            energyStored -= cost;
            // Only mark the tile entity dirty once per second.
            if (field_145850_b.func_82737_E() % 20 == 0) func_70296_d();
        }
    }

    @Override
    public boolean hasCapability(Capability<?> capability, @Nullable EnumFacing facing) {
        // Reported for every side, including a null facing.
        if (capability == CapabilityEnergy.ENERGY) return true;
        return super.hasCapability(capability, facing);
    }

    @Override
    @Nullable
    public <T> T getCapability(Capability<T> capability, @Nullable EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY) return CapabilityEnergy.ENERGY.cast(energy);
        return super.getCapability(capability, facing);
    }

    /** Marker for "no linked dimension". */
    private static final int NO_DIM = Integer.MIN_VALUE;

    private boolean active;
    private UUID id;
    private final Set<BlockPos> interior = new HashSet<>();
    private final Set<BlockPos> frame = new HashSet<>();
    /**
     * NO_DIM together with a null linkedPos means unlinked; hasLink needs both fields set.
     */
    private int linkedDim = NO_DIM;
    private BlockPos linkedPos;

    public boolean isActive() { return active; }

    public UUID getId() {
        // Created on the first request if none was saved or set by activate, followed by
        // func_70296_d.
        if (id == null) { id = UUID.randomUUID(); func_70296_d(); }
        return id;
    }

    /**
     * Read-only view of the live set, so later activate or deactivate calls show through it.
     */
    public Set<BlockPos> getInterior() { return Collections.unmodifiableSet(interior); }

    public Set<BlockPos> getFrame() { return Collections.unmodifiableSet(frame); }

    public boolean hasLink() { return linkedDim != NO_DIM && linkedPos != null; }

    public int getLinkedDim() { return linkedDim; }

    @Nullable
    public BlockPos getLinkedPos() { return linkedPos; }

    public void setLink(int dim, BlockPos pos) {
        this.linkedDim = dim;
        this.linkedPos = pos;
        func_70296_d();
    }

    public void clearLink() {
        this.linkedDim = NO_DIM;
        this.linkedPos = null;
        func_70296_d();
    }

    public void activate(Set<BlockPos> frameBlocks, Set<BlockPos> interiorBlocks) {
        // Must run before the sets are cleared: unregister needs the old positions to remove them
        // from PortalIndex, or stale entries would remain.
        unindex();
        this.active = true;
        this.frame.clear();
        this.frame.addAll(frameBlocks);
        this.interior.clear();
        this.interior.addAll(interiorBlocks);
        // An existing id survives reactivation, so the core keeps the same identity.
        if (this.id == null) this.id = UUID.randomUUID();
        index();
        func_70296_d();
    }

    public void deactivate() {
        // As in activate, unregistering has to precede clearing the sets.
        unindex();
        this.active = false;
        this.frame.clear();
        this.interior.clear();
        clearLink();
        func_70296_d();
    }

    private void index() {
        // Registers only an active core that has a world and whose field_72995_K is false.
        if (field_145850_b == null || field_145850_b.field_72995_K || !active) return;
        PortalIndex.register(field_145850_b.field_73011_w.getDimension(), field_174879_c, interior, frame);
    }

    private void unindex() {
        // Unlike index, it does not check active, so an inactive core still unregisters its sets.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;
        PortalIndex.unregister(field_145850_b.field_73011_w.getDimension(), field_174879_c, interior, frame);
    }

    @Override
    public void func_145829_t() {
        super.func_145829_t();
        // Registers the restored sets once the superclass hook has run, so a core read back as
        // active reappears in PortalIndex.
        index();
    }

    @Override
    public void func_145843_s() {
        // Unregisters before delegating, while the world reference and sets are still in place.
        unindex();
        super.func_145843_s();
    }

    @Override
    public void onChunkUnload() {
        unindex();
        super.onChunkUnload();
    }

    // interior tracking

    public boolean isInInterior(BlockPos target) {
        return interior.contains(target);
    }

    // Frame membership.
    public boolean isInFrame(BlockPos target) {
        return frame.contains(target);
    }

    /**
     * For example, a state change on the same block keeps the energy, sets and link in this
     * instance.
     */
    @Override
    public boolean shouldRefresh(World world, BlockPos position, IBlockState oldState, IBlockState newState) {
        // Keep this tile entity across state changes as long as the block stays the same
        return oldState.func_177230_c() != newState.func_177230_c();
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound compound) {
        super.func_189515_b(compound);
        compound.func_74757_a("active", active);
        compound.func_74768_a("energyStored", energyStored);
        compound.func_74757_a("generatedDestination", generatedDestination);
        // id and the link are written only when present; on read a missing id keeps the current
        // value and a missing link reads as unlinked.
        if (id != null) compound.func_186854_a("id", id);
        compound.func_74782_a("interior", writePosList(interior));
        compound.func_74782_a("frame", writePosList(frame));
        if (hasLink()) {
            compound.func_74768_a("linkedDim", linkedDim);
            // Positions are stored as the packed long from func_177986_g and read back with
            // BlockPos.func_177969_a.
            compound.func_74772_a("linkedPos", linkedPos.func_177986_g());
        }
        return compound;
    }

    @Override
    public void func_145839_a(NBTTagCompound compound) {
        super.func_145839_a(compound);
        active = compound.func_74767_n("active");
        // Clamped into 0..portalEnergyCapacity, e.g. a saved 12000 with capacity 10000 loads as
        // 10000, which also covers a lowered config value.
        energyStored = Math.max(0, Math.min(ModConfig.portalEnergyCapacity, compound.func_74762_e("energyStored")));
        generatedDestination = compound.func_74767_n("generatedDestination");
        if (compound.func_186855_b("id")) id = compound.func_186857_a("id");
        readPosList(compound, "interior", interior);
        readPosList(compound, "frame", frame);
        // Both keys are needed; with either missing the core reads as unlinked.
        if (compound.func_74764_b("linkedDim") && compound.func_74764_b("linkedPos")) {
            linkedDim = compound.func_74762_e("linkedDim");
            linkedPos = BlockPos.func_177969_a(compound.func_74763_f("linkedPos"));
        } else {
            linkedDim = NO_DIM;
            linkedPos = null;
        }
    }

    private static NBTTagList writePosList(Set<BlockPos> set) {
        NBTTagList list = new NBTTagList();
        for (BlockPos p : set) {
            list.func_74742_a(new NBTTagLong(p.func_177986_g()));
        }
        return list;
    }

    private static void readPosList(NBTTagCompound compound, String key, Set<BlockPos> target) {
        // Cleared first, so the set ends up holding only what this tag contains, or nothing.
        target.clear();
        NBTTagList longs = compound.func_150295_c(key, 4); // TAG_Long
        // Uses the long-list form when it has entries; otherwise it falls through to the compound
        // form, which also leaves the set empty when neither form has entries.
        if (longs.func_74745_c() > 0) {
            for (int i = 0; i < longs.func_74745_c(); i++) {
                target.add(BlockPos.func_177969_a(((NBTTagLong) longs.func_179238_g(i)).func_150291_c()));
            }
            return;
        }
        // Legacy read path: a list of compounds each holding the position as a long under "p"
        NBTTagList legacy = compound.func_150295_c(key, 10); // TAG_Compound
        for (int i = 0; i < legacy.func_74745_c(); i++) {
            target.add(BlockPos.func_177969_a(legacy.func_150305_b(i).func_74763_f("p")));
        }
    }

    @Override
    public NBTTagCompound func_189517_E_() {
        // Built from the superclass write alone, so none of this class's fields go into this tag.
        return super.func_189515_b(new NBTTagCompound());
    }

    @Override
    @Nullable
    public SPacketUpdateTileEntity func_189518_D_() {
        // No update packet is produced for this tile.
        return null;
    }
}
