/*
 * Adds playerArgument builders to CommandAPI commands and trees: each creates a PlayerArgument,
 * sets its optional flag, runs the caller's block on it, then attaches it.
 */
@file:JvmName("PlayerArgumentKt")

package de.zenletor.kutils.velocity.command

import dev.jorel.commandapi.CommandAPICommand
import dev.jorel.commandapi.CommandTree
import dev.jorel.commandapi.arguments.Argument

/**
 * Attaches through withArguments and returns what that call returns, so calls can chain.
 */
inline fun CommandAPICommand.playerArgument(nodeName: String, optional: Boolean = false, block: (Argument<*>).() -> Unit = {}): CommandAPICommand =
    PlayerArgument(nodeName).setOptional(optional).apply(block).let { withArguments(it) }

/**
 * Attaches the argument as a branch through then.
 */
inline fun CommandTree.playerArgument(nodeName: String, optional: Boolean = false, block: (Argument<*>).() -> Unit = {}): CommandTree =
    PlayerArgument(nodeName).setOptional(optional).apply(block).let { then(it) }
