/*
 * Provides one shared access point for three navigation services. Each getter fetches its service
 * by key from RouteStore.INSTANCE and casts it to the matching interface. Three public path
 * strings are also exposed, each computed once when the class initializes.
 */
package app.navigation.holder;

import app.navigation.provider.IntentNavigator;
import app.navigation.provider.ListNavigator;
import app.navigation.provider.MessageNavigator;
import app.main.feature.core.RouteStore;

public final class NavigatorHolder {

  /**
   * The only instance, since the private constructor prevents any other.
   */
  public static final NavigatorHolder instance = new NavigatorHolder();

  public static final String navigationPathPrimary = app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 109);

  public static final String navigationPathSecondary = app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 60);

  public static final String navigationPathTertiary = app.codec.strings.decode.internal.StringDecoder.decodeString(new byte[]{}, 184);

  private NavigatorHolder() {
  }

  public final IntentNavigator getNavigator() {
    // Looks the service up again on every call instead of caching it. A result of another type
    // makes the cast throw ClassCastException.
    return (IntentNavigator) RouteStore.INSTANCE.navigateTo(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 191));
  }

  public final MessageNavigator getMessageNavigator() {
    return (MessageNavigator) RouteStore.INSTANCE.navigateTo(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 181));
  }

  public final ListNavigator getListNavigator() {
    return (ListNavigator) RouteStore.INSTANCE.navigateTo(com.mv.bl.StringDecoder.decodeString(new byte[]{}, 242));
  }
}
