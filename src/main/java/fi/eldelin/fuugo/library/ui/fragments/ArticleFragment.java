/*
 * Shows one Article's heading, three subheadings, body and image in an inflated layout, and hides
 * each text view whose value is empty. The article comes from newInstance or update. It is
 * restored from the saved-state Bundle under "article" when onCreateView runs with no article set.
 * Both onCreateView and update call showArticle, which needs the view fields looked up first. For
 * that reason update only renders once getView() is non-null, and an article given earlier is
 * rendered when the view is created.
 */
package fi.eldelin.fuugo.library.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.layout;
import fi.eldelin.fuugo.library.utils.Article;

public class ArticleFragment extends Fragment implements UpdateableFragment{

	// model
	private Article article;

	// view
	private TextView headingView, subheading1View, subheading2View, subheading3View, bodyView;
	private ImageView imageView;

	/**
	 * Package-private factory that sets the article field directly instead of using fragment
	 * arguments, so after recreation the article comes back only through onSaveInstanceState.
	 */
	static ArticleFragment newInstance(Article article) {
		ArticleFragment fragment = new ArticleFragment();
		fragment.article = article;
		return fragment;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("article", article);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The saved copy is read only while no article is set, so an article from newInstance or
		// an earlier update takes precedence over the Bundle.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("article") && this.article == null) {
			this.article = savedInstanceState.getParcelable("article");
		}
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_article, container, false);
		this.headingView = (TextView) rootView.findViewById(R.id.article_heading);
		this.subheading1View = (TextView) rootView.findViewById(R.id.article_subheading1);
		this.subheading2View = (TextView) rootView.findViewById(R.id.article_subheading2);
		this.subheading3View = (TextView) rootView.findViewById(R.id.article_subheading3);
		this.imageView = (ImageView) rootView.findViewById(R.id.article_image);
		this.bodyView = (TextView) rootView.findViewById(R.id.article_body);
		this.showArticle();
		return rootView;
	}

	@Override
	public final void update(Object data) {
		if (data instanceof Article) {
			this.article = (Article) data;
			// Before onCreateView the view fields are still null, so here the article is only
			// stored, and onCreateView renders it later.
			if (this.getView() != null) {
				this.showArticle();
			}
		}
	}

	// helpers
	private void showArticle() {
		if (this.article != null) {
			// Each text part follows the same rule: an empty string sets the view GONE, otherwise
			// the text is set and the view made VISIBLE. For example, an article with only a
			// heading and a body shows two text views.
			String heading = this.article.getHeading();
			if (!heading.isEmpty()) {
				this.headingView.setText(heading);
				this.headingView.setVisibility(View.VISIBLE);
			} else {
				this.headingView.setVisibility(View.GONE);
			}
			String subheading1 = this.article.getSubheading1();
			if (!subheading1.isEmpty()) {
				this.subheading1View.setText(subheading1);
				this.subheading1View.setVisibility(View.VISIBLE);
			} else {
				this.subheading1View.setVisibility(View.GONE);
			}
			String subheading2 = this.article.getSubheading2();
			if (!subheading2.isEmpty()) {
				this.subheading2View.setText(subheading2);
				this.subheading2View.setVisibility(View.VISIBLE);
			} else {
				this.subheading2View.setVisibility(View.GONE);
			}
			String subheading3 = this.article.getSubheading3();
			if (!subheading3.isEmpty()) {
				this.subheading3View.setText(subheading3);
				this.subheading3View.setVisibility(View.VISIBLE);
			} else {
				this.subheading3View.setVisibility(View.GONE);
			}
			String body = this.article.getBody();
			if (!body.isEmpty()) {
				this.bodyView.setText(body);
				this.bodyView.setVisibility(View.VISIBLE);
			} else {
				this.bodyView.setVisibility(View.GONE);
			}
			// helper to provide resources for image loading
			if (this.getActivity() instanceof FragmentHelper) {
				// Visibility is only changed when the host activity is a FragmentHelper. Otherwise
				// the whole image block is skipped and the image view keeps whatever visibility it
				// had.
				if (!article.getImageUrl().isEmpty()) {
					this.imageView.setVisibility(View.VISIBLE);
					((FragmentHelper) this.getActivity()).getImageFetcher().loadImage(this.article.getImageUrl(), this.imageView);
				} else {
					this.imageView.setVisibility(View.GONE);
				}
					
			}
		} else {
			// With no article the texts are cleared, but the visibility of every view is left as
			// it was.
			this.headingView.setText("");
			this.subheading1View.setText("");
			this.subheading2View.setText("");
			this.subheading3View.setText("");
			this.bodyView.setText("");
		}
	}
}
