/*
 * Shows the detail page for one media item: its poster, duration, release year and description,
 * with a watch button and sharing buttons. onCreate builds the views and the action bar title.
 * When the user is authorized, onReadyVisible creates a DataAddressResolver loaded with the
 * application's pages, and onReadyPostponed, run from each onStart, asks it to resolve the data
 * address passed in the intent. The resolver answers through the EventListener callbacks:
 * onItemReady keeps the item and fills the views, and the watch and share handlers ignore taps
 * until that item is set. onStop halts any loading still running.
 */
package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver;
import fi.eldelin.fuugo.library.ui.tools.DataAddressResolver.EventListener;
import fi.eldelin.fuugo.library.ui.tools.ShareableTextComposer;
import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.contentsource.ContentSource.ContentSourceException;
import fi.eldelin.fuugo.template.api.homescreen.MediaItemSection;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.template.api.player.PlayerType;
import fi.eldelin.fuugo.utils.Error;
import fi.eldelin.fuugo.utils.TextHelper;

import java.util.Locale;

@SuppressLint("Registered")
public class MovieActivity extends CastPlayerActivity implements EventListener
{
	private TextView title;
	ImageView poster;
	private TextView duration;
	private TextView year;
	private TextView price;
	private TextView description;

	private MediaItem mediaItem;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		checkDataAddress();

		setContentView(R.layout.activity_movie);

		title = (TextView) findViewById(R.id.movie_title);
		poster = (ImageView) findViewById(R.id.movie_poster);
		duration = (TextView) findViewById(R.id.movie_duration);
		year = (TextView) findViewById(R.id.movie_year);
		price = (TextView) findViewById(R.id.movie_price);
		description = (TextView) findViewById(R.id.movie_description);

		// addOnGlobalLayoutListener throws IllegalStateException on an observer that is no longer
		// alive, so the listener is only registered after this check.
		final ViewTreeObserver ob = poster.getViewTreeObserver();
		if (ob.isAlive())
		{
			ob.addOnGlobalLayoutListener(new MovieActivityLayoutListener(this));
		}

		// The three sharing buttons are made visible only when the application reports this flag;
		// otherwise they keep the visibility set in the layout.
		if (((BaseApplication) getApplication()).isFlagR())
		{
			findViewById(R.id.button_twitter).setVisibility(View.VISIBLE);
			findViewById(R.id.button_facebook).setVisibility(View.VISIBLE);
			findViewById(R.id.button_share_chooser).setVisibility(View.VISIBLE);
		}

		ActionBar actionBar = getSupportActionBar();

		actionBar.setDisplayShowTitleEnabled(true);
		// The genre label is upper-cased in the default locale and the header extra is appended,
		// so a label "Movies" and an extra "Drama" give "MOVIES/Drama"; without the extra the
		// title ends in a bare "/".
		String movieTitle = getResources().getString(R.string.genre_movies).toUpperCase(Locale.getDefault()) + "/";
		final String titleString = getIntent().getStringExtra("fi.eldelin.fuugo.library.extras.id.header.text");
		if (titleString != null)
		{
			movieTitle += titleString;
		}

		setActionBarTitle(movieTitle);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayUseLogoEnabled(false);

		// onCreate runs before onStart, so when authorized the resolver exists before
		// onReadyPostponed asks it to resolve content.
		if (isAuthorized())
		{
			onReadyVisible();
		}

		markUiReady();

