// Stand-in for CommandAPI on Velocity.
package dev.jorel.commandapi.arguments

abstract class Argument<T>(val nodeName: String)
{
    var isOptional = false
        private set
    var suggestions: ArgumentSuggestions? = null
        private set

    fun setOptional(optional: Boolean) = apply { isOptional = optional }

    fun replaceSuggestions(suggestions: ArgumentSuggestions) = apply { this.suggestions = suggestions }

    fun suggest(typed: String) = suggestions?.suggest(typed)?.toList().orEmpty()

    abstract fun parse(input: String): T
}

class TextArgument(nodeName: String) : Argument<String>(nodeName)
{
    /**
     * Only strips quotes; CommandAPI's TextArgument also unescapes and ends unquoted text at a
     * space.
     */
    override fun parse(input: String) = input.removeSurrounding("\"")
}

fun interface ArgumentSuggestions
{
    fun suggest(typed: String): Array<String>

    companion object
    {
        fun strings(suggestions: (String) -> Array<String>) = ArgumentSuggestions(suggestions)
    }
}
