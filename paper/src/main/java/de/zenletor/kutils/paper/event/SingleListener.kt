/*
 * Pairs an event handler method with the priority and ignore-cancelled setting used when it is
 * registered, and lets any Listener drop all its registrations.
 */
package de.zenletor.kutils.paper.event

import org.bukkit.event.Event
import org.bukkit.event.EventPriority
import org.bukkit.event.HandlerList
import org.bukkit.event.Listener

abstract class SingleListener<T : Event>(
    val priority: EventPriority,
    val ignoreCancelled: Boolean,
) : Listener
{
    abstract fun onEvent(event: T)
}

/**
 * Removes all registrations of this listener
 */
fun Listener.unregister() = HandlerList.unregisterAll(this)
