/*
 * An attempt ends as no fill, failure, or success with a creative.
 */
package pellevan.saypromo.manager

sealed class AttemptOutcome {
    object NoFill : AttemptOutcome()
    data class Failed(val creativeId: String?) : AttemptOutcome()
    data class Ok(val creativeId: String) : AttemptOutcome()
}
