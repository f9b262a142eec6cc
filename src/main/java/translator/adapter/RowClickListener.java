/*
 * Routes taps from two lists by kind, using the position captured when the row was bound. A
 * language row passes its model and the sheet's isInputLanguage flag to the sheet's selection
 * listener, then closes the sheet. A home menu row sets the toolbar title and maps the position to
 * a navigation action. It also counts taps in MainActivity's tabSwitchCount against
 * onTabSwitchCount. That count decides whether an interstitial ad is shown before navigating or in
 * place of navigating here.
 */
package translator.adapter;

import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.mainui.HomeFeatures;
import app.menu.LanguageSelectionBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;
import com.taldavan.voicetranslator.application.MainApplication;
import com.taldavan.voicetranslator.fragment.HomeFragment;

import app.ads.handlers.FullScreenEventCallback;
import app.fragment.callbacks.ActionHomeToTranslator;

import kotlin.Unit;

import listener.MenuItemClickListener;
import listeners.LanguageSelectionListener;

import model.LanguageModel;

public final class RowClickListener implements View.OnClickListener {
    // 0: language list item, otherwise: home menu item
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final int position;

    public RowClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LanguageAdapter languageAdapter = (LanguageAdapter) adapter;
                Intrinsics.checkNotNullParameter(languageAdapter, "this$0");
                Object item = languageAdapter.languages.get(position);
                Intrinsics.checkNotNullExpressionValue(item, "languages[position]");
                LanguageModel languageModel = (LanguageModel) item;
                // The adapter's listener must be a LanguageSelectionBottomSheet.
                LanguageSelectionBottomSheet languageSelectionBottomSheet = (LanguageSelectionBottomSheet) languageAdapter.listener;
                languageSelectionBottomSheet.getClass();
                LanguageSelectionListener languageSelectionListener = languageSelectionBottomSheet.selectionListener;
                // With no selection listener the sheet stays open and nothing is reported.
                if (languageSelectionListener != null) {
                    languageSelectionListener.onLanguageSelected(languageModel, languageSelectionBottomSheet.isInputLanguage);
                    languageSelectionBottomSheet.dismiss();
                }
                return;
            }
            default: {
                MenuAdapter menuAdapter = (MenuAdapter) adapter;
                Intrinsics.checkNotNullParameter(menuAdapter, "this$0");
                MenuItemClickListener homeMenuListener = menuAdapter.listener;
                if (homeMenuListener != null) {
                    // The menu listener must be a HomeFragment; every activity read below casts
                    // requireActivity to MainActivity.
                    HomeFragment homeFragment = (HomeFragment) homeMenuListener;
                    // The flag is set on each tap by a non-subscriber, before any ad or
                    // navigation, whether or not an ad ends up showing.
                    if (!homeFragment.isSubscribed) {
                        MainApplication.isAppOpenAdShowing = true;
                    }
                    MainActivity mainActivity = (MainActivity) homeFragment.requireActivity();
                    Object title = HomeFeatures.FEATURE_TITLES.get(position);
                    Intrinsics.checkNotNullExpressionValue(title, "menuItems[featureItem]");
                    // The title is set before the branch, so it changes even when the position has
                    // no direction and nothing else follows.
                    mainActivity.setToolbarTitle((String) title);
                    Unit result = null;
                    NavDirections direction;
                    // Positions 0 to 5 map to fixed destinations; only position 1 uses
                    // ActionHomeToTranslator, built with a null argument; any other position
                    // leaves direction null.
                    if (position == 0) {
                        direction = new ActionOnlyNavDirections(R.id.action_home_fragment_to_conversation_fragment);
                    } else if (position == 1) {
                        direction = new ActionHomeToTranslator(null);
                    } else if (position == 2) {
                        direction = new ActionOnlyNavDirections(R.id.action_home_fragment_to_speech_to_text_fragment);
                    } else if (position == 3) {
                        direction = new ActionOnlyNavDirections(R.id.action_home_fragment_to_real_time_options_fragment);
                    } else if (position == 4) {
                        direction = new ActionOnlyNavDirections(R.id.action_home_fragment_to_notifications_fragment);
                    } else if (position == 5) {
                        direction = new ActionOnlyNavDirections(R.id.action_home_fragment_to_history_fragment);
                    } else {
                        direction = null;
                    }
                    // Ad turn: the user is not subscribed, ads are on, and the counter has reached
                    // adInterval. With no ad ready the counter starts again, so the next turn loads one.
                    if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled
                            && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                        // On an ad turn with no direction nothing happens at all, and the counter
                        // stays at the threshold.
                        if (direction != null) {
                            InterstitialAd fullScreenAd = ((MainActivity) homeFragment.requireActivity()).interstitialAd;
                            // A loaded ad gets the direction through FullScreenEventCallback and
                            // is shown; no navigation happens here, and result records that the ad
                            // was shown.
                            if (fullScreenAd != null) {
                                fullScreenAd.setFullScreenContentCallback(new FullScreenEventCallback(homeFragment, 1, direction));
                                fullScreenAd.show(homeFragment.requireActivity());
                                result = Unit.INSTANCE;
                            }
                            // result stays null only when no ad was loaded.
                            if (result == null) {
                                ((MainActivity) homeFragment.requireActivity()).tabSwitchCount = 0;
                                NavHostFragment.findNavController(homeFragment).navigate(direction);
                            }
                        }
                    } else {
                        // Off an ad turn the counter climbs by one but never past
                        // onTabSwitchCount; subscribers and taps with ads off still advance it
                        // until it reaches the threshold.
                        if (((MainActivity) homeFragment.requireActivity()).tabSwitchCount != ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                            ((MainActivity) homeFragment.requireActivity()).tabSwitchCount++;
                        }
                        // Checked again after the increment: with onTabSwitchCount 3 and
                        // tabSwitchCount 2, the tap raises the count to 3, calls
                        // showInterstitialAd and still navigates; the next tap finds 3 equal to 3
                        // and takes the ad branch above.
                        if (!homeFragment.isSubscribed && ((MainActivity) homeFragment.requireActivity()).onTabSwitchInterstitialEnabled
                                && ((MainActivity) homeFragment.requireActivity()).tabSwitchCount == ((MainActivity) homeFragment.requireActivity()).onTabSwitchCount) {
                            ((MainActivity) homeFragment.requireActivity()).showInterstitialAd();
                        }
                        // A position with no direction ends here with only the title changed.
                        if (direction != null) {
                            NavHostFragment.findNavController(homeFragment).navigate(direction);
                        }
                    }
                }
                return;
            }
        }
    }
}
