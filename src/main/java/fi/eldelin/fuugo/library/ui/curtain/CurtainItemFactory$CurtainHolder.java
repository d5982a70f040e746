package fi.eldelin.fuugo.library.ui.curtain;

import android.view.View;

/** Curtain section tab item: tab view and its content. */
public class CurtainItemFactory$CurtainHolder {

		public final View view;		// tab view
		public final CurtainItem item;	// content

		/**
		 * Pairs a tab button with its content item; the factory always sets both.
		 */
		public CurtainItemFactory$CurtainHolder(View view, CurtainItem item) {
			this.view = view;
			this.item = item;
		}

		@Override
		public String toString() {
			return "CurtainItem" + "@" + "item=" + item;
		}
	}
