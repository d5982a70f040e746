/*
 * Feed listener holding its CommentView; CommentView.start passes a new one to
 * SocialProvider.requestFeeds on each start.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import fi.eldelin.fuugo.utils.social.FeedListener;

final class CommentFeedListener implements FeedListener
{
  final CommentView commentView;
  
  CommentFeedListener(CommentView view)
  {
    commentView = view;
  }
}
