/*
 * Immutable screen state, and loading defaults to false when it is left out.
 */
package app.flow.state

import kotlinx.coroutines.flow.Flow

data class UiState(
    val message: String,
    val loadingDuration: Long,
    val awaitFirstFrame: Boolean,
    val contentFlow: Flow<*>,
    val loading: Boolean = false
)
