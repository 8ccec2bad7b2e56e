/*
 * Gives any plugin a dispatcher bound to itself, async by default.
 */
@file:JvmName("PaperCoroutineDispatcherKt")

package de.zenletor.kutils.paper.coroutines

import org.bukkit.plugin.Plugin

fun Plugin.pluginCoroutineDispatcher(isAsync: Boolean = true) = PaperCoroutineDispatcher(this,isAsync)
