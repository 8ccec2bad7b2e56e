// Stand-in for the Paper API.
package org.bukkit.plugin.java

import org.bukkit.Bukkit
import org.bukkit.plugin.Plugin

/**
 * No enabled state, unlike Bukkit's isEnabled.
 */
abstract class JavaPlugin : Plugin
{
    override val server get() = Bukkit.server

    open fun onLoad() {}
    open fun onEnable() {}
    open fun onDisable() {}
}
