/*
 * Shows a section's items in a horizontal Gallery through a MediaItemAdapter, which reports
 * finished loads back to this view. setSection sets the adapter's mask and metric, the optional
 * flag foreground, the content height and the title. start gives the adapter the items, optionally
 * centres the selection and starts loading; stop stops loading. onFinishInflate must run before
 * any method that uses the gallery, since the gallery is only looked up there.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.styleable;
import fi.eldelin.fuugo.library.ui.MediaItemViewFactory;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.LoadMoreListener;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.homescreen.Section.LayoutCompositionId;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

/**
 * Holds Gallery of media item views.
 */
public class GallerySectionLayout extends LinearLayout implements
		SectionLayout, MediaItemLoadListener {

	/**
	 * The adapter is created here, before inflation finishes, so onFinishInflate can attach it.
	 * This view is set as the adapter's external listener, which matches the listener == this
	 * check in onMediaItemLoaded.
	 */
	public GallerySectionLayout(final Context context,
			final AttributeSet attrs) {
		super(context, attrs);
		this.adapter = new MediaItemAdapter(context);
		this.adapter.setBackgroundResource(R.drawable.selector_media_item_gallery);
		this.adapter.setExternalListener(this);

		// supportsDecorations comes from the SectionLayout styleable and is false when the
		// attribute is absent. The typed array is recycled once it has been read.
		final TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.SectionLayout);
		this.supportsDecorations = typedArray.getBoolean(
				R.styleable.SectionLayout_supportsDecorations, false);
		typedArray.recycle();
	}

	public final void updateItems() {
		this.adapter.setItems(this.section.getItemList());
	}

	@Override
	public String toString() {
		return "GallerySectionLayout" + "@" + "Section=" + this.section;
	}

	@Override
	public void setImageFetcher(final ImageFetcher imageFetcher) {
		this.adapter.setImageFetcher(imageFetcher);
	}

	@Override
	public final void recycle() {
	}

	public void setUnselectedAlpha(final float unselectedAlpha) {
		this.gallery.setUnselectedAlpha(unselectedAlpha);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.gallery = (Gallery) this.findViewById(R.id.section_gallery);
		final View emptyView = this.findViewById(R.id.gallery_empty_view);
		this.gallery.setEmptyView(emptyView);
		this.gallery.setAdapter(this.adapter);
		this.gallery.setSpacing(Face.getInstance().mediaItemHorizontalSpacerWidth * 2);
	}

	@Override
	public void setSection(final Section section) {
		this.section = section;

		// A null section is accepted, since each step below checks for it.
		if ((this.section != null) && (this.section.getMask() != null)) {
			this.adapter.setMask(this.section.getMask());
		}

		// The flag drawable becomes the content root's foreground only for layouts declared with
		// supportsDecorations.
		if (this.supportsDecorations && (this.section != null)
				&& (this.section.isFlagSet())) {
			final FrameLayout contentRoot = (FrameLayout) this
					.findViewById(R.id.section_gallery_content_root);
			final Drawable foreground = this.getResources().getDrawable(
					this.section.getFlag());
			contentRoot.setForeground(foreground);
		}

		if (this.section != null) {
			final Context context = this.getContext();
			final Face face = Face.getInstance();
			final Section.LayoutCompositionId layoutComposition = this.section
					.getLayoutComposition();

			// The metric is looked up by the section's composition and rules. The content root's
			// height is then set on its existing layout params to the height of one measured item.
			final Metric metric = face.getMetric(context, layoutComposition,
					this.section.getRules());
			this.adapter.setMetric(metric);

			final Size size = MediaItemViewFactory.measureItem(context, metric);
			final View contentRoot = this
					.findViewById(R.id.section_gallery_content_root);
			final ViewGroup.LayoutParams layoutParams = contentRoot.getLayoutParams();
			layoutParams.height = size.height;
		}

		if (this.section != null) {
			final TextView textView = (TextView) this
					.findViewById(R.id.textView);
			if (textView != null) {
				final String name = this.section.getName();
				// A title that is already hidden, for example by hideTitle, stays hidden, so a
				// hideTitle call before setSection still holds. An empty name also hides the
				// title.
				if (name.isEmpty() || (textView.getVisibility() == View.GONE)) {
					textView.setVisibility(View.GONE);
				} else {
					textView.setText(name);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
	}

	@Override
	public final void hideTitle() {
		final TextView textView = (TextView) this.findViewById(R.id.textView);
		if (textView != null) {
			textView.setVisibility(View.GONE);
		}
	}

	@Override
	public final Section getSection() {
		return this.section;
	}

	@Override
	public void setMediaItemSelectionListener(
			final SectionLayout.MediaItemSelectionListener mediaItemSelectionListener) {
		// Each call replaces the previous click listener with a new wrapper around this layout and
		// the given listener.
		this.gallery.setOnItemClickListener(new GalleryItemClickListener(this,
				mediaItemSelectionListener));
	}

	@Override
	public void setMediaItemFocusListener(
			final SectionLayout.MediaItemFocusListener mediaItemFocusListener) {
		this.gallery.setOnItemSelectedListener(new GalleryItemFocusListener(this,
				mediaItemFocusListener));
	}

	public void setLoadMoreListener(final LoadMoreListener loadMoreListener) {
		this.loadMoreListener = loadMoreListener;
	}

	@Override
	public final void start() {
		if (this.section != null) {
			final Vector<MediaItem> items = this.section.getItemList();
			// Items are handed to the adapter on every start, and the selection is centred before
			// loading begins.
			this.adapter.setItems(items);
			this.centerFocus();
			this.adapter.startLoading();
		}
	}

	/**
	 * With fewer items than metric columns, the middle item is selected; otherwise the middle
	 * column is. For example, with 5 columns, 3 items select index 1 and 8 items select index 2.
	 */
	private void centerFocus() {
		if (this.focusToCenter && (this.section != null)) {
			final Context context = this.getContext();
			final Face face = Face.getInstance();
			final Section.LayoutCompositionId layoutComposition = this.section
					.getLayoutComposition();
			final Metric metric = face.getMetric(context,
					layoutComposition, this.section.getRules());
			final int columns = metric.columns;
			final int size = this.section.getSize();

			if (this.section.getSize() < columns) {
				this.gallery.setSelection((size / 2));
			} else {
				this.gallery.setSelection((columns / 2));
			}
		}
	}

	@Override
	public final void stop() {
		this.adapter.stopLoading();
	}

	/*
	 * MediaItemLoadListener:
	 */
	@Override
	public final void onMediaItemLoaded(final MediaItemLoadListener listener,
			final MediaItem item, final boolean isSuccess) {
		// The loader passes each listener itself as the sender. A non-empty container that is still
		// in this section replaces the section's items. Any other loaded item with the index of one
		// in the section just refreshes the adapter.
		if (listener == this) {
			boolean ok = false;
			if (item instanceof MediaContainer) {
				final MediaContainer container = (MediaContainer) item;
				if (!container.isEmpty2()
						&& (this.section.indexOf(container) != -1)) {
					this.section.replaceItems(container.getItems());
					this.adapter.setItems(container.getItems());
					ok = true;

					if (this.focusToCenter) {
						this.centerFocus();
					}
				}
			}

			if (!ok) {
				for (final MediaItem i : this.section.getItemList()) {
					// Items are matched by getIndex rather than by identity, and one match is
					// enough to refresh the whole adapter.
					if (i.getIndex() == item.getIndex()) {
						this.adapter.notifyDataSetChanged();
						break;
					}
				}
			}
		}
	}

	public void setFocusToCenter(final boolean focusToCenter) {
		this.focusToCenter = focusToCenter;
	}

	public void setFocusToItem(final MediaItem item) {
		if (this.section != null) {
			// An item not in the section gives -1, which setFocusToIndex ignores.
			final int index = this.section.indexOf(item);
			this.setFocusToIndex(index);
		}
	}

	public void setFocusToIndex(final int index) {
		if (index >= 0) {
			// The selection moves without animation.
			this.gallery.setSelection(index, false);
		}
	}

	@Override
	public void setActive(final boolean isActive) {
		if (isActive) {
			this.setVisibility(View.VISIBLE);
		} else {
			this.setVisibility(View.GONE);
		}
	}

	@Override
	public final boolean isVisible() {
		return (this.getVisibility() != View.GONE);
	}

	/**
	 * Forwards gallery spinner setting to Gallery.setCallbackDuringFling
	 * method.
	 * 
	 * @param shouldCallback
	 */
	public void setCallbackDuringFling(final boolean shouldCallback) {
		this.gallery.setCallbackDuringFling(shouldCallback);
	}

	public final MediaItem getSelectedItem() {
		return (MediaItem) this.gallery.getSelectedItem();
	}

	public final void reloadVideosIfNeeded() {
		// The only effect here is switching the adapter's loader off.
		this.adapter.setUseLoader(false);
	}

	/*
	 * Implementation:
	 */
	private Gallery gallery = null;
	private MediaItemAdapter adapter = null;
	Section section = null;
	private boolean focusToCenter = false;
	LoadMoreListener loadMoreListener = null;
	private boolean supportsDecorations = false;
}
