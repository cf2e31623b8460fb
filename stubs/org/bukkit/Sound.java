// Stand-in of the Bukkit API, see README.
package org.bukkit;

public enum Sound {
    ENTITY_VILLAGER_NO
}
