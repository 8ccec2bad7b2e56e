/*
 * Tests KPlugin's lifecycle hooks, its translation of raw Bukkit events into custom ones, and its
 * coroutine dispatchers, all on the stubs. Before each test the plugin is loaded and enabled and
 * one executor on KEvent records every custom event; after each, the plugin is disabled and that
 * listener removed. The executor also rewrites any BooleanStatusChangeEvent so a test can see
 * listener changes reach the caller.
 */
package de.zenletor.kutils.paper

import de.zenletor.kutils.paper.coroutines.pluginCoroutineDispatcher
import de.zenletor.kutils.paper.event.custom.*
import de.zenletor.kutils.paper.event.unregister
import de.zenletor.kutils.paper.event.utils.*
import kotlin.test.*
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.measureTime
import kotlinx.coroutines.*
import org.bukkit.Bukkit
import org.bukkit.block.Block
import org.bukkit.entity.*
import org.bukkit.event.*
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.player.PlayerInteractEvent
import org.junit.jupiter.api.MethodOrderer
import org.junit.jupiter.api.TestMethodOrder

// By name, so the click test meets the JVM's first enable, where a doubled registration shows.
@TestMethodOrder(MethodOrderer.MethodName::class)
class KPluginTest {
    class TestPlugin : KPlugin() {
        val calls = mutableListOf<String>()
        /**
         * Records whether pluginInstance already points at this plugin when the load hook runs.
         */
        override fun onKPluginLoad() { calls += "load ${pluginInstance === this}" }
        override fun onKPluginEnable() { calls += "enable" }
        override fun onKPluginDisable() { calls += "disable" }
    }

    /**
     * JUnit makes a new instance per test, so plugin, calls and seen start fresh, but the stub's
     * registered listener list is global.
     */
    private val plugin = TestPlugin()
    private val listener = object : Listener {}
    private val seen = mutableListOf<Event>()
    private val alice = Player("Alice")
    private val block = Block(1, 64, 2)

    private fun call(event: Event) = Bukkit.getPluginManager().callEvent(event)

    @BeforeTest
    fun start() {
        plugin.onLoad()
        plugin.onEnable()
        Bukkit.getPluginManager().registerEvent(KEvent::class.java, listener, EventPriority.NORMAL, { _, it ->
            seen += it
            (it as? BooleanStatusChangeEvent)?.apply { newValue = false; setCancelled(true) }
        }, plugin, false)
    }

    @AfterTest
    fun stop() {
        plugin.onDisable()
        // Without this the global list would keep the executor, and later tests would also record
        // into an old seen list.
        listener.unregister()
    }

    @Test
    fun clickOnBlockFiresInteractAtBlock() {
        call(PlayerInteractEvent(alice, block))
        call(PlayerInteractEvent(alice, block).apply { setCancelled(true) })
        call(PlayerInteractEvent(alice, null))
        // Two of three: the cancelled click still yields an event, the click with no block yields
        // none.
        assertEquals(2, seen.size)
        seen.forEach { it as PlayerInteractAtBlockEvent; assertEquals(alice to block, it.player to it.block) }
    }

    @Test
    fun dispatchersRunOnSchedulerThreads() = runBlocking {
        val caller = Thread.currentThread()
        withContext(plugin.pluginCoroutineDispatcher()) { assertFalse(Thread.currentThread() === caller || Bukkit.isPrimaryThread()) }
        withContext(plugin.pluginCoroutineDispatcher(false)) {
            // 100 ms is two 50 ms ticks; the delay may not end early and must resume on the server
            // thread.
            assertTrue(measureTime { delay(100) } >= 100.milliseconds && Bukkit.isPrimaryThread())
        }
        var cleanedUp = false
        val job = CoroutineScope(plugin.pluginCoroutineDispatcher()).launch(start = CoroutineStart.UNDISPATCHED) {
            try { delay(60_000) } finally { cleanedUp = true }
        }
        // The body already sits in its 60 s delay, as UNDISPATCHED ran it at once; the 5 s limit
        // fails the test if cancellation does not end it.
        withTimeout(5_000) { job.cancelAndJoin() }
        assertTrue(cleanedUp)
    }

    @Test
    fun lifecycleStartsAndStopsTheListeners() {
        assertEquals(listOf("load true", "enable"), plugin.calls)
        plugin.onDisable()
        assertEquals("disable", plugin.calls.last())
        call(PlayerInteractEvent(alice, block))
        // Expected: once disabled, no custom event reaches the executor.
        assertEquals(emptyList(), seen)
        plugin.onEnable()
        call(PlayerInteractEvent(alice, block))
        assertEquals(1, seen.size)
    }

    @Test
    fun ownEventReturnsListenersChanges() {
        val event = object : BooleanStatusChangeEvent(true) {}.also(::call)
        assertFalse(event.newValue)
        assertTrue(event.isCancelled())
    }

    @Test
    fun playerHittingPlayerFiresDamageByPlayer() {
        val bob = Player("Bob")
        call(EntityDamageByEntityEvent(alice, bob, 4.0))
        call(EntityDamageByEntityEvent(Entity("Zombie"), bob, 2.0))
        call(EntityDamageByEntityEvent(alice, Entity("Zombie"), 1.0))
        val event = seen.single() as PlayerDamageByPlayerEvent
        assertEquals(Triple(alice, bob, 4.0), Triple(event.damager, event.victim, event.damage))
    }
}
