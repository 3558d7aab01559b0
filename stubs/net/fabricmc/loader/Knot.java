// Stand-in for Fabric Loader, not the loader's code: it reads every fabric.mod.json on the class path, hands each
// mixin config named there to the real Mixin library, and starts the game stand-in's main through a class loader that
// passes the game's and the mod's classes through Mixin's transformer.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Collections;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
    static Knot loader;
    private final IMixinTransformer transformer;

    private Knot(IMixinTransformer transformer) {
        super(Knot.class.getClassLoader());
        this.transformer = transformer;
    }

    /** Boots Mixin once per JVM, then runs the game's main with these arguments. */
    public static void main(String[] args) throws Exception {
        loader().loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    public static synchronized Knot loader() throws IOException {
        if (loader == null) {
            MixinBootstrap.init();
            for (URL url : Collections.list(Knot.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream())) {
                    JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
                    if (mod.has("mixins")) {
                        for (JsonElement config : mod.getAsJsonArray("mixins")) {
                            Mixins.addConfiguration(config.getAsString());
                        }
                    }
                }
            }
            MixinServiceKnot service = (MixinServiceKnot) MixinService.getService();
            service.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
            loader = new Knot(service.createTransformer());
        }
        return loader;
    }

    /** The class file's bytes as the class path holds them, or null. */
    static byte[] read(String name) {
        try (InputStream in = Knot.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!name.startsWith("net.minecraft.") && !name.startsWith("com.alnobex.")) {
            return super.loadClass(name, resolve);
        }
        synchronized (this.getClassLoadingLock(name)) {
            Class<?> loaded = this.findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = this.transformer.transformClassBytes(name, name, read(name));
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                loaded = this.defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }
}
