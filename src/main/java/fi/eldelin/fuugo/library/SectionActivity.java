/*
 * Shows one library section as a single page in a ViewPager, with the page contents supplied by a
 * resolver. The activity reads a DataAddress from its launching intent in onReadyVisible, stores
 * it in a static field and refreshes the pager adapter, which offers a page only while that field
 * is set. That page, a MediaItemFragment, builds a DataAddressResolver over the app's pages and
 * sizes its grid from the section's layout metric. When the fragment starts, it asks the resolver
 * for content and fills the grid from the resolver callbacks. ArticleFragment separately renders
 * one Article's text fields and image.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.utils.anim.DepthPageTransformer;

import java.util.Locale;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import fi.eldelin.fuugo.library.utils.Article;
import android.widget.GridView;
import fi.eldelin.fuugo.library.ui.adapters.MediaItemAdapter;
import fi.eldelin.fuugo.library.ui.face.Face;
import fi.eldelin.fuugo.library.ui.face.Metric;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver.EventListener;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.MediaType;
import java.util.Vector;

@SuppressLint("Registered")
public class SectionActivity extends BaseActivity {

    /**
     * Shared by the activity and SectionPagerAdapter and, being static, by every instance of this
     * activity. It stays null until onReadyVisible runs, so until then the pager has no pages.
     */
    static DataAddress dataAddress;

    private SectionPagerAdapter pagerAdapter;
    private ViewPager pager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkDataAddress();
        setContentView(R.layout.activity_section);

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new SectionPagerAdapter(this.getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        pager.setPageTransformer(true, new DepthPageTransformer());

        // For example, a header extra of "News" gives the title "SECTION/News", and a missing
        // extra leaves just "SECTION/".
        String s = "Section".toUpperCase(Locale.getDefault()) + "/";
        String headerText = getIntent().getStringExtra("fi.eldelin.fuugo.library.extras.id.header.text");
        if (headerText != null)
            s += headerText;
        setActionBarTitle(s);

        // The address is loaded here only when isAuthorized() holds; otherwise the pager stays
        // empty until onReadyVisible runs.
        if (isAuthorized())
            onReadyVisible();
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();
        // The intent must carry extras, because getExtras() is dereferenced without a check.
        dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
        // Needed so getCount moves from 0 to 1 and the pager creates the MediaItemFragment for the
        // new address.
        pagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isAuthorized())
            super.onReadyPostponed();
    }

    @Override
    protected final void onReadyPostponed() {
        super.onReadyPostponed();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

/* Pager: the section of the address */

static final class SectionPagerAdapter extends FragmentStatePagerAdapter {

    SectionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // The pager has either one page or none, never more.
        return dataAddress != null ? 1 : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored, so the single page always gets the current static address.
        return MediaItemFragment.newInstance(dataAddress);
    }
}

/* Article Fragment */

public static class ArticleFragment extends Fragment {

    private Article article;

    /**
     * The article is kept only in a field, not in fragment arguments, so after the system
     * recreates the fragment it comes back only through onSaveInstanceState.
     */
    static SectionActivity.ArticleFragment newInstance(Article article) {
        SectionActivity.ArticleFragment fragment = new SectionActivity.ArticleFragment();
        fragment.article = article;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("article", article);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The article is restored only when the field is empty, which is the case for a fragment
        // recreated by the system rather than built by newInstance.
        if (savedInstanceState != null   &&
                savedInstanceState.containsKey("article")  &&
                article == null) {
            article = savedInstanceState.getParcelable("article");
        }

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_article, container, false);

        TextView heading    = (TextView)  root.findViewById(R.id.article_heading);
        TextView subheading1 = (TextView) root.findViewById(R.id.article_subheading1);
        TextView subheading2 = (TextView) root.findViewById(R.id.article_subheading2);
        TextView subheading3 = (TextView) root.findViewById(R.id.article_subheading3);
        TextView body   = (TextView)  root.findViewById(R.id.article_body);
        ImageView image = (ImageView) root.findViewById(R.id.article_image);

        // From here the article must be non-null; a recreated fragment without saved state would
        // fail at this point.
        heading.setText(article.getHeading());
        subheading1.setText(article.getSubheading1());
        subheading2.setText(article.getSubheading2());
        subheading3.setText(article.getSubheading3());
        body.setText(article.getBody());

