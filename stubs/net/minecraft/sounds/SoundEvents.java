// Stand-in for Minecraft, written for this project: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent LIGHTNING_BOLT_IMPACT = create("entity.lightning_bolt.impact");
    public static final SoundEvent EVOKER_CAST_SPELL = create("entity.evoker.cast_spell");
    public static final SoundEvent ENDERMAN_TELEPORT = create("entity.enderman.teleport");
    public static final SoundEvent END_PORTAL_SPAWN = create("block.end_portal.spawn");

    private SoundEvents() {
    }

    private static SoundEvent create(String path) {
        // Not registered in SOUND_EVENT here, unlike Minecraft's registered vanilla sounds.
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
    }
}
