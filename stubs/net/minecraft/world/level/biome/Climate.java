// Stand-in for Minecraft, written for this project: climate parameter spans and the points biomes are mapped at.
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {
    }

    public static ParameterPoint parameters(Parameter temperature, Parameter humidity, Parameter continentalness,
            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        return new ParameterPoint(temperature, humidity, continentalness, erosion, depth, weirdness, offset);
    }

    /**
     * Keeps floats; Minecraft stores these quantized as longs.
     */
    public record Parameter(float min, float max) {
        public static Parameter point(float value) {
            return new Parameter(value, value);
        }

        public static Parameter span(float min, float max) {
            return new Parameter(min, max);
        }

        /**
         * How far the value lies outside the span; 0 inside it.
         */
        public float distance(float value) {
            return value < this.min ? this.min - value : value > this.max ? value - this.max : 0.0F;
        }
    }

    public record ParameterPoint(Parameter temperature, Parameter humidity, Parameter continentalness,
            Parameter erosion, Parameter depth, Parameter weirdness, float offset) {
        /**
         * Squared distance from a sampled climate, in the parameter order; 0 when it fits every span.
         */
        public float fitness(float... climate) {
            Parameter[] spans = {this.temperature, this.humidity, this.continentalness, this.erosion, this.depth, this.weirdness};
            float sum = this.offset * this.offset;
            for (int i = 0; i < spans.length; i++) {
                float distance = spans[i].distance(climate[i]);
                sum += distance * distance;
            }
            return sum;
        }
    }
}
