/*
 * Builds and drives one section as a table of media cells. setSection derives the image metric;
 * start then sets the title and either shows one placeholder row (a lone non-empty container) or
 * builds rows via TableRowFactory, registers with the MediaItemLoader and requests content for
 * each item. Load results arrive in onMediaItemLoaded, which can swap a container for its children
 * and rebuild the table. stop unregisters and removes only the placeholder row. With D-pad
 * navigation on, firstIndex and endIndex mark a window of columnCount items that navigateLeft and
 * navigateRight move through an animation.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TableRow;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.anim;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/** Custom view responsible for setting up and managing individual sections using table like layout. If Section contains
 * only a single MediaContainer, assume that it's all entries should be expanded into this section. 
 */
public class MediaItemSectionTable extends SectionTable implements MediaItemLoadListener {
	/**
	 * May stay null; loadImage then skips real images, though items without a resource name still
	 * get the default background.
	 */
	private ImageFetcher imageFetcher;

	/** Data for this section */
	protected Section section = null;

	/** Determined size requirements for images used in this section */
	Metric metric = null;

	/** Collection of TableRows holding View elements of individual media cells */
	private Vector<TableRowFactory.TableRowHolder> rowHolders = new Vector<TableRowFactory.TableRowHolder>();
	/**
	 * Handed to TableRowFactory when rows are built, so a listener set after the rows exist does
	 * not reach them.
	 */
	private SectionLayout.MediaItemSelectionListener selectionListener = null;

	/**
	 * Injected by the owning page; start and stop call it without a null check, so it must be set
	 * before either runs.
	 */
	private MediaItemLoader mediaItemLoader = null;
	/**
	 * True while the addEmptyRow placeholder is the table's content; stop clears the table only in
	 * that case, and populateTable resets it.
	 */
	private boolean emptyRowShown = false;

	/**
	 * Read only in start, so it has to be set before start to take effect.
	 */
	private boolean dpadNavigationEnabled = false;

	private ImageView navLeftButton = null;
	private ImageView navRightButton = null;

	/**
	 * Window into section.getItemList(): firstIndex inclusive, endIndex exclusive, as navigate
	 * copies items from firstIndex up to endIndex.
	 */
	int firstIndex = 0;
	int endIndex = 0;

	/**
	 * -1 means unset; the stored id is reapplied by populateTable to rows created later.
	 */
	private int navigateUpFocusId = -1;

	public MediaItemSectionTable(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		// Runs after the layout's children are inflated, so the navigation buttons can be looked
		// up here.
		super.onFinishInflate();

		// The view with this id must be an ImageButton, or the cast throws.
		navLeftButton = (ImageButton) findViewById(R.id.tableLayout_nav_left_button);
		navLeftButton.setOnClickListener(new MediaItemSectionFirstClickListener(this));

		navRightButton = (ImageButton) findViewById(R.id.tableLayout_nav_right_button);
		navRightButton.setOnClickListener(new MediaItemSectionSecondClickListener(this));
	}

	@Override
	public String toString() {
		if (section != null) {
			return "MediaItemSectionTable@section=" + section.getName();			
		}
		return "MediaItemSectionTable@section=INVALID";
	}

	/**
	 * The metric is derived once here from the section's composition and rules. Passing null fails
	 * at once, and start needs this called first.
	 */
	@Override
	public void setSection(Section section) {
		this.section = section;
		// columnCount is not set here; the caller sets it separately, as PageLayout does through
		// setNroOfColumns.
		metric = Face.getInstance().getMetric(getContext(),
				this.section.getLayoutComposition(),
				this.section.getRules());
	}

	@Override
	public final Section getSection() {
		return this.section;
	}
	
	public void setDpadNavigationEnabled(boolean enabled) {
		dpadNavigationEnabled = enabled;
	}

    public void setMediaItemLoader(MediaItemLoader loader) {
    	mediaItemLoader = loader;
    }

