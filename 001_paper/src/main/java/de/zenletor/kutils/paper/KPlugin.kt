package de.zenletor.kutils.paper

import org.bukkit.plugin.java.JavaPlugin

lateinit var PluginInstance : KPlugin

abstract class KPlugin : JavaPlugin() {

    override fun onLoad() {
        // Set before onKPluginLoad so subclasses can read PluginInstance during their own load
        // step.
        PluginInstance = this
        onKPluginLoad()
    }

    override fun onEnable() {
        InventoryEventListener()
        onKPluginEnable()
    }

    override fun onDisable() {
        onKPluginDisable()
    }

    //Load & UnLoad Event
    open fun onKPluginLoad() {}
    open fun onKPluginEnable() {}
    open fun onKPluginDisable() {}
}
