/*
 * Base type for the history word detail binding. Its constructor receives views that
 * ActivityHistoryWordDetailBindingImpl has already mapped and stores each one in a final field.
 * The primary side holds the spoken language and spoken text and the secondary side the translated
 * ones, and each side has its own copy, share and speak buttons, flag and card. Because the Impl
 * passes arguments by position, reordering these parameters without changing the Impl's casts
 * would put views into the wrong fields. Swapping two of the same type would still compile.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the history detail screen views: two text cards with flags, four text views, a divider,
 * six buttons, the toolbar, the ad container and loading layouts, and an included native ad binding.
 */
public abstract class ActivityHistoryWordDetailBinding extends ViewDataBinding {

    /**
     * The bindingContext goes straight to the base, and the Impl passes null for it.
     */
    public ActivityHistoryWordDetailBinding(Object bindingContext, View view,
            ImageButton ibPrimaryCopy, ImageButton ibPrimaryShare, ImageButton ibPrimarySpeak,
            ImageButton ibSecondaryCopy, ImageButton ibSecondaryShare, ImageButton ibSecondarySpeak,
            ImageView ivPrimaryFlag, ImageView ivSecondaryFlag, LayoutNativeAdBinding layoutNativeAd,
            MaterialCardView mcvPrimaryItem, MaterialCardView mcvSecondaryItem,
            MaterialToolbar mtbToolbar, RelativeLayout rlAdContainer,
            RelativeLayout rlLoading, MaterialTextView tvSpokenLanguage,
            MaterialTextView tvSpokenText, MaterialTextView tvTranslatedLanguage,
            MaterialTextView tvTranslatedText, View vDivider) {

        // Passes 1, as the other bases holding an included binding do. The bases without one pass
        // 0.
        super(bindingContext, view, 1);

        this.primaryCopyButton = ibPrimaryCopy;
        this.primaryShareButton = ibPrimaryShare;
        this.primarySpeakButton = ibPrimarySpeak;
        this.secondaryCopyButton = ibSecondaryCopy;
        this.secondaryShareButton = ibSecondaryShare;
        this.secondarySpeakButton = ibSecondarySpeak;
        this.primaryFlagView = ivPrimaryFlag;
        this.secondaryFlagView = ivSecondaryFlag;
        // Stored as given and may be null. The Impl calls setContainedBinding only when it is
        // non-null.
        this.adIncludeBinding = layoutNativeAd;
        this.primaryCardView = mcvPrimaryItem;
        this.secondaryCardView = mcvSecondaryItem;
        this.toolbar = mtbToolbar;
        this.adContainer = rlAdContainer;
        this.loadingLayout = rlLoading;
        this.spokenLanguageText = tvSpokenLanguage;
        this.spokenText = tvSpokenText;
        this.translatedLanguageText = tvTranslatedLanguage;
        this.translatedText = tvTranslatedText;
        this.dividerView = vDivider;
    }

    /**
     * The Impl's onFieldChange always returns false, so no field here is observed.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final ImageButton primaryCopyButton;
    public final ImageButton primaryShareButton;
    public final ImageButton primarySpeakButton;
    public final ImageButton secondaryCopyButton;
    public final ImageButton secondaryShareButton;
    public final ImageButton secondarySpeakButton;
    /**
     * These come from the iv_primary_language_country and iv_secondary_language_country ids, slots
     * 6 and 16 in the Impl.
     */
    public final ImageView primaryFlagView;
    public final ImageView secondaryFlagView;

    /**
     * Holds the included layout's own binding, not a view. The Impl forwards invalidateAll,
     * executeBindings and hasPendingBindings to it.
     */
    public final LayoutNativeAdBinding adIncludeBinding;

    public final MaterialCardView primaryCardView;
    public final MaterialCardView secondaryCardView;
    public final MaterialToolbar toolbar;
    public final RelativeLayout adContainer;
    public final RelativeLayout loadingLayout;
    public final MaterialTextView spokenLanguageText;
    public final MaterialTextView spokenText;
    public final MaterialTextView translatedLanguageText;
    public final MaterialTextView translatedText;
    public final View dividerView;
}
