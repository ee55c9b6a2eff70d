package framework.sdk.state.manager.core

/** Which of the SDK's configs a state report is about: RUNNING the delivered config itself, IDLE the active remote config read from it. */
enum class AdState {
    IDLE,
    RUNNING
}
