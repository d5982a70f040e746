package fi.eldelin.fuugo.library.utils;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.Authorizer;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;

/*
 Authorizer that returns VideoStatus.FREE for every request.
 */
final class AllFreeAuthorizer implements Authorizer {

  public final String toString(){
    return "Authorizer@AllFree";
  }

  // Perform authorization for a playable object.
  @Override
  public final void authorize2(Object playable, AuthZListener listener) {

    // Calls the listener synchronously on the caller's thread, before authorize2 returns. playable
    // is never inspected.
    listener.onVideoStatus( VideoStatus.FREE );
  }
}
