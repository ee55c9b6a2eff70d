package app.util3;

/** The update and web pages log through this name; the lines go the way of {@link LogHelper}. */
public class Logger2 extends LogHelper {
}
