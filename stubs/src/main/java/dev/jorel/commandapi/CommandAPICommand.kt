// Stand-in for CommandAPI on Velocity.
package dev.jorel.commandapi

import dev.jorel.commandapi.arguments.Argument

/**
 * Name ignored here; CommandAPI keeps it as the command's name.
 */
class CommandAPICommand(name: String)
{
    val arguments = mutableListOf<Argument<*>>()

    fun withArguments(vararg arguments: Argument<*>) = apply { this.arguments += arguments }
}

class CommandTree(name: String)
{
    val arguments = mutableListOf<Argument<*>>()

    fun then(argument: Argument<*>) = apply { arguments += argument }
}
