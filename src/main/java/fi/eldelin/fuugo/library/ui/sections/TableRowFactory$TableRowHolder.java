package fi.eldelin.fuugo.library.ui.sections;

import android.widget.TableRow;

import java.util.Vector;

/**
 * A table row together with holders for its real item cells, kept in insertion order; placeholders
 * are excluded.
 */
public class TableRowFactory$TableRowHolder {
	public final TableRow row;

	public final Vector<TableRowFactory$CellItemHolder> cells;
	
	TableRowFactory$TableRowHolder(final TableRow _row) {
		this.cells = new Vector<TableRowFactory$CellItemHolder>();
		this.row = _row;
	}
	
	final void addCell(final TableRowFactory$CellItemHolder item) {
		this.cells.add(item);
	}
}
