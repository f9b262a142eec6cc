/*
 * Declares the daily notification screen's view fields and fills each one once in the constructor,
 * from views that ActivityDailyNotificationBindingImpl has already mapped. The Impl passes the
 * views by position, so the parameter order here must match the order of its casts. If two
 * same-typed parameters are swapped, the code still compiles but the views land in the wrong
 * fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class ActivityDailyNotificationBinding extends ViewDataBinding {

    public ActivityDailyNotificationBinding(Object bindingContext, View view,
            ImageButton ibCopy, ImageButton ibShare, ImageButton ibSpeak,
            LayoutNativeAdBinding layoutNativeAd, MaterialCardView mcvNotification,
            MaterialToolbar mtbToolbar, RelativeLayout rlAdContainer,
            RelativeLayout rlAdLoading, MaterialTextView tvMeaning, MaterialTextView tvNotification) {

        // ViewDataBinding takes this third argument as its local field count.
        super(bindingContext, view, 1);

        this.copyButton = ibCopy;
        this.shareButton = ibShare;
        this.speakButton = ibSpeak;
        // The included binding is stored as given. ActivityDailyNotificationBindingImpl marks it as contained only when
        // it is non-null.
        this.adIncludeBinding = layoutNativeAd;
        this.cardView = mcvNotification;
        this.toolbar = mtbToolbar;
        this.adContainer = rlAdContainer;
        this.adLoadingContainer = rlAdLoading;
        this.meaningText = tvMeaning;
        this.notificationText = tvNotification;
    }

    /**
     * No field of this binding is observed, since the Impl's onFieldChange always returns false.
     */
    public static final int LOCAL_FIELD_COUNT = 0;

    public final ImageButton copyButton;
    public final ImageButton shareButton;
    public final ImageButton speakButton;
    public final LayoutNativeAdBinding adIncludeBinding;
    public final MaterialCardView cardView;

    public final MaterialToolbar toolbar;
    public final RelativeLayout adContainer;
    public final RelativeLayout adLoadingContainer;
    public final MaterialTextView meaningText;
    public final MaterialTextView notificationText;

    /**
     * Inflates the activity_daily_notification layout through the app's data binding mapper.
     */
    public static ActivityDailyNotificationBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach set to false, the inflated root is not added to any
        // container, so the caller must place binding.getRoot() itself. The last null leaves the
        // binding component unset.
        return inflateInternal(inflater, R.layout.activity_daily_notification, null, false, null);
    }
}
