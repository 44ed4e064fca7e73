package org.bukkit;

/**
 * Stand-in for the Bukkit API's Material: a few items, each with its maximum stack size.
 */
public enum Material {
    AIR(0), DIAMOND(64), ENDER_PEARL(16), SHULKER_BOX(1), RED_SHULKER_BOX(1), DRAGON_EGG(64), TOTEM_OF_UNDYING(1),
    NETHER_STAR(64), WITHER_SKELETON_SKULL(64), END_CRYSTAL(64), BEDROCK(64), BARRIER(64);

    private final int maxStackSize;

    Material(int maxStackSize) {
        this.maxStackSize = maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }
}
