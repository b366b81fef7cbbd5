package ded.betternetherportal.portal;

import ded.betternetherportal.BetterNetherPortal;
import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

/**
 * The brain of the mod: validates portal frames, fills the portal with
 * interior blocks, builds and links destinations, scales coordinates,
 * performs teleportation and self-destruction.
 */
public final class PortalManager {

    private PortalManager() {}

    /** Max interior blocks for a valid portal. */
    private static final int MAX_INTERIOR = 256;
    private static final int NETHER = -1;
    private static final int OVERWORLD = 0;

    // -------------------------------------------------------------------
    // Activation
    // -------------------------------------------------------------------

    /**
     * Tries to turn a placed core into an active portal. Does nothing if the
     * configured frame is not present or the core cannot pay the activation.
     */
    public static boolean tryActivate(World world, BlockPos corePos, @Nullable EntityPlayer player) {
        // Frame detection comes first. Without a valid frame nothing is paid and no block changes.
        FrameResult frame = detectFrame(world, corePos);
        if (frame == null) return false;
        PortalCoreTileEntity core = getCore(world, corePos);
        if (core == null || !core.canPayActivation()) return false;

        // Payment happens only after canPayActivation passed. The core receives the exact frame
        // and interior sets that findOwningCore later tests ownership against.
        fillPortal(world, frame);
        core.payActivation();
        core.activate(frame.frame, frame.interior);
        // A valid frame was built: mark the core active and face it toward the builder.
        world.func_180501_a(corePos,
                world.func_180495_p(corePos)
                        .func_177226_a(PortalCoreBlock.ACTIVE, true)
                        .func_177226_a(PortalCoreBlock.FACING, facingForAxis(frame.axis, player)), 3);
        // Pre-build and cross-link the other side right away.
        buildLinkedPortal(world, corePos, core);
        return true;
    }

    /**
     * The portal plane runs along X (facing NORTH/SOUTH) or along Z
     * (EAST/WEST); the facing is taken from where the builder was looking
     * when it fits the plane.
     */
    private static EnumFacing facingForAxis(EnumFacing.Axis axis, @Nullable EntityPlayer player) {
        // With no player, or a player looking along the plane, the facing falls back to NORTH for
        // an X plane and EAST for a Z plane.
        if (axis == EnumFacing.Axis.X) {
            // Portal plane is X ⇒ the builder faces along Z ⇒ eye NORTH/SOUTH.
            if (player != null) {
                EnumFacing h = player.func_174811_aO();
                if (h.func_176740_k() == EnumFacing.Axis.Z) return h;
            }
            return EnumFacing.NORTH;
        }
        // Portal plane is Z ⇒ the builder faces along X ⇒ eye EAST/WEST.
        if (player != null) {
            EnumFacing h = player.func_174811_aO();
            if (h.func_176740_k() == EnumFacing.Axis.X) return h;
        }
        return EnumFacing.EAST;
    }

    // -------------------------------------------------------------------
    // Frame detection
    // -------------------------------------------------------------------

    /** Result of frame detection: the bounding frame blocks + interior cavity. */
    private static final class FrameResult {
        final Set<BlockPos> frame;
        final Set<BlockPos> interior;
        final EnumFacing.Axis axis;

        FrameResult(Set<BlockPos> frame, Set<BlockPos> interior, EnumFacing.Axis axis) {
            this.frame = frame;
            this.interior = interior;
            this.axis = axis;
        }
    }

    /**
     * Detects a valid portal frame around the core, trying the plane along X
     * first, then along Z.
     * <p>
     * In strict mode only a 5x5 ring is accepted. Otherwise the interior is
     * found by flood filling replaceable blocks starting above the core
     * (capped at {@link #MAX_INTERIOR}); the frame is every frame block
     * bordering the filled region.
     */
    @Nullable
    private static FrameResult detectFrame(World world, BlockPos corePos) {
        if (ModConfig.strict5x5Frame) {
            FrameResult r = detectStrict5x5(world, corePos, EnumFacing.Axis.X);
            if (r == null) r = detectStrict5x5(world, corePos, EnumFacing.Axis.Z);
            return r;
        }
        FrameResult r = floodFill(world, corePos, EnumFacing.Axis.X);
        if (r == null) r = floodFill(world, corePos, EnumFacing.Axis.Z);
        return r;
    }

