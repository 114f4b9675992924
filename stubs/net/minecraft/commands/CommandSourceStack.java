// Stand-in for Minecraft, written for this project: who runs a command, where, and where its feedback goes.
package net.minecraft.commands;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
    private final ServerLevel level;
    private final Vec3 position;
    private final Consumer<Component> output;

    public CommandSourceStack(ServerLevel level, Vec3 position, Consumer<Component> output) {
        this.level = level;
        this.position = position;
        this.output = output;
    }

    public ServerLevel getLevel() {
        return this.level;
    }

    public Vec3 getPosition() {
        return this.position;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        // This stub ignores broadcastToOps and always delivers the message. Minecraft skips silent
        // sources and may also relay the message to operators.
        this.output.accept(message.get());
    }

    public void sendFailure(Component message) {
        this.output.accept(message);
    }
}
