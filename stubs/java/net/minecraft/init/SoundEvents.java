// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {

    public static final SoundEvent field_187812_eh = new SoundEvent(new ResourceLocation("block.portal.travel"));

    public static final SoundEvent field_187814_ei = new SoundEvent(new ResourceLocation("block.portal.trigger"));
}