    @Override
    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener listener) {
        this.selectionListener = listener;        
    }

    @Override
    public void setMediaItemFocusListener(SectionLayout.MediaItemFocusListener listener) {
    }

    @Override
    public void start() {
    	// Without section data there is no name or metric to build from.
    	if (section == null) {
    		throw new IllegalStateException("set section data first!");
    	}
    	
    	String msg = "start() - " + this;

    	TextView sectionTitle = (TextView) findViewById(R.id.textView);
        sectionTitle.setText(section.getName());
        
        // Sections with an empty name go through hideTitle.
        if (section.getName().isEmpty()) {
        	hideTitle();
        }

        int nrOfColumns = this.columnCount;

        Vector<MediaItem> items = section.getItems();
        
        if (dpadNavigationEnabled) {
			// Paging turns on only when the section reports more entries than it holds; e.g.
			// getSize 20, 8 items and 4 columns start the window at 0..4 with both buttons shown.
			if (section.getSize() > items.size()) {
		    	firstIndex = 0;
		    	endIndex = nrOfColumns;
				navLeftButton.setVisibility(View.VISIBLE);
				navRightButton.setVisibility(View.VISIBLE);
				updateNavButtons();
			}
		}

		// A lone non-empty container gets only a placeholder row; it stays until a load callback
		// for a non-empty container rebuilds the table from its children.
		if (isSingleContainer(items)) {
			addEmptyRow(metric);
		} else {
			populateTable(items);
		}

        // Registered before the loads start so the callbacks for them reach this table.
        mediaItemLoader.addListener(this);
		loadContentForEachCell(items);
		applyDecoration(section);
    }

    /**
     * True only for exactly one item that is a MediaContainer with isEmpty2 false; one empty
     * container or two containers give false.
     */
    static boolean isSingleContainer(Vector<MediaItem> items) {
    	if (items.size() == 1) {
    		final MediaItem mediaItem = items.firstElement();
    		if (mediaItem instanceof MediaContainer) {
        		final MediaContainer container = (MediaContainer) mediaItem;
        		if (!container.isEmpty2()) {
        			return true;
        		}
        	}
    	}
    	return false;
    }

    /**
     * Builds rows only when none exist and items is non-empty; otherwise the table is left as is,
     * so clearTable must run first to rebuild.
     */
    final void populateTable(Vector<MediaItem> items) {
    	String msg = "populateTable() - " + this;

		if (rowHolders.size() == 0) {
	        if (items.size() > 0) {
	        	String rowsMsg = "... create rows now, items: " + items.size();
	        	section.getLayoutType();
	            rowHolders = TableRowFactory.createTableRows(getContext(), items, columnCount, selectionListener, metric);
	            for (TableRowFactory.TableRowHolder rowHolder : rowHolders) {
	                tableLayout.addView(rowHolder.row);
	            }
	            emptyRowShown = false;
	            
	            // Rows created after setNavigateUpFocusId was called get the stored id now.
	            if (navigateUpFocusId != -1) {
	            	setNavigateUpFocusId(navigateUpFocusId);
	            }
	        } else {
	            String noDataMsg = "... has no data: " + section.getName();
	        }		
		} else {
			String populatedMsg = "... already populated: " + section.getName();
		}
	}

	/**
	 * Playable items go to the loader when isLoadable allows it, with results returned through
	 * onMediaItemLoaded; other items get their image at once.
	 */
	final void loadContentForEachCell(Vector<MediaItem> items) {
    	String msg = "loadContentForEachCell() - " + this;

        for (MediaItem item : items) {
    		if (item.isPlayable()) {
    			if (mediaItemLoader.isLoadable(item)) {
    				mediaItemLoader.loadItem(item);
    			} else {
    				String queuedMsg = "... already in download queue: " + item.getId();
    			}
        	} else {
                loadImage(item);
        	}
        }		
	}

    private void loadImage(MediaItem item) {
        // metric.resource selects which of the item's resources fits this section; an empty name
        // falls back to the default background.
        String filename = item.getResource(metric.resource);
        if (filename.length() > 0) {
    		// Set actual image
            ImageView imageView = findItemView(item);
            if (imageFetcher != null && imageView != null) {
            	imageFetcher.loadImage(filename, imageView, metric.padding, metric.spacing);
            }
        } else {
            // Item has no preview image reference - use default image
            final ImageView imageView = findItemView(item);
            if (imageView != null) {
            	imageView.setImageResource(R.drawable.default_background);
            } else {
            	String warnMsg = "setDefaultBackgroundImage() - WARNING - can't find ImageView for: " + this + ", " + item;
            }
        }
	}

	/**
	 * Matches by object identity against the items the rows were built from, so a distinct but
	 * equal instance is not found; returns null when no cell holds the item.
	 */
	private ImageView findItemView(MediaItem mediaItem) {
        for (TableRowFactory.TableRowHolder rowHolder : rowHolders) {
            for (TableRowFactory.CellItemHolder cellHolder : rowHolder.cells) {
                if (cellHolder.item == mediaItem) {
                    return cellHolder.imageView;
                }
            }
        }
		return null;
	}

    @Override
    public void stop() {
        String msg = "stop() - " + this;

        // Unregister first so later loader callbacks skip this table; passing null to
        // removeCallbacksAndMessages drops every pending callback and message on handler.
        mediaItemLoader.removeListener(this);
        handler.removeCallbacksAndMessages(null);

        // Built rows are kept, so on a later start populateTable sees rowHolders non-empty and
        // leaves them in place.
        if (emptyRowShown) {
        	tableLayout.removeAllViews();
        	emptyRowShown = false;
        }
    }

    @Override
    public final void onMediaItemLoaded(MediaItemLoadListener requester, MediaItem item, boolean success) {
    	// The loader is shared by the page's tables, so results requested by another listener are
    	// ignored.
    	if (requester != this) {
    		return;
    	}

		if (section.indexOf(item) == -1) {
			return;
		}

		String msg = "onLoaded() - " + this + ", " + item;

    	// Matches by index rather than identity, and every section entry sharing that index is
    	// handled.
    	for (MediaItem itemInSection : section.getItemList()) {
        	if (itemInSection.getIndex() != item.getIndex()) {
        		continue;
        	}

    		if (item instanceof MediaContainer) {
    			MediaContainer container = (MediaContainer) item;
    			if (!container.isEmpty2()) {
	    			// The container's children replace the section items and the table is rebuilt
	    			// and reloaded; clearTable comes first because populateTable does nothing
	    			// while rows exist.
	    			section.replaceItems(container.getItems());
	        		int nrOfColumns = this.columnCount;
	    			Vector<MediaItem> items = section.getItems();
					clearTable();
					populateTable(items);
					loadContentForEachCell(items);
				} else {
					loadImage(item);
				}
    		} else {
                loadImage(item);
    		}
    		
    		// The cell is looked up by index in the current rows, and its primary text becomes the
    		// item id rendered through Html.fromHtml.
    		final TextView textView = findTextView(item.getIndex());
			if (textView != null) {
		        textView.setText(Html.fromHtml(item.getId()));
			} else {
			    String warnMsg = "updatePrimaryText() - WARNING - can't find TextView for: " + item;
		    }
    	}
    }

    /**
     * Empties the holder list and the view tree together, so populateTable's rows-exist check
     * matches what is shown.
     */
    final void clearTable() {
        rowHolders.clear();
        tableLayout.removeAllViews();
    }

    /**
     * Returns the primary text of the first cell whose item index equals index, or null.
     */
    private TextView findTextView(int index) {
        for (TableRowFactory.TableRowHolder rowHolder : rowHolders) {
            for (TableRowFactory.CellItemHolder cellHolder : rowHolder.cells) {
                if (cellHolder.item.getIndex() == index) {
                    return cellHolder.primaryText;
                }
            }
        }
		return null;
	}

	@Override
	public void setActive(boolean active) {
		// GONE rather than INVISIBLE, so isVisible turns false and PageLayout.start skips this
		// section.
		if (active) {
			setVisibility(View.VISIBLE);
		} else {
			setVisibility(View.GONE);
		}
    }

	@Override
	public final boolean isVisible() {
		return getVisibility() != View.GONE;
	}

	void addEmptyRow(Metric metric) {
    	final TableRow row = new TableRow(getContext());

        final Size itemSize = MediaItemViewFactory.measureItem(getContext(), metric);
        final Face face = Face.getInstance();
        final int nrOfColumns = this.columnCount;
        final int height = itemSize.height;
        // Spans the full width of all cells: e.g. 4 columns of 200 px with a 10 px spacer give 800
        // + 4*10*2 = 880 px, one item high.
        final int width = (itemSize.width * nrOfColumns) + (face.smallSpacerWidth * nrOfColumns * 2);

        final TableRow.LayoutParams params = new TableRow.LayoutParams(width, height);
        params.span = 1;
        params.setMargins(face.smallSpacerWidth, 0, face.smallSpacerWidth, face.smallSpacerWidth);

        final LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View emptyView = inflater.inflate(R.layout.tablerow_empty_view, null);
        row.addView(emptyView, params);

        this.tableLayout.addView(row);

        emptyRowShown = true;
	}

	@Override
	public void setImageFetcher(ImageFetcher imageFetcher) {
		this.imageFetcher = imageFetcher;
	}

	@Override
	public final void recycle() {
    }

	/** Moves the visible window of items one page to the left. */
	void navigateLeft() {
		final String msg = "navigateLeft() - " + columnCount + ", " + firstIndex + ", " + endIndex;

		// At the first page nothing happens; otherwise step back one page clamped at 0, e.g.
		// columns 4 and firstIndex 2 give window 0..4.
		if (firstIndex > 0) {
			firstIndex -= columnCount;
			if (firstIndex < 0) {
				firstIndex = 0;
			}
			endIndex = firstIndex + columnCount;
			navigate(R.anim.transition_out_from_left);
			updateNavButtons();
		}
	}

	/** Moves the visible window of items one page to the right, clamping the end to the section size. */
	void navigateRight() {
		final int sectionSize = section.getItemList().size();
		final String msg = "navigateRight() - " + columnCount + ", " + firstIndex + ", " + endIndex + ", max: " + sectionSize;

		// A full further page moves both bounds by columnCount; otherwise endIndex is clamped to
		// the list size. E.g. size 10, columns 4: 0..4 becomes 4..8, then 8..10, where the right
		// button is disabled.
		if (endIndex + columnCount < sectionSize) {
			firstIndex += columnCount;
			endIndex += columnCount;
			navigate(R.anim.transition_out_from_right);
			updateNavButtons();
		} else {
			firstIndex += columnCount;
			endIndex = sectionSize;
			navigate(R.anim.transition_out_from_right);
			updateNavButtons();
		}
	}

	/**
	 * Copies the window's items from getItemList and starts the out animation, whose listener
	 * receives those items; endIndex must not exceed the list size, since get throws past the end.
	 */
	private void navigate(int animationId) {
		final String msg = "navigate() - " + columnCount + ", " + firstIndex + ", " + endIndex;

		final Vector<MediaItem> existingItems = section.getItemList();
		final Vector<MediaItem> transitionItems = new Vector<MediaItem>();

        for (int i = firstIndex; i < endIndex; i++) {
        	transitionItems.add(existingItems.get(i));
        }
        
        for (MediaItem item : existingItems) {
        	String line = "... " + item;
        }

        for (MediaItem item : transitionItems) {
        	String line = "... " + item;
        }

      	// Cancels any running transition before the new one starts.
      	tableLayout.clearAnimation();
	    final Animation animation = AnimationUtils.loadAnimation(getContext(), animationId);
	    animation.setAnimationListener(new MediaItemSectionAnimationListener(this, transitionItems));
	    tableLayout.startAnimation(animation);     
	}

	final void updateNavButtons() {
		final String msg = "updateNavButtons() - " + firstIndex + ", " + endIndex;

		// Left is disabled exactly at the start, right exactly when endIndex reaches the item list
		// size.
		if (firstIndex == 0) {
			navLeftButton.setEnabled(false);
		} else {
			navLeftButton.setEnabled(true);
		}
		
		final int sectionSize = section.getItemList().size();
		if (endIndex == sectionSize) {
			navRightButton.setEnabled(false);
		} else {
			navRightButton.setEnabled(true);
		}
	}

	public void setNavigateUpFocusId(int navigateUpFocusId) {
		this.navigateUpFocusId = navigateUpFocusId;

    	// Without rows only the stored id and buttons are updated; populateTable applies it to the
    	// first row later.
    	if (rowHolders.size() > 0) {
	        final TableRow firstRow = rowHolders.firstElement().row;
	
	        for (int i = 0; i < firstRow.getChildCount(); i++) {
	        	firstRow.getChildAt(i).setNextFocusUpId(navigateUpFocusId);
	        }
    	}

    	navLeftButton.setNextFocusUpId(navigateUpFocusId);
    	navRightButton.setNextFocusUpId(navigateUpFocusId);    	
	}
}
