// Stand-in for Minecraft, written for this project: the look of worn equipment (drawn by no one here).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
