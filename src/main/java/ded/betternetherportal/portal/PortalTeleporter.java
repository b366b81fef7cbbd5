/*
 * Moves an arriving entity onto the centre of one fixed destination block and does no portal
 * search or build.
 */
package ded.betternetherportal.portal;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

/**
 * Lands entities on the given destination spot without searching for or
 * creating a vanilla portal.
 */
public class PortalTeleporter implements ITeleporter {

    private final WorldServer world;
    private final BlockPos dest;

    public PortalTeleporter(WorldServer world, BlockPos dest) {
        this.world = world;
        this.dest = dest;
    }

    @Override
    public void placeEntity(World world, Entity entity, float yaw) {
        // Zeroes velocity and fall distance, so the entity arrives with no momentum and no stored
        // fall.
        entity.field_70159_w = 0;
        entity.field_70181_x = 0;
        entity.field_70179_y = 0;
        entity.field_70143_R = 0;
        // The 0.5 offsets centre the entity on the block. Y is the block's bottom, the yaw is the
        // one passed in, and the pitch is kept.
        entity.func_70012_b(dest.func_177958_n() + 0.5, dest.func_177956_o(), dest.func_177952_p() + 0.5,
                yaw, entity.field_70125_A);
    }
}
