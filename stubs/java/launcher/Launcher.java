// Stand-in launcher (stubs/): does Forge's loader part for the one mod here, and a player's part
// as the game does it. Not Forge's or the game's code.
package launcher;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ded.betternetherportal.tile.PortalCoreTileEntity;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.client.IModGuiFactory;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStoppedEvent;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

public final class Launcher {

    /** The @Mod class, as the loader finds it in the mod's jar. */
    public static final String MOD_CLASS = "ded.betternetherportal.BetterNetherPortal";

    private static Object mod;

    private Launcher() {
    }

    /**
     * The loader's part, on the client side: creates the mod, sets its proxy, runs preInit with
     * gameDir/config/<modid>.cfg, the registry and model events, and init; then starts a server
     * with the overworld (0) and the nether (-1).
     */
    public static MinecraftServer boot(File gameDir) throws ReflectiveOperationException {
        MinecraftForge.EVENT_BUS.clear();
        Class<?> modClass = Class.forName(MOD_CLASS);
        String modId = modClass.getAnnotation(Mod.class).modid();
        mod = modClass.newInstance();
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) field.set(null, Class.forName(proxy.clientSide()).newInstance());
        }
        I18n.load(modId);
        lifecycle(new FMLPreInitializationEvent(new File(gameDir, "config/" + modId + ".cfg")));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Block>(Block.class, ForgeRegistries.BLOCKS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        lifecycle(new FMLInitializationEvent());
        MinecraftServer server = new MinecraftServer();
        server.addWorld(0);
        // The game's server also loads the End, dimension 1; here there is none, so moving an
        // entity there returns null.
        server.addWorld(-1);
        return server;
    }

    /** The server has stopped. */
    public static void stop() throws ReflectiveOperationException {
        lifecycle(new FMLServerStoppedEvent());
    }

    /** Calls the mod's @Mod.EventHandler methods that take this event. */
    private static void lifecycle(Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }

    /** Forge's mod list, Config: the screen of the factory that @Mod names, or null. */
    public static GuiScreen openConfig(GuiScreen parent) throws ReflectiveOperationException {
        String factoryClass = mod.getClass().getAnnotation(Mod.class).guiFactory();
        IModGuiFactory factory = (IModGuiFactory) Class.forName(factoryClass).newInstance();
        return factory.hasConfigGui() ? factory.createConfigGui(parent) : null;
    }

    /** A player places a block: it is set, then its placed-by method runs. */
    public static void place(World world, BlockPos pos, Block block, EntityPlayer player) {
        // Default state and flag 3; the game's item placement sets the state the block chooses for
        // that placement, with flag 11.
        world.func_180501_a(pos, block.func_176223_P(), 3);
        block.func_180633_a(world, pos, world.func_180495_p(pos), player, player.func_184586_b(EnumHand.MAIN_HAND));
    }

    /** A player right-clicks a block with the main hand; false leaves the held item to its own use. */
    public static boolean use(World world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        // Always the top face's centre, and run even when the player sneaks; the game passes the
        // real hit and skips the block for a sneaking player holding an item.
        return state.func_177230_c().func_180639_a(world, pos, state, player, EnumHand.MAIN_HAND,
                EnumFacing.UP, 0.5F, 0.5F, 0.5F);
    }

    /** A player breaks a block: BreakEvent, then, unless cancelled, removal and the block's drops. */
    public static boolean breakBlock(World world, BlockPos pos, EntityPlayer player) {
        IBlockState state = world.func_180495_p(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, state, player))) return false;
        world.func_175698_g(pos);
        // The drop is the block's item form at its centre; the game asks the block for its drops,
        // only if the player can harvest it.
        Item item = Item.func_150898_a(state.func_177230_c());
        int count = state.func_177230_c().func_149745_a(world.field_73012_v);
        if (item != null && count > 0 && !player.func_184812_l_()) {
            world.func_72838_d(new EntityItem(world, pos.func_177958_n() + 0.5, pos.func_177956_o(),
                    pos.func_177952_p() + 0.5, new ItemStack(item, count)));
        }
        return true;
    }

    /** An entity walks into a block without a collision box, and the block's collision method runs. */
    public static void stepInto(World world, BlockPos pos, Entity entity) {
        IBlockState state = world.func_180495_p(pos);
        // Only a block without a collision box runs, with the entity put at its centre; the game
        // runs it for every block the entity's box touches as it moves.
        if (state.func_177230_c().func_180646_a(state, world, pos) != Block.field_185506_k) return;
        entity.func_70012_b(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5,
                entity.field_70177_z, entity.field_70125_A);
        state.func_177230_c().func_180634_a(world, pos, state, entity);
    }

    /**
     * The scene: an obsidian frame around a portal core in the overworld, a right-click with an
     * ender pearl, and the player stepping into the portal.
     */
    public static void main(String[] args) throws ReflectiveOperationException {
        MinecraftServer server = boot(new File("run"));
        WorldServer overworld = server.func_71218_a(0);
        BlockPos core = new BlockPos(800, 64, 800);
        for (int a = -2; a <= 2; a++) {
            for (int y = 0; y <= 4; y++) {
                if (a == -2 || a == 2 || y == 0 || y == 4) {
                    overworld.func_180501_a(core.func_177982_a(a, y, 0), Blocks.field_150343_Z.func_176223_P(), 3);
                }
            }
        }
        EntityPlayerMP player = new EntityPlayerMP(overworld);
        player.func_70012_b(800.5, 64, 797.5, 0.0F, 0.0F);
        place(overworld, core, Block.func_149684_b("betternetherportal:portal_core"), player);
        System.out.println("Placed a portal core at " + core + " in a 5x5 obsidian frame: "
                + overworld.func_180495_p(core));

        player.func_184611_a(EnumHand.MAIN_HAND, new ItemStack(Item.func_111206_d("minecraft:ender_pearl")));
        use(overworld, core, player);
        System.out.println("Right-clicked it with an ender pearl: " + overworld.func_180495_p(core)
                + ", portal block above it: " + overworld.func_180495_p(core.func_177984_a()));
        PortalCoreTileEntity tile = (PortalCoreTileEntity) overworld.func_175625_s(core);
        if (tile.hasLink()) {
            BlockPos linked = tile.getLinkedPos();
            System.out.println("Linked core built in dimension " + tile.getLinkedDim() + " at " + linked + ": "
                    + server.func_71218_a(tile.getLinkedDim()).func_180495_p(linked));
        }

        stepInto(overworld, core.func_177984_a(), player);
        System.out.println("Stepped into the portal at " + core.func_177984_a() + ": player in dimension "
                + player.field_71093_bK + " at " + player.field_70165_t + " " + player.field_70163_u + " "
                + player.field_70161_v);
        stop();
    }
}
