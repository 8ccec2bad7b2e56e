// Stand-in for the Velocity API: an in-memory proxy holding the players it is given,
// matching names case-insensitively.
package com.velocitypowered.api.proxy

import java.util.Optional

class Player(val username: String, var isActive: Boolean = true)

class ProxyServer(vararg players: Player)
{
    val allPlayers = players.toList()

    fun getPlayer(username: String) = Optional.ofNullable(allPlayers.find { it.username.equals(username, ignoreCase = true) })
}
