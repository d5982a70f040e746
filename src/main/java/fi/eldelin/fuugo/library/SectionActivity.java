package fi.eldelin.fuugo.library;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import fi.eldelin.fuugo.library.utils.DataAddress;
import fi.eldelin.fuugo.utils.anim.DepthPageTransformer;

import java.util.Locale;

@SuppressLint("Registered")
public class SectionActivity extends BaseActivity {

    /**
     * Static, so every instance shares one address; whichever instance last reaches onReadyVisible
     * sets it.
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

        // The title is the upper-cased word, a slash and the optional header. For example, header
        // "News" gives "SECTION/News".
        String s = "Section".toUpperCase(Locale.getDefault()) + "/";
        String headerText = getIntent().getStringExtra("fi.eldelin.fuugo.library.extras.id.header.text");
        if (headerText != null)
            s += headerText;
        setActionBarTitle(s);

        // When not authorized, the address is not read here and keeps any earlier value.
        if (isAuthorized())
            onReadyVisible();
    }

    @Override
    protected final void onReadyVisible() {
        super.onReadyVisible();
        // Requires the launching intent to carry extras.
        dataAddress = getIntent().getExtras().getParcelable("fi.eldelin.fuugo.library.extras.id.data.address");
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
}
