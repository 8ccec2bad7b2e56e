// Stand-in for the Paper API.
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.event.Event

class EntityDamageByEntityEvent(val damager: Entity, val entity: Entity, var damage: Double) : Event()
