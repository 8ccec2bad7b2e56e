package de.zenletor.kutils.velocity.main

import com.velocitypowered.api.plugin.Plugin
import com.velocitypowered.api.proxy.ProxyServer
import javax.inject.Inject

lateinit var pluginInstance : KVelocityPlugin

/**
 * The Velocity plug-in, created by the proxy with its server injected
 */
@Plugin(id = "kutils")
class KVelocityPlugin @Inject constructor(val server: ProxyServer) {
    init {
        pluginInstance = this
    }
}
