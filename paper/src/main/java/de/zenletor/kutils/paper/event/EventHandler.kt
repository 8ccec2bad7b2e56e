package de.zenletor.kutils.paper.event

/**
 * Contract for objects whose listeners are attached in load and detached in unload.
 */
@Suppress("UNUSED")
interface EventHandler
{
    /**
     * Registers the listeners
     */
    fun load()

    /**
     * Unregisters the listeners
     */
    fun unload()
}
