package com.ixdezo.tv.base.player

/**
 * Cannot be instantiated directly; messages go through the static log helper.
 */
abstract class PlayerLog {
    companion object {
        fun log(message: String) {
            ei.a.a.a(message)
        }
    }
}
