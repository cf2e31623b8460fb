// Bukkit API stand-in, see README.
package org.bukkit;

/**
 * Only a few materials; Bukkit lists far more.
 */
public enum Material {
    AIR, DIAMOND_BLOCK, ELYTRA, NETHERITE_INGOT, RED_CANDLE, REDSTONE, SPONGE, TOTEM_OF_UNDYING
}
