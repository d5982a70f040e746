/*
 * Handles a tap on one curtain tab. When its item is not already current, the flipper switches to
 * that holder's page, the item's view takes focus and the control records it as selected.
 */
package fi.eldelin.fuugo.library.ui.player;

import android.view.View;

import fi.eldelin.fuugo.library.ui.curtain.CurtainItemFactory;

final class CurtainItemClickListener implements android.view.View.OnClickListener {
    final PlayerControl control;
    final CurtainItemFactory.CurtainHolder holder;

    CurtainItemClickListener(PlayerControl playerControl, CurtainItemFactory.CurtainHolder curtainHolder) {
        control = playerControl;
        holder = curtainHolder;
    }

    @Override
    public final void onClick(View view) {
        // Comparison is by reference, and tapping the curtain that is already current does
        // nothing.
        if (control.currentCurtain != holder.item) {
            String s = (new StringBuilder("onClick() - selected CurtainItem: ")).append(holder.item).toString();
            // Callbacks during a fling are turned on only for full-screen curtain items.
            control.videoSelector.setCallbackDuringFling(holder.item.isFullScreen());
            // The holder's position in curtainHolders is used as the flipper child index, so both
            // must share the same order.
            control.curtainFlipper.setDisplayedChild(control.curtainHolders.indexOf(holder));
            holder.item.getView().requestFocus();
            PlayerControl.selectCurtain(control, holder.item);
        }
    }
}
