/*
 * Runs coroutines on a plugin's Bukkit scheduler. When isAsync is false, dispatch and delay use
 * the main server thread. When it is true, they use the async task pool. A delay becomes a delayed
 * scheduler task whose length is the milliseconds converted to whole Minecraft ticks. Cancelling
 * the coroutine cancels that pending task.
 */
package de.zenletor.kutils.paper.coroutines

import dev.fruxz.ascend.extension.time.inWholeMinecraftTicks
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import org.bukkit.Bukkit
import org.bukkit.plugin.Plugin

@OptIn(InternalCoroutinesApi::class)
class PaperCoroutineDispatcher(
    private val bukkitPlugin: Plugin,
    private val isAsync: Boolean = true
) : CoroutineDispatcher(), Delay {
    override fun dispatch(
        context: CoroutineContext,
        block: Runnable
    ) {
        // Sync dispatch already on the main thread runs the block right away
        if (!isAsync && Bukkit.isPrimaryThread()) block.run()
        else if (!isAsync) bukkitPlugin.server.scheduler.runTask(bukkitPlugin, block)
        else bukkitPlugin.server.scheduler.runTaskAsynchronously(bukkitPlugin, block)
    }

    override fun scheduleResumeAfterDelay(
        timeMillis: Long,
        continuation: CancellableContinuation<Unit>
    ) {
        // The task resumes the continuation undispatched because the scheduler already runs it on
        // the intended thread, so a second dispatch hop is not needed.
        val task = if (!isAsync) bukkitPlugin.server.scheduler.runTaskLater(bukkitPlugin,
            Runnable { with(continuation) { this@PaperCoroutineDispatcher.resumeUndispatched(Unit) } },
            timeMillis.milliseconds.inWholeMinecraftTicks
        )
        else bukkitPlugin.server.scheduler.runTaskLaterAsynchronously(bukkitPlugin,
            Runnable { with(continuation) { this@PaperCoroutineDispatcher.resumeUndispatched(Unit) } },
            timeMillis.milliseconds.inWholeMinecraftTicks
        )

        // Without this, a cancelled coroutine's scheduled task would still fire later and try to
        // resume it.
        continuation.invokeOnCancellation { task.cancel() }
    }
}
