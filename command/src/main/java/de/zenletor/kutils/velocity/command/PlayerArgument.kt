/*
 * Turns a typed name into a connected Player for commands, offering current usernames as
 * suggestions and failing the parse when no active player matches.
 */
package de.zenletor.kutils.velocity.command

import com.velocitypowered.api.proxy.Player

import de.zenletor.kutils.velocity.main.pluginInstance

import dev.jorel.commandapi.arguments.ArgumentSuggestions
import dev.jorel.commandapi.arguments.TextArgument

class PlayerArgument(nodeName: String) :
    CustomArgument<Player, String>(
        TextArgument(nodeName).replaceSuggestions(ArgumentSuggestions.strings { info ->
            pluginInstance.server.allPlayers.map { it.username }.toTypedArray()
        }),
        { info ->
            val p = pluginInstance.server.getPlayer(info.currentInput)
            // An inactive player is rejected like an unknown name, with the raw input echoed back.
            if (p.isEmpty || !p.get().isActive) {
                throw CustomArgument.CustomArgumentException.fromMessageBuilder(
                    CustomArgument.MessageBuilder().append("Player not found: ").appendArgInput()
                )
            }
            p.get()
        })