    /**
     * Flood-fills the interior cavity and derives the enclosing frame as the
     * border of the filled region. See {@link #detectFrame} for the flow.
     */
    @Nullable
    private static FrameResult floodFill(World world, BlockPos corePos, EnumFacing.Axis axis) {
        EnumFacing[] dirs = axis == EnumFacing.Axis.X ? DIRS_X : DIRS_Z;
        // The cavity must start directly above the core. If that block is not replaceable, this
        // plane fails and detectFrame tries the other axis.
        BlockPos start = corePos.func_177984_a();
        if (!isReplaceable(world, start)) return null;

        Set<BlockPos> interior = new HashSet<BlockPos>();
        Set<BlockPos> frame = new HashSet<BlockPos>();
        ArrayDeque<BlockPos> queue = new ArrayDeque<BlockPos>();
        queue.add(start);
        interior.add(start);
        while (!queue.isEmpty()) {
            BlockPos cur = queue.poll();
            // The size is checked when a block is dequeued. A 256-block cavity is accepted, while
            // a 257th block causes rejection on the next poll.
            if (interior.size() > MAX_INTERIOR) return null; // too large
            // Only the four in-plane directions are scanned, so the cavity is one block thick.
            // Blocks in front of and behind it are never checked.
            for (EnumFacing dir : dirs) {
                BlockPos next = cur.func_177972_a(dir);
                if (interior.contains(next)) continue;
                // The core closes its slot in the bottom edge even though it is not the configured
                // frame block.
                if (isFrame(world, next) || next.equals(corePos)) {
                    frame.add(next);
                } else if (isReplaceable(world, next)) {
                    interior.add(next);
                    queue.add(next);
                } else {
                    // One non-frame, non-replaceable neighbour rejects the whole plane, even if
                    // the rest of the cavity is closed.
                    return null; // bordered by a non-frame block = not a closed frame
                }
            }
        }
        if (interior.isEmpty()) return null;
        frame.add(corePos); // the core itself is a valid lower frame block
        return new FrameResult(frame, interior, axis);
    }

    /**
     * Strict classic layout: a 5x5 ring of frame blocks with the core in the
     * middle of the bottom row, around a 3x3 interior.
     */
    @Nullable
    private static FrameResult detectStrict5x5(World world, BlockPos corePos, EnumFacing.Axis axis) {
        // The offset a runs from -2 to 2 along EAST or SOUTH, so the core sits in the bottom
        // middle. Of the 25 slots, 9 are interior, 15 must be frame blocks, and the core is added
        // last to make 16 frame positions.
        final EnumFacing along = axis == EnumFacing.Axis.X ? EnumFacing.EAST : EnumFacing.SOUTH;
        Set<BlockPos> frame = new HashSet<BlockPos>();
        Set<BlockPos> interior = new HashSet<BlockPos>();
        for (int a = -2; a <= 2; a++) {
            for (int y = 0; y <= 4; y++) {
                BlockPos pos = corePos.func_177967_a(along, a).func_177981_b(y);
                boolean border = (a == -2 || a == 2 || y == 0 || y == 4);
                // The core slot is skipped before the border test; otherwise the core would fail
                // isFrame.
                if (pos.equals(corePos)) continue; // the core takes the bottom middle slot
                if (border) {
                    if (!isFrame(world, pos)) return null;
                    frame.add(pos);
                } else {
                    if (!isReplaceable(world, pos)) return null;
                    interior.add(pos);
                }
            }
        }
        frame.add(corePos);
        return new FrameResult(frame, interior, axis);
    }

    /** Face directions of the portal plane to scan, per orientation. */
    private static final EnumFacing[] DIRS_X = {
            EnumFacing.UP, EnumFacing.DOWN, EnumFacing.EAST, EnumFacing.WEST
    };
    /**
     * UP/DOWN plus the two horizontal directions lying in the plane: EAST/WEST for the X plane,
     * NORTH/SOUTH for the Z plane.
     */
    private static final EnumFacing[] DIRS_Z = {
            EnumFacing.UP, EnumFacing.DOWN, EnumFacing.NORTH, EnumFacing.SOUTH
    };

    private static boolean isFrame(World world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == ModConfig.getFrameBlock();
    }

    /** A block the portal interior may replace: air, replaceable blocks or existing portal blocks. */
    private static boolean isReplaceable(World world, BlockPos pos) {
        // Existing portal blocks count as replaceable, so a frame that is already filled still
        // detects.
        IBlockState state = world.func_180495_p(pos);
        return world.func_175623_d(pos)
                || state.func_177230_c().func_176200_f(world, pos)
                || state.func_177230_c() instanceof BetterPortalBlock;
    }

