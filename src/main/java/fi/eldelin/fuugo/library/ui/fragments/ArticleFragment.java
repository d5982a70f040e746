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

/**
 * Shows one Article in heading, three subheading, image and body views; the host may push a new
 * Article at any time through update.
 */
public class ArticleFragment extends Fragment implements UpdateableFragment{

	// model
	private Article a;

	// view
	private TextView b, c, d, e, f;
	private ImageView g;

	/**
	 * The article is kept only in the field, not in the arguments, so it survives recreation
	 * solely through the "article" key saved below.
	 */
	static ArticleFragment newInstance(Article a) {
		ArticleFragment f = new ArticleFragment();
		f.a = a;
		return f;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("article", a);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A field that is already set wins over the saved copy, so an instance built by
		// newInstance keeps its own article.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey("article") && this.a == null) {
			this.a = savedInstanceState.getParcelable("article");
		}
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.fragment_article, container, false);
		this.b = (TextView) rootView.findViewById(R.id.article_heading);
		this.c = (TextView) rootView.findViewById(R.id.article_subheading1);
		this.d = (TextView) rootView.findViewById(R.id.article_subheading2);
		this.e = (TextView) rootView.findViewById(R.id.article_subheading3);
		this.g = (ImageView) rootView.findViewById(R.id.article_image);
		this.f = (TextView) rootView.findViewById(R.id.article_body);
		// The views must be bound before this call, because showArticle writes to them directly.
		this.showArticle();
		return rootView;
	}

	@Override
	public final void update(Object data) {
		if (data instanceof Article) {
			this.a = (Article) data;
			if (this.getView() != null) {
				this.showArticle();
			}
		}
	}

	// helpers
	private void showArticle() {
		// Each text view hides itself when its string is empty, so no blank gaps are left; the
		// getters must return non-null strings or isEmpty throws.
		if (this.a != null) {
			String heading = this.a.getHeading();
			if (!heading.isEmpty()) {
				this.b.setText(heading);
				this.b.setVisibility(View.VISIBLE);
			} else {
				this.b.setVisibility(View.GONE);
			}
			String subheading1 = this.a.getSubheading1();
			if (!subheading1.isEmpty()) {
				this.c.setText(subheading1);
				this.c.setVisibility(View.VISIBLE);
			} else {
				this.c.setVisibility(View.GONE);
			}
			String subheading2 = this.a.getSubheading2();
			if (!subheading2.isEmpty()) {
				this.d.setText(subheading2);
				this.d.setVisibility(View.VISIBLE);
			} else {
				this.d.setVisibility(View.GONE);
			}
			String subheading3 = this.a.getSubheading3();
			if (!subheading3.isEmpty()) {
				this.e.setText(subheading3);
				this.e.setVisibility(View.VISIBLE);
			} else {
				this.e.setVisibility(View.GONE);
			}
			String body = this.a.getBody();
			if (!body.isEmpty()) {
				this.f.setText(body);
				this.f.setVisibility(View.VISIBLE);
			} else {
				this.f.setVisibility(View.GONE);
			}
			// helper to provide resources for image loading
			if (this.getActivity() instanceof FragmentHelper) {
				if (!a.getImageUrl().isEmpty()) {
					this.g.setVisibility(View.VISIBLE);
					((FragmentHelper) this.getActivity()).getImageFetcher().loadImage(this.a.getImageUrl(), this.g);
				} else {
					this.g.setVisibility(View.GONE);
				}
					
			}
		} else {
			// With no article the texts are cleared but their visibility is kept as it was.
			this.b.setText("");
			this.c.setText("");
			this.d.setText("");
			this.e.setText("");
			this.f.setText("");
		}
	}
}
