// Stand-in for Minecraft, written for this project: registry access handed to command registration.
package net.minecraft.commands;

public interface CommandBuildContext {
}
