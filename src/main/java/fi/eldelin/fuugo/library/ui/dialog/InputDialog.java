/*
 * A SimpleDialog variant with a single text field, built through InputDialogBuilder from the same
 * builder arguments as SimpleDialog. It inflates its own layout, lets SimpleDialog bind the shared
 * views, then finds and focuses the input field, whose text getText returns.
 */
package fi.eldelin.fuugo.library.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;

public class InputDialog extends SimpleDialog {

	//******************************************************************************

	private EditText inputField;
	
	//******************************************************************************

	static InputDialog newInstance(SimpleDialog.Builder builder) {
		InputDialog dialog = new InputDialog();
		// createArguments turns the builder's settings into the arguments Bundle.
		dialog.setArguments(createArguments(builder));
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.dialog_input, container);
		bindViews(v);

		return v;
	}
	
	@Override
	protected final void bindViews(View v) {
		super.bindViews(v);

		inputField = (EditText) v.findViewById(R.id.dialog_text_input);
		// Focused so that typing starts in the field.
		inputField.requestFocus();

	}

	//******************************************************************************

	public final String getText() {
		// Valid only after onCreateView has bound the field.
		return inputField.getText().toString();
	}

public static class InputDialogBuilder extends SimpleDialog.Builder {
  	
  	@Override
	public final SimpleDialog build() {
		return InputDialog.newInstance(this);
	}
  	
  	/**
  	 * Does the same as build but returns an InputDialog, so getText needs no cast.
  	 */
  	public final InputDialog buildInputDialog() {
  		return InputDialog.newInstance(this);
  	}
 
  }
}
