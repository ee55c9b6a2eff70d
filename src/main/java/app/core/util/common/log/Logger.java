package app.core.util.common.log;

import app.util3.LogHelper;

/** Tag-and-message log calls of the ad adapters; the lines go the way of {@link LogHelper}. */
public class Logger extends LogHelper {
}
