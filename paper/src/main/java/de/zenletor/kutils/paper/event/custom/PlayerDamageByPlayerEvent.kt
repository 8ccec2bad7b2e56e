/*
 * Cancellable event for one player damaging another, with a writable damage value.
 */
package de.zenletor.kutils.paper.event.custom

import de.zenletor.kutils.paper.event.utils.KEvent
import org.bukkit.entity.Player

class PlayerDamageByPlayerEvent(val damager: Player, val victim: Player, var damage: Double) : KEvent()
