/*
 * Models the session screen as a closed set of states, so a when over it must handle all three.
 */
package app.session2

import app.session.SessionExercise

/**
 * What the session screen shows: nothing yet, a routine without exercises, or the exercises with
 * the one at [Content.index] in front.
 */
sealed class SessionState {
    /** Before the session has loaded. */
    object initial : SessionState()

    object Empty : SessionState()

    data class Content(
        val name: String,
        val exercises: List<SessionExercise>,
        val note: String,
        val index: Int
    ) : SessionState() {
        /**
         * index must lie within exercises; with three exercises, index 3 throws
         * IndexOutOfBoundsException here.
         */
        fun currentExercise(): SessionExercise = exercises[index]
    }
}
