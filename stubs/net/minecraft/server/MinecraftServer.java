// Stand-in for Minecraft, written for this project: a server with an overworld, a nether and an end, ticked on demand.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final Commands commands;
    private int tickCount;

    public MinecraftServer() {
        this.levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD, -64, 384));
        this.levels.put(Level.NETHER, new ServerLevel(this, Level.NETHER, 0, 256));
        this.levels.put(Level.END, new ServerLevel(this, Level.END, 0, 256));
        this.commands = new Commands();
    }

    public Iterable<ServerLevel> getAllLevels() {
        return this.levels.values();
    }

    public ServerLevel overworld() {
        return this.levels.get(Level.OVERWORLD);
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return this.levels.get(dimension);
    }

    public int getTickCount() {
        return this.tickCount;
    }

    public Commands getCommands() {
        return this.commands;
    }

    /**
     * A console source at the overworld's spawn; everything it is told goes to the consumer.
     */
    public CommandSourceStack createCommandSourceStack(Consumer<Component> output) {
        return new CommandSourceStack(overworld(), Vec3.atCenterOf(overworld().getLevelData().getRespawnData().pos()), output);
    }

    /**
     * Fires only the end-of-tick Fabric event; with Fabric on a real server, START_SERVER_TICK
     * also fires before the levels tick.
     */
    public void tickServer() {
        this.tickCount++;
        for (ServerLevel level : this.levels.values()) {
            level.tick();
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
