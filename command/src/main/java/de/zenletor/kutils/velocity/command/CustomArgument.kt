package de.zenletor.kutils.velocity.command

import dev.jorel.commandapi.arguments.Argument

/**
 * Parses with the base argument, then with the parser; offers the base's suggestions.
 */
open class CustomArgument<T, B>(private val base: Argument<B>, private val parser: (Info<B>) -> T) : Argument<T>(base.nodeName)
{
    init
    {
        base.suggestions?.let { replaceSuggestions(it) }
    }

    class Info<B>(val currentInput: B)

    override fun parse(input: String) =
        try { parser(Info(base.parse(input))) }
        catch (e: CustomArgumentException) { throw IllegalArgumentException(e.builder.build(input)) }

    class CustomArgumentException private constructor(val builder: MessageBuilder) : Exception()
    {
        companion object
        {
            fun fromMessageBuilder(builder: MessageBuilder) = CustomArgumentException(builder)
        }
    }

    // Parts may be the raw input, known only when parsing fails.
    class MessageBuilder
    {
        private val parts = mutableListOf<(String) -> String>()

        fun append(text: String) = apply { parts += { text } }
        fun appendArgInput() = apply { parts += { it } }
        fun build(input: String) = parts.joinToString("") { it(input) }
    }
}
