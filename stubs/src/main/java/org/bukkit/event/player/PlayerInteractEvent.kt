// Stand-in for the Paper API.
package org.bukkit.event.player

import org.bukkit.block.Block
import org.bukkit.entity.Player
import org.bukkit.event.Cancellable
import org.bukkit.event.Event

class PlayerInteractEvent(val player: Player, val clickedBlock: Block?) : Event(), Cancellable
{
    // Plain flag; Bukkit's version maps cancelling to denying block and item use.
    private var cancelled = false
    override fun isCancelled() = cancelled
    override fun setCancelled(cancel: Boolean) { cancelled = cancel }
}