    // -------------------------------------------------------------------
    // Portal fill / build / destroy
    // -------------------------------------------------------------------

    private static void fillPortal(World world, FrameResult frame) {
        // Every interior block carries the detected axis.
        IBlockState portalState = BetterNetherPortal.betterPortalBlock.func_176223_P()
                .func_177226_a(BetterPortalBlock.AXIS, frame.axis);
        for (BlockPos pos : frame.interior) {
            world.func_180501_a(pos, portalState, 2);
        }
    }

    /**
     * Builds the destination-side portal (if none exists yet) and cross-links
     * the two cores.
     */
    private static void buildLinkedPortal(World world, BlockPos corePos, PortalCoreTileEntity core) {
        if (world.field_72995_K) return;
        MinecraftServer server = world.func_73046_m();
        if (server == null) return;

        int currentDim = world.field_73011_w.getDimension();
        // The nether links to the overworld; every other dimension links to the nether.
        int targetDim = currentDim == NETHER ? OVERWORLD : NETHER;
        WorldServer target = server.func_71218_a(targetDim);
        if (target == null) return;

        BlockPos scaled = scaleForDimension(corePos, currentDim, targetDim, target.func_72940_L());
        BlockPos targetCorePos = findBuildableSpot(target, scaled);
        PortalCoreTileEntity existing = getCore(target, targetCorePos);
        // Only an active core is reused. An inactive core found at the spot is overwritten by
        // build5x5.
        if (existing != null && existing.isActive()) {
            // Another portal already claims this spot: reuse it, do NOT build a
            // second one next to it. A link the existing core already holds is kept.
            if (existing.hasLink()) core.setLink(targetDim, targetCorePos);
            else cross(core, currentDim, corePos, existing, targetDim, targetCorePos);
            return;
        }
        build5x5(target, targetCorePos);
        PortalCoreTileEntity targetCore = getCore(target, targetCorePos);
        if (targetCore == null) return;
        targetCore.setGeneratedDestination(true);
        cross(core, currentDim, corePos, targetCore, targetDim, targetCorePos);
    }

    private static void cross(PortalCoreTileEntity a, int dimA, BlockPos posA,
                              PortalCoreTileEntity b, int dimB, BlockPos posB) {
        a.setLink(dimB, posB);
        b.setLink(dimA, posA);
    }

    /**
     * Builds a complete 5x5 classic-shape frame with an active portal at the
     * given core spot, always with the plane along X. Used for the
     * auto-generated destination.
     */
    private static void build5x5(WorldServer world, BlockPos corePos) {
        // The generated side is always an X plane facing NORTH, whatever the source portal's
        // orientation. Existing blocks at frame and interior slots are overwritten without checks.
        Block frameBlock = ModConfig.getFrameBlock();
        final EnumFacing along = EnumFacing.EAST;
        Set<BlockPos> frame = new HashSet<BlockPos>();
        Set<BlockPos> interior = new HashSet<BlockPos>();
        for (int a = -2; a <= 2; a++) {
            for (int y = 0; y <= 4; y++) {
                BlockPos pos = corePos.func_177967_a(along, a).func_177981_b(y);
                boolean border = (a == -2 || a == 2 || y == 0 || y == 4);
                if (pos.equals(corePos)) continue;
                if (border) {
                    world.func_180501_a(pos, frameBlock.func_176223_P(), 2);
                    frame.add(pos);
                } else {
                    interior.add(pos);
                }
            }
        }
        // The core block is placed before getCore, because its tile entity can only be found once
        // the block exists.
        world.func_180501_a(corePos, BetterNetherPortal.portalCoreBlock.func_176223_P()
                .func_177226_a(PortalCoreBlock.ACTIVE, false), 2);
        frame.add(corePos);
        IBlockState portalState = BetterNetherPortal.betterPortalBlock.func_176223_P()
                .func_177226_a(BetterPortalBlock.AXIS, EnumFacing.Axis.X);
        for (BlockPos pos : interior) {
            world.func_180501_a(pos, portalState, 2);
        }
        PortalCoreTileEntity core = getCore(world, corePos);
        if (core != null) {
            core.activate(frame, interior);
            // Mark the generated core active, facing north.
            world.func_180501_a(corePos,
                    world.func_180495_p(corePos)
                            .func_177226_a(PortalCoreBlock.ACTIVE, true)
                            .func_177226_a(PortalCoreBlock.FACING, EnumFacing.NORTH), 3);
        }
    }

