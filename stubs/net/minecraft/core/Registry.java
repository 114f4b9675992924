// Stand-in for Minecraft, written for this project: a registry is a map of ids to values, each with its holder.
package net.minecraft.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> implements Iterable<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<Identifier, Holder<T>> byId = new LinkedHashMap<>();
    private final Map<T, Holder<T>> byValue = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <T, V extends T> V register(Registry<T> registry, Identifier id, V value) {
        return register(registry, ResourceKey.create(registry.key, id), value);
    }

    public static <T, V extends T> V register(Registry<T> registry, ResourceKey<T> key, V value) {
        // Registration is accepted at any time here, while Minecraft throws once a registry is
        // frozen.
        if (registry.byId.containsKey(key.identifier())) {
            throw new IllegalStateException("Duplicate registration of " + key.identifier());
        }
        Holder<T> holder = new Holder<>(key, value);
        registry.byId.put(key.identifier(), holder);
        registry.byValue.put(value, holder);
        return value;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return this.key;
    }

    public Identifier getKey(T value) {
        Holder<T> holder = this.byValue.get(value);
        return holder == null ? null : holder.key().identifier();
    }

    public Optional<Holder<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(this.byId.get(key.identifier()));
    }

    public boolean containsKey(Identifier id) {
        return this.byId.containsKey(id);
    }

    public Set<Identifier> keySet() {
        return this.byId.keySet();
    }

    public Holder<T> wrapAsHolder(T value) {
        Holder<T> holder = this.byValue.get(value);
        // An unregistered value gets a holder with a null key here, where Minecraft wraps it as a
        // direct holder.
        return holder != null ? holder : new Holder<>(null, value);
    }

    @Override
    public Iterator<T> iterator() {
        return this.byValue.keySet().iterator();
    }
}
