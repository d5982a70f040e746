/*
 * Hosts a MiniEpgView showing the guide for one live stream, identified by an int id that defaults
 * to -1 and is saved under "livestream_id". The host activity must implement FragmentHelper, which
 * onAttach enforces. onStart asks the host for the media item with that id and passes it to
 * update, which loads it into the view only when it is a LiveContainer. Curtain callbacks from the
 * view reach this fragment but do nothing.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.ui.curtain.CurtainEventListener;
import fi.eldelin.fuugo.library.ui.curtain.MiniEpgView;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

public class EpgFragment extends Fragment implements CurtainEventListener, UpdateableFragment{

	private MiniEpgView milk;
	private int livestreamId = -1;
	private FragmentHelper helper = null;
	
	/**
	 * An id set here is not overwritten in onCreate, because the saved value is read only while
	 * the id is still -1.
	 */
	static EpgFragment newInstance(int livestreamId){
		EpgFragment f = new EpgFragment();
		f.livestreamId = livestreamId;
		return f;
	}

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // ensure the containing Activity implements callbacks
        try {
            // A failed cast is rethrown with a message naming the activity, so a host without
            // FragmentHelper fails at attach time rather than in onStart.
            helper = (FragmentHelper) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement FragmentHelper");
        }
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// restores the livestream id only when it's not set yet
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("livestream_id")
				&& this.livestreamId == -1) {
			this.livestreamId = savedInstanceState.getInt("livestream_id");
		}
	}
    
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("livestream_id", this.livestreamId);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.milk = (MiniEpgView) inflater.inflate(R.layout.epg_mini, container, false);
		// Touch is disabled, so the view only displays data; the listener set next is this
		// fragment, whose callbacks are no-ops.
		this.milk.disableTouch();
		this.milk.setCurtainEventListener(this);
		return this.milk;
	}
	
	@Override
	public final void update(Object data) {
		if (data instanceof LiveContainer) {
			this.milk.loadMediaItem((LiveContainer) data);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// onShow and onHide are paired with onStart and onStop, and the media item is looked up
		// again on every start.
		this.milk.onShow();
		this.update(this.helper.getMediaItem(this.livestreamId));
	}
	
	@Override
	public void onStop() {
		super.onStop();
		this.milk.onHide();
	}

	@Override
	public final void onClose() {
		// NOP
	}
	
	@Override
	public final void onItemSelected(MediaItem item) {
		// NOP
	}
	
}
