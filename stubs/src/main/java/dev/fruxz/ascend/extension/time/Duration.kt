// Stand-in for Ascend's time extensions: 20 Minecraft ticks a second.
package dev.fruxz.ascend.extension.time

import kotlin.time.Duration

val Duration.inWholeMinecraftTicks get() = inWholeMilliseconds / 50
