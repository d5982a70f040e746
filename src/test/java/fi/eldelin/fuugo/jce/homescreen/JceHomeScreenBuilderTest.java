package fi.eldelin.fuugo.jce.homescreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fi.eldelin.fuugo.template.api.homescreen.HomeScreen;
import fi.eldelin.fuugo.template.api.homescreen.Page;
import fi.eldelin.fuugo.template.api.homescreen.Rules;
import fi.eldelin.fuugo.template.api.homescreen.Section;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The home screen xml read through the parser's keywords into pages, sections and their rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JceHomeScreenBuilderTest {

	private static String section(String id, int imageHeight) {
		return "<section id='" + id + "' sectionType='promo_v1' contentType='content:playlist'><title>Promo</title>"
				+ "<rules><sectionWidth>16</sectionWidth><sectionHeight>9</sectionHeight>"
				+ "<image x='0' y='0' width='60' height='" + imageHeight + "'/>"
				+ "<info x='60' y='10' width='40' height='80' titleVisible='true' descriptionVisible='false'>"
				+ "<image type='background' url='http://127.0.0.1/bg.png'/></info></rules>"
				+ "<playlist url='http://127.0.0.1/feed' title='Clips' plugin='rss' keywords='news'/></section>";
	}

	private static final String XML = "<?xml version='1.0'?><fuugo version='3' generated='g1' refreshInterval='300'>"
			+ "<homescreen id='hs' title='Home' version='3'><page id='7' pageType='page:generic'><title>Front</title>"
			+ section("s1", 100) + section("s2", 120) + "<unknown><deep/></unknown></page>"
			+ "<page id='8' pageType='page:landing'><title>Landing</title></page></homescreen></fuugo>";

	@Test
	public void pagesSectionsAndRules() {
		JceHomeScreenBuilder builder = new JceHomeScreenBuilder();
		HomeScreen screen = new HomeScreen("http://127.0.0.1/", "v3");
		assertTrue(builder.parseXml(screen, XML));
		builder.store(screen);

		// the landing page has no page type and is left out
		assertEquals(1, screen.getPages().size());
		assertEquals(300000L, screen.getCacheDuration());
		Page page = screen.getPages().firstElement();
		assertEquals("Front", page.getName());
		assertEquals(2, page.getSections().size());

		Section promo = page.getSections().get(0);
		assertEquals("gallery_promo", promo.getLayoutType());
		assertEquals(Section.LayoutCompositionId.ENORMOUS_PROMO_BOX, promo.getLayoutComposition());
		assertEquals(1, promo.getSize());
		Rules rules = promo.getRules();
		assertEquals(16, rules.sectionWidth);
		assertEquals(9, rules.sectionHeight);
		assertEquals(60, rules.imageW);
		assertEquals(100, rules.imageH);
		assertEquals(60, rules.infoX);
		assertEquals(10, rules.infoY);
		assertEquals(40, rules.infoW);
		assertEquals(80, rules.infoH);
		assertTrue(rules.titleVisible);
		assertFalse(rules.descriptionVisible);
		assertEquals("http://127.0.0.1/bg.png", rules.backgroundImageUrl);

		// an image taller than the section makes the rules invalid
		Section plain = page.getSections().get(1);
		assertNull(plain.getRules());
		assertEquals(Section.LayoutCompositionId.ENORMOUS_PROMO_L8, plain.getLayoutComposition());
	}

	@Test
	public void malformedXmlIsRefused() {
		assertFalse(new JceHomeScreenBuilder().parseXml(new HomeScreen("", ""), "<fuugo><homescreen></fuugo>"));
	}
}
