// Stand-in for Minecraft's PersistentStateManager (class_26): states read from and saved to <world>/data/<id>.json.
package net.minecraft;

import com.google.gson.Gson;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class class_26 {
    static final Gson GSON = new Gson();
    final Path dir;
    final Map<String, class_18> states = new HashMap<>();

    public class_26(Path dir) { this.dir = dir; }

    @SuppressWarnings("unchecked")
    public <T extends class_18> T method_17924(Function<class_2487, T> read, Supplier<T> create, String id) {
        return (T) states.computeIfAbsent(id, k -> {
            // Reads JSON, whereas Minecraft stores each state as compressed NBT in a .dat file.
            try (Reader in = Files.newBufferedReader(dir.resolve(id + ".json"))) {
                return read.apply(GSON.fromJson(in, class_2487.class));
            } catch (NoSuchFileException e) {
                return create.get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    public void save() throws IOException {
        for (Map.Entry<String, class_18> e : states.entrySet()) {
            if (!e.getValue().dirty) continue;
            Files.createDirectories(dir);
            Files.writeString(dir.resolve(e.getKey() + ".json"), GSON.toJson(e.getValue().method_75(new class_2487())));
            e.getValue().dirty = false;
        }
    }
}
