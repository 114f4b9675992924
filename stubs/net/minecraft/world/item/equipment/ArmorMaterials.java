// Stand-in for Minecraft, written for this project: the vanilla armor materials the mod uses.
package net.minecraft.world.item.equipment;

public final class ArmorMaterials {
    public static final ArmorMaterial CHAINMAIL = new ArmorMaterial(15, 0.0F, 0.0F);
    public static final ArmorMaterial NETHERITE = new ArmorMaterial(37, 3.0F, 0.1F);

    private ArmorMaterials() {
    }
}
