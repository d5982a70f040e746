package fi.eldelin.fuugo.library;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.utils.Article;

/* Article Fragment */

public class SectionActivity$ArticleFragment extends Fragment {

    private Article article;

    /**
     * The article is held in a field, not in arguments, so after recreation it comes back only
     * through the state saved below.
     */
    static SectionActivity$ArticleFragment newInstance(Article article) {
        SectionActivity$ArticleFragment fragment = new SectionActivity$ArticleFragment();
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
        // Saved state is used only when the field is empty, that is, when the fragment was rebuilt
        // without newInstance.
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

        // From here the article must be non-null, and the host activity must be a SectionActivity
        // for the image load below.
        heading.setText(article.getHeading());
        subheading1.setText(article.getSubheading1());
        subheading2.setText(article.getSubheading2());
        subheading3.setText(article.getSubheading3());
        body.setText(article.getBody());

        ((SectionActivity) getActivity()).getImageFetcher().loadImage(article.getImageUrl(), image);

        return root;
    }
}
