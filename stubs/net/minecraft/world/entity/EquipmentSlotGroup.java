// Stand-in for Minecraft, written for this project: the slots an item's attribute modifiers apply in.
package net.minecraft.world.entity;

public record EquipmentSlotGroup(EquipmentSlot slot) {
    public static EquipmentSlotGroup bySlot(EquipmentSlot slot) {
        return new EquipmentSlotGroup(slot);
    }
}
