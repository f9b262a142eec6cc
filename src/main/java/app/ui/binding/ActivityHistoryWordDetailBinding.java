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
 * Holds the main screen views: two text cards with flags, four text views, a divider, six buttons,
 * the toolbar, container and loading layouts, and an included native ad binding.
 */
public abstract class ActivityHistoryWordDetailBinding extends ViewDataBinding {

    public ActivityHistoryWordDetailBinding(Object bindingContext, View view, ImageButton ibClose,
            ImageButton ibCopy, ImageButton ibShare, ImageButton ibSpeak,
            ImageButton ibDelete, ImageButton ibMic, ImageView ivFlag,
            ImageView ivSecondaryFlag, LayoutNativeAdBinding layoutNativeAd,
            MaterialCardView mcvText, MaterialCardView mcvSecondaryText,
            MaterialToolbar mtbToolbar, RelativeLayout rlMain,
            RelativeLayout rlLoading, MaterialTextView tvText,
            MaterialTextView tvSecondaryText, MaterialTextView tvTertiaryText,
            MaterialTextView tvQuaternaryText, View vDivider) {

        // Passes 1, as ActivityDailyNotificationBinding does; it is the other base holding an included binding.
        // The bases without one pass 0.
        super(bindingContext, view, 1);

        // Every argument is stored by position without checks. Swapping two parameters of the same
        // type still compiles but binds the wrong view.
        this.closeButton = ibClose;
        this.copyButton = ibCopy;
        this.shareButton = ibShare;
        this.speakButton = ibSpeak;
        this.deleteButton = ibDelete;
        this.micButton = ibMic;
        this.flagView = ivFlag;
        this.secondaryFlagView = ivSecondaryFlag;
        // The included binding is stored as given, null included.
        this.adIncludeBinding = layoutNativeAd;
        this.cardView = mcvText;
        this.secondaryCardView = mcvSecondaryText;
        this.toolbar = mtbToolbar;
        this.containerLayout = rlMain;
        this.loadingLayout = rlLoading;
        this.primaryText = tvText;
        this.secondaryText = tvSecondaryText;
        this.tertiaryText = tvTertiaryText;
        this.quaternaryText = tvQuaternaryText;
        this.dividerView = vDivider;
    }

    public static final int LOCAL_FIELD_COUNT = 0;

    public final ImageButton closeButton;
    public final ImageButton copyButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;
    public final ImageButton deleteButton;
    public final ImageButton micButton;
    public final ImageView flagView;
    public final ImageView secondaryFlagView;

    public final LayoutNativeAdBinding adIncludeBinding;

    public final MaterialCardView cardView;
    public final MaterialCardView secondaryCardView;
    public final MaterialToolbar toolbar;
    public final RelativeLayout containerLayout;
    public final RelativeLayout loadingLayout;
    public final MaterialTextView primaryText;
    public final MaterialTextView secondaryText;
    public final MaterialTextView tertiaryText;
    public final MaterialTextView quaternaryText;
    public final View dividerView;
}
