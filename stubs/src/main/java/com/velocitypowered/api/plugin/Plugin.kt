// Stand-in for the Velocity API.
package com.velocitypowered.api.plugin

annotation class Plugin(val id: String)
