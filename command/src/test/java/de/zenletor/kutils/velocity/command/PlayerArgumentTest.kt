/*
 * Checks the player argument against a stub proxy holding Alice and Bob; building KVelocityPlugin
 * first stores it in pluginInstance. The argument must suggest both names, return the very same
 * Player for any letter case, and reject unknown names with a fixed message.
 */
package de.zenletor.kutils.velocity.command

import com.velocitypowered.api.proxy.Player
import com.velocitypowered.api.proxy.ProxyServer
import de.zenletor.kutils.velocity.main.KVelocityPlugin
import dev.jorel.commandapi.CommandAPICommand
import dev.jorel.commandapi.CommandTree
import kotlin.test.*

class PlayerArgumentTest {
    @Test
    fun playerArgumentResolvesOnlinePlayers() {
        val alice = Player("Alice")
        val bob = Player("Bob")
        KVelocityPlugin(ProxyServer(alice, bob))
        var optionalInBlock = false
        val optional = CommandTree("msg").playerArgument("to", optional = true) { optionalInBlock = isOptional }.arguments.single()
        assertTrue(optional.isOptional && optionalInBlock)
        val argument = CommandAPICommand("msg").playerArgument("to").arguments.single()

        assertEquals(listOf("Alice", "Bob"), argument.suggest(""))
        assertSame(alice, argument.parse("Alice"))
        assertSame(alice, argument.parse("alice"))
        // Bob stays listed but inactive, and must now fail exactly like the absent Carol.
        bob.isActive = false
        for (name in listOf("Carol", "Bob"))
            assertEquals("Player not found: $name", assertFailsWith<IllegalArgumentException> { argument.parse(name) }.message)
    }
}
