// Stand-in for the Paper API.
package org.bukkit

import org.bukkit.plugin.PluginManager
import org.bukkit.scheduler.BukkitScheduler

object Bukkit
{
    // Built here; in Paper the running server sets it.
    val server = Server()
    fun getPluginManager() = server.pluginManager
    fun isPrimaryThread() = server.scheduler.isPrimaryThread()
}

class Server
{
    val pluginManager = PluginManager()
    val scheduler = BukkitScheduler()
}
