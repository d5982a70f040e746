/*
 * Push notifier that turns every message away: accepts always answers false and parseMessage
 * always returns null, whatever the input.
 */
package fi.eldelin.fuugo.library.utils;

import fi.eldelin.fuugo.utils.SimplePushMessage;
import fi.eldelin.fuugo.utils.SimplePushNotifier;

final class NullPushNotifier implements SimplePushNotifier{

  public final String toString(){
    return "SimplePushNotifier@Void";
  }

//--------------------------------------------------------------------------------------------------

  @Override
  public final boolean accepts( Object message ){
    return false;
  }

  @Override
  public final SimplePushMessage parseMessage( Object message ){
    return null;
  }

}
