/*
 * Abstract binding for the conversation screen. It exposes two language pickers, each with a flag,
 * a name and a mic button, along with the conversation list and its empty-state layout, a progress
 * row, a divider, an ad container and the included native-ad banner binding. A subclass assigns
 * every field once through the constructor, and the static inflate() builds the layout and returns
 * it as this type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

public abstract class FragmentConversationBinding extends ViewDataBinding {

    public static final int DEFAULT_FLAGS;

    public final LinearLayout emptyListLayout;

    public final ImageView primaryCountryFlag;

    public final ImageView secondaryCountryFlag;

    /**
     * This field holds a nested binding for the included banner layout, not a view. The subclass
     * registers it as a contained binding and passes rebinds, invalidation and the lifecycle owner
     * on to it.
     */
    public final LayoutNativeAdBannerBinding nativeAdBanner;

    public final LinearLayout bottomBar;

    public final LinearLayout translationProgress;

    public final MaterialButton primaryMicButton;

    public final MaterialButton secondaryMicButton;

    public final RelativeLayout adContainer;

    public final RelativeLayout primaryLanguageContainer;

    public final RelativeLayout secondaryLanguageContainer;

    public final RecyclerView conversationList;

    public final MaterialTextView primaryLanguageName;

    public final MaterialTextView secondaryLanguageName;

    public final View divider;

    static {
        DEFAULT_FLAGS = 0;
    }

    public FragmentConversationBinding(Object _bindingComponent, View _root, 
            LinearLayout emptyListLayout,
            ImageView primaryCountryFlag,
            ImageView secondaryCountryFlag,
            LayoutNativeAdBannerBinding nativeAdBanner,
            LinearLayout bottomBar,
            LinearLayout translationProgress,
            MaterialButton primaryMicButton,
            MaterialButton secondaryMicButton,
            RelativeLayout adContainer,
            RelativeLayout primaryLanguageContainer,
            RelativeLayout secondaryLanguageContainer,
            RecyclerView conversationList,
            MaterialTextView primaryLanguageName,
            MaterialTextView secondaryLanguageName,
            View divider) {
        // The third argument is the observable local field count: 1 here, where the single-layout
        // bindings in this package pass 0.
        super(_bindingComponent, _root, 1);
        this.emptyListLayout = emptyListLayout;
        this.primaryCountryFlag = primaryCountryFlag;
        this.secondaryCountryFlag = secondaryCountryFlag;
        this.nativeAdBanner = nativeAdBanner;
        this.bottomBar = bottomBar;
        this.translationProgress = translationProgress;
        this.primaryMicButton = primaryMicButton;
        this.secondaryMicButton = secondaryMicButton;
        this.adContainer = adContainer;
        this.primaryLanguageContainer = primaryLanguageContainer;
        this.secondaryLanguageContainer = secondaryLanguageContainer;
        this.conversationList = conversationList;
        this.primaryLanguageName = primaryLanguageName;
        this.secondaryLanguageName = secondaryLanguageName;
        this.divider = divider;
    }

    /**
     * Inflates the fragment_conversation layout through the app's data binding mapper.
     */
    public static FragmentConversationBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false for attach, so the inflated root is not attached to any
        // view group. The final null supplies no binding component.
        return inflateInternal(inflater, R.layout.fragment_conversation, null, false, null);
    }
}
