/*
 * Holds only a material and an amount, unlike Bukkit's ItemStack, which also carries item meta
 * such as names and enchantments.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit API's ItemStack: an amount of one material.
 */
public class ItemStack {

    private final Material type;
    private int amount;

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }
}
