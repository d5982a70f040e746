package fi.eldelin.fuugo.library.ui.dialog;

/**
 * Builds InputDialog instances from the SimpleDialog builder settings.
 */
public class InputDialog$InputDialogBuilder extends SimpleDialog$Builder {
  	
  	@Override
	public final SimpleDialog build() {
		return InputDialog.newInstance(this);
	}
  	
  	/**
  	 * Same as build, but typed as InputDialog so getText can be called.
  	 */
  	public final InputDialog buildInputDialog() {
  		return InputDialog.newInstance(this);
  	}
 
  }
