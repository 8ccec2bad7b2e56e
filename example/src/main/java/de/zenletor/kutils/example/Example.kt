/*
 * Runs a demo in one process: a Paper plugin whose single executor prints the custom events, then
 * a Velocity player argument. main drives the plugin lifecycle by hand, fires raw Bukkit events
 * through the stub plugin manager, runs coroutines on both plugin dispatchers, and finally
 * resolves names against an in-memory proxy.
 */
package de.zenletor.kutils.example

import com.velocitypowered.api.proxy.ProxyServer
import de.zenletor.kutils.paper.KPlugin
import de.zenletor.kutils.paper.coroutines.pluginCoroutineDispatcher
import de.zenletor.kutils.paper.event.custom.PlayerDamageByPlayerEvent
import de.zenletor.kutils.paper.event.custom.PlayerInteractAtBlockEvent
import de.zenletor.kutils.paper.event.utils.KEvent
import de.zenletor.kutils.paper.extensions.pluginManager
import de.zenletor.kutils.velocity.command.playerArgument
import de.zenletor.kutils.velocity.main.KVelocityPlugin
import dev.jorel.commandapi.CommandAPICommand
import kotlinx.coroutines.*
import org.bukkit.block.Block
import org.bukkit.entity.Entity
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.player.PlayerInteractEvent
import com.velocitypowered.api.proxy.Player as ProxyPlayer

class ExamplePlugin : KPlugin() {
    override fun onKPluginEnable() {
        // Listening on KEvent, the base class, lets one executor receive every custom event; the
        // when prints two kinds and ignores any other.
        pluginManager.registerEvent(KEvent::class.java, object : Listener {}, EventPriority.NORMAL, { _, it ->
            when (it) {
                is PlayerInteractAtBlockEvent -> println("  ${it.player} interacts at ${it.block}")
                is PlayerDamageByPlayerEvent -> println("  ${it.damager} damages ${it.victim} by ${it.damage}")
            }
        }, this, false)
    }
}

// Plays a Paper server driving ExamplePlugin, then a Velocity proxy resolving a player argument.
fun main() = runBlocking {
    val alice = Player("Alice")
    val block = Block(0, 64, 0)
    // Prints the label before calling, so listener output appears beneath it.
    fun fire(what: String, event: Event) = println(what).also { pluginManager.callEvent(event) }

    val plugin = ExamplePlugin().apply { onLoad(); onEnable() }
    fire("Click on a block:", PlayerInteractEvent(alice, block))
    fire("Click in the air:", PlayerInteractEvent(alice, null))
    fire("Hit by a player:", EntityDamageByEntityEvent(alice, Player("Bob"), 4.0))
    fire("Hit by a zombie:", EntityDamageByEntityEvent(Entity("Zombie"), alice, 2.0))
    // false selects the server-thread dispatcher; 100 ms at 50 ms a tick is the two ticks the
    // message names.
    withContext(plugin.pluginCoroutineDispatcher(false)) {
        delay(100)
        println("Sync coroutine after 2 ticks on ${Thread.currentThread().name}")
    }
    // UNDISPATCHED runs the body up to its delay at once, so cancelAndJoin interrupts that delay
    // and the finally block prints.
    CoroutineScope(plugin.pluginCoroutineDispatcher()).launch(start = CoroutineStart.UNDISPATCHED) {
        try { delay(60_000) } finally { println("Async coroutine cancelled during its delay") }
    }.cancelAndJoin()
    plugin.onDisable()
    fire("Click after onDisable:", PlayerInteractEvent(alice, block))

    // Dave is inactive, so parsing him fails like unknown Carol, while lowercase alice still
    // resolves.
    KVelocityPlugin(ProxyServer(ProxyPlayer("Alice"), ProxyPlayer("Dave", isActive = false)))
    val argument = CommandAPICommand("msg").playerArgument("target").arguments.single()
    println("Suggestions: ${argument.suggest("")}")
    for (name in listOf("alice", "Carol", "Dave")) println("$name: ${runCatching { (argument.parse(name) as ProxyPlayer).username }.getOrElse { it.message }}")
}
