package app.flow.state

import kotlinx.coroutines.flow.Flow

data class UiState(
    val route: String,
    val timeoutMs: Long,
    val retry: Boolean,
    val flow: Flow<*>,
    val loading: Boolean = false
)
