// Stand-in of the Bukkit API, see README.
package org.bukkit;

public enum Material {
    AIR, DIAMOND_BLOCK, ELYTRA, NETHERITE_INGOT, RED_CANDLE, REDSTONE, SPONGE, TOTEM_OF_UNDYING
}
