// Bukkit API stand-in, see README.
package org.bukkit;

/**
 * Bukkit has many more sounds.
 */
public enum Sound {
    ENTITY_VILLAGER_NO
}
