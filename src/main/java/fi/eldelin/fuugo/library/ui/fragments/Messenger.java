/*
 * Navigation and message callbacks that fragments call on their host activity: opening the player,
 * a show, a movie or a collection by DataAddress, and showing toasts, info or errors.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;

import java.util.Vector;

public interface Messenger {
	// for our Fragments
	void openPlayer(PlayerConfig config, DataAddress address);
	void openShow(DataAddress address, String collectionName);
	void openMovie(DataAddress address, String title);	
	void openCollection(DataAddress address, String collectionName);
	void showToast(String message);
	void showInfo(String message);
	void showErrors(String screenText, String errorMessage, Vector<fi.eldelin.fuugo.utils.Error> errors);
	
}
