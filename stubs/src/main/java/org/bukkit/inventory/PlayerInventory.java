package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API's PlayerInventory: 36 storage slots, 0-8 the hotbar, one of them held.
 */
public class PlayerInventory {

    private final ItemStack[] slots = new ItemStack[36];
    private int heldItemSlot;

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public void setHeldItemSlot(int slot) {
        heldItemSlot = slot;
    }

    // The held stack itself, so that changing it changes the inventory.
    public ItemStack getItemInMainHand() {
        return slots[heldItemSlot] == null ? new ItemStack(Material.AIR, 0) : slots[heldItemSlot];
    }

    // Stores a copy of each stack in the first empty slot; returns those that did not fit, by index.
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftOver = new HashMap<>();
        for (int i = 0; i < items.length; ++i) {
            int empty = Arrays.asList(slots).indexOf(null);
            if (empty < 0) {
                leftOver.put(i, items[i]);
            } else {
                slots[empty] = new ItemStack(items[i].getType(), items[i].getAmount());
            }
        }
        return leftOver;
    }
}
