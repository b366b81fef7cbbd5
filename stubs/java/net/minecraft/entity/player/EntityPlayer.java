// Stand-in for Minecraft 1.12.2 (stubs/): not the game's code, only what the mod calls.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {

    /** The host's log of the chat messages this player was sent. */
    public final List<ITextComponent> messages = new ArrayList<ITextComponent>();

    /** The host's game mode switch. */
    public boolean creative;

    private final ItemStack[] hands = {ItemStack.field_190927_a, ItemStack.field_190927_a};

    public EntityPlayer(World world) { super(world); }

    public void func_145747_a(ITextComponent message) { messages.add(message); }

    public ItemStack func_184586_b(EnumHand hand) { return hands[hand.ordinal()]; }

    public void func_184611_a(EnumHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }

    public boolean func_184812_l_() { return creative; }

    @Override
    public int func_82147_ab() { return 10; }
}
