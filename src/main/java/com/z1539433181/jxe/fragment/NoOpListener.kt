/*
 * Overrides each primary and secondary action callback of ListenerAdapter, with and without a
 * position, to do nothing.
 */
package com.z1539433181.jxe.fragment

import com.z1539433181.jxe.widget.ListenerAdapter

class NoOpListener : ListenerAdapter(){
    override fun onPrimaryAction() {
    }

    override fun onPrimaryAction(position: Int) {
    }

    override fun onSecondaryAction() {
    }

    override fun onSecondaryAction(position: Int) {
    }
}
