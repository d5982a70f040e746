package fi.eldelin.fuugo.library.utils.csm;

	/**
	 * onUserInfoAvailable calls exactly one of these per response.
	 */
	public interface CsmClient$UserListener
	{
		public void onUserCreated();
		public void onUserError(fi.eldelin.fuugo.utils.Error error);
	}
