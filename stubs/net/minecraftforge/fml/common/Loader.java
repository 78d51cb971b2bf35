// Stand-in for Forge 1.12.2's Loader: scans the class-path directories, builds the @Mod classes and fires their lifecycle events.
package net.minecraftforge.fml.common;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.init.Bootstrap;
import net.minecraftforge.fml.common.discovery.ASMDataTable;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Loader {
    private static final Loader INSTANCE = new Loader();

    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    private final ASMDataTable asmData = new ASMDataTable();
    private ModContainer active;
    private File configDir;
    private Side side;

    public static Loader instance() {
        return INSTANCE;
    }

    /** Loads every @Mod class once per JVM; later calls do nothing. */
    public synchronized void loadMods(File gameDir, Side side) {
        if (this.side != null) {
            return;
        }
        this.side = side;
        Bootstrap.func_151354_b();
        configDir = new File(gameDir, "config");
        configDir.mkdirs();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> modClasses = new ArrayList<>();
        for (String name : scanClassNames(loader)) {
            Class<?> type;
            try {
                type = Class.forName(name, false, loader);
                for (Annotation annotation : type.getDeclaredAnnotations()) {
                    asmData.addASMData(annotation.annotationType().getName(), name);
                }
            } catch (Throwable unloadable) {
                continue;
            }
            if (type.isAnnotationPresent(Mod.class)) {
                modClasses.add(type);
            }
        }
        if (side == Side.CLIENT) {
            Minecraft.start();
        }
        try {
            // Mods are built in class-name order, since the names come from a sorted set, and the
            // dependencies element of @Mod is never read; Forge orders mods by their declared
            // dependencies.
            for (Class<?> type : modClasses) {
                ModContainer container = new ModContainer(type.getAnnotation(Mod.class));
                active = container;
                container.instance = type.getDeclaredConstructor().newInstance();
                mods.put(container.getModId(), container);
            }
            for (ModContainer container : mods.values()) {
                active = container;
                inject(container);
            }
            // Only these three lifecycle events reach the mods, while Forge also fires a
            // construction event before pre-init and a load-complete event after post-init.
            fire(new FMLPreInitializationEvent(asmData));
            fire(new FMLInitializationEvent());
            fire(new FMLPostInitializationEvent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mod loading failed", e);
        } finally {
            active = null;
        }
    }

    private void inject(ModContainer container) throws ReflectiveOperationException {
        // Only fields declared on the mod class itself are filled here, whereas Forge also fills
        // @Mod.Instance and @SidedProxy fields in other classes of the mod.
        for (Field field : container.getMod().getClass().getDeclaredFields()) {
            Object value = null;
            if (field.isAnnotationPresent(Mod.Instance.class)) {
                ModContainer owner = mods.get(field.getAnnotation(Mod.Instance.class).value());
                value = owner == null ? null : owner.getMod();
            } else if (field.isAnnotationPresent(SidedProxy.class)) {
                SidedProxy proxy = field.getAnnotation(SidedProxy.class);
                String name = side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide();
                value = Class.forName(name, true, container.getMod().getClass().getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } else {
                continue;
            }
            field.setAccessible(true);
            field.set(container.getMod(), value);
        }
    }

    private void fire(Object event) throws ReflectiveOperationException {
        for (ModContainer container : mods.values()) {
            active = container;
            for (Method method : container.getMod().getClass().getDeclaredMethods()) {
                if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
                    method.setAccessible(true);
                    try {
                        method.invoke(container.getMod(), event);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        if (e.getCause() instanceof RuntimeException) {
                            throw (RuntimeException) e.getCause();
                        }
                        throw e;
                    }
                }
            }
        }
    }

    /** Class names under the class-path directories the loader serves (jars are not scanned). */
    private static TreeSet<String> scanClassNames(ClassLoader loader) {
        TreeSet<String> names = new TreeSet<>();
        try {
            for (URL url : Collections.list(loader.getResources(""))) {
                if (!"file".equals(url.getProtocol())) {
                    continue;
                }
                Path root = Paths.get(url.toURI());
                try (Stream<Path> files = Files.walk(root)) {
                    files.map(path -> root.relativize(path).toString())
                            .filter(name -> name.endsWith(".class"))
                            .forEach(name -> names.add(name.substring(0, name.length() - 6).replace(File.separatorChar, '.')));
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the class path", e);
        }
        return names;
    }

    public Map<String, ModContainer> getIndexedModList() {
        return mods;
    }

    public ModContainer activeModContainer() {
        return active;
    }

    public void setActiveModContainer(ModContainer container) {
        active = container;
    }

    public File getConfigDir() {
        return configDir;
    }

    public ASMDataTable getASMDataTable() {
        return asmData;
    }

    Side getSide() {
        return side;
    }
}
