/*
 * Lays out a three-level channel chooser: a country list (level1), a genre list (level2) and a
 * ChannelBrowsingView grid. setSection reads each item's KEYWORDS property, a comma-separated list
 * such as "country:Finland,genre:News", and builds a CountryHolder/GenreHolder tree with an "All"
 * entry at each level. Picking a country fills the genre list and selects its first genre, and
 * picking a genre puts that genre's items into the grid. The chosen names are stored in shared
 * preferences under keys prefixed with address, so setAddress should run before setSection and
 * setFocusToItem. The static helpers are the entry points that the separate listener classes call.
 */
package fi.eldelin.fuugo.library.ui.player.tv;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import fi.eldelin.fuugo.library.ui.sections.SectionLayout;
import fi.eldelin.fuugo.library.R;
import fi.eldelin.fuugo.library.R.color;
import fi.eldelin.fuugo.library.R.drawable;
import fi.eldelin.fuugo.library.R.id;
import fi.eldelin.fuugo.library.R.string;
import fi.eldelin.fuugo.library.ui.adapters.TextAdapter;
import fi.eldelin.fuugo.library.ui.sections.SectionLayout.MediaItemSelectionListener;
import fi.eldelin.fuugo.template.api.homescreen.Section;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem;
import fi.eldelin.fuugo.template.api.mediaitem.MediaItem.Property;
import fi.eldelin.fuugo.utils.image.ImageFetcher;

import java.util.ArrayList;
import java.util.Vector;

public class ChannelSelector extends LinearLayout {

    ListView level1List;
    ListView level2List;
    ImageButton showLevel1Button;
    private ImageButton showLevel2Button;
    ChannelBrowsingView browsingView;
    TextAdapter level1Adapter;
    TextAdapter level2Adapter;

    /**
     * Filled by buildCategories in the order "All", then one entry per country, then "unknown".
     * getCountryNames feeds the country list from this order.
     */
    Vector<CountryHolder> countries = new Vector<CountryHolder>();
    CountryHolder selectedCountry = null;
    private GenreHolder selectedGenre = null;
    /**
     * Becomes false when no item carries a country keyword. In that case the country list and its
     * toggle button are never shown.
     */
    boolean hasCountries = true;
    private boolean hasGenres = true;
    /**
     * Prefix for the stored country and genre selections, which keeps them apart per address. The
     * list-visibility flags "show-country" and "show-genre" are stored without this prefix.
     */
    private String address = "";

    static void selectCountry(ChannelSelector selector, CountryHolder country) {
        selector.selectCountry2(country);
    }

    static void selectGenre(ChannelSelector selector, GenreHolder genre) {
        selector.selectGenre2(genre);
    }

    static void hideCountryList(ChannelSelector selector) {
        selector.level1List.setVisibility(View.GONE);
        selector.level2List.requestFocus();
        selector.storeBooleanPreference("show-country", false);
    }

    static void showCountryList(ChannelSelector selector) {
        selector.level1List.setVisibility(View.VISIBLE);
        selector.level1List.requestFocus();
        selector.storeBooleanPreference("show-country", true);
    }

    static void hideGenreList(ChannelSelector selector) {
        // Hiding the genre list also hides the button that reveals the country list, and moves
        // focus to the grid so focus does not stay on a hidden view.
        selector.level2List.setVisibility(View.GONE);
        selector.showLevel1Button.setVisibility(View.GONE);
        selector.browsingView.requestFocus();
        selector.storeBooleanPreference("show-genre", false);
    }

    static void showGenreList(ChannelSelector selector) {
        selector.level2List.setVisibility(View.VISIBLE);
        // The country toggle button appears only when countries were found, matching the rule in
        // setSection.
        if (selector.hasCountries) {
            selector.showLevel1Button.setVisibility(View.VISIBLE);
        }
        selector.level2List.requestFocus();
        selector.storeBooleanPreference("show-genre", true);
    }

