package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.accesscontrol.api.AuthZListener;
import fi.eldelin.fuugo.accesscontrol.api.VideoStatus;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;
import fi.eldelin.fuugo.utils.social.SocialProvider;

import java.util.Vector;

/** 
 * This interface should be implemented by the Activity, on which Fragment is created.
 * <br> Connected by the onAttach() method of the Fragment. 
 */
public interface FragmentHelper {
	/**
	 * Looks up an item by its unique id; EpgFragment passes the result straight to update, which
	 * ignores null.
	 */
	MediaItem getMediaItem(int uniqueId);
	Vector<Page> getPages();
	SocialProvider getSocialProvider(String providerId);
	ImageFetcher getImageFetcher();
	boolean isAuthorized();
	void requestAuthorization(MediaItem item, AuthZListener listener);
	void handleVideoStatus(VideoStatus status, DataAddress address);
}
