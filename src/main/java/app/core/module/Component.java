package app.core.module;

/** A part of the app that a module provides; app.empty.EmptySetProvider gives a set of none. */
public interface Component {
}