    // -------------------------------------------------------------------
    // Coordinate scaling
    // -------------------------------------------------------------------

    /**
     * Maps a position into the coordinate space of the target dimension using
     * the configured nether scale factor. Y is kept (clamped below the target's height).
     */
    private static BlockPos scaleForDimension(BlockPos pos, int fromDim, int toDim, int height) {
        // Integer division truncates toward zero. With scale 8, x = 15 gives 1 and x = -15 gives
        // -1. Multiplying back gives 8, so a round trip need not return to the starting x.
        int scale = ModConfig.netherCoordinateScale;
        if (fromDim == OVERWORLD && toDim == NETHER) {
            return new BlockPos(pos.func_177958_n() / scale, clampY(pos.func_177956_o(), height), pos.func_177952_p() / scale);
        }
        if (fromDim == NETHER && toDim == OVERWORLD) {
            return new BlockPos(pos.func_177958_n() * scale, clampY(pos.func_177956_o(), height), pos.func_177952_p() * scale);
        }
        // Any other dimension pair keeps x and z unchanged.
        return new BlockPos(pos.func_177958_n(), clampY(pos.func_177956_o(), height), pos.func_177952_p());
    }

    private static int clampY(int y, int height) {
        // For example, y = 5 becomes 10, and y = 250 becomes 240 in the overworld (height 256) or
        // 112 under the nether's roof (height 128).
        return Math.max(10, Math.min(y, height - 16));
    }

