/*
 * Turns a list of media items into TableRows of clickable cells, returning one TableRowHolder per
 * row. createTableRows cuts the list into chunks of itemsPerRow. For each chunk, createTableRow
 * inflates one cell per item, fills its text and image views, attaches touch, focus and click
 * listeners, and applies margins from createLayoutParams. The last row is padded with
 * non-focusable placeholders up to itemsPerRow. Each holder keeps its row and a CellItemHolder per
 * item, giving callers the item together with its image and primary text views.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;

import java.util.Vector;

public class TableRowFactory {
	public static Vector<TableRowFactory.TableRowHolder> createTableRows(
			Context context, 
			Vector<MediaItem> items, 
			final int itemsPerRow,
			SectionLayout.MediaItemSelectionListener selectionListener,
			final Metric itemSize) {
		
		final String message = "createTableRows() - items: " +  items.size() + ", columns per row: " + itemsPerRow;
		
		final Vector<TableRowFactory.TableRowHolder> holders = new Vector<TableRowFactory.TableRowHolder>();
				
		// A list that fits in one row, including an empty one, becomes a single row marked as
		// last, so it gets placeholders and no bottom margin.
		if (items.size() <= itemsPerRow) {
			final TableRowFactory.TableRowHolder holder = createTableRow(context, items, itemsPerRow, true, selectionListener, itemSize);
			holders.add(holder);
		} else {
			// number of rows needed
			int rows = (int) Math.ceil((double) items.size() / (double) itemsPerRow);
			
			final String msg = "... number of rows needed: " + rows;

			int index = 0;
			for (int row = 0; row < rows; row++) {
				final Vector<MediaItem> tableItems = new Vector<MediaItem>();
				
				for (int column = 0; column < itemsPerRow; column++) {
					// Only the final chunk can run out of items, so every row before it is full.
					if (index < items.size()) {
						tableItems.add(items.get(index));
						index++;
					}
				}
				
				final boolean isLastRow = row == (rows - 1);
				final TableRowFactory.TableRowHolder holder = createTableRow(context, tableItems, itemsPerRow, isLastRow, selectionListener, itemSize);
				holders.add(holder);
			}
		}

		return holders;
	}

	private static TableRowFactory.TableRowHolder createTableRow(
			Context context, 
			Vector<MediaItem> items, 
			final int itemsPerRow,
			boolean isTheLastRow,
			SectionLayout.MediaItemSelectionListener selectionListener,
			final Metric itemSize) {
		
		final String message = "createTableRow() - last row: " + isTheLastRow;

		final TableRow row = new TableRow(context);
		final TableRowFactory.TableRowHolder holder = new TableRowFactory.TableRowHolder(row);
		
		final Resources resources = context.getResources();
		final int horizontalSpacing = resources.getDimensionPixelSize(R.dimen.spacer_media_item_horizontal);

		final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
// set margins based on position in the row;
// items on every row except the last get a full bottom margin
		final boolean fullVerticalSpacing = !isTheLastRow;
		
		// With spacing 20, the first cell gets margins left 20 and right 10, middle cells 10 and
		// 10, and the last cell 10 and 20, so neighbours add up to 20 and the row edges get 20.
		final TableRow.LayoutParams firstCellParameters = createLayoutParams(horizontalSpacing, fullVerticalSpacing, true, false);
		final TableRow.LayoutParams middleCellParameters = createLayoutParams(horizontalSpacing, fullVerticalSpacing, false, false);
		final TableRow.LayoutParams lastCellParameters = createLayoutParams(horizontalSpacing, fullVerticalSpacing, false, true);

		for (MediaItem item : items) {
			final String msg = "... " + item.getId();
			
			final TableRow.LayoutParams cellParameter;
			// Cells are matched by identity. A single-item row therefore takes the first-cell
			// margins, since that check comes first.
			if (items.firstElement() == item) {
				cellParameter = firstCellParameters;
			} else if (items.lastElement() == item) {
				cellParameter = lastCellParameters;
			} else {
				cellParameter = middleCellParameters;
			}
			
			// The cell layout comes from MediaItemViewFactory, sized by itemSize. The primary text
			// and image views are looked up without a null check, while the secondary and tertiary
			// views are optional.
			final View cell = MediaItemViewFactory.inflateItemView(inflater, itemSize);
			
			TextView primaryView = (TextView) cell.findViewById(R.id.adapter_media_item_primary_text);
			primaryView.setText(Html.fromHtml(item.getId()));

			TextView secondaryView = (TextView) cell.findViewById(R.id.adapter_media_item_secondary_text);
			if (secondaryView != null) {
				final String name = item.getName();
				// Empty name or summary hides its view with GONE rather than showing blank text;
				// the text itself is parsed as HTML.
				if (!name.isEmpty()) {
					secondaryView.setText(Html.fromHtml(name));
				} else {
					secondaryView.setVisibility(View.GONE);
				}
			}
			
			TextView tertiaryView = (TextView) cell.findViewById(R.id.adapter_media_item_tertiary_text);
			if (tertiaryView != null) {
				final String summary = item.getSummary();
				if (!summary.isEmpty()) {
					tertiaryView.setText(Html.fromHtml(summary));
				} else {
					tertiaryView.setVisibility(View.GONE);
				}
			}
			
			final ImageView imageView = (ImageView) cell.findViewById(R.id.adapter_media_item_imageview);
			// image should follow set height
			imageView.getLayoutParams().height = itemSize.spacing;
			imageView.getLayoutParams().width = itemSize.padding;
			imageView.setImageResource(R.drawable.default_background);

			final TableRowFactory.CellItemHolder itemHolder = new TableRowFactory.CellItemHolder(item, imageView, primaryView);
			holder.addCell(itemHolder);
			
			cell.setFocusable(true);
			
			// Each cell starts with the idle background shape; the touch and focus listeners get
			// the cell itself so they can act on it.
			final int backgroundResource = R.drawable.shape_media_item_idle;
			cell.setBackgroundResource(backgroundResource);

			final MediaItemTouchListener touchListener = new MediaItemTouchListener(cell);
			cell.setOnTouchListener(touchListener);
			
			final MediaItemFocusChangeListener focusChangeListener = new MediaItemFocusChangeListener(cell);
			cell.setOnFocusChangeListener(focusChangeListener);

			// The click listener is bound to this item, so the selection listener is told which
			// item was chosen.
			final MediaItemClickListener clickListener = new MediaItemClickListener(selectionListener, item);
			cell.setOnClickListener(clickListener);
			
			row.addView(cell, cellParameter);
		}
		
		if (isTheLastRow) {
			// Only a short last row is padded; in the 7-item, 3-column example the final row gets
			// 2 placeholders. With no items at all, it gets itemsPerRow placeholders.
			if (items.size() < itemsPerRow) {
				final int places = itemsPerRow - items.size();
				
				final String msg = "... add " + places + " empty place holder(s)";
				
				if (places > 0) {
					// Placeholders take the middle-cell margins, so the last real item keeps its
					// full right margin even when padding follows it.
					addPlaceholders(inflater, places, row, middleCellParameters);
				}
			}
		}
		
		return holder;
	}
	
	private static void addPlaceholders(LayoutInflater inflater, 
			final int places,
			final TableRow row, 
			final TableRow.LayoutParams params) {
		
		for (int index = 0; index < places; index++) {
			// Inflated with no parent, so the row's layout params are applied only through
			// addView.
			View placeholder = inflater.inflate(R.layout.tablerow_placeholder, null);
			placeholder.setFocusable(false);
			row.addView(placeholder, params);
		}
	}

	private static TableRow.LayoutParams createLayoutParams(
			final int horizontalSpacing, 
			final boolean fullVerticalSpacing,
			final boolean isFirstCell,
			final boolean isLastCell) {
		
		final TableRow.LayoutParams parameters = new TableRow.LayoutParams();
		parameters.span = 1;
		// The vertical gap reuses the horizontal spacing value and goes only to the bottom margin;
		// the top margin is always zero.
		final int verticalSpacing = fullVerticalSpacing ? horizontalSpacing : 0;
		parameters.setMargins(
				isFirstCell ? horizontalSpacing : horizontalSpacing / 2,
				0, 
				isLastCell ? horizontalSpacing : horizontalSpacing / 2, 
				verticalSpacing);
		
		return parameters;
	}

	/**
	 * Private constructor; all use goes through the static createTableRows.
	 */
	private TableRowFactory() {
	}

public static class TableRowHolder {
	public final TableRow row;

	public final Vector<TableRowFactory.CellItemHolder> cells;
	
	/**
	 * The cell list starts empty and is filled through addCell in the order the cells are added to
	 * the row.
	 */
	TableRowHolder(final TableRow _row) {
		this.cells = new Vector<TableRowFactory.CellItemHolder>();
		this.row = _row;
	}
	
	final void addCell(final TableRowFactory.CellItemHolder item) {
		this.cells.add(item);
	}
}

/**
 * Ties a media item to its image view and primary text view for one cell in a row.
 */
public static class CellItemHolder {
	public final MediaItem item;
	public final ImageView imageView;
	public final TextView primaryText;

	CellItemHolder(final MediaItem _item, final ImageView _imageView, final TextView _text) {
		this.item = _item;
		this.imageView = _imageView;
		this.primaryText = _text;
	}
}
}
