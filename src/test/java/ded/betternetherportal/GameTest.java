/*
 * Shared fixture for the game tests: each test boots a server over its own temporary folder, takes
 * the overworld (0) and nether (-1) worlds, places a player, and stops the launcher afterwards.
 * The helpers build obsidian frames through the world, place and activate cores through Launcher,
 * and read back messages, translations and dropped items.
 */
package ded.betternetherportal;

import launcher.Launcher;

import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Boots the game through the launcher in a fresh folder for each test. The player stands north
 * of the core at (800, 64, 800), looking south, with an ender pearl in hand.
 */
public abstract class GameTest {

    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    protected MinecraftServer server;
    protected WorldServer overworld;
    protected WorldServer nether;
    protected EntityPlayerMP player;
    protected final BlockPos core = new BlockPos(800, 64, 800);

    @Before
    public void boot() throws Exception {
        server = Launcher.boot(dir.getRoot());
        overworld = server.func_71218_a(0);
        nether = server.func_71218_a(-1);
        player = new EntityPlayerMP(overworld);
        // (800.5, 64, 797.5) is centred on the core's X column, 2.5 blocks north of the core's
        // centre.
        player.func_70012_b(800.5, 64, 797.5, 0.0F, 0.0F);
        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Items.field_151079_bi, 16));
    }

    @After
    public void stop() throws Exception {
        Launcher.stop();
    }

    /**
     * An obsidian ring around the interior from..to along the facing and 1..height above the core,
     * which the player places at the bottom.
     */
    protected void frame(World world, BlockPos core, EnumFacing along, int from, int to, int height) {
        // a runs one past each end of from..to, and y runs from 0 to height + 1; only cells on
        // that outer ring are set, so the interior is from..to by 1..height. For from = -1, to =
        // 1, height = 3 this is a 5 x 5 ring around a 3 x 3 interior.
        for (int a = from - 1; a <= to + 1; a++) {
            for (int y = 0; y <= height + 1; y++) {
                if (a < from || a > to || y == 0 || y > height) {
                    // The ring's bottom row includes the core position itself, which the place
                    // call below then replaces with the core.
                    world.func_180501_a(core.func_177967_a(along, a).func_177981_b(y),
                            Blocks.field_150343_Z.func_176223_P(), 3);
                }
            }
        }
        Launcher.place(world, core, BetterNetherPortal.portalCoreBlock, player);
    }

    /** The text of the last message the player was sent. */
    protected String lastMessage() {
        return player.messages.get(player.messages.size() - 1).func_150260_c();
    }

    protected static String text(String key, Object... args) {
        // Resolving through I18n makes expected text match whatever the language file supplies.
        return I18n.func_135052_a(key, args);
    }

    protected static int drops(World world) {
        int n = 0;
        // Counts only item entities in the world's field_72996_f list, so the player and other
        // entities are ignored.
        for (Entity e : world.field_72996_f) {
            if (e instanceof EntityItem) n++;
        }
        return n;
    }

    /** The classic 5x5 frame in the X plane around the core, activated with the pearl. */
    protected void activePortal() {
        frame(overworld, core, EnumFacing.EAST, -1, 1, 3);
        Launcher.use(overworld, core, player);
    }
}
