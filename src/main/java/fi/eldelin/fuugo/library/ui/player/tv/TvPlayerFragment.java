/*
 * Player fragment that hides controller buttons according to the PlayerConfig in the activity
 * intent and the activity's feature flags, and drives a TvInfoView and a CommentView.
 * onActivityCreated must run first, as the other methods use the views it looks up. After play2,
 * and when the controls are shown while the controller is not yet visible, refreshControls gives
 * focus to the first focusable control unless one already has it.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.ui.fragments.FeatureSurveyable;
import fi.eldelin.fuugo.library.ui.fragments.FragmentHelper;
import fi.eldelin.fuugo.library.ui.player2.NativePlayerFragment2;
import fi.eldelin.fuugo.library.ui.player2.PlayerController;
import fi.eldelin.fuugo.library.utils.PlayerConfig;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.utils.Size;
import fi.eldelin.fuugo.utils.social.SocialProvider;
import fi.eldelin.fuugo.videofrontend.Video;

/**
 * @desc
 * - Influence EPG module
 * - Influence social providers
 */
public class TvPlayerFragment extends NativePlayerFragment2
{
  /**
   * Returns a fresh instance on each call; nothing is cached.
   */
  public static TvPlayerFragment getCurrentPosition()
  {
    return new TvPlayerFragment();
  }
  
  private TvInfoView infoView;
  private CommentView commentView;
  
  private ImageButton commentsButton;
  
  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    
    PlayerController controller = (PlayerController) getActivity().findViewById(R.id.player_control);

    // The intent must carry extras holding this Parcelable, or this line throws.
    PlayerConfig config = (PlayerConfig) getActivity().getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.player.config");
    
    if ( ! config.isLowLatency() )
    {
      controller.findViewById(R.id.player_control_toggle_view_mode_button).setVisibility(View.GONE);
    }
    
    // Both stay false when the activity is not FeatureSurveyable, which hides the EPG and comments
    // buttons whatever the config says.
    boolean supportsLive = false;
    boolean supportsSocial = false;
    
    if (getActivity() instanceof FeatureSurveyable)
    {
      FeatureSurveyable featureSurveyable = (FeatureSurveyable) getActivity();
      supportsLive = featureSurveyable.supportsLive();
      supportsSocial = featureSurveyable.supportsReplay();
    }
    
    if ( ! config.isAutoHide() || ! supportsLive )
    {
      controller.findViewById(R.id.player_control_epg_button).setVisibility(View.GONE);
    }
    
    commentsButton = ( (ImageButton) controller.findViewById(R.id.player_control_toggle_comments_button) );
    
    if ( ! config.isPreload() || ! supportsSocial )
    {
      commentsButton.setVisibility(View.GONE);
    }
    
    if ( ! config.isShowControls() )
    {
      controller.findViewById(R.id.player_control_video_selector_button).setVisibility(View.GONE);
    }
    
    if ( ! config.isMuted() )
    {
      controller.findViewById(R.id.player_control_channel_selector_button).setVisibility(View.GONE);
    }
    
    infoView = (TvInfoView) getActivity().findViewById(R.id.tv_info_view);
    // The activity must implement FragmentHelper, or the cast throws ClassCastException.
    infoView.setImageFetcher( ((FragmentHelper)getActivity()).getImageFetcher() );
    
    commentView = (CommentView) getActivity().findViewById(R.id.comment_view);
    // Kept hidden until CommentView.start fades it in.
    commentView.setVisibility(View.GONE);
  }
  
  @Override
  protected final void play2(Video video)
  {
    super.play2(video);
    
    refreshControls();
  }
  
  
  private void refreshControls()
  {
    // The order sets focus priority: the channel selector is tried first and the seek bar last.
    int[] buttonIds = new int[] {
        R.id.player_control_channel_selector_button, R.id.player_control_epg_button,
        R.id.player_control_toggle_play_pause_button, R.id.player_control_toggle_comments_button,
        R.id.player_control_toggle_view_mode_button,
        R.id.player_control_seek_bar2
    };
    
    boolean focusRequired = true;
    
    View currentFocus = getActivity().getCurrentFocus();
    
    // First pass: if any of these controls already holds focus, focus is left where it is. Ids
    // missing from the layout give null and are skipped.
    for ( int i = 0; i < buttonIds.length; ++i )
    {
      View button = getActivity().findViewById(buttonIds[i]);
      
      if ( button != null )
      {
        if ( button == currentFocus )
        {
          focusRequired = false;
        }
      }
    }
    
    if ( focusRequired )
    {
      for ( int i = 0; i < buttonIds.length; ++i )
      {
        View button = getActivity().findViewById(buttonIds[i]);
        
        if ( button != null )
        {
          // requestFocus returns false for a hidden or non-focusable view, so the loop moves on;
          // if the channel selector is GONE, the EPG button is tried next.
          if ( button.requestFocus() )
          {
            break;
          }
        }
      }
    }
  }

  @Override
  protected final void setControlsVisible(boolean visible)
  {
    super.setControlsVisible(visible);

    if ( visible )
    {
      commentView.pause();
      
      infoView.refresh();
        
      PlayerController controller = (PlayerController) getActivity().findViewById(R.id.player_control);
      // Focus is only reset when the controller was not yet visible, so focus inside an already
      // shown controller stays put.
      if ( controller.getVisibility() != View.VISIBLE )
      {
        refreshControls();
      }
    }
    else
    {
      // resume does nothing unless the comments are running.
      commentView.resume();
    }
  }
  
  public final void updateInfo(MediaItem item)
  {
    // A null item is ignored and the info view keeps its content.
    if ( item != null )
    {
      infoView.loadData(item);
    }
  }
  
  public final void toggleComments(SocialProvider socialProvider, String query)
  {
    if ( ! commentView.isRunning() )
    {
      FragmentHelper fragmentHelper = (FragmentHelper) getActivity();
      commentView.setProviders(socialProvider, fragmentHelper.getImageFetcher() );
      commentView.start(query);
      
      commentsButton.setImageResource(R.drawable.logo_twitter_pressed);
    }
    else
    {
      commentView.stop();
      
      commentsButton.setImageResource(R.drawable.logo_twitter);
    }
  }
  
  public final void setAspectRatio(Size size)
  {
    // Only stored; it takes effect on the info view's next measure pass.
    infoView.setBitmapAspectRatio(size);
  }
}
