/*
 * Base for custom events, cancellable through a per-instance flag that starts false.
 */
package de.zenletor.kutils.paper.event.utils

import org.bukkit.event.Cancellable
import org.bukkit.event.Event
import org.bukkit.event.HandlerList

abstract class KEvent(isAsync: Boolean = false) : Event(isAsync), Cancellable
{
    private var cancelled = false

    override fun getHandlers() = handlerList

    override fun isCancelled() = this.cancelled

    override fun setCancelled(cancel: Boolean)
    {
        this.cancelled = cancel
    }

    companion object
    {
        // One list is held by KEvent's companion, so every subclass instance returns this same
        // list from getHandlers.
        private val handlerList = HandlerList()

        @JvmStatic
        fun getHandlerList() = KEvent.handlerList
    }
}
