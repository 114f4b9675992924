// Stand-in for Minecraft, written for this project: a seeded random source.
package net.minecraft.util;

import java.util.Random;

public final class RandomSource {
    private final Random random;

    private RandomSource(long seed) {
        this.random = new Random(seed);
    }

    public static RandomSource create(long seed) {
        return new RandomSource(seed);
    }

    public static RandomSource create() {
        return new RandomSource(System.nanoTime());
    }

    public int nextInt() {
        return this.random.nextInt();
    }

    public int nextInt(int bound) {
        return this.random.nextInt(bound);
    }

    public float nextFloat() {
        return this.random.nextFloat();
    }

    public double nextDouble() {
        return this.random.nextDouble();
    }

    public boolean nextBoolean() {
        return this.random.nextBoolean();
    }
}
