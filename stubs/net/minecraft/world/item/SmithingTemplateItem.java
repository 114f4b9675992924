// Stand-in for Minecraft, written for this project: a smithing template (no smithing table here).
package net.minecraft.world.item;

public class SmithingTemplateItem extends Item {
    private SmithingTemplateItem(Item.Properties properties) {
        super(properties);
    }

    public static SmithingTemplateItem createNetheriteUpgradeTemplate(Item.Properties properties) {
        return new SmithingTemplateItem(properties);
    }
}
