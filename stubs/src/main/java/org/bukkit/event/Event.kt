// Stand-in for the Paper API.
package org.bukkit.event

import java.util.concurrent.CopyOnWriteArrayList
import org.bukkit.plugin.RegisteredListener

abstract class Event(isAsync: Boolean = false)
{
    open fun getHandlers() = HandlerList()
}

interface Cancellable
{
    fun isCancelled(): Boolean
    fun setCancelled(cancel: Boolean)
}

interface Listener

enum class EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }

class HandlerList
{
    companion object
    {
        // Shared by all events, unlike Bukkit's list per event class.
        val registered = CopyOnWriteArrayList<RegisteredListener>()

        @JvmStatic
        fun unregisterAll(listener: Listener) = registered.removeIf { it.listener === listener }
    }
}
