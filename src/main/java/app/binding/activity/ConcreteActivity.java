/*
 * Final subclass of LaunchViewModel that adds no members of its own.
 */
package app.binding.activity;

public final class ConcreteActivity extends LaunchViewModel {

}
