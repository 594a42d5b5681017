// Plain stand-in host: loads the mod the way Forge does, then plays it from console lines
package standin;

import com.mojang.authlib.GameProfile;
import java.io.*;
import java.lang.reflect.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.commands.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.*;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.event.server.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.*;
import net.minecraftforge.registries.*;
import net.minecraftforge.server.ServerLifecycleHooks;

public class Host {
	public final MinecraftServer server;
	private static boolean loaded;
	private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

	// finds the mod beside META-INF/mods.toml, constructs it, runs Forge's loading events in order, starts server, player and client
	public static synchronized Host boot() throws Exception {
		if (!loaded) // the game loads once per JVM; each boot starts a new server, world, player and client
			load();
		return new Host(new MinecraftServer());
	}

	private static void load() throws Exception {
		loaded = true;
		Path root = Path.of(Host.class.getClassLoader().getResource("META-INF/mods.toml").toURI()).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			// Classes come from walking the folder above META-INF, in sorted path order, loaded
			// without initializing; Forge finds mods through its scan data instead.
			for (Path f : files.filter(f -> f.toString().endsWith(".class")).sorted().toList())
				classes.add(Class.forName(root.relativize(f).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", ""), false, Host.class.getClassLoader()));
		}
		// The @Mod value is not checked against mods.toml here, unlike Forge, and the class needs
		// a no-argument constructor.
		for (Class<?> c : classes)
			if (c.isAnnotationPresent(Mod.class))
				c.getDeclaredConstructor().newInstance();
		for (Class<?> c : classes) {
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			// Acts as a client: subscribers are kept by dist as Forge does there, but their modid
			// is not checked.
			if (s != null && Arrays.asList(s.value()).contains(Dist.CLIENT))
				s.bus().bus().register(c);
		}
		IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
		post(bus, new FMLConstructModEvent());
		for (IForgeRegistry<?> r : List.of(ForgeRegistries.SOUND_EVENTS, ForgeRegistries.MOB_EFFECTS, ForgeRegistries.BLOCKS, ForgeRegistries.ENCHANTMENTS, ForgeRegistries.ENTITY_TYPES, ForgeRegistries.ITEMS, ForgeRegistries.PARTICLE_TYPES, ForgeRegistries.MENU_TYPES, ForgeRegistries.ATTRIBUTES))
			bus.post(new RegisterEvent(r.getRegistryKey()));
		bus.post(new RegisterEvent(Registries.f_279569_));
		for (Event e : List.of(new RegisterCapabilitiesEvent(), new EntityAttributeCreationEvent(), new EntityAttributeModificationEvent(), new FMLCommonSetupEvent(), new RegisterKeyMappingsEvent(), new EntityRenderersEvent.RegisterLayerDefinitions(), new EntityRenderersEvent.RegisterRenderers(), new RegisterParticleProvidersEvent(), new FMLClientSetupEvent()))
			post(bus, e);
		EntityRenderersEvent.standinCreateRenderers();
		for (Map.Entry<ResourceKey<CreativeModeTab>, CreativeModeTab> tab : ((ForgeRegistry<CreativeModeTab>) ForgeRegistry.byKey(Registries.f_279569_)).getEntries()) {
			tab.getValue().m_269498_(new CreativeModeTab.ItemDisplayParameters());
			bus.post(new BuildCreativeModeTabContentsEvent(tab.getValue(), tab.getKey()));
		}
	}

	private static void post(IEventBus bus, Event e) {
		bus.post(e);
		ParallelDispatchEvent.standinRunWork();
	}

	private Host(MinecraftServer server) {
		this.server = server;
		if (Minecraft.m_91087_().f_91074_ != null) // a new game starts with every key up
			KeyMapping.standinRegistered.forEach(k -> k.m_7249_(false));
		NetworkEvent.standinDeliver(NetworkDirection.PLAY_TO_SERVER);
		NetworkEvent.standinDeliver(NetworkDirection.PLAY_TO_CLIENT);
		Minecraft.m_91087_().f_91080_ = null;
		ServerLifecycleHooks.handleServerAboutToStart(server);
		MinecraftForge.EVENT_BUS.post(new ServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new ServerStartedEvent(server));
		ServerPlayer p = new ServerPlayer(server, server.m_129783_(), new GameProfile(UUID.nameUUIDFromBytes("Dev".getBytes()), "Dev"));
		p.m_6034_(0, 64, 0);
		server.m_6846_().standinPlace(p);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(p));
		Minecraft.m_91087_().standinStart();
	}

