// Stand-in for the Paper API.
package org.bukkit.block

data class Block(val x: Int, val y: Int, val z: Int)
