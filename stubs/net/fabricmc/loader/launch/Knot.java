// Stand-in for Fabric Loader's Knot launcher: applies the mixins with real Mixin, then starts the host server.
package net.fabricmc.loader.launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;
import com.google.gson.*;
import net.fabricmc.api.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class Knot extends ClassLoader {
    static final ClassLoader PARENT = Knot.class.getClassLoader();
    static Knot instance;
    final IMixinTransformer transformer;

    Knot(IMixinTransformer transformer) {
        super(PARENT);
        this.transformer = transformer;
    }

    public static void main(String[] args) throws Exception {
        // Reads only the fabric.mod.json on the classpath, where Fabric's loader discovers every
        // installed mod.
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(PARENT.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
        MixinBootstrap.init();
        // Takes each mixins entry as a string. fabric.mod.json also allows an object with config
        // and environment, which fails here.
        mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        // Always the client side, even though MinecraftServer is started below; Fabric sets the
        // side from the environment it launches.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        instance = new Knot(Service.instance.createTransformer());
        Thread.currentThread().setContextClassLoader(instance);
        Class.forName("net.minecraft.class_1802", true, instance); // vanilla registries first, as Minecraft's bootstrap does
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement e : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) instance.loadClass(e.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        // Client entrypoints run in the server's process, and no server entrypoints run. Fabric
        // runs client entrypoints only on a client and server entrypoints only on a dedicated
        // server.
        for (JsonElement e : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) instance.loadClass(e.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
        instance.loadClass("net.minecraft.server.MinecraftServer").getMethod("main").invoke(null);
    }

    static byte[] bytes(String name) throws IOException {
        try (InputStream in = PARENT.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.matches("(net\\.minecraft|net\\.fabricmc\\.fabric|com\\.mojang|com\\.brilavan)\\..*")) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c != null) return c;
            try {
                byte[] b = transformer.transformClassBytes(name, name, bytes(name));
                if (b == null) throw new ClassNotFoundException(name);
                return defineClass(name, b, 0, b.length);
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        static Service instance;

        public Service() {
            instance = this;
        }

        IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }
        public String getName() { return "Knot"; }
        public boolean isValid() { return true; }
        public IClassProvider getClassProvider() { return this; }
        public IClassBytecodeProvider getBytecodeProvider() { return this; }
        public ITransformerProvider getTransformerProvider() { return null; }
        public IClassTracker getClassTracker() { return null; }
        public IMixinAuditTrail getAuditTrail() { return null; }
        public Collection<String> getPlatformAgents() { return List.of(); }
        public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        public InputStream getResourceAsStream(String name) { return PARENT.getResourceAsStream(name); }
        protected ILogger createLogger(String name) { return new LoggerAdapterConsole(name); }

        @Override
        public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
            super.wire(phase, phaseConsumer);
            phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        }

        public URL[] getClassPath() { return new URL[0]; }
        public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        public Class<?> findClass(String name, boolean init) throws ClassNotFoundException {
            return Class.forName(name, init, Knot.instance != null ? Knot.instance : PARENT);
        }
        public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, PARENT); }
        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }
        public ClassNode getClassNode(String name, boolean transformers) throws ClassNotFoundException, IOException {
            return getClassNode(name, transformers, ClassReader.EXPAND_FRAMES);
        }
        public ClassNode getClassNode(String name, boolean transformers, int flags) throws ClassNotFoundException, IOException {
            byte[] b = bytes(name.replace('/', '.'));
            if (b == null) throw new ClassNotFoundException(name);
            ClassNode node = new ClassNode();
            new ClassReader(b).accept(node, flags);
            return node;
        }
    }

    public static class Properties implements IGlobalPropertyService {
        record Key(String name) implements IPropertyKey {}
        final Map<IPropertyKey, Object> map = new HashMap<>();

        public IPropertyKey resolveKey(String name) { return new Key(name); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key) { return (T) map.get(key); }
        public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
        @SuppressWarnings("unchecked")
        public <T> T getProperty(IPropertyKey key, T def) { return (T) map.getOrDefault(key, def); }
        public String getPropertyString(IPropertyKey key, String def) { return Objects.toString(map.get(key), def); }
    }
}
