package fi.eldelin.fuugo.library.utils.csm;

	/**
	 * Callbacks for the session request started by requestSessionId2.
	 */
	public interface CsmClient$SessionListener
	{
		public void onSessionIdReceived(String sessionId);
		public void onSessionError(fi.eldelin.fuugo.utils.Error error);
		public void onSessionSuccess();
	}
