/*
 * Keeps static reverse lookups from portal block positions to the core that owns them, in one
 * table for interior blocks and one for frame blocks. Each table is keyed by dimension id, and
 * each inner map is keyed by the block position packed into a long. register writes every position
 * of a portal into both tables. unregister removes only the entries that still point at that core,
 * and find turns a hit back into a BlockPos. clear empties both tables.
 */
package ded.betternetherportal.portal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.math.BlockPos;

/**
 * Reverse index: portal block position → owning core position, per dimension.
 */
public final class PortalIndex {

    private PortalIndex() {}

    /**
     * Both position keys and owner values are packed BlockPos longs.
     */
    private static final Map<Integer, Map<Long, Long>> INTERIOR = new HashMap<Integer, Map<Long, Long>>();
    private static final Map<Integer, Map<Long, Long>> FRAME = new HashMap<Integer, Map<Long, Long>>();

    /**
     * Creates and stores the inner map on first use. find reads the root directly instead, so a
     * lookup adds no empty map.
     */
    private static Map<Long, Long> map(Map<Integer, Map<Long, Long>> root, int dim) {
        Map<Long, Long> m = root.get(dim);
        if (m == null) {
            m = new HashMap<Long, Long>();
            root.put(dim, m);
        }
        return m;
    }

    public static void register(int dim, BlockPos core, Collection<BlockPos> interior, Collection<BlockPos> frame) {
        long c = core.func_177986_g();
        Map<Long, Long> in = map(INTERIOR, dim);
        // On a position shared by two portals, the last register wins.
        for (BlockPos p : interior) in.put(p.func_177986_g(), c);
        Map<Long, Long> fr = map(FRAME, dim);
        for (BlockPos p : frame) fr.put(p.func_177986_g(), c);
    }

    public static void unregister(int dim, BlockPos core, Collection<BlockPos> interior, Collection<BlockPos> frame) {
        long c = core.func_177986_g();
        removeOwned(map(INTERIOR, dim), interior, c);
        removeOwned(map(FRAME, dim), frame, c);
    }

    private static void removeOwned(Map<Long, Long> m, Collection<BlockPos> positions, long core) {
        for (BlockPos p : positions) {
            Long owner = m.get(p.func_177986_g());
            // Removes an entry only if it still names this core. Example: if P is registered to
            // core A and then to core B, unregister(A) leaves P pointing at B.
            if (owner != null && owner == core) m.remove(p.func_177986_g());
        }
    }

    /** @return the owning core position, or null. {@code interior} selects which index. */
    @Nullable
    public static BlockPos find(int dim, BlockPos pos, boolean interior) {
        Map<Long, Long> m = (interior ? INTERIOR : FRAME).get(dim);
        if (m == null) return null;
        Long core = m.get(pos.func_177986_g());
        return core == null ? null : BlockPos.func_177969_a(core);
    }

    public static void clear() {
        INTERIOR.clear();
        FRAME.clear();
    }
}
