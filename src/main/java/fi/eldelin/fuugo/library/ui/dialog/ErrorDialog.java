/*
 * Shows an error in a dialog with a heading, a body and a details text that has its own button.
 * The two factories put header, body and details strings into the arguments Bundle, taken either
 * from one error or from a list formatted into numbered blocks, and onCreateView reads those keys
 * back into the layout's views. Button clicks go to separate listener classes that receive this
 * dialog. On TV devices it fills the screen with a translucent full-screen theme; elsewhere it has
 * no frame and a size taken from dimension resources.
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
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;

import java.util.Vector;

public class ErrorDialog extends DialogFragment {
	
	/**
	 * Package-private so that same-package code can reach it; set through setListener.
	 */
	DialogListener listener = null;
	
	public static ErrorDialog newInstanceWithErrors(String subject, String message, Vector<fi.eldelin.fuugo.utils.Error> errors) {
		ErrorDialog errorDialog = new ErrorDialog();
		Bundle args = new Bundle();
		args.putString("header", subject);
		args.putString("body", message);
		// An empty list gives empty details, and a single error is formatted the same way as in
		// newInstance.
		args.putString("details", formatErrorList(errors));
		errorDialog.setArguments(args);
		return errorDialog;
	}
	
	public static ErrorDialog newInstance(fi.eldelin.fuugo.utils.Error errorObject) {
		ErrorDialog errorDialog = new ErrorDialog();
		Bundle args = new Bundle();
		args.putString("header", errorObject.getTitle());
		args.putString("body", errorObject.getMessage());
		args.putString("details", formatErrorDetails(errorObject));
		errorDialog.setArguments(args);
		return errorDialog;
	}

	private static String formatErrorDetails(fi.eldelin.fuugo.utils.Error errorObject) {
		StringBuffer buf = new StringBuffer();
		if (errorObject.hasDescription()) {
			buf.append(errorObject.getDescription());
			buf.append("\n");
		}
		// The code always ends the details in parentheses; with the description Timeout and code
		// 7, the result is Timeout, a newline, then (7).
		buf.append("(").append(errorObject.getCode()).append(")");
		return buf.toString();
	}

	private static String formatErrorList(Vector<fi.eldelin.fuugo.utils.Error> errors) {
		String detailsStr;
		// Two errors give [0], the message, an optional description and (code), then a blank line,
		// then the same for [1]; the last block gets no trailing newlines.
		if (errors.size() == 1) {
			detailsStr = formatErrorDetails(errors.firstElement());
		} else {
			StringBuffer buf = new StringBuffer();
			for (fi.eldelin.fuugo.utils.Error error : errors) {
				buf.append("[");
				buf.append(errors.indexOf(error));
				buf.append("]");
				buf.append("\n");
				buf.append(error.getMessage());
				buf.append("\n");
				if (error.hasDescription()) {
					buf.append(error.getDescription());
					buf.append("\n");					
				}
				buf.append("(");
				buf.append(error.getCode());
				buf.append(")");
				// Compares by reference with the last element to skip the separator after the
				// final block.
				if (error != errors.lastElement()) {
					buf.append("\n");
					buf.append("\n");
				}
			}					
			detailsStr = buf.toString();
		}
		return detailsStr;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The theme is chosen in onCreate because it must be set before the dialog exists.
		getActivity();
		if (BaseApplication.isTvDevice()) {
			setStyle(ErrorDialog.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		} else {
			setStyle(ErrorDialog.STYLE_NO_FRAME, 0);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();		
		getActivity();
		if (BaseApplication.isTvDevice()) {
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		} else {
			getDialog().getWindow().setLayout(
					getResources().getDimensionPixelSize(R.dimen.dialog_large_width),
	        		getResources().getDimensionPixelSize(R.dimen.dialog_large_height));
		}
		// Touches outside the window cannot close it.
		getDialog().setCanceledOnTouchOutside(false);
	}
	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_error, container);
		
		Button cancelButton = (Button) v.findViewById(R.id.cancelButton);
		// The cancel button is optional in the layout, while the OK button further down is
		// expected to be present.
		if (cancelButton != null) {
			cancelButton.setOnClickListener(new ErrorDialogFirstButtonListener(this));
			// Made visible only when the arguments set enableCancel; neither factory here sets it,
			// so the button keeps its layout visibility.
			if (getArguments().getBoolean("enableCancel", false)) {
				cancelButton.setVisibility(View.VISIBLE);
			}
			String rejectButtonText = getArguments().getString("rejectButtonText");
			if (rejectButtonText != null) {
				cancelButton.setText(rejectButtonText);
			}
		}
		
		Button okButton = (Button) v.findViewById(R.id.okButton);
		okButton.setOnClickListener(new ErrorDialogSecondButtonListener(this));
		// Without acceptButtonText, the layout's own label stays.
		String acceptButtonText = getArguments().getString("acceptButtonText");
		if (acceptButtonText != null) {
			okButton.setText(acceptButtonText);
		}
		// OK gets the initial focus.
		okButton.requestFocus();
		
		String heading = getArguments().getString("header");
		// A missing header leaves the layout's title text in place.
		if (heading != null) {
			TextView titleView = (TextView) v.findViewById(R.id.dialog_error_title);
			titleView.setText(heading);
		}
		
		String body = getArguments().getString("body");
		TextView bodyView = (TextView) v.findViewById(R.id.dialog_error_body);
		bodyView.setText(body);
		
		String details = getArguments().getString("details");
		final TextView detailsView = (TextView) v.findViewById(R.id.dialog_error_details);
		detailsView.setText(details);
		
		final Button detailsButton = (Button) v.findViewById(R.id.detailsButton);
		final View topSpacer = v.findViewById(R.id.dialog_error_top_spacer);
		// The toggle listener receives both the details view and the top spacer, so it can change
		// them together.
		detailsButton.setOnClickListener(new ErrorDetailsToggleListener(this, detailsView, topSpacer));
		
		return v;
	}
	
	public final void setListener(DialogListener listener) {
		this.listener = listener;
	}

}
