package adsconfig;

/**
 * Stands in for Google Mobile Ads' RequestConfiguration: the tags for child-directed treatment and
 * for users under the age of consent (-1, unspecified, unless set).
 */
public final class AdRequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
