// Stand-in for Minecraft, written for this project: access to registries, handed to loot events.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
