/*
 * Lays out a section's media items as a table of equal-width cells inside nested layouts. The
 * TableLayout is found after inflation and given a fade-in layout animation. Once setNroOfColumns
 * and markRowsReady have been called, each onMeasure walks the view tree down to every TableRow
 * cell and sets its width to an even share of the content width before the normal LinearLayout
 * measure runs. An XML attribute decides whether applyDecoration may draw a section's flag over
 * the decoration layer.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.dimen;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.styleable;
import fi.eldelin.fuugo.template.api.homescreen.Section;

public abstract class SectionTable extends LinearLayout implements SectionLayout {
	protected TableLayout tableLayout = null;
	protected Handler handler = new Handler();
	/**
	 * Divisor for the per-cell width in onMeasure, so it must be above zero once rowsReady is set.
	 */
	protected int columnCount = 0;
	/**
	 * Stays false until markRowsReady is called; until then onMeasure leaves cell widths as they
	 * are.
	 */
	private boolean rowsReady = false;
	/**
	 * Read once in the constructor from the supportsDecorations attribute and false when it is
	 * absent.
	 */
	private boolean supportsDecorations = false;
	
	public SectionTable(Context context, AttributeSet attrs) {
		super(context, attrs);
        // The typed array is recycled right after the single read, as Android requires.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionLayout);
        supportsDecorations = a.getBoolean(R.styleable.SectionLayout_supportsDecorations, false);
        a.recycle();
	}
	
	public void setNroOfColumns(int columnCount) {
		this.columnCount = columnCount;
	}
	
	/**
	 * Final, so subclasses cannot change it; the flag is never reset, so every later measure pass
	 * resizes cells.
	 */
	public final void markRowsReady() {
		this.rowsReady = true;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The inflated layout must contain R.id.tableLayout. Its rows fade in through the layout
		// animation.
		this.tableLayout = (TableLayout) this.findViewById(R.id.tableLayout);

		final Context context = this.getContext();
		final Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
		final LayoutAnimationController controller = new LayoutAnimationController(animation);
		this.tableLayout.setLayoutAnimation(controller);
	}
	
    protected final void applyDecoration(final Section section) {
    	// Does nothing unless the layout declared supportsDecorations and the section carries a
    	// flag; the flag value is used as a drawable resource id for the foreground of
    	// R.id.decoration_layer.
    	if (this.supportsDecorations) {
	    	if ((section != null) && section.isFlagSet()) {
	    		final FrameLayout frame = (FrameLayout) this.findViewById(R.id.decoration_layer);
	    		frame.setForeground(this.getResources().getDrawable(section.getFlag()));
	    	}
    	}
    }
    
	@Override
	public final void hideTitle() {
		((TextView) this.findViewById(R.id.textView)).setVisibility(View.GONE);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		final int measureWidth = MeasureSpec.getSize(widthMeasureSpec);

		// The measured size is taken straight from both specs, whatever their mode.
		this.setMeasuredDimension(measureWidth, MeasureSpec.getSize(heightMeasureSpec));
		
		// Cell widths are written before super.onMeasure so the children are measured with the new
		// widths in this same pass.
		if (this.rowsReady) {
			final Context context = this.getContext();
			final Resources resources = context.getResources();
			final int horizontalSpacing = resources.getDimensionPixelSize(R.dimen.spacer_media_item_horizontal);
			final int contentWidth = measureWidth - this.getPaddingLeft() - this.getPaddingRight();
			// Spacing is removed only between columns: with width 1000, padding 20 on each side,
			// spacing 16 and 4 columns, content is 960, cells share 912, and each cell gets 228.
			final int cellsWidth = contentWidth - ((this.columnCount - 1) * horizontalSpacing);
	
			// set the width of every cell in the TableRows nested under
			// LinearLayout -> FrameLayout -> TableLayout
			final int layoutCount = this.getChildCount();
			// Only the path this -> LinearLayout -> FrameLayout -> TableLayout -> TableRow is
			// searched; children of any other type are skipped at each level.
			for (int i = 0; i < layoutCount; i++) {
				final Object layoutObj = this.getChildAt(i);
				if (layoutObj instanceof LinearLayout) {
					final LinearLayout layout = (LinearLayout) layoutObj;
					int count = layout.getChildCount();
					for (int j = 0; j < count; j++) {
						final Object frameObj = layout.getChildAt(j);
						if (frameObj instanceof FrameLayout) {
							final FrameLayout frame = (FrameLayout) frameObj;
							int frames = frame.getChildCount();
							for (int k = 0; k < frames; k++) {
								final Object tableObj = frame.getChildAt(k);
								if (tableObj instanceof TableLayout) {
									int rows = ((TableLayout) tableObj).getChildCount();
									for (int l = 0; l < rows; l++) {
										final Object rowObj = ((TableLayout) tableObj).getChildAt(l);
										if (rowObj instanceof TableRow) {
											final TableRow row = (TableRow) rowObj;
											int cells = row.getChildCount();
											for (int m = 0; m < cells; m++) {
												// Integer division drops the remainder, so a few
												// pixels may stay unused at the row's end.
												row.getChildAt(m).getLayoutParams().width = cellsWidth / this.columnCount;
											}									
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