    public ChannelSelector(Context context, AttributeSet attrs) {
        super (context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        level1List = (ListView)findViewById(R.id.level1List);
        level2List = (ListView)findViewById(R.id.level2List);

        // The child views are looked up here, so every other method needs inflation to have
        // finished first.
        browsingView = (ChannelBrowsingView) findViewById (R.id.channelBrowsingView);
        browsingView.setBackgroundSelector(R.drawable.selector_channel);
        level1Adapter = new TextAdapter(getContext());
        level1List.setAdapter(level1Adapter);
        level2Adapter = new TextAdapter(getContext());
        level2List.setAdapter(level2Adapter);

        int color = getContext().getResources().getColor(R.color.selector_media_item_focused);
        level1Adapter.setSelectedTextColor(color);
        level2Adapter.setSelectedTextColor(color);
        browsingView.setActivationTextColor(color);
        browsingView.activate();

        level1List.setOnFocusChangeListener(new ChannelSelectorPrimaryFocusListener(this));
        level2List.setOnFocusChangeListener(new ChannelSelectorSecondaryFocusListener(this));
        browsingView.setSelectorDrawables(R.drawable.selector_channel, R.drawable.selector_channel_hack);

        showLevel1Button = (ImageButton) findViewById(R.id.show_level1_button);
        showLevel1Button.setOnClickListener(new ChannelSelectorToggleClickListener(this));

        showLevel2Button = (ImageButton) findViewById(R.id.show_level2_button);
        showLevel2Button.setOnClickListener(new ChannelSelectorVisibilityClickListener(this));
    }

    private void storeBooleanPreference(String key, boolean value) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is stored before the method returns.
        editor.commit();
    }

