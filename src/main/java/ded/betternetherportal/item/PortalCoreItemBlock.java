/*
 * Places the portal core like any other block and, on the client, adds a tooltip line that names
 * the activation item set in the config.
 */
package ded.betternetherportal.item;

import ded.betternetherportal.config.ModConfig;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * The portal core places like a normal block; its tooltip tells the player
 * which item activates the portal.
 */
public class PortalCoreItemBlock extends ItemBlock {

    public PortalCoreItemBlock(Block block) {
        super(block);
    }

    /**
     * Client-only, because the tooltip text is translated with the client-side I18n class.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World worldIn, List<String> tooltip, ITooltipFlag flagIn) {
        // A one-item stack of the configured activation item, built only to read its display name.
        ItemStack activation = new ItemStack(ModConfig.getActivationItem());
        // When this stack test fails, the tooltip gets no activation line at all.
        if (!activation.func_190926_b()) {
            // The item's display name fills the translation key's format argument.
            tooltip.add(I18n.func_135052_a("tooltip.betternetherportal.portal_core.activation",
                    activation.func_82833_r()));
        }
    }
}
