/*
 * Holds the mod's settings as public static fields with built-in defaults, which other code reads
 * directly. load creates the Forge Configuration and calls sync. sync re-reads every value, bounds
 * the integers, saves the file when something changed, and resets the caches. The activation item
 * and frame block are resolved from their registry-name strings on the first request after each
 * sync, and fall back to fixed defaults when the name does not resolve.
 */
package ded.betternetherportal.config;

import ded.betternetherportal.Reference;

import java.io.File;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.common.config.Property;

public final class ModConfig {

    private ModConfig() {
    }

    /**
     * 是否禁用原版下界传送门点燃
     */
    public static boolean disableVanillaPortal = true;

    /**
     * 激活传送门所需物品（注册名，如 minecraft:ender_pearl）
     */
    public static String activationItem = "minecraft:ender_pearl";

    /**
     * 是否要求严格 5x5 框（核心中心位于底边中点，且周围为框架方块）
     */
    public static boolean strict5x5Frame = false;

    /**
     * 传送门框架方块（注册名）
     */
    public static String frameBlock = "minecraft:obsidian";

    /**
     * 传送冷却（tick），0 为无冷却
     */
    public static int teleportCooldownTicks = 100;

    /**
     * 是否允许生物传送（false 则只有玩家可传送）
     */
    public static boolean allowMobTeleport = true;

    /**
     * 传送时播放音效
     */
    public static boolean playTeleportSound = true;

    /**
     * 主世界 -> 地狱坐标缩放（用于联动时计算对应坐标）
     */
    public static int netherCoordinateScale = 8;

    /**
     * 是否启用 Forge Energy 能量系统
     * 启用后，核心需要能量才能激活和维持
     */
    public static boolean requirePortalEnergy = false;

    /**
     * 核心能量容量（FE）
     */
    public static int portalEnergyCapacity = 100000;

    /**
     * 激活传送门所需能量
     */
    public static int portalActivationCost = 10000;

    /**
     * 传送门维持每 tick 消耗能量（0 为不消耗）
     */
    public static int portalEnergyPerTick = 20;

    /**
     * 每 tick 最大接收能量
     */
    public static int portalMaxReceive = 2000;

    /**
     * Null until load runs; before that, sync returns early and getConfig returns null.
     */
    private static Configuration config;
    /**
     * Each cache has a separate resolved flag, so each lookup runs only once per sync.
     */
    private static Item cachedActivationItem;
    private static boolean activationItemResolved;
    private static Block cachedFrameBlock;
    private static boolean frameBlockResolved;

    public static void load(File configFile) {
        config = new Configuration(configFile);
        sync();
    }

    public static Configuration getConfig() {
        return config;
    }

    public static void sync() {
        if (config == null) {
            return;
        }

        // Energy settings live in their own "energy" category, which neither the config screen nor
        // the language-key loop below covers.
        requirePortalEnergy = config.getBoolean(
                "requirePortalEnergy", "energy", false,
                "Require Forge Energy to activate and maintain portals.");
        // getInt bounds each value to its min and max; for example, a capacity of 0 in the file is
        // read as 1.
        portalEnergyCapacity = config.getInt(
                "portalEnergyCapacity", "energy", 100000, 1, 100000000,
                "Maximum FE stored in each portal core.");
        portalActivationCost = config.getInt(
                "portalActivationCost", "energy", 10000, 0, 100000000,
                "FE consumed when activating a portal.");
        portalEnergyPerTick = config.getInt(
                "portalEnergyPerTick", "energy", 20, 0, 1000000,
                "FE consumed per tick while the portal is active.");
        portalMaxReceive = config.getInt(
                "portalMaxReceive", "energy", 2000, 1, 10000000,
                "Maximum FE received per tick through Forge Energy capability.");

        disableVanillaPortal = config.getBoolean(
                "disableVanillaPortal", Configuration.CATEGORY_GENERAL, true,
                "Disable the vanilla nether portal ignition. The portal core must be used instead.");
        activationItem = config.getString(
                "activationItem", Configuration.CATEGORY_GENERAL,
                "minecraft:ender_pearl",
                "Registry name of the item used to activate a portal core (e.g. minecraft:ender_pearl).");
        strict5x5Frame = config.getBoolean(
                "strict5x5Frame", Configuration.CATEGORY_GENERAL, false,
                "If true, the core only activates inside an exact 5x5 frame with the core at the bottom-center. If false, any closed frame around the core is accepted.");
        frameBlock = config.getString(
                "frameBlock", Configuration.CATEGORY_GENERAL,
                "minecraft:obsidian",
                "Registry name of the block the portal frame must be made of.");
        teleportCooldownTicks = config.getInt(
                "teleportCooldownTicks", Configuration.CATEGORY_GENERAL, 100, 0, 1200,
                "Cooldown in ticks before an entity that just teleported can teleport again.");
        allowMobTeleport = config.getBoolean(
                "allowMobTeleport", Configuration.CATEGORY_GENERAL, true,
                "If false, only players can travel through portals; mobs, items and other entities cannot.");
        playTeleportSound = config.getBoolean(
                "playTeleportSound", Configuration.CATEGORY_GENERAL, true,
                "Play the portal travel sound when an entity teleports.");
        // Bounded to 1-64, so a value of 0 in the file is read as 1.
        netherCoordinateScale = config.getInt(
                "netherCoordinateScale", Configuration.CATEGORY_GENERAL, 8, 1, 64,
                "Horizontal coordinate scale between the Overworld and the Nether when linking portals.");

        // Each general property gets a key such as betternetherportal.config.frameBlock for the
        // config screen; energy properties get none.
        for (Property prop : config.getCategory(Configuration.CATEGORY_GENERAL).values()) {
            prop.setLanguageKey(Reference.MOD_ID + ".config." + prop.getName());
        }

        // Caches are cleared after the strings are re-read, so a changed item or block name takes
        // effect on the next getter call.
        cachedActivationItem = null;
        activationItemResolved = false;
        cachedFrameBlock = null;
        frameBlockResolved = false;

        // Saving only on change writes defaults for entries missing from the file, as on first
        // run, without rewriting an unchanged file.
        if (config.hasChanged()) {
            config.save();
        }
    }

    public static Item getActivationItem() {
        if (!activationItemResolved) {
            // Looked up by registry name; an unknown name falls back to minecraft:ender_pearl.
            cachedActivationItem = Item.func_111206_d(activationItem);
            if (cachedActivationItem == null) {
                cachedActivationItem = Item.func_111206_d("minecraft:ender_pearl");
            }
            activationItemResolved = true;
        }
        return cachedActivationItem;
    }

    public static Block getFrameBlock() {
        if (!frameBlockResolved) {
            // A name that does not resolve falls back to a fixed block from Blocks.
            cachedFrameBlock = Block.func_149684_b(frameBlock);
            if (cachedFrameBlock == null) {
                cachedFrameBlock = Blocks.field_150343_Z;
            }
            frameBlockResolved = true;
        }
        return cachedFrameBlock;
    }

    public static ResourceLocation getFrameBlockName() {
        // Built from the raw configured string, without the fallback that getFrameBlock applies.
        return new ResourceLocation(frameBlock);
    }

    public static String modId() {
        // Read by ModGuiConfig as the screen's mod ID.
        return Reference.MOD_ID;
    }
}
