package app.databinding.base

/**
 * An action event with its sticky flag and timestamp.
 */
data class ActionEvent(
        val sticky: Boolean,
        val action: String,
        val timestamp: Long,
) {


    // Same action and sticky flag, and the other event came less than 800 ms after this one.
    fun isDuplicateOf(otherAction: ActionEvent): Boolean {
        val actionMatch = action == otherAction.action
        val stickyMatch = sticky == otherAction.sticky

        val cooldownMs = 800
        val inCooldownPeriod = otherAction.timestamp - timestamp < cooldownMs

        return actionMatch && stickyMatch && inCooldownPeriod
    }
}
