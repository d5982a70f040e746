package fi.eldelin.fuugo.library.utils;

import fi.eldelin.fuugo.accesscontrol.api.Authorizer;
import fi.eldelin.fuugo.utils.SimplePushNotifier;
import fi.eldelin.fuugo.videofrontend.StreamKey;

/**
 <p>
 Factory for Gizmos i.e. software components required by the application but hidden behind
 some abstraction.
 </p>
 */

public class GizmoFactory {

  /**
   * Each call returns a new no-op implementation. Push messages are ignored, every video is free
   * and stream keys are empty.
   */
  public static SimplePushNotifier createPushNotifier(){
    return new NullPushNotifier();
  }

  public static Authorizer createAuthorizer(){
    return new AllFreeAuthorizer();
  }

  public static StreamKey createStreamKey(){
    return new EmptyStreamKey();
  }

//--------------------------------------------------------------------------------------------------

  private GizmoFactory(){
    // prevent instantiation
  }

}
