package de.zenletor.kutils.paper

import de.zenletor.kutils.paper.event.custom.CustomEventListener
import org.bukkit.plugin.java.JavaPlugin

lateinit var pluginInstance : KPlugin

abstract class KPlugin : JavaPlugin() {

    override fun onLoad() {
        // Set before onKPluginLoad so subclasses can read pluginInstance during their own load
        // step.
        pluginInstance = this
        onKPluginLoad()
    }

    override fun onEnable() {
        InventoryEventListener()
        CustomEventListener.load()
        onKPluginEnable()
    }

    override fun onDisable() {
        CustomEventListener.unload()
        onKPluginDisable()
    }

    //Load & UnLoad Event
    open fun onKPluginLoad() {}
    open fun onKPluginEnable() {}
    open fun onKPluginDisable() {}
}
