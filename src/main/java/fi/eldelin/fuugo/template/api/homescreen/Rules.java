package fi.eldelin.fuugo.template.api.homescreen;

/**
 * Layout rules of a promo box section: the section's aspect (width to height), the image box and
 * the info box in percent of the section, which texts show, and the background image.
 */
public final class Rules
{
    public final int sectionWidth;
    public final int sectionHeight;
    public final int imageX;
    public final int imageY;
    public final int imageW;
    public final int imageH;
    public final int infoX;
    public final int infoY;
    public final int infoW;
    public final int infoH;
    public final boolean titleVisible;
    public final boolean descriptionVisible;
    public final String backgroundImageUrl;


    public Rules(int sectionWidth, int sectionHeight, int imageX, int imageY, int imageW, int imageH,
            int infoX, int infoY, int infoW, int infoH, boolean titleVisible, boolean descriptionVisible,
            String backgroundImageUrl)
    {
        this.sectionWidth = sectionWidth;
        this.sectionHeight = sectionHeight;
        this.imageX = imageX;
        this.imageY = imageY;
        this.imageW = imageW;
        this.imageH = imageH;
        this.infoX = infoX;
        this.infoY = infoY;
        this.infoW = infoW;
        this.infoH = infoH;
        this.titleVisible = titleVisible;
        this.descriptionVisible = descriptionVisible;
        this.backgroundImageUrl = backgroundImageUrl;
    }
}
