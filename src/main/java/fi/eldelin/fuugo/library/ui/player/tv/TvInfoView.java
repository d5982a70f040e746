/*
 * Shows a header, sub header and image for the current media item, and setImageFetcher must be
 * called before loadData. A live container is filled by loadLiveInfo at once, or, when it is empty
 * and loadable, after a load reaches onMediaItemLoaded; other items get their id and wide
 * thumbnail. refresh repeats loadData for the last item, and onMeasure widens the image to the
 * ratio from setBitmapAspectRatio.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.injection.MediaItemLoaderFactory;
import fi.eldelin.fuugo.library.ui.epg.EpgHelper;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoadListener;
import fi.eldelin.fuugo.template.api.loader.MediaItemLoader;
import fi.eldelin.fuugo.template.api.mediaitem.LiveContainer;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Resource;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.Vector;

public class TvInfoView extends LinearLayout implements MediaItemLoadListener
{
  private TextView headerView;
  private TextView subHeaderView;
  private ImageView imageView;
  
  private Size bitmapSize;
  
  private ImageFetcher imageFetcher;
  
  private MediaItem mediaItem;
  
  private MediaItemLoader loader = MediaItemLoaderFactory.create();
  
  public TvInfoView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  @Override
  protected void onFinishInflate()
  {
    super.onFinishInflate();
    
    headerView = (TextView) findViewById(R.id.video_info_header);
    subHeaderView = (TextView) findViewById(R.id.video_info_sub_header_1);
    imageView = (ImageView) findViewById(R.id.video_info_image);
  }
  
  public final void setImageFetcher(ImageFetcher fetcher)
  {
    imageFetcher = fetcher;
  }

  public final void loadData(MediaItem item)
  {
    mediaItem = item;
    if ( item instanceof LiveContainer )
    {
      LiveContainer container = ((LiveContainer) item);
      
      // The container stays marked expanded while it is checked and loaded; loadLiveInfo sets it
      // back to false.
      container.setExpanded(true);
      if ( container.isEmpty2() )
      {
        // tunnistetaan jos tuote kaipaa täydennystä
        if ( loader.isLoadable(container) )
        {
          // The listener is added before loadItem so the callback reaches this view even if it
          // fires during the call. An empty container that cannot be loaded leaves the views
          // unchanged.
          loader.addListener(this);
          loader.loadItem(container);
        }
      }
      else
      {
        loadLiveInfo(container);
      }
    }
    else
    {
      // The sub header is not touched here, so it keeps any text an earlier live item put there.
      headerView.setText( item.getId() );
      imageFetcher.loadImage( item.getResource(Resource.THUMBNAIL_WIDE), imageView );
    }
  }
  
  public void setBitmapAspectRatio(Size size)
  {
    bitmapSize = size;
  }
  
  @Override
  public final void onMediaItemLoaded(MediaItemLoadListener loadListener, MediaItem item, boolean stateChanged)
  {
    // Cancelling and unregistering stops later loads from calling back here; loadData only loads
    // LiveContainer items, so the cast matches what was requested.
    loader.cancel();
    loader.removeListener(this);

    loadLiveInfo( ((LiveContainer)item) );
  }
  
  private void loadLiveInfo(LiveContainer container)
  {
    container.setExpanded(false);
    
    Vector<MediaItem> programs = container.getItems();
    // The sub header changes only when there are programs and EpgHelper finds a current one at
    // index 0 or above.
    if (programs.size() > 0)
    {
      int currentIndex = EpgHelper.indexOfCurrentProgram(programs);
      if (currentIndex >= 0)
      {
        MediaItem program = programs.get(currentIndex);
        subHeaderView.setText( program.getId() );
      }
    }
    
    String logicalNumber = container.getProperty( MediaItem.Property.LOGICAL_NUMBER );
    // With logical number "5" and id "News" the header reads "5. News"; an empty number gives just
    // "News". getProperty must not return null here.
    String viewTitle = ( ! logicalNumber.isEmpty() ) ? logicalNumber + ". " + container.getId() : container.getId(); 
    headerView.setText(viewTitle);
    imageFetcher.loadImage( container.getResource(Resource.ICON), imageView );
  }
  
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    
    // The first super pass gives imageView a measured height; for a 16x9 bitmap at height 180 the
    // width becomes 320, and the second super pass measures the children again with it.
    setMeasuredDimension( MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec) );
    
    if ( bitmapSize != null )
    {
      // fit image into view height
      double aspectRatio = (double) bitmapSize.width / bitmapSize.height;
      
      int imageWidth = (int) (aspectRatio * imageView.getMeasuredHeight() );
      
      imageView.getLayoutParams().width = imageWidth;
    }
    
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
  
  public final void refresh()
  {
    if ( mediaItem != null )
    {
      loadData(mediaItem);
    }
  }
}
