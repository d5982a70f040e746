/*
 * Shows a section as an embedded web page. The constructor builds and configures a WebView, and
 * onFinishInflate places it in the inflated container. setSection sizes the layout from the
 * section's numbers and sets the decoration and title. start loads the link of a section that has
 * exactly one item. A WebViewUrlClient keeps that url in this view and sends other links to a
 * separate activity; recycle detaches and destroys the WebView.
 */
package fi.eldelin.fuugo.library.ui.sections;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.FixedWebView;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

public class WebViewSectionLayout extends LinearLayout implements SectionLayout {

	private WebView webView;
	private WebViewUrlClient webClient;

	private TextView titleView;
	private FrameLayout container;
	private Section section = null;

	private boolean supportsDecorations = false;

	Activity activity;

	public WebViewSectionLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		// The context must be an Activity, since the cast throws otherwise; the url client uses it
		// to start other pages.
		this.activity = (Activity) context;
		this.webClient = new WebViewUrlClient(this);
		// The WebView is created before inflation finishes so that onFinishInflate can insert it
		// into the container.
		this.webView = new FixedWebView(context.getApplicationContext());
		this.webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		final TypedArray sectionLayoutAttr = context.obtainStyledAttributes(attrs, R.styleable.SectionLayout);
		// Decorations stay off when the attribute is absent; the TypedArray is recycled straight
		// after it is read.
		this.supportsDecorations = sectionLayoutAttr.getBoolean(R.styleable.SectionLayout_supportsDecorations, false);
		sectionLayoutAttr.recycle();

		this.webView.setWebViewClient(this.webClient); // links other than the current url open in SimpleWebViewActivity
		this.webView.getSettings().setJavaScriptEnabled(true);
		// A wide viewport with overview mode zooms the page out until its width fits the view.
		this.webView.getSettings().setUseWideViewPort(true);
		this.webView.getSettings().setLoadWithOverviewMode(true);

		this.webView.getSettings().setBuiltInZoomControls(false);
		this.webView.getSettings().setSupportZoom(false);

		this.webView.setVerticalScrollBarEnabled(false);
		this.webView.setHorizontalScrollBarEnabled(false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.titleView = (TextView) this.findViewById(R.id.textView);
		this.container = (FrameLayout) this.findViewById(R.id.webview_container);
		// Any children declared in XML are removed, so the WebView is the container's only child.
		this.container.removeAllViews();
		this.container.addView(this.webView);
	}

	@Override
	public String toString() {
		return "WebViewSectionLayout@section="+this.section;
	}

	@Override
	public void setSection(final Section sectionData) {
		this.section = sectionData;

		// sectionData must be non-null, because it is dereferenced here. Example: a screen width
		// of 1080 with id 16 and index 9 gives ceil(1080 / 16 * 9) = ceil(607.5) = 608. If either
		// value is not positive, the current size is kept.
		if (section.getSectionId() > 0 && section.getSectionIndex() > 0) {
			final int height = (int) Math.ceil((double) Face.getInstance().screenWidth / (double) (section.getSectionId()) * (double) (section.getSectionIndex()));
			final String debugMessage = "updateSize() - " + height;
			this.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, height));
			this.webView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, height));
		}

		// The flag is used as a drawable resource id for a foreground overlay. The overlay is
		// applied only when the styled attribute allows decorations and the container exists after
		// inflation.
		if (supportsDecorations && this.section != null && this.section.isFlagSet()) {
			final String debugMessage = "initDecoration() - " + this.section.getFlag() +", "+this;
			if (container != null) {
				container.setForeground(getResources().getDrawable(this.section.getFlag()));
			}
		}

		// titleView is null before onFinishInflate, so a section set earlier leaves the title text
		// unset.
		if (this.section != null && this.titleView != null) {
			this.titleView.setText(this.section.getName());
		}
	}

	@Override
	public void setMediaItemSelectionListener(MediaItemSelectionListener mediaItemListener) {}

	@Override
	public void setMediaItemFocusListener(MediaItemFocusListener mediaItemFocusListener) {}

	@Override
	public void setImageFetcher(ImageFetcher imf) {}

	@Override
	public final Section getSection() {
		return this.section;
	}

	@Override
	public final void hideTitle() {
		if (this.titleView != null) {
			this.titleView.setVisibility(GONE);
		}
	}

	@Override
	public void setActive(final boolean isActive) {
		// GONE rather than INVISIBLE, so an inactive section takes no space; isVisible reads the
		// same state.
		if (isActive) {
			this.setVisibility(VISIBLE);
		}
		else {
			this.setVisibility(GONE);
		}
	}


	@Override
	public final void stop() {
		// no-op
	}

	@Override
	public final void start() {
		// setSection must be called before start.
		if (this.section == null) {
			throw new IllegalStateException("set section data first!");
		}
		final String debugMessage = "start() - " + this;
		
		final Vector<MediaItem> items = section.getItemList();
		// Only a section with exactly one item loads a page; empty or larger sections leave the
		// WebView unloaded.
		if (items.size()==1) {

			// auto load only one item
			final String url = items.firstElement().getProperty(MediaItem.Property.LINK);
			// tells the webclient about our current url, so that
			// loading it stays in this WebView
			webClient.setCurrentUrl(url);
			this.webView.loadUrl(url);
		}
	}


	@Override
	public final boolean isVisible() {
		return this.getVisibility() != GONE;
	}

	
	@Override
	public final void recycle() {
		// Needs the container from onFinishInflate; afterwards the WebView reference is null.
		this.container.removeView(webView);
		this.webView.destroy();
		this.webView = null;
	}
}
