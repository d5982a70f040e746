/*
 * Builds generic message dialogs with a header, body, optional reject button and icon. Builder
 * collects the options, createArguments flattens them into an arguments bundle, and build attaches
 * that bundle to a new dialog. onCreateView inflates the layout named in the bundle, and bindViews
 * fills it in from the same bundle. The result goes to the listener set by setListener, and the
 * button listeners receive the dialog itself. Every lifecycle method reads getArguments() without
 * a null check, so the dialog must be created through Builder or be given an equivalent bundle.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fi.eldelin.fuugo.library.BaseApplication;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.utils.Size;

public class SimpleDialog extends DialogFragment {

    /**
     * Package-private so the button listeners in this package can read it; it stays null until
     * setListener is called.
     */
    DialogListener listener = null;

    /**
     * Utility function to create arguments object based on Builder
     *
     * @return accumulated arguments
     */
    protected static final Bundle createArguments(final Builder builder) {
        // Stores every Builder field, defaults included, so a dialog created by build carries
        // values for all eight keys.
        final Bundle args = new Bundle();
        args.putString("body", builder.body);
        args.putString("header", builder.header);
        args.putBoolean("enableRejectButton", builder.rejectButtonEnabled);
        args.putString("acceptButtonText", builder.acceptButtonText);
        args.putString("rejectButtonText", builder.rejectButtonText);
        args.putBoolean("isLarge", builder.large);
        args.putInt("resid", builder.layoutResId);
        args.putInt("icon-resid", builder.iconResId);
        return args;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity();
        if (BaseApplication.isTvDevice()) {
            // TV device, dialog takes the full screen
            final Size size = Face.getScreenSize(getActivity());
            getDialog().getWindow().setLayout(size.width, size.height);
        } else {
            // Mobile device, set panel wide according to "isLarge"
            if (getArguments().getBoolean("isLarge", false)) {
                getDialog().getWindow().setLayout(
                        getResources().getDimensionPixelSize(R.dimen.dialog_large_width),
                        getResources().getDimensionPixelSize(R.dimen.dialog_large_height));
            } else {
                getDialog().getWindow().setLayout(
                        getResources().getDimensionPixelSize(R.dimen.dialog_width),
                        getResources().getDimensionPixelSize(R.dimen.dialog_height));
            }
        }

        // This dialog may not be closed by touching outside bounds
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The layout id comes from the bundle; Builder sets it to R.layout.dialog_simple and has
        // no setter for it, so a custom layout needs a direct assignment to the package-private
        // field or a subclass's own bundle.
        final View v = inflater.inflate(getArguments().getInt("resid"), container);

        bindViews(v);
        return v;
    }

    /**
     * Helper function for binding views between layout and controlling code
     */
    protected void bindViews(final View v) {
        final Button cancelButton = (Button) v.findViewById(R.id.cancelButton);
        // The cancel button is optional, so layouts without one still bind; when present it is
        // only ever made visible here, never hidden, so its default visibility comes from the
        // layout.
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new SimpleDialogPositiveListener(this));
            if (getArguments().getBoolean("enableRejectButton", false)) {
                cancelButton.setVisibility(View.VISIBLE);
            }
            // A null text keeps whatever label the layout defines; the same applies to the accept
            // text and the header.
            final String rejectButtonText = getArguments().getString("rejectButtonText");
            if (rejectButtonText != null) {
                cancelButton.setText(rejectButtonText);
            }
        }

        // OK-button is default
        final Button okButton = (Button) v.findViewById(R.id.okButton);
        // The OK button, title and body views are used without null checks, so any layout given in
        // resid must contain all three.
        okButton.setOnClickListener(new SimpleDialogNegativeListener(this));
        final String acceptButtonText = getArguments().getString("acceptButtonText");
        if (acceptButtonText != null) {
            okButton.setText(acceptButtonText);
        }
        okButton.requestFocus();

        final TextView headerView = (TextView) v.findViewById(R.id.dialog_simple_title);
        final String headerText = getArguments().getString("header");
        if (headerText != null) {
            headerView.setText(headerText);
        }
        // Icon-resid is used for icon on left side of title text
        headerView.setCompoundDrawablesWithIntrinsicBounds(getArguments().getInt("icon-resid"), 0, 0, 0);
        ((TextView) v.findViewById(R.id.dialog_simple_body)).setText(getArguments().getString("body"));
    }

    // =============================================================================================
    // End Android UI code
    // =============================================================================================

    /**
     * Set listener for dialog result
     */
    public final void setListener(final DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Fluent collector of dialog options; each setter returns this, and the flag setters only
     * switch a flag on, so a flag cannot be turned off through the builder once set.
     */
    public static class Builder {

        String header = null;
        String body = null;
        boolean rejectButtonEnabled = false;
        String acceptButtonText = null;
        String rejectButtonText = null;
        boolean large = false;
        int layoutResId = R.layout.dialog_simple;
        /**
         * The info icon is the default; setIconResId(0) removes the title icon, because
         * setCompoundDrawablesWithIntrinsicBounds treats 0 as no drawable.
         */
        int iconResId = R.drawable.icon_info;

        public final Builder setHeader(final String header) {
            this.header = header;
            return this;
        }

        public final Builder setBody(final String body) {
            this.body = body;
            return this;
        }

        public final Builder enableRejectButton() {
            this.rejectButtonEnabled = true;
            return this;
        }

        public final Builder setAcceptButtonText(final String acceptButtonText) {
            this.acceptButtonText = acceptButtonText;
            return this;
        }

        public final Builder setRejectButtonText(final String rejectButtonText) {
            this.rejectButtonText = rejectButtonText;
            return this;
        }

        public final Builder setLarge() {
            this.large = true;
            return this;
        }

        public final Builder setIconResId(final int id) {
            this.iconResId = id;
            return this;
        }

        /**
         * Each call creates a new dialog with a fresh bundle, so one Builder can produce several
         * independent dialogs.
         */
        public SimpleDialog build() {
            final SimpleDialog dialog = new SimpleDialog();

            // supply arguments to our dialog
            dialog.setArguments(SimpleDialog.createArguments(this));

            return dialog;
        }
    }
}