        ((SectionActivity) getActivity()).getImageFetcher().loadImage(article.getImageUrl(), image);

        return root;
    }
}

/* Content Fragment */

public static class MediaItemFragment extends Fragment implements DataAddressResolver.EventListener {

    DataAddress dataAddress;

    private GridView gridView;
    private DataAddressResolver resolver;
    private MediaItemAdapter adapter;


    /**
     * As with ArticleFragment, the address lives in a field and is carried across recreation only
     * by the saved-state bundle.
     */
    static SectionActivity.MediaItemFragment newInstance(DataAddress dataAddress) {
        SectionActivity.MediaItemFragment fragment = new SectionActivity.MediaItemFragment();
        fragment.dataAddress = dataAddress;
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("address", dataAddress);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new resolver is built on every view creation and reports back to this fragment through
        // the EventListener callbacks.
        resolver = new DataAddressResolver();
        resolver.setEventListener(this);
        try {
            Vector<Page> pages = ((SectionActivity) getActivity()).getApp().getPages();
            resolver.setPages(pages);
        } catch (ContentSource.ContentSourceException e) {
            // The failure is only printed, and the resolver carries on without pages.
            e.printStackTrace();
        }

        // Restoring the address before findSection below matters, because a recreated fragment has
        // no address otherwise.
        if (savedInstanceState != null   &&
                savedInstanceState.containsKey("address") &&
                dataAddress == null) {
            dataAddress = savedInstanceState.getParcelable("address");
            String s = "... address restored: " + dataAddress;
        }

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_section, container, false);

        gridView = (GridView) root.findViewById(R.id.section_grid);
        adapter = new MediaItemAdapter(getActivity());
        gridView.setAdapter(adapter);

        View emptyStateView = root.findViewById(R.id.empty_view);
        gridView.setEmptyView(emptyStateView);

        // The section's layout composition chooses the metric, and that metric sets both the
        // grid's column count and what the adapter uses for its cells.
        Section section = resolver.findSection(dataAddress);
        Metric metric = Face.getInstance().getMetric(getActivity(), section.getLayoutComposition());
        gridView.setNumColumns(metric.columns);
        gridView.setColumnWidth(metric.padding);
        adapter.setMetric(metric);

        adapter.setImageFetcher(((SectionActivity) getActivity()).getImageFetcher());

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter starts loading before the resolver is asked for content, so it is ready when
        // onItemReady or onSectionReady delivers items.
        adapter.startLoading();
        resolver.resolveContent(dataAddress);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Both loaders stop together, mirroring onStart, so no callbacks fill the grid while the
        // fragment is stopped.
        adapter.stopLoading();
        resolver.stopLoading();
    }


    /* Resolver Callbacks */

    @Override
    public final void onItemNeedsLoad(MediaItem item) {
    }

    @Override
    public final void onError(String e) {
    }

    /**
     * Drill-down results fill the grid only when the item is a MediaContainer; any other item
     * leaves the grid unchanged.
     */
    @Override
    public final void onItemReady(MediaItem item) {
        String s = "onDataAvailable() - " + item;
        // drill down / hierarchical browsing
        if (item instanceof MediaContainer) {
            MediaContainer container = (MediaContainer) item;
            adapter.setItems(container.getItems());
            bindItemClicks(container.getItems());
        }
    }

    @Override
    public final void onSectionReady(MediaItemSection section) {
        String s = "onDataAvailable() - " + section;

        // the main view
        MediaItem.MediaType contentType = section.getContentType();
        // SEARCH sections show their whole item list with FragmentItemClickListener, while every
        // other content type shows only the playable items with the no-op listener.
        if (contentType == MediaItem.MediaType.SEARCH) {
            adapter.setItems(section.getItemList());
            Vector<MediaItem> items = section.getItemList();
            gridView.setOnItemClickListener(new FragmentItemClickListener(this, items));
        }
        else {
            adapter.setItems(section.getPlayableItems());
            bindItemClicks(section.getPlayableItems());
        }
    }

    /**
     * Replaces any earlier click listener, so the listener always matches the list most recently
     * shown.
     */
    private void bindItemClicks(final Vector<MediaItem> items) {
        gridView.setOnItemClickListener(new FragmentNoOpItemClickListener(this, items));
    }

}
}
