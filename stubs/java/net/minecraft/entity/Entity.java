// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.entity;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {

    public World field_70170_p;

    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;

    public double field_70159_w;
    public double field_70181_x;
    public double field_70179_y;

    public float field_70177_z;
    public float field_70125_A;

    public float field_70143_R;

    public int field_71093_bK;

    public int field_71088_bW;

    private boolean sneaking;

    public Entity(World world) {
        this.field_70170_p = world;
        this.field_71093_bK = world.field_73011_w.getDimension();
    }

    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70177_z = yaw;
        field_70125_A = pitch;
    }

    public int func_82147_ab() { return 300; }

    public EnumFacing func_174811_aO() { return EnumFacing.func_176733_a(field_70177_z); }

    public boolean func_70093_af() { return sneaking; }

    public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

    /** Moves into the server's world of that dimension, where the teleporter places it. */
    public Entity changeDimension(int dimension, ITeleporter teleporter) {
        // This object itself moves and no travel event fires; the game's Entity checks that event,
        // builds a copy in the target world, kills this one and returns the copy.
        WorldServer target = field_70170_p.func_73046_m().func_71218_a(dimension);
        if (target == null) return null;
        field_70170_p = target;
        field_71093_bK = dimension;
        teleporter.placeEntity(target, this, field_70177_z);
        return this;
    }

    /** One tick of the entity: the portal cooldown counts down. */
    public void func_70071_h_() {
        if (field_71088_bW > 0) field_71088_bW--;
    }
}
