/*
 * Mod entry point that wires configuration, registration and event handlers into the Forge
 * lifecycle. Pre-init loads ModConfig first. It then registers this instance and a
 * PortalEventHandler on the event bus, so the @SubscribeEvent methods here receive block, item,
 * model and config-change events. Blocks are created and kept in static fields before items are
 * registered, and the item and its model reuse the block's registry name, so those fields link the
 * steps. When the server stops, the portal index is cleared.
 */
package ded.betternetherportal;

import ded.betternetherportal.block.BetterPortalBlock;
import ded.betternetherportal.block.PortalCoreBlock;
import ded.betternetherportal.config.ModConfig;
import ded.betternetherportal.event.PortalEventHandler;
import ded.betternetherportal.item.PortalCoreItemBlock;
import ded.betternetherportal.portal.PortalIndex;
import ded.betternetherportal.proxy.IProxy;
import ded.betternetherportal.tile.PortalCoreTileEntity;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.client.event.ConfigChangedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(
        modid = BetterNetherPortal.MODID,
        name = "Better Nether Portal",
        version = "2.1.0",
        guiFactory = "ded.betternetherportal.client.gui.ModGuiFactory"
)
public class BetterNetherPortal {

    public static final String MODID = "betternetherportal";

    public static final Logger LOGGER = LogManager.getLogger("Better Nether Portal");

    /**
     * Null until the registry events run; registerItems and registerModels read portalCoreBlock,
     * so they depend on registerBlocks having run first.
     */
    public static Block portalCoreBlock;

    public static Block betterPortalBlock;

    public static Item portalCoreItem;

    /**
     * The icon stack is built lazily, after registration has filled the fields; while
     * portalCoreItem is still null it falls back to the item form of the core block.
     */
    public static final CreativeTabs CREATIVE_TAB = new CreativeTabs(MODID) {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(portalCoreItem != null
                    ? portalCoreItem
                    : Item.func_150898_a(portalCoreBlock));
        }
    };

    /**
     * Forge injects the client or the server implementation, chosen by the side the game is
     * running on.
     */
    @SidedProxy(
            modId = MODID,
            clientSide = "ded.betternetherportal.proxy.ClientProxy",
            serverSide = "ded.betternetherportal.proxy.CommonProxy"
    )
    public static IProxy proxy;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Config is loaded first so every later step and handler reads the file's values rather
        // than the field defaults.
        ModConfig.load(event.getSuggestedConfigurationFile());
        // Registering this instance is what delivers the registry, model and config-change events
        // to the methods below.
        MinecraftForge.EVENT_BUS.register(this);
        // The tile entity is registered under modid:portal_core, the same path as the core block's
        // registry name.
        GameRegistry.registerTileEntity(
                PortalCoreTileEntity.class,
                new ResourceLocation(MODID, "portal_core"));
        MinecraftForge.EVENT_BUS.register(new PortalEventHandler());
        LOGGER.info("Better Nether Portal pre-init complete. Vanilla portal disabled: {}",
                ModConfig.disableVanillaPortal);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
    }

    @Mod.EventHandler
    public void serverStopped(FMLServerStoppedEvent event) {
        // PortalIndex is reached statically and so lives for the whole process; clearing it on
        // stop keeps one server's entries from reaching the next.
        PortalIndex.clear();
    }

    @SubscribeEvent
    public void onConfigChanged(ConfigChangedEvent.OnConfigChangedEvent event) {
        // The event fires for every mod's config screen; only this mod's ID triggers a re-read.
        if (MODID.equals(event.getModID())) {
            ModConfig.sync();
        }
    }

    @SubscribeEvent
    public void registerBlocks(RegistryEvent.Register<Block> event) {
        // Instances are created inside the event and kept in static fields for the item, tab and
        // model code.
        portalCoreBlock = new PortalCoreBlock();
        betterPortalBlock = new BetterPortalBlock();
        event.getRegistry().register(portalCoreBlock);
        event.getRegistry().register(betterPortalBlock);
    }

    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        // Forge fires the Block registry event before the Item one, so portalCoreBlock is already
        // set; the item shares the registry name betternetherportal:portal_core.
        portalCoreItem = new PortalCoreItemBlock(portalCoreBlock)
                .setRegistryName(portalCoreBlock.getRegistryName());
        portalCoreItem.func_77637_a(CREATIVE_TAB);
        event.getRegistry().register(portalCoreItem);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void registerModels(ModelRegistryEvent event) {
        // Item metadata 0 uses the core block's blockstate variant for the inactive, north-facing
        // state. The variant string must use the property names from PortalCoreBlock in
        // alphabetical order.
        ModelLoader.setCustomModelResourceLocation(portalCoreItem, 0,
                new ModelResourceLocation(portalCoreBlock.getRegistryName(),
                        "active=false,facing=north"));
    }
}