		setupMiniController();
	}

	@Override
	protected final void onReadyVisible()
	{
		super.onReadyVisible();
		// A new resolver is built on each call. If loading the pages fails, a fatal error with
		// code 3025 is shown and the resolver stays without pages.
		resolver = new DataAddressResolver();
		resolver.setEventListener(this);
		try
		{
			resolver.setPages(((BaseApplication) getApplication()).getPages());
		}
		catch (final ContentSourceException e1)
		{
			e1.printStackTrace();
			showFatalError(new Error(getResources().getString(R.string.failed_to_load_data), 3025));
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();

		if (isAuthorized())
		{
			onReadyPostponed();
		}
	}

	@Override
	protected final void onReadyPostponed()
	{
		super.onReadyPostponed();
		try
		{
			// A missing extras bundle, or a resolver that was never created because the user was
			// not authorized, throws here; the catch below only prints the stack trace, so the
			// page stays empty.
			final DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
			resolver.resolveContent(dataAddress);
		}
		catch (final Exception e)
		{
			final String log = "resolveContent() -  WARNING - unable to resolve content: " + getIntent() + ", " + getIntent().getExtras();
			e.printStackTrace();
		}
	}

	public void onWatchNowButtonClick(View view)
	{
		final DataAddress dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
		// Taps that come before onItemReady has stored an item do nothing.
		if (mediaItem != null)
		{
			final PlayerType playerType = mediaItem.getPlayerType();
			// Prirono and MediaPlayer types get their own player contexts, and every other type
			// uses the YouTube one. All three share the same flags.
			final PlayerConfig config =
					playerType == PlayerType.PRIRONO_MEDIA_PLAYER
							? new PlayerConfig.Builder("fi.eldelin.fuugo.library.player.context.octo.hls.vod").disableAutoPlay().disableShowControls().enableLive().build()
							: playerType == PlayerType.MEDIA_PLAYER
									? new PlayerConfig.Builder("fi.eldelin.fuugo.library.player.context.media.player.vod").disableAutoPlay().disableShowControls().enableLive()
											.build()
									: new PlayerConfig.Builder("fi.eldelin.fuugo.library.player.context.youtube.vod").disableAutoPlay().disableShowControls().enableLive().build();
			openPlayer(config, dataAddress);
		}
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// The resolver is still null when onReadyVisible never ran.
		if (resolver != null)
		{
			resolver.stopLoading();
		}
	}

	@Override
	public final void onItemNeedsLoad(final MediaItem mediaItem)
	{
		// Do nothing for now
	}

	private DataAddressResolver resolver = null;

	@Override
	public final void onError(final String errorText)
	{
	}

	@Override
	public final void onItemReady(final MediaItem mediaItem)
	{
		this.mediaItem = mediaItem;

		final String url = this.mediaItem.getResource(Resource.POSTER_LARGE);
		// An empty poster URL falls back to the bundled default background.
		if (url.length() > 0)
		{
			final String log = "setPoster() - " + url;
			getImageFetcher().loadImage(url, poster);
		}
		else
		{
			poster.setImageResource(R.drawable.default_background);
		}
		title.setText(this.mediaItem.getId());
		price.setText(this.mediaItem.getName());
		final String lengthTemplate = getResources().getString(R.string.info_length);
		String timeLength = this.mediaItem.getProperty(Property.DURATION);
		// The duration property is read as seconds: "5400" becomes 5,400,000 ms before formatting.
		// Text that is not a whole number is kept as it is and put into the template unchanged.
		// The int multiplication wraps for values above 2,147,483 seconds.
		try
		{
			timeLength = TextHelper.formatMillis(Integer.valueOf(timeLength) * 1000);
		}
		catch (final NumberFormatException e)
		{
			// Do nothing
		}
		final String length = String.format(lengthTemplate, timeLength);
		duration.setText(length);
		// The year line is the resource prefix, one space, then the first-release property.
		final String yearString = getResources().getString(R.string.message_year) + " " + this.mediaItem.getProperty(Property.FIRST_RELEASED);
		year.setText(yearString);
		description.setText(this.mediaItem.getProperty(Property.DESCRIPTION));

	}

	@Override
	public final void onSectionReady(final MediaItemSection mediaItemSection)
	{
		// Do nothing here
	}

	/**
	 * All three sharing handlers use the same default subject. Twitter gets the composed share
	 * text, Facebook the share URL, and the chooser the share message.
	 */
	public void onTwitterClick(View view)
	{
		if (mediaItem != null)
		{
			String title = getResources().getString(R.string.sharing_default_subject);
			shareOnTwitter(title, ShareableTextComposer.getShareText(this, mediaItem));
		}
	}

	public void onFacebookClick(View view)
	{
		if (mediaItem != null)
		{
			String title = getResources().getString(R.string.sharing_default_subject);
			shareOnFacebook(title, ShareableTextComposer.getShareUrl(this, mediaItem));
		}
	}

	public void onChooserClick(View view)
	{
		if (mediaItem != null)
		{
			String title = getResources().getString(R.string.sharing_default_subject);
			shareText(title, ShareableTextComposer.getShareMessage(this, mediaItem));
		}
	}
}
