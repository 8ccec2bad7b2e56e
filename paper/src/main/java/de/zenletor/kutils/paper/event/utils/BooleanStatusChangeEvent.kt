package de.zenletor.kutils.paper.event.utils

/**
 * Event carrying a new boolean value
 *
 * @param isAsync If the event is called async
 */
abstract class BooleanStatusChangeEvent(var newValue: Boolean, isAsync: Boolean = false) : KEvent(isAsync)
