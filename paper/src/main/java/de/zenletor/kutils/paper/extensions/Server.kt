/*
 * Top-level shortcut to Bukkit's plugin manager, fetched on every read.
 */
package de.zenletor.kutils.paper.extensions

import org.bukkit.Bukkit

val pluginManager get() = Bukkit.getPluginManager()
