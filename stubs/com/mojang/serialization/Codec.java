// Stand-in for DataFixerUpper's serialization (Minecraft's library), written for this project: a codec that only names its value.
package com.mojang.serialization;

public final class Codec<A> {
    private final A unit;

    private Codec(A unit) {
        this.unit = unit;
    }

    public static <A> Codec<A> unit(A value) {
        return new Codec<>(value);
    }

    public A unit() {
        return this.unit;
    }
}
