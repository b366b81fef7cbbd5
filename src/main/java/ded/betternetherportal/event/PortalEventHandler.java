package ded.betternetherportal.event;

import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.portal.PortalManager;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import net.minecraft.block.Block;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * Server-side world/portal event glue.
 *
 * <ul>
 *   <li>A broken frame or portal block deactivates the portal it belongs to
 *       and destroys the linked portal.</li>
 *   <li>Vanilla nether portals are not formed while
 *       {@code ModConfig.disableVanillaPortal} is set:
 *       {@link BlockEvent.PortalSpawnEvent} is cancelled.</li>
 * </ul>
 */
public class PortalEventHandler {

    /**
     * Only breaks of interior portal blocks or the configured frame block reach the index lookup.
     * Any other block returns before PortalIndex is consulted.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        World world = event.getWorld();
        // Portal state is changed only on the server, as the class doc states, so client-side
        // breaks return here.
        if (world.field_72995_K) return;

        BlockPos pos = event.getPos();
        Block block = event.getState().func_177230_c();

        // Core breaks are excluded, so deactivateByFrameBreak never runs for the core position
        // itself.
        if (block instanceof PortalCoreBlock) return; // a core break is not a frame break

        boolean interior = block instanceof BetterPortalBlock;
        // The interior flag picks which PortalIndex map is searched: interior portal blocks or
        // frame blocks.
        if (!interior && block != ModConfig.getFrameBlock()) return;

        // This is null when no active core in a loaded chunk still claims this position.
        PortalCoreTileEntity core = PortalManager.findOwningCore(world, pos, interior);
        if (core != null) {
            PortalManager.deactivateByFrameBreak(world, core.func_174877_v());
        }
    }

    @SubscribeEvent
    public void onVanillaPortalSpawn(BlockEvent.PortalSpawnEvent event) {
        if (ModConfig.disableVanillaPortal) {
            event.setCanceled(true);
        }
    }
}
