// Stand-in for Minecraft, written for this project: an entity attribute and its default value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
