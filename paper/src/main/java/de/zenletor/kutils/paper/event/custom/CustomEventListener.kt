/*
 * Turns Bukkit events into this library's custom events: block clicks become
 * PlayerInteractAtBlockEvent and player-on-player hits become PlayerDamageByPlayerEvent, each
 * fired through the plugin manager. load registers both listeners, using each one's own priority
 * and ignoreCancelled, and unload removes every registration of both.
 */
package de.zenletor.kutils.paper.event.custom

import de.zenletor.kutils.paper.event.EventHandler
import de.zenletor.kutils.paper.event.SingleListener
import de.zenletor.kutils.paper.event.unregister
import de.zenletor.kutils.paper.extensions.pluginManager
import de.zenletor.kutils.paper.pluginInstance
import org.bukkit.Bukkit
import org.bukkit.entity.Player
import org.bukkit.event.EventPriority
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.player.PlayerInteractEvent

object CustomEventListener : EventHandler
{
    private val onPlayerInteract = object : SingleListener<PlayerInteractEvent>(EventPriority.NORMAL, false)
    {
        override fun onEvent(event: PlayerInteractEvent)
        {
            // Interactions with no clicked block, such as clicking air, fire no custom event.
            val block = event.clickedBlock ?: return
            Bukkit.getPluginManager().callEvent(PlayerInteractAtBlockEvent(event.player, block))
        }
    }

    private val onEntityDamageByEntity = object : SingleListener<EntityDamageByEntityEvent>(EventPriority.NORMAL, false)
    {
        override fun onEvent(event: EntityDamageByEntityEvent)
        {
            val damager = event.damager as? Player ?: return
            // Both damager and victim must be players; otherwise nothing is fired.
            val victim = event.entity as? Player ?: return
            Bukkit.getPluginManager().callEvent(PlayerDamageByPlayerEvent(damager, victim, event.damage))
        }
    }

    override fun load()
    {
        // Each executor casts the event, returns quietly if the type does not match, then hands it
        // to onEvent.
        pluginManager.registerEvent(PlayerInteractEvent::class.java, onPlayerInteract, onPlayerInteract.priority, { _, it -> onPlayerInteract.onEvent(it as? PlayerInteractEvent ?: return@registerEvent) }, pluginInstance, onPlayerInteract.ignoreCancelled)
        pluginManager.registerEvent(EntityDamageByEntityEvent::class.java, onEntityDamageByEntity, onEntityDamageByEntity.priority, { _, it -> onEntityDamageByEntity.onEvent(it as? EntityDamageByEntityEvent ?: return@registerEvent) }, pluginInstance, onEntityDamageByEntity.ignoreCancelled)
    }

    override fun unload()
    {
        onPlayerInteract.unregister()
        onEntityDamageByEntity.unregister()
    }
}
