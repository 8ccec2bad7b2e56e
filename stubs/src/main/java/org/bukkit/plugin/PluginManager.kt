// Stand-in for the Paper API.
package org.bukkit.plugin

import org.bukkit.Server
import org.bukkit.event.*

interface Plugin
{
    val server: Server
}

fun interface EventExecutor
{
    fun execute(listener: Listener, event: Event)
}

class RegisteredListener(val eventClass: Class<out Event>, val listener: Listener, val priority: EventPriority, val executor: EventExecutor, val ignoreCancelled: Boolean)

class PluginManager
{
    // plugin is ignored; Bukkit stores it and throws if that plugin is not enabled.
    fun registerEvent(event: Class<out Event>, listener: Listener, priority: EventPriority, executor: EventExecutor, plugin: Plugin, ignoreCancelled: Boolean)
    {
        HandlerList.registered += RegisteredListener(event, listener, priority, executor, ignoreCancelled)
    }

    // Lowest priority first.
    fun callEvent(event: Event) = HandlerList.registered.filter { it.eventClass.isInstance(event) }.sortedBy { it.priority }.forEach {
        if (!it.ignoreCancelled || !(event is Cancellable && event.isCancelled())) it.executor.execute(it.listener, event)
    }
}
