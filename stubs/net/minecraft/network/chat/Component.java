// Stand-in for Minecraft, written for this project: chat text, literal or translated through the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public final class Component {
    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    /**
     * The text a player reads: a translatable component shows its key when no language has it.
     */
    public String getString() {
        return this.translatable ? Language.getInstance().getOrDefault(this.text) : this.text;
    }

    @Override
    public String toString() {
        return getString();
    }
}
