// Stand-in for Minecraft, written for this project: a registered value with its key (no key for a direct holder).
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public record Holder<T>(ResourceKey<T> key, T value) {
    public static <T> Holder<T> direct(T value) {
        return new Holder<>(null, value);
    }

    public boolean is(ResourceKey<T> other) {
        return other.equals(this.key);
    }

    public Optional<ResourceKey<T>> unwrapKey() {
        return Optional.ofNullable(this.key);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Holder<?> holder && holder.value == this.value;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(this.value);
    }
}
