// Stand-in for Forge 1.12.2 (stubs/): not Forge's code, only what the mod calls.
package net.minecraftforge.event.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class BlockEvent extends Event {

    private final World world;
    private final BlockPos pos;
    private final IBlockState state;

    public BlockEvent(World world, BlockPos pos, IBlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() { return world; }

    public BlockPos getPos() { return pos; }

    public IBlockState getState() { return state; }

    /** A player is about to break the block; cancelling keeps it. */
    public static class BreakEvent extends BlockEvent {

        public BreakEvent(World world, BlockPos pos, IBlockState state, EntityPlayer player) {
            // The player is dropped; Forge's BreakEvent keeps it for getPlayer.
            super(world, pos, state);
        }
    }

    /** A vanilla nether portal is about to form; cancelling stops it. */
    public static class PortalSpawnEvent extends BlockEvent {

        public PortalSpawnEvent(World world, BlockPos pos, IBlockState state) {
            // Forge's constructor also takes the portal's size, which getPortalSize returns.
            super(world, pos, state);
        }
    }
}
