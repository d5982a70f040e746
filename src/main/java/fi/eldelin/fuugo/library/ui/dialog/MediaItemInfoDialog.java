/*
 * Shows a media item's header, summary and, for programs, airing times in a large frameless
 * dialog. newInstance copies everything the view needs into the arguments bundle, so onCreateView
 * works from that bundle alone rather than from the item. While a program is airing, a progress
 * bar is shown and an update is posted on the dialog's handler one minute later. onDismiss clears
 * that handler so nothing posted runs after the dialog closes.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.ProgramItem;
import fi.eldelin.fuugo.utils.TextHelper;

public class MediaItemInfoDialog extends DialogFragment {

    /**
     * Created together with the fragment, so it posts to the looper of the thread that constructs
     * the dialog; it carries the progress updates posted by scheduleProgressUpdate.
     */
    private Handler handler = new Handler();

    /**
     * Helper to create the dialog
     *
     * @return instance of this
     */
    public static MediaItemInfoDialog newInstance(final MediaItem mediaItem) {
        final MediaItemInfoDialog f = new MediaItemInfoDialog();

        // supply arguments to our dialog
        final Bundle args = new Bundle();

        // Header comes from the media item
        args.putString("header", mediaItem.getId());

        // Subheader and airing times are only given for programs
        if (mediaItem instanceof ProgramItem) {
            final ProgramItem programItem = (ProgramItem) mediaItem;
            // Both times are formatted by TextHelper.formatTime and joined as "start - end"; the
            // raw getTime() values are stored as longs for the progress bar.
            String str = TextHelper.formatTime(programItem.getStartTime()) + " - ";
            str += TextHelper.formatTime(programItem.getEndTime());
            args.putString("subheader", str);
            args.putLong("program-start-time", programItem.getStartTime().getTime());
            args.putLong("program-end-time", programItem.getEndTime().getTime());
        }

        args.putString("body", mediaItem.getSummary());
        f.setArguments(args);
        return f;

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set dialog sizes to large
        getDialog().getWindow().setLayout(
                getResources().getDimensionPixelSize(R.dimen.dialog_large_width),
                getResources().getDimensionPixelSize(R.dimen.dialog_large_height));

        // This dialog may be closed by touching outside bounds
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // A null token removes every pending callback and message, including the scheduled
        // EpgProgressUpdater.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.dialog_media_item_info, container);

        // OK-button gets the initial focus
        final Button okButton = (Button) v.findViewById(R.id.okButton);
        okButton.setOnClickListener(new DismissDialogListener(this));
        okButton.requestFocus();

        // Supply texts to canvas from arguments
        final Bundle args = getArguments();

        ((TextView) v.findViewById(R.id.dialog_header)).setText(args.getString("header"));

        // Show progress of the program if it is airing right now
        ((TextView) v.findViewById(R.id.dialog_subheader)).setText(args.getString("subheader"));
        // -1 marks a missing time, which is the case for every item that is not a ProgramItem,
        // because newInstance stores no times for those.
        final long startTime = args.getLong("program-start-time", -1L);
        final long stopTime = args.getLong("program-end-time", -1L);
        if (startTime != -1 && stopTime != -1) {
            if (EpgHelper.isNowBetween(startTime, stopTime)) {
                final ProgressBar progressBar = (ProgressBar) v.findViewById(R.id.dialog_program_progress);
                progressBar.setVisibility(View.VISIBLE);
                // The maximum is the program length in milliseconds cast to int, so a 30-minute
                // program gives 1,800,000; the length must fit in an int.
                progressBar.setMax((int) (stopTime - startTime));
                progressBar.setProgress(EpgHelper.elapsedSince(startTime));

                // Schedule update of progress bar after a minute
                scheduleProgressUpdate(progressBar, startTime, stopTime);
            }
        }
        ((TextView) v.findViewById(R.id.dialog_body)).setText(args.getString("body"));
        return v;
    }

    /**
     * Posts a single EpgProgressUpdater one minute ahead, handing it this dialog, both times and
     * the bar.
     */
    final void scheduleProgressUpdate(final ProgressBar progressBar, final long startTime, final long stopTime) {
        handler.postDelayed(new EpgProgressUpdater(this, startTime, stopTime, progressBar), DateUtils.MINUTE_IN_MILLIS);
    }
}
