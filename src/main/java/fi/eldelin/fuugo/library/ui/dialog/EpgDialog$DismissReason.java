package fi.eldelin.fuugo.library.ui.dialog;

/**
 * Tells the dismiss listener why the EPG closed.
 */
public enum EpgDialog$DismissReason {
	BACK_PRESSED,
	LIVESTREAM_SELECTED
}
