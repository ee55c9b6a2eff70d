/*
 * Declares a sealed base class that has no members of its own.
 */
package app.binding.generated.nodes

sealed class PopupDefaults
