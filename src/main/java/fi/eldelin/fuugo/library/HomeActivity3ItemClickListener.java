/*
 * Forwards the clicked position of an adapter view to HomeActivity3.selectItem; the row view and
 * id are not used.
 */
package fi.eldelin.fuugo.library;

import android.view.View;
import android.widget.AdapterView;

final class HomeActivity3ItemClickListener implements AdapterView.OnItemClickListener{
	final HomeActivity3 activity;
	
	HomeActivity3ItemClickListener(final HomeActivity3 activity){
		this.activity = activity;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,final int position, final long id) {
		activity.selectItem(position);
	}
}
