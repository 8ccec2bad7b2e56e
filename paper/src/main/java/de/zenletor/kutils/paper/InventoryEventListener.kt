/*
 * Declares a Bukkit listener type that has no handler methods.
 */
package de.zenletor.kutils.paper

import org.bukkit.event.Listener

class InventoryEventListener : Listener
