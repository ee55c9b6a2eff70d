package app.logging.sink;

/** How much of each HTTP exchange {@link LoggingInterceptor} writes. */
public enum Level {
    /** Nothing. */
    NONE,
    /** The request line and the status line. */
    BASIC,
    /** As BASIC, with the headers. */
    HEADERS,
    /** As HEADERS, with the bodies. */
    DEFAULT
}
