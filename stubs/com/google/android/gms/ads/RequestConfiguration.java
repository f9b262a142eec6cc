package com.google.android.gms.ads;

/**
 * Stands in for Google Mobile Ads' RequestConfiguration: the tags for child-directed treatment and
 * for users under the age of consent (unspecified unless set), which the start-up reads directly.
 */
public final class RequestConfiguration {
    public static final int TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED = -1;
    public static final int TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED = -1;

    public int childDirectedTag = TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED;
    public int underAgeTag = TAG_FOR_UNDER_AGE_OF_CONSENT_UNSPECIFIED;
}
