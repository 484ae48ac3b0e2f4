/*
 * Callers override only the callbacks they need; the overloads that take a position let list rows
 * say which row fired.
 */
package com.z1539433181.jxe.widget

/**
 * Primary and secondary actions, with or without a position; each does nothing until overridden.
 */
open class ListenerAdapter {
    open fun onPrimaryAction() {}

    open fun onPrimaryAction(position: Int) {}

    open fun onSecondaryAction() {}

    open fun onSecondaryAction(position: Int) {}
}
