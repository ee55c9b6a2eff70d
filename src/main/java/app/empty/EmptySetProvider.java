/*
 * Supplies an immutable empty set of components for the ComponentSetProvider contract.
 */
package app.empty;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptySetProvider implements ComponentSetProvider {

	@NonNull
	@Override
	public Set<app.core.module.Component> getEmptySet() {
		return Collections.emptySet();
	}
}
