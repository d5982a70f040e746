/*
 * Keeps a program progress bar moving while the current time lies in [startMillis, endMillis):
 * each run sets progress to the milliseconds elapsed since the start and asks the dialog to
 * schedule the next run. Once the time falls outside that range, it hides the bar and stops
 * rescheduling.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;

import fi.eldelin.fuugo.library.ui.epg.EpgHelper;

final class EpgProgressUpdater implements Runnable {
	final MediaItemInfoDialog dialog;
	final long startMillis;
	final long endMillis;
	final ProgressBar progressBar;

	EpgProgressUpdater(MediaItemInfoDialog dialog, long startMillis,
			long endMillis, ProgressBar progressBar) {
		this.dialog = dialog;
		this.startMillis = startMillis;
		this.endMillis = endMillis;
		this.progressBar = progressBar;
	}

	@Override
	public final void run() {
		if (EpgHelper.isNowBetween(startMillis, endMillis)) {
			progressBar.setProgress(EpgHelper.elapsedSince(startMillis));
			dialog.scheduleProgressUpdate(progressBar, startMillis, endMillis);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}
}
