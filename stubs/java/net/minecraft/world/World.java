// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;

/** Block states by position (air where unset), tile entities, spawned entities and played sounds. */
public abstract class World implements IBlockAccess {

    public final boolean field_72995_K;

    public final WorldProvider field_73011_w;

    public final Random field_73012_v = new Random();

    public final List<Entity> field_72996_f = new ArrayList<Entity>();

    /** The host's log of the sounds played here. */
    public final List<SoundEvent> playedSounds = new ArrayList<SoundEvent>();

    private final MinecraftServer server;
    private final Map<BlockPos, IBlockState> states = new HashMap<BlockPos, IBlockState>();
    private final Map<BlockPos, TileEntity> tileEntities = new HashMap<BlockPos, TileEntity>();
    private long totalTime;

    protected World(MinecraftServer server, int dimension, boolean remote) {
        this.server = server;
        this.field_73011_w = new WorldProvider(dimension);
        this.field_72995_K = remote;
    }

    public MinecraftServer func_73046_m() { return server; }

    /** The height blocks go up to: 128 under the nether's roof, 256 elsewhere. */
    public int func_72940_L() { return field_73011_w.getDimension() == -1 ? 128 : 256; }

    @Override
    public IBlockState func_180495_p(BlockPos pos) {
        // Any height is stored here; Minecraft gives air outside the build height.
        IBlockState state = states.get(pos);
        return state == null ? Blocks.field_150350_a.func_176223_P() : state;
    }

    /**
     * Sets the state; on the server the old block's breakBlock runs when the block changes. The
     * tile entity goes when shouldRefresh says so, and a block with one gets a new one.
     */
    public boolean func_180501_a(BlockPos pos, IBlockState state, int flags) {
        // Flags are ignored: no neighbour updates, client sync or onBlockAdded, which Minecraft
        // runs.
        IBlockState old = func_180495_p(pos);
        if (old.equals(state)) return false;
        Block block = state.func_177230_c();
        if (block == Blocks.field_150350_a) states.remove(pos); else states.put(pos, state);
        if (!field_72995_K && old.func_177230_c() != block) old.func_177230_c().func_180663_b(this, pos, old);
        TileEntity te = tileEntities.get(pos);
        if (te != null && te.shouldRefresh(this, pos, old, state)) func_175713_t(pos);
        if (block.hasTileEntity(state) && !tileEntities.containsKey(pos)) {
            func_175690_a(pos, block.createTileEntity(this, state));
        }
        return true;
    }

    public boolean func_175698_g(BlockPos pos) {
        return func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
    }

    public boolean func_175623_d(BlockPos pos) {
        return func_180495_p(pos).func_177230_c() == Blocks.field_150350_a;
    }

    /**
     * Minecraft checks that the chunk holding pos is loaded.
     */
    public boolean func_175667_e(BlockPos pos) { return true; }

    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    /** Puts a tile entity in place, as a chunk does when it loads one, replacing the old one. */
    public void func_175690_a(BlockPos pos, TileEntity te) {
        // A null te still removes the old one here; Minecraft leaves it in place.
        func_175713_t(pos);
        if (te == null) return;
        te.func_145834_a(this);
        te.func_174878_a(pos);
        tileEntities.put(pos, te);
        te.func_145829_t();
    }

    public void func_175713_t(BlockPos pos) {
        TileEntity te = tileEntities.remove(pos);
        if (te != null) te.func_145843_s();
    }

    /**
     * Always accepts; Minecraft refuses in unloaded chunks or when Forge's join event is
     * cancelled.
     */
    public boolean func_72838_d(Entity entity) { return field_72996_f.add(entity); }

    public void func_184133_a(EntityPlayer player, BlockPos pos, SoundEvent sound, SoundCategory category,
                              float volume, float pitch) {
        // Only logged; Minecraft plays it to nearby players except the given one.
        playedSounds.add(sound);
    }

    public void func_184148_a(EntityPlayer player, double x, double y, double z, SoundEvent sound,
                              SoundCategory category, float volume, float pitch) {
        playedSounds.add(sound);
    }

    public long func_82737_E() { return totalTime; }

    /** The host's tick: updates ticking tile entities, then advances the time. */
    public void tick() {
        for (TileEntity te : new ArrayList<TileEntity>(tileEntities.values())) {
            if (te instanceof ITickable && !te.func_145837_r()) ((ITickable) te).func_73660_a();
        }
        totalTime++;
    }
}
