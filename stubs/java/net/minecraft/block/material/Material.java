// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.block.material;

public class Material {

    public static final Material field_151579_a = new Material(true);

    public static final Material field_151576_e = new Material(false);

    public static final Material field_151567_E = new Material(false);

    private final boolean replaceable;

    public Material(boolean replaceable) { this.replaceable = replaceable; }

    public boolean func_76222_j() { return replaceable; }
}
