/*
 * Portal core block that carries a tile entity, and whose state is a facing plus an active flag.
 * On the server, a right-click does one of three things: a sneaking click reports energy and link
 * data; on an active core it reports that the core is already active; otherwise, given the
 * configured item and enough energy, it asks PortalManager to activate a portal and uses up one
 * item on success. Breaking the block on the server notifies PortalManager, and the block drops
 * nothing. Facing and active are packed into the low three metadata bits.
 */
package ded.betternetherportal.block;

import ded.betternetherportal.BetterNetherPortal;
import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.portal.PortalManager;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.DimensionType;
import net.minecraft.world.World;

public class PortalCoreBlock extends Block {

    /**
     * While true, right-clicks only report that the core is already active.
     */
    public static final PropertyBool ACTIVE = PropertyBool.func_177716_a("active");

    /**
     * Limited to the four horizontal directions, so it fits in two metadata bits.
     */
    public static final PropertyDirection FACING = PropertyDirection.func_177712_a(
            "facing", EnumFacing.Plane.HORIZONTAL);

    public PortalCoreBlock() {
        super(Material.field_151576_e);  // 材质：石头
        this.setRegistryName(BetterNetherPortal.MODID, "portal_core");  // 注册名
        this.func_149663_c("betternetherportal.portal_core");  // 方块名（用于翻译键）
        this.func_149711_c(50.0F);  // 硬度
        this.func_149752_b(2000.0F);  // 爆炸抗性
        this.func_149647_a(BetterNetherPortal.CREATIVE_TAB);  // 创造背包标签
        this.setHarvestLevel("pickaxe", 3);  // 采集等级
        // Default state is inactive and facing north, which matches the item model variant
        // registered in BetterNetherPortal.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_177226_a(ACTIVE, false)
                .func_177226_a(FACING, EnumFacing.NORTH));
    }

    /**
     * Checks run in a fixed order: sneak info, already active, held item, energy, then activation.
     * A wrong held item returns false, so the click is not treated as handled; every other branch
     * returns true.
     */
    @Override
    public boolean func_180639_a(World world, BlockPos pos, IBlockState state,
                                 EntityPlayer player, EnumHand hand, EnumFacing facing,
                                 float hitX, float hitY, float hitZ) {
        // The client answers true at once; messages, energy and the item change are handled on the
        // server.
        if (world.field_72995_K) {
            return true;
        }
        // The tile entity may not be a PortalCoreTileEntity; in that case both the sneak info and
        // the energy check are skipped.
        TileEntity te = world.func_175625_s(pos);

        // 潜行右键：显示传送门核心信息（能量与联动状态）
        if (player.func_70093_af() && te instanceof PortalCoreTileEntity) {
            PortalCoreTileEntity core = (PortalCoreTileEntity) te;
            player.func_145747_a(new TextComponentTranslation(
                    "message.betternetherportal.portal_energy",
                    core.getEnergyStored(),
                    ModConfig.portalEnergyCapacity));

            if (core.hasLink()) {
                BlockPos link = core.getLinkedPos();
                // The linked dimension ID is turned into its DimensionType name for the message.
                String dimName = DimensionType.func_186069_a(
                        core.getLinkedDim()).func_186065_b();
                player.func_145747_a(new TextComponentTranslation(
                        "message.betternetherportal.link_info",
                        dimName,
                        link.func_177958_n(), link.func_177956_o(), link.func_177952_p()));
            } else {
                player.func_145747_a(new TextComponentTranslation(
                        "message.betternetherportal.not_linked"));
            }
            return true;
        }

        // 核心已激活时只提示玩家
        if (state.func_177229_b(ACTIVE)) {
            player.func_145747_a(new TextComponentTranslation(
                    "message.betternetherportal.already_active"));
            return true;
        }

        ItemStack held = player.func_184586_b(hand);
        Item activationItem = ModConfig.getActivationItem();
        // Items are compared by identity only, so the held stack's metadata and NBT are ignored.
        if (held.func_77973_b() != activationItem) {
            return false;
        }

        // 检查能量（如果启用能量系统）
        if (ModConfig.requirePortalEnergy && te instanceof PortalCoreTileEntity
                && !((PortalCoreTileEntity) te).canPayActivation()) {
            // This method only checks the balance; nothing here deducts the cost.
            player.func_145747_a(new TextComponentTranslation(
                    "message.betternetherportal.not_enough_energy",
                    ((PortalCoreTileEntity) te).getEnergyStored(),
                    ModConfig.portalActivationCost));
            return true;  // 已经处理了事件，不再继续传递
        }

        boolean activated = PortalManager.tryActivate(world, pos, player);
        if (activated) {
            // Creative players keep the item; otherwise one is used up, and only when activation
            // succeeded.
            if (!player.func_184812_l_()) {
                held.func_190918_g(1);
            }
            // Pitch is random in [0.8, 1.2): nextFloat gives [0, 1), which is multiplied by 0.4
            // and then increased by 0.8.
            world.func_184133_a(null, pos, SoundEvents.field_187814_ei, SoundCategory.BLOCKS, 1.0F,
                    world.field_73012_v.nextFloat() * 0.4F + 0.8F);
        } else {
            player.func_145747_a(new TextComponentTranslation(
                    "message.betternetherportal.no_frame"));
        }
        return true;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, IBlockState state,
                              EntityLivingBase placer, ItemStack stack) {
        // Flag 2 sends the change to clients. The stored facing is the opposite of the placer's
        // horizontal facing, so the front points back at them.
        world.func_180501_a(pos, state.func_177226_a(FACING,
                placer.func_174811_aO().func_176734_d()), 2);
    }

    @Override
    public void func_180663_b(World world, BlockPos pos, IBlockState state) {
        // PortalManager is told only on the server, and before super handles the removal.
        if (!world.field_72995_K) {
            PortalManager.onCoreBroken(world, pos, state);
        }
        super.func_180663_b(world, pos, state);
    }

    @Override
    public int func_149745_a(Random random) {
        // The drop count is zero, so breaking the core yields no item.
        return 0;
    }

    @Override
    public IBlockState func_176203_a(int meta) {
        // Bits 0-1 hold the horizontal index and bit 2 holds the active flag. For example, meta 6
        // gives index 6 & 3 = 2, and it is active because 6 & 4 = 4.
        EnumFacing facing = EnumFacing.func_176731_b(meta & 3);
        boolean active = (meta & 4) > 0;
        return this.func_176223_P()
                .func_177226_a(FACING, facing)
                .func_177226_a(ACTIVE, active);
    }

    @Override
    public int func_176201_c(IBlockState state) {
        // Inverse of the decoder: index 2 with active set packs to 2 | 4 = 6, so meta values 0 to
        // 7 cover every state.
        int meta = 0;
        meta |= state.func_177229_b(FACING).func_176736_b();
        if (state.func_177229_b(ACTIVE)) {
            meta |= 4;
        }
        return meta;
    }

    @Override
    protected BlockStateContainer func_180661_e() {
        // Both properties must be listed here, or setting them in the constructor and in the
        // decoder would fail.
        return new BlockStateContainer(this, ACTIVE, FACING);
    }

    @Override
    public boolean hasTileEntity(IBlockState state) {
        // Every state has a tile entity, active or not, so energy and link data exist from
        // placement.
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(World world, IBlockState state) {
        return new PortalCoreTileEntity();
    }
}
