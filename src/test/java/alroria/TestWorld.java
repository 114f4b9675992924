package alroria;

import net.fabricmc.loader.Launcher;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Starts the mod and a server as the launcher does, and puts players into its levels.
 */
final class TestWorld {
    private TestWorld() {
    }

    /**
     * The mod loads first, so its registrations exist when the server builds its levels.
     */
    static MinecraftServer start() {
        Launcher.loadMod();
        return Launcher.startServer();
    }

    static ServerPlayer player(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.setPos(x, y, z);
        level.addFreshEntity(player);
        return player;
    }

    static void tick(MinecraftServer server, int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.tickServer();
        }
    }
}
