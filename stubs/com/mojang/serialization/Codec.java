// Stand-in for DataFixerUpper's serialization (Minecraft's library), written for this project: a codec, only passed along here.
package com.mojang.serialization;

public final class Codec<A> {
    private Codec() {
    }

    public static <A> Codec<A> unit(A value) {
        // The value is ignored here; DataFixerUpper's unit codec always decodes to it.
        return new Codec<>();
    }
}
