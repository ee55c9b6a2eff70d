/*
 * Registers an app-specific subclass of the AndroidX FileProvider without adding any behavior.
 */
package com.app.bridge;

import androidx.core.content.FileProvider;

public final class AppFileProvider extends FileProvider {
}
