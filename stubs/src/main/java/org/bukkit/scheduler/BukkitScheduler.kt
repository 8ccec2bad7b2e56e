// Stand-in for the Paper API's scheduler: sync tasks on one server thread, async ones on others, ticks of 50 ms.
package org.bukkit.scheduler

import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit.MILLISECONDS
import org.bukkit.plugin.Plugin

class BukkitTask(private val future: Future<*>)
{
    fun cancel() = future.cancel(false)
}

/**
 * The plugin argument is dropped: Bukkit also cancels a plugin's tasks on disable and refuses
 * tasks from a disabled one.
 */
class BukkitScheduler
{
    private var primaryThread: Thread? = null
    private val sync = Executors.newSingleThreadScheduledExecutor { Thread(it, "Server thread").apply { isDaemon = true; primaryThread = this } }
    private val async = Executors.newScheduledThreadPool(4) { Thread(it, "Async task").apply { isDaemon = true } }

    fun isPrimaryThread() = Thread.currentThread() === primaryThread
    fun runTask(plugin: Plugin, task: Runnable) = runTaskLater(plugin, task, 0)
    fun runTaskAsynchronously(plugin: Plugin, task: Runnable) = runTaskLaterAsynchronously(plugin, task, 0)
    fun runTaskLater(plugin: Plugin, task: Runnable, delay: Long) = BukkitTask(sync.schedule(task, delay * 50, MILLISECONDS))
    fun runTaskLaterAsynchronously(plugin: Plugin, task: Runnable, delay: Long) = BukkitTask(async.schedule(task, delay * 50, MILLISECONDS))
}