    private void storeUserPreference(String key, String value) {
        String tag = "storeUserPreference() - " + key + ", " + value;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private CountryHolder findSavedCountry() {

        String key = address + "/country";
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Returns null when no holder's name equals the stored name exactly, for example when the
        // stored name came from another section.
        String selectedCountryName = sharedPreferences.getString(key, "");

        for (CountryHolder country : countries) {
            if (country.name.compareTo(selectedCountryName) == 0) {
                return country;
            }
        }

        return null;
    }

    private GenreHolder findSavedGenre(CountryHolder country) {
        // The stored genre is searched only among the given country's genres, so a saved genre is
        // found only together with its saved country.
        if (country != null) {

            String key = address + "/genre";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            String selectedGenreName = sharedPreferences.getString(key, "");
            for (GenreHolder genre : country.genres) {
                if (genre.name.compareTo(selectedGenreName) == 0) {
                    return genre;
                }
            }
        } else {
            return null;
        }
        return null;
    }

    public void setImageFetcher(ImageFetcher imageFetcher) {
        browsingView.setImageFetcher(imageFetcher);
    }

    public void setSection (Section section) {
        String tag = "setSection() - " + section;

        browsingView.setSection(section);
        // section must not be null, because its item list is read straight away.
        Vector<MediaItem> items = section.getItemList();

        buildCategories(items);

        if (!countries.isEmpty()) {
            level1Adapter.setItems(getCountryNames());
            level1List.setOnItemClickListener(new ChannelSelectorCountryClickListener(this));
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // Visibility is restored from the shared flags, but this code only ever makes the
            // lists visible and never hides them.
            boolean show = hasCountries ? sharedPreferences.getBoolean("show-country", false) : false;
            if (show) {
                level1List.setVisibility(View.VISIBLE);
            }

            if (hasGenres) {

                level2List.setOnItemClickListener(new ChannelSelectorGenreClickListener(this));

                // hasGenres is already known to be true at this point, so the stored "show-genre"
                // flag alone decides visibility.
                show = hasGenres ? sharedPreferences.getBoolean("show-genre", false) : false;

                if (show) {
                    level2List.setVisibility(View.VISIBLE);
                    showLevel2Button.setVisibility(View.VISIBLE);
                    if (hasCountries) {
                        showLevel1Button.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                showLevel2Button.setVisibility(View.GONE);
            }
        } else {
            showLevel2Button.setVisibility(View.GONE);
        }

        browsingView.requestFocus();
    }

    private void selectCountry2(CountryHolder country) {
        String tag = "selectCountry() - " + country;
        selectedCountry = country;
        // Both selections are stored: selectGenre2 below overwrites the stored genre with the
        // first genre's name, then the country name is stored.
        level1Adapter.setSelectedItem(selectedCountry.name);
        level2Adapter.setItems(selectedCountry.genreNames);
        // Every holder built in buildCategories receives at least one genre when it is created
        // ("All" or "unknown"), so firstElement has something to return.
        selectGenre2(selectedCountry.genres.firstElement());

        String key = address + "/country";
        storeUserPreference(key, country.name);
    }

    private void selectGenre2(GenreHolder genre) {
        String tag = "selectGenre() - " + genre;
        selectedGenre = genre;
        level2Adapter.setSelectedItem(selectedGenre.name);
        browsingView.setData(selectedGenre.items);

        String key = address + "/genre";
        storeUserPreference(key, genre.name);
    }

    private void buildCategories(Vector<MediaItem> items) {

        // Uses the localized "all" string as the name of the catch-all country and genre entries.
        String allText = getContext().getString(R.string.all);

        ArrayList<String> countryNames = new ArrayList<String>();
        for (MediaItem item : items) {
            String keywords = item.getProperty(MediaItem.Property.KEYWORDS);

            String tag = "... " + keywords;

            String[] split = keywords.split(",");

            for (String keyword : split) {
                if (keyword.contains("country")) {
                    // Takes the text after the first colon, so "country:Finland" gives "Finland".
                    // A keyword with no colon gives indexOf -1, and the whole keyword becomes the
                    // name.
                    String countryName = keyword.substring(keyword.indexOf(":") + 1);
                    if (!countryNames.contains(countryName)) {
                        countryNames.add(countryName);
                    }
                }
            }
        }

        if (!countryNames.isEmpty()) {

            CountryHolder allCountry = new CountryHolder(allText);
            // "All" is added first, so it is the first row in the country list and the first match
            // in findCountryFor.
            countries.add(allCountry);
            GenreHolder allGenre = new GenreHolder(allText, new Vector<MediaItem>());
            CountryHolder.addGenre(allCountry, allGenre);

            for (String countryName : countryNames) {

                CountryHolder country = new CountryHolder(countryName);
                GenreHolder allGenreOfCountry = new GenreHolder (allText, new Vector<MediaItem>());
                CountryHolder.addGenre(country, allGenreOfCountry);

                Vector<MediaItem> itemsOfCountry = filterByCountry(items, countryName);

                // Duplicate genre names are tracked per country. Two countries that share a genre
                // therefore each add their own holder to the "All" country, and that name appears
                // twice in its genre list.
                ArrayList<String> addedGenreNames = new ArrayList<String>();
                for (MediaItem item : itemsOfCountry) {
                    String keywords = item.getProperty(MediaItem.Property.KEYWORDS);
                    if (keywords.contains("genre")) {

                        String[] split = keywords.split(",");
                        for (String keyword : split) {

                            if (keyword.contains("genre")) {
                                String genreName = keyword.substring(keyword.indexOf(":") + 1);
                                if (!addedGenreNames.contains(genreName)) {
                                    addedGenreNames.add(genreName);

                                    Vector<MediaItem> itemsOfGenre = filterByGenre(itemsOfCountry, genreName);

                                    GenreHolder genre = new GenreHolder(genreName, itemsOfGenre);
                                    GenreHolder allGenreForCountry = genre;
                                    CountryHolder.addGenre(country, genre);
                                    // The same GenreHolder object is shared by the country and by
                                    // "All". allGenreOfCountry and allGenre collect copies of the
                                    // genre's items, so an item with two genres appears twice in
                                    // those "All" lists.
                                    CountryHolder.addGenre(allCountry, allGenreForCountry);

                                    GenreHolder.addItems(allGenreOfCountry, itemsOfGenre);
                                    GenreHolder.addItems(allGenre, itemsOfGenre);

                                    hasGenres = true;
                                }
                            }
                        }

                    }
                }
                countries.add(country);
            }

            // Items that ended up in no country are gathered under "unknown", so they still appear
            // in the lists.
            fixMissingKeywords(items);

        } else {
            // Without country keywords, a single holder that is never shown carries all the
            // genres. The country list stays hidden because hasCountries becomes false.
            CountryHolder country = new CountryHolder("placeholder");
            countries.add(country);

            hasCountries = false;
            GenreHolder allGenre = new GenreHolder(allText, new Vector<MediaItem>());
            CountryHolder.addGenre(country, allGenre);

            ArrayList<String> addedGenreNames = new ArrayList<String>();
            boolean foundGenres = false;
            for (MediaItem item : items) {
                String keywords = item.getProperty(MediaItem.Property.KEYWORDS);

                String[] split = keywords.split(",");
                for (String keyword : split) {

                    if (keyword.contains("genre")) {
                        String genreName = keyword.substring(keyword.indexOf(":") + 1);
                        if (!addedGenreNames.contains(genreName)) {

                            addedGenreNames.add(genreName);

                            Vector<MediaItem> itemsOfGenre = filterByGenre(items, genreName);

                            GenreHolder genre = new GenreHolder(genreName, itemsOfGenre);
                            CountryHolder.addGenre(country, genre);

                            GenreHolder.addItems(allGenre, itemsOfGenre);
                            foundGenres = true;
                        }
                    }

                }
            }

            fixMissingKeywords(items);
            // When no genre keyword is found, hasGenres becomes false and setSection hides the
            // genre toggle button.
            hasGenres = foundGenres;
        }

        dumpCategories();
    }

    private void fixMissingKeywords(Vector<MediaItem> items) {

        Vector<MediaItem> missingItems = new Vector<MediaItem>();

        for (MediaItem item : items) {

            boolean belongsToSomeCountry = false;
            // An item counts as placed when CountryHolder.containsItem is true for at least one
            // country, including "All".
            for (CountryHolder country : countries) {
                belongsToSomeCountry = belongsToSomeCountry || CountryHolder.containsItem(country, item);
            }

            if (belongsToSomeCountry == false) {
                if (!missingItems.contains(item)) {
                    missingItems.add(item);
                }
            }
        }

        if (!missingItems.isEmpty()) {
            CountryHolder country = new CountryHolder("unknown");
            // Both the country and its only genre are named "unknown", so selecting this country
            // shows exactly the unplaced items.
            CountryHolder.addGenre(country, new GenreHolder("unknown", missingItems));
            countries.add(country);
        }

        for (MediaItem item : missingItems) {
            String tag = "fixMissingKeywords() - WARNING - item doesn't belong anywhere: " + item;
        }
    }

    private void dumpCategories() {
        for (CountryHolder country : countries) {
            String tag = "... " + country.name;
            for (GenreHolder genre : country.genres) {
                String tag1 = "... ... " + genre.name;
                for (MediaItem item : genre.items) {
                    String tag2 = "... ... ... " + item;
                }
            }
        }
    }

    /**
     * An item matches when any of its country keywords equals countryName exactly. Matching is
     * case-sensitive and keeps any surrounding spaces, because keywords are not trimmed.
     */
    private static Vector<MediaItem> filterByCountry(Vector<MediaItem> items, String countryName) {
        Vector<MediaItem> itemsFilteredByCountry = new Vector<MediaItem>();
        for (MediaItem item : items) {
            String keywords = item.getProperty(MediaItem.Property.KEYWORDS);

            String[] split = keywords.split(",");
            for (String keyword : split) {
                if (keyword.contains("country")) {
                    String name = keyword.substring(keyword.indexOf(":") + 1);
                    if (name.compareTo(countryName) == 0) {
                        itemsFilteredByCountry.add(item);
                    }
                }
            }
        }
        return itemsFilteredByCountry;
    }

    private static Vector<MediaItem> filterByGenre(Vector<MediaItem> items, String genreName) {
        Vector<MediaItem> itemsFilteredByGenre = new Vector<MediaItem>();
        for (MediaItem item : items) {
            String keywords = item.getProperty(MediaItem.Property.KEYWORDS);

            String[] split = keywords.split(",");
            for (String keyword : split) {
                if (keyword.contains("genre")) {
                    String name = keyword.substring(keyword.indexOf(":") + 1);
                    if (name.compareTo(genreName) == 0) {
                        itemsFilteredByGenre.add(item);
                    }
                }
            }
        }
        return itemsFilteredByGenre;
    }

    private Vector<String> getCountryNames() {
        Vector<String> result = new Vector<String>();
        for (CountryHolder country : countries) {
            result.add(country.name);
        }
        return result;
    }

    public void setMediaItemSelectionListener(SectionLayout.MediaItemSelectionListener listener) {
        browsingView.setMediaItemSelectionListener(listener);
    }

    /**
     * The grid is focused first, then the stored country is restored, or the country that contains
     * the item if none was stored.
     */
    public void setFocusToItem(MediaItem mediaItem) {

        String tag = "setFocusToItem() - " + mediaItem;

        browsingView.setFocusToItem(mediaItem);

        CountryHolder country = findSavedCountry();
        // The saved genre is read before selectCountry2 runs, because selectCountry2 overwrites
        // the stored genre with the country's first genre. The saved genre is then applied on top
        // of that.
        GenreHolder genre = findSavedGenre(country);
        if (country == null) {
            country = findCountryFor(mediaItem);
        }

        if (country != null) {
            selectCountry2(country);
            if (genre != null) {
                selectGenre2(genre);
            }
        }
    }

    private CountryHolder findCountryFor(MediaItem mediaItem) {
        // Items match by getIndex, not by object identity. Because "All" comes first and its
        // genres hold every genre's items, any item that has a genre resolves to "All". Items
        // without a genre resolve to "unknown" or to the placeholder.
        for (CountryHolder country : countries) {
            for (GenreHolder genre : country.genres) {
                for (MediaItem item : genre.items) {
                    if (item.getIndex() == mediaItem.getIndex()) {
                        return country;
                    }
                }
            }
        }

        String tag = "findCountryFor() - WARNING - unable to find CountryHolder: "
                + mediaItem
                + ", "
                + mediaItem.getProperty(MediaItem.Property.KEYWORDS)
                ;

        return null;
    }

    public final void start() {
        // After a genre has been chosen, the grid is refilled with that genre's items. Otherwise
        // the whole section list is used.
        if (selectedGenre != null) {
            browsingView.showItems(selectedGenre.items);
        } else {
            browsingView.start();
        }
    }

    public final void stop() {
        browsingView.stop();
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