    /**
     * Looks for an existing core near the desired position. If none is found,
     * clears space around the desired position (floor of frame blocks + air
     * above) and returns it.
     */
    private static BlockPos findBuildableSpot(WorldServer world, BlockPos desired) {
        // Local scan in a small cube.
        for (int dx = -4; dx <= 4; dx++) {
            // The cube spans 9x9x9 around the target. The first core in scan order is returned,
            // active or not, and no clearing is done in that case.
            for (int dy = -4; dy <= 4; dy++) {
                for (int dz = -4; dz <= 4; dz++) {
                    BlockPos p = desired.func_177982_a(dx, dy, dz);
                    if (world.func_180495_p(p).func_177230_c() instanceof PortalCoreBlock) {
                        return p; // reuse an existing core
                    }
                }
            }
        }
        // No core nearby: carve a 7x3 clearing (floor + air up to 6 blocks) at
        // the desired position, so the portal is spawned in free space.
        for (int a = -3; a <= 3; a++) {
            for (int y = -1; y <= 5; y++) {
                for (int d = -1; d <= 1; d++) {
                    BlockPos p = desired.func_177982_a(a, y, d);
                    // The layer at y = -1 gets frame blocks only where it is air. Layers 0 to 5
                    // are cleared to air whatever they hold. Along X, offsets -3 to 3 cover
                    // build5x5's -2 to 2 plus one block each side.
                    if (y == -1) {
                        if (world.func_175623_d(p)) {
                            world.func_180501_a(p, ModConfig.getFrameBlock().func_176223_P(), 2);
                        }
                    } else if (!world.func_175623_d(p)) {
                        world.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 2);
                    }
                }
            }
        }
        return desired;
    }

    // -------------------------------------------------------------------
    // Teleportation
    // -------------------------------------------------------------------

    /**
     * Called when an entity stands inside a portal block. Handles cooldowns,
     * linking and the actual dimension change.
     */
    public static void onEntityInPortal(World world, BlockPos portalPos, Entity entity) {
        // With allowMobTeleport off, only players travel.
        if (!ModConfig.allowMobTeleport && !(entity instanceof EntityPlayer)) return;
        // While the counter is positive it is refilled rather than counted down, so an entity
        // standing in the portal does not travel again.
        if (entity.field_71088_bW > 0) {
            entity.field_71088_bW = entity.func_82147_ab();
            return;
        }

        // The portal block the entity stands in belongs to exactly one core.
        PortalCoreTileEntity core = findOwningCore(world, portalPos, true);
        if (core == null || !core.hasLink()) return;

        MinecraftServer server = world.func_73046_m();
        if (server == null) return;

        int targetDim = core.getLinkedDim();
        BlockPos targetCorePos = core.getLinkedPos();
        WorldServer targetWorld = server.func_71218_a(targetDim);
        if (targetWorld == null) {
            BetterNetherPortal.LOGGER.warn("Portal teleport aborted: target dimension {} unavailable", targetDim);
            return;
        }

        // The cooldown is set before the move, so an entity landing in a portal block at the
        // destination is held by the check above.
        entity.field_71088_bW = ModConfig.teleportCooldownTicks;
        // The landing spot is worked out from the linked core's current block.
        BlockPos dest = destinationSpot(targetWorld, targetCorePos);
        PortalTeleporter teleporter = new PortalTeleporter(targetWorld, dest);

        playTravelEffects(world, portalPos);
        playTravelEffects(targetWorld, dest);

        if (entity.field_71093_bK == targetDim) {
            // Same dimension: teleport in place and send players their new position.
            entity.func_70012_b(dest.func_177958_n() + 0.5, dest.func_177956_o(), dest.func_177952_p() + 0.5,
                    entity.field_70177_z, entity.field_70125_A);
            entity.field_70143_R = 0.0F;
            if (entity instanceof EntityPlayerMP) {
                ((EntityPlayerMP) entity).field_71135_a.func_147364_a(
                        dest.func_177958_n() + 0.5, dest.func_177956_o(), dest.func_177952_p() + 0.5,
                        entity.field_70177_z, entity.field_70125_A);
            }
        } else {
            entity.changeDimension(targetDim, teleporter);
        }
    }

    private static void playTravelEffects(World world, BlockPos pos) {
        // Sound plays at both ends. Pitch falls between 0.9 and 1.1, because nextFloat is in [0,
        // 1).
        if (ModConfig.playTeleportSound && world instanceof WorldServer) {
            ((WorldServer) world).func_184148_a(null, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                    pos.func_177952_p() + 0.5, SoundEvents.field_187812_eh,
                    SoundCategory.PLAYERS, 0.4F, world.field_73012_v.nextFloat() * 0.2F + 0.9F);
        }
    }

    /** Lands the entity in front of the core's facing, one block up, or right above the core. */
    private static BlockPos destinationSpot(WorldServer world, BlockPos corePos) {
        IBlockState state = world.func_180495_p(corePos);
        // If the linked position no longer holds a core, the entity lands directly above it with
        // no floor check.
        if (state.func_177230_c() instanceof PortalCoreBlock) {
            EnumFacing facing = state.func_177229_b(PortalCoreBlock.FACING);
            // One block up and one block ahead along the facing. A core at (0, 64, 0) facing NORTH
            // gives (0, 65, -1).
            BlockPos spot = corePos.func_177984_a().func_177972_a(facing);
            if (world.func_175623_d(spot) || world.func_180495_p(spot).func_177230_c() instanceof BetterPortalBlock) {
                ensureFloor(world, spot);
                return spot;
            }
        }
        return corePos.func_177984_a();
    }

    private static void ensureFloor(WorldServer world, BlockPos spot) {
        BlockPos below = spot.func_177977_b();
        // Only an air or replaceable floor becomes a frame block; a solid floor is left as is.
        if (world.func_175623_d(below) || world.func_180495_p(below).func_177230_c().func_176200_f(world, below)) {
            world.func_180501_a(below, ModConfig.getFrameBlock().func_176223_P(), 2);
        }
    }

    // -------------------------------------------------------------------
    // Deactivation / destruction
    // -------------------------------------------------------------------

    /** Finds the active core that owns a portal block, or null. */
    @Nullable
    public static PortalCoreTileEntity findOwningCore(World world, BlockPos pos, boolean interiorOwner) {
        // The index only names a candidate. Ownership is rechecked against the core's own sets, so
        // stale entries resolve to null.
        BlockPos corePos = PortalIndex.find(world.field_73011_w.getDimension(), pos, interiorOwner);
        if (corePos == null) return null;
        if (!world.func_175667_e(corePos)) return null; // never force-load a chunk
        PortalCoreTileEntity core = getCore(world, corePos);
        if (core == null || !core.isActive()) return null;
        boolean owns = interiorOwner
                ? core.isInInterior(pos)
                : core.isInFrame(pos);
        return owns ? core : null;
    }

    /**
     * A frame block of the given core was broken: deactivate, erase the
     * portal blocks and self-destruct the linked destination portal.
     */
    public static void deactivateByFrameBreak(World world, BlockPos corePos) {
        // Order: portal blocks are cleared, the linked side is destroyed, then the core and its
        // block state go inactive.
        PortalCoreTileEntity core = getCore(world, corePos);
        if (core == null || !core.isActive()) return;
        removeInterior(world, core.getInterior());
        if (core.hasLink()) {
            destroyLinked(world, corePos, core.getLinkedDim(), core.getLinkedPos());
        }
        core.deactivate();
        IBlockState state = world.func_180495_p(corePos);
        if (state.func_177230_c() instanceof PortalCoreBlock) {
            world.func_180501_a(corePos, state.func_177226_a(PortalCoreBlock.ACTIVE, false), 3);
        }
    }

    /**
     * Cascade guard: positions whose destruction was triggered by a linked
     * portal breaking. While present, {@link #onCoreBroken} must neither pop
     * loot nor destroy the link back — otherwise two cores destroying each
     * other (the destroy→break→destroy ping-pong) would drop duplicate
     * items. Populated in {@link #destroyLinked}, consumed here.
     */
    private static final Set<Long> cascadeGuard = new HashSet<Long>();

    /**
     * A core block was broken: cascade-destroy the linked portal and drop the
     * core item plus, if it was active, the activation item — unless this
     * break itself was triggered by the linked side.
     */
    public static void onCoreBroken(World world, BlockPos pos, IBlockState state) {
        long key = pos.func_177986_g();
        // The guard key is the packed position only; dimension is not part of it.
        boolean guarded = cascadeGuard.contains(key);
        PortalCoreTileEntity core = getCore(world, pos);
        // ACTIVE is read from the state passed in, not from the world.
        boolean wasActive = state.func_177229_b(PortalCoreBlock.ACTIVE);
        if (core != null) {
            removeInterior(world, core.getInterior());
        }
        if (!guarded) {
            // An active core drops the core item plus one activation item; an inactive core drops
            // only the core item. dropStack skips empty stacks.
            if (wasActive) {
                dropStack(world, pos, new ItemStack(BetterNetherPortal.portalCoreItem));
                dropStack(world, pos, new ItemStack(ModConfig.getActivationItem()));
            } else {
                dropStack(world, pos, new ItemStack(BetterNetherPortal.portalCoreItem));
            }
        }
        if (!guarded && core != null && core.hasLink()) {
            destroyLinked(world, pos, core.getLinkedDim(), core.getLinkedPos());
        }
        // The entry is removed whether or not it was set, so one guard entry covers one break.
        cascadeGuard.remove(key);
    }

    /**
     * Removes the other side's core, guarded so it neither drops loot nor destroys the link back.
     * A reused core that links back to another portal is kept.
     */
    private static void destroyLinked(World world, BlockPos from, int dim, BlockPos linkedPos) {
        MinecraftServer server = world.func_73046_m();
        if (server == null || linkedPos == null) return;
        WorldServer target = server.func_71218_a(dim);
        if (target == null) return;
        // Returns before adding a guard entry when the linked position no longer holds a core.
        if (!(target.func_180495_p(linkedPos).func_177230_c() instanceof PortalCoreBlock)) return;
        PortalCoreTileEntity other = getCore(target, linkedPos);
        if (other != null && other.hasLink() && !(other.getLinkedDim() == world.field_73011_w.getDimension()
                && from.equals(other.getLinkedPos()))) return;
        // The key is added before removal, so a break handler for that position that runs during
        // the removal already sees it.
        cascadeGuard.add(linkedPos.func_177986_g());
        target.func_175698_g(linkedPos);
    }

    private static void removeInterior(World world, Set<BlockPos> interior) {
        for (BlockPos pos : interior) {
            // Only portal blocks are cleared. Anything else now occupying an interior slot is
            // kept.
            if (world.func_180495_p(pos).func_177230_c() instanceof BetterPortalBlock) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            }
        }
    }

    private static void dropStack(World world, BlockPos pos, ItemStack stack) {
        if (stack.func_190926_b()) return;
        EntityItem item = new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
                pos.func_177952_p() + 0.5, stack);
        item.func_174869_p();
        world.func_72838_d(item);
    }

    // -------------------------------------------------------------------
    // Utilities
    // -------------------------------------------------------------------

    @Nullable
    private static PortalCoreTileEntity getCore(World world, BlockPos pos) {
        // This is null when there is no tile entity or it has another type.
        TileEntity te = world.func_175625_s(pos);
        return te instanceof PortalCoreTileEntity ? (PortalCoreTileEntity) te : null;
    }
}
