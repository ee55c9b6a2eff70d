/*
 * Holds a value with its AdFilter and an optional string key.
 */
package ads.container.events

import app.auth.credentials.AdFilter

data class KeyedValue<T>(val value: T, val meta: AdFilter, val key: String = "") {}
