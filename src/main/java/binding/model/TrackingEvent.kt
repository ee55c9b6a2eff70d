package binding.model

/** The activation status that ConfigApi.fetchActiveStatus answers with. */
class TrackingEvent
