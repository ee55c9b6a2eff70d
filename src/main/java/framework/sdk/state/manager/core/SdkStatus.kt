package framework.sdk.state.manager.core

/** How the reported config came out: STARTED when it is there, FAILED when it is missing. */
enum class SdkStatus {
    STARTED,
    FAILED
}
