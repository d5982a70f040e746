/*
 * Lets a host push new data of any type into a fragment.
 */
package fi.eldelin.fuugo.library.ui.fragments;

public interface UpdateableFragment {
	public void update(Object data);
}
