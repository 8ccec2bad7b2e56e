package de.zenletor.kutils.paper.event.custom

import de.zenletor.kutils.paper.event.utils.KEvent
import org.bukkit.block.Block
import org.bukkit.entity.Player

/**
 * Called if a player interacts at a block
 */
class PlayerInteractAtBlockEvent(val player: Player, val block: Block) : KEvent()