	public static void main(String[] args) throws Exception {
		Host host = boot();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;)
			if (!line.isBlank()) {
				System.out.println("> " + line);
				host.run(line);
			}
	}

	// performs one console line; returns (and echoes) what it printed
	public String run(String line) {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, StandardCharsets.UTF_8));
		try {
			perform(line.trim(), line.trim().split("\\s+"));
			server.m_6846_().m_11314_().forEach(LivingEntity::standinEquipment); // what the player holds and wears applies at once
		} catch (Throwable t) {
			System.out.println("[exception] " + t);
			Stream.of(t.getStackTrace()).limit(8).forEach(f -> System.out.println("    at " + f));
		} finally {
			for (ServerPlayer p : new ArrayList<>(server.m_6846_().m_11314_()))
				if (p.m_21224_())
					server.m_6846_().m_11236_(p, false);
			Minecraft.m_91087_().standinStart();
			for (Level l : Stream.concat(StreamSupport.stream(server.m_129785_().spliterator(), false), Stream.ofNullable(Minecraft.m_91087_().f_91073_)).toList()) {
				record(l, l.standinParticles, "particles");
				record(l, l.standinSounds, "sounds");
			}
			System.setOut(out);
		}
		out.print(buf.toString(StandardCharsets.UTF_8));
		return buf.toString(StandardCharsets.UTF_8);
	}

	private static void record(Level l, List<String> list, String what) {
		if (!list.isEmpty())
			System.out.println("[" + (l.m_5776_() ? "client " : "") + what + "] " + list.stream().collect(Collectors.groupingBy(s -> s, TreeMap::new, Collectors.counting())));
		list.clear();
	}

	public void tick() {
		NetworkEvent.standinDeliver(NetworkDirection.PLAY_TO_SERVER);
		server.tickServer();
		Minecraft.m_91087_().standinTick();
	}

	private void perform(String line, String[] a) throws Exception {
		ServerPlayer p = server.m_6846_().m_11314_().get(0);
		ServerLevel level = p.m_284548_();
		Minecraft mc = Minecraft.m_91087_();
		if (line.startsWith("/")) {
			server.m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, p.m_20182_(), Vec2.f_82462_, level, 4, "Dev", p.m_7755_(), server, p), line);
			return;
		}
		switch (a[0]) {
			case "tick" -> IntStream.range(0, a.length > 1 ? Integer.parseInt(a[1]) : 1).forEach(i -> tick());
			case "key" -> KeyMapping.standinFind("key.tribulation." + a[1]).standinPress(a[2].equals("down"));
			case "wait" -> Thread.sleep(Long.parseLong(a[1]));
			case "give" -> p.m_21008_(MAIN, new ItemStack(item(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 1));
			case "equip" -> {
				ItemStack s = a.length > 2 ? new ItemStack(item(a[2])) : p.m_21205_();
				if (a.length < 3)
					p.m_21008_(MAIN, ItemStack.f_41583_);
				p.m_8061_(EquipmentSlot.m_20747_(a[1]), s);
			}
			case "use" -> {
				ItemStack s = p.m_21205_();
				int count = s.m_41613_();
				if (s.m_41614_())
					p.m_6672_(MAIN);
				ItemStack r = s.m_41614_() ? s.m_41720_().m_5922_(s, level, p) : s.m_41720_().m_7203_(level, p, MAIN).m_19095_();
				if (r != s || r.m_41613_() != count) // as the game does: the hand takes a new or changed stack
					p.m_21008_(MAIN, r);
			}
			case "useon" -> {
				BlockPos pos = pos(a, 1);
				BlockState s = level.m_8055_(pos);
				BlockHitResult hit = new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
				InteractionResult r = s.m_60734_().m_6227_(s, level, pos, p, MAIN, hit);
				System.out.println("[useon] " + (r == InteractionResult.PASS ? p.m_21205_().m_41720_().m_6225_(new UseOnContext(p, MAIN, hit)) : r));
			}
			case "place" -> level.m_46597_(pos(a, 2), ForgeRegistries.BLOCKS.getValue(id(ForgeRegistries.BLOCKS, a[1])).m_49966_());
			case "brew" -> System.out.println("[brew] " + describe(BrewingRecipeRegistry.getOutput(new ItemStack(item(a[1])), new ItemStack(item(a[2])))));
			case "spawn" -> {
				Entity e = ForgeRegistries.ENTITY_TYPES.getValue(id(ForgeRegistries.ENTITY_TYPES, a[1])).m_20615_(level);
				e.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0, 0);
				if (e instanceof Mob m)
					m.m_6518_(level, level.m_6436_(e.m_20183_()), MobSpawnType.COMMAND, null, null);
				level.m_7967_(e);
			}
			case "hit" -> {
				LivingEntity t = mobs(p, level).stream().min(Comparator.comparingDouble(e -> e.m_20280_(p))).orElseThrow(() -> new IllegalStateException("no mob nearby"));
				t.m_6469_(p.m_269291_().m_269075_(p), (float) p.m_21133_(Attributes.f_22281_));
				System.out.println("[hit] " + ForgeRegistries.ENTITY_TYPES.getKey(t.m_6095_()) + " health " + t.m_21223_());
			}
			case "hurt" -> p.m_6469_(p.m_269291_().m_269264_(), Float.parseFloat(a[1]));
			case "look" -> {
				p.m_146922_(Float.parseFloat(a[1]));
				p.m_146926_(Float.parseFloat(a[2]));
			}
			case "sneak" -> p.m_20260_(a[1].equals("on"));
			case "sprint" -> p.m_6858_(a[1].equals("on"));
			case "tp" -> p.m_6034_(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
			case "slot" -> {
				Slot s = p.f_36096_.f_38839_.get(Integer.parseInt(a[1]));
				ItemStack st = a.length > 2 ? new ItemStack(item(a[2])) : p.m_21205_();
				if (!s.m_5857_(st))
					System.out.println("[slot] may not place " + describe(st));
				else {
					if (a.length < 3)
						p.m_21008_(MAIN, ItemStack.f_41583_);
					s.m_5852_(st);
				}
			}
			case "take" -> {
				Slot s = p.f_36096_.f_38839_.get(Integer.parseInt(a[1]));
				if (!s.m_8010_(p))
					System.out.println("[take] may not take");
				else {
					ItemStack st = s.m_6201_(s.m_7993_().m_41613_());
					p.m_150109_().m_36054_(p.m_21205_());
					p.m_21008_(MAIN, st);
					s.m_142406_(p, st);
				}
			}
			case "button" -> mc.f_91080_.standinButtons().get(Integer.parseInt(a[1])).m_5691_();
			case "close" -> mc.f_91074_.m_6915_();
			case "status" -> {
				System.out.println("[status] Dev at " + at(p) + " health " + p.m_21223_() + " holding " + describe(p.m_21205_()) + " menu " + p.f_36096_.getClass().getSimpleName() + " screen " + (mc.f_91080_ == null ? null : mc.f_91080_.getClass().getSimpleName()) + " day time " + level.m_8044_());
				attributes(p);
				for (Capability<?> c : CapabilityManager.standinCaps.values()) {
					Object v = p.getCapability(c, null).orElse(null);
					for (Field f : v == null ? new Field[0] : v.getClass().getFields())
						if (!Modifier.isStatic(f.getModifiers()))
							System.out.println("  " + f.getName() + " = " + (f.get(v) instanceof ItemStack s ? describe(s) : f.get(v)));
				}
				for (MobEffectInstance e : p.m_21220_())
					System.out.println("  effect " + ForgeRegistries.MOB_EFFECTS.getKey(e.m_19544_()) + " amplifier " + e.m_19564_() + " duration " + e.m_19557_());
				for (LivingEntity e : mobs(p, level)) {
					System.out.println("[mob] " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " at " + at(e) + " health " + e.m_21223_() + " data " + e.getPersistentData());
					attributes(e);
				}
				for (Entity e : level.m_6443_(Entity.class, p.m_20191_().m_82400_(128), e -> !(e instanceof LivingEntity)))
					System.out.println("[entity] " + ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()) + " at " + at(e));
				level.standinBlocks().forEach((b, s) -> System.out.println("[block] " + ForgeRegistries.BLOCKS.getKey(s.m_60734_()) + " at " + b.m_123341_() + " " + b.m_123342_() + " " + b.m_123343_()));
			}
			case "tooltip" -> {
				ItemStack s = p.m_21205_();
				List<Component> lines = new ArrayList<>(List.of(s.m_41786_()));
				s.m_41720_().m_7373_(s, mc.f_91073_, lines, TooltipFlag.f_256752_);
				MinecraftForge.EVENT_BUS.post(new ItemTooltipEvent(s, mc.f_91074_, lines, TooltipFlag.f_256752_));
				lines.forEach(l -> System.out.println("[tooltip] " + l.getString()));
			}
			case "hud" -> mc.standinHud().forEach(s -> System.out.println("[hud] " + s));
			default -> System.out.println("[error] unknown line: " + line);
		}
	}

	private static <T> ResourceLocation id(IForgeRegistry<T> registry, String name) {
		ResourceLocation id = name.contains(":") ? new ResourceLocation(name) : registry.containsKey(new ResourceLocation("tribulation", name)) ? new ResourceLocation("tribulation", name) : new ResourceLocation("minecraft", name);
		if (!registry.containsKey(id))
			throw new IllegalArgumentException("unknown " + name);
		return id;
	}

	private static Item item(String name) { return ForgeRegistries.ITEMS.getValue(id(ForgeRegistries.ITEMS, name)); }
	private static BlockPos pos(String[] a, int i) { return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2])); }
	private static String at(Entity e) { return String.format("%.2f %.2f %.2f", e.m_20185_(), e.m_20186_(), e.m_20189_()); }
	private static String describe(ItemStack s) { return s.m_41619_() ? "nothing" : s.m_41613_() + " " + ForgeRegistries.ITEMS.getKey(s.m_41720_()) + (s.m_41783_() == null ? "" : " " + s.m_41783_()); }
	private static List<LivingEntity> mobs(Player p, Level level) { return level.m_6443_(LivingEntity.class, p.m_20191_().m_82400_(32), e -> e != p && e.m_6084_()); }

	// the mod's attributes, and the others that differ from their default
	private static void attributes(LivingEntity e) {
		for (Attribute a : ForgeRegistries.ATTRIBUTES.getValues()) {
			AttributeInstance i = e.m_21051_(a);
			if (i != null && (ForgeRegistries.ATTRIBUTES.getKey(a).m_135827_().equals("tribulation") || i.m_22115_() != a.m_22082_() || !i.m_22122_().isEmpty()))
				System.out.println("  " + ForgeRegistries.ATTRIBUTES.getKey(a) + " base " + i.m_22115_() + " value " + i.m_22135_()
						+ i.m_22122_().stream().map(m -> " [" + m.m_22214_() + " " + m.m_22217_() + " " + m.m_22218_() + "]").collect(Collectors.joining()));
		}
	}
}
