// Stand-in for the Paper API.
package org.bukkit.entity

open class Entity(val name: String)
{
    override fun toString() = name
}

class Player(name: String) : Entity(name)
