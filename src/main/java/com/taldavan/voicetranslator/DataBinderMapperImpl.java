/*
 * Turns a layout resource id and its root view's tag into the binding object for that layout, for
 * the androidx data binding library. The static block fills layoutIdMap with case numbers 1 to 31.
 * getDataBinder switches on that number and matches the tag exactly to choose a class, with a
 * night class for activity_branching, layout_native_ad_list_item and
 * layout_watch_video_or_subscribe_bottom_sheet. getLayoutId runs the other way, from a tag through
 * LAYOUT_NAMES and layoutIdMap back to the id, so the two tables must stay in the same order.
 * collectDependencies returns the base adapters mapper as the one dependency.
 */
package com.taldavan.voicetranslator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.AppHelpers;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.FragmentConversationBindingImpl;
import app.ui.binding.LayoutConversationItemBindingImpl;
import app.ui.binding.ActivityRealTimeBindingImpl;
import app.ui.binding.FragmentRealTimeOptionsBindingImpl;
import app.ui.binding.LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl;
import app.ui.binding.LayoutHeaderBindingImpl;
import app.ui.binding.FragmentHistoryBindingImpl;
import app.ui.binding.LayoutHistoryItemBindingImpl;
import app.ui.binding.LayoutImageOptionsBottomSheetBindingImpl;
import app.ui.binding.LayoutLanguageItemBindingImpl;
import app.ui.binding.LayoutLanguageSelectionBottomSheetBindingImpl;
import app.ui.binding.ActivityMainBindingImpl;
import app.ui.binding.ActivityDailyNotificationBindingImpl;
import app.ui.binding.FragmentHomeBindingImpl;
import app.ui.binding.LayoutMenuItemBindingImpl;
import app.ui.binding.LayoutNativeAdListItemBindingNightImpl;
import app.ui.binding.LayoutNativeAdListItemBindingImpl;
import app.ui.binding.LayoutNativeAdSplashBindingImpl;
import app.ui.binding.LayoutNativeAdBindingImpl;
import app.ui.binding.FragmentNotificationsBindingImpl;
import app.ui.binding.LayoutNotificationItemBindingImpl;
import app.ui.binding.ActivityPrivacyPolicyBindingImpl;
import app.ui.binding.LayoutWatchVideoOrSubscribeBottomSheetBindingImpl;
import app.ui.binding.LayoutMenuBottomSheetBindingImpl;
import app.ui.binding.LayoutNativeAdFeatureBindingImpl;
import app.ui.binding.LayoutNativeAdBannerBindingImpl;
import app.ui.binding.ActivityBranchingBindingNightImpl;
import app.ui.binding.ActivityBranchingBindingImpl;
import app.ui.binding.LayoutSubscriptionBottomSheetBindingImpl;
import app.ui.binding.ActivityTermsOfServiceBindingImpl;
import app.ui.binding.FragmentTranslatorBindingImpl;
import app.ui.binding.ActivityCameraTranslatorBindingImpl;
import app.ui.binding.ActivityHistoryWordDetailBindingImpl;
import app.ui.binding.FragmentSpeechToTextBindingImpl;

/**
 * Adding a layout takes three matching edits: a put in the static block, a name in LAYOUT_NAMES at
 * index case minus one, and a switch case that builds its class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are switch cases 1 to 31. get returns 0 for an
     * unmapped id, which makes getDataBinder return null.
     */
    public static final SparseIntArray layoutIdMap;

    /**
     * The layout names in case order, as they appear in the root tags.
     */
    static final String[] LAYOUT_NAMES = {"activity_branching", "activity_camera_translator",
            "activity_daily_notification", "activity_history_word_detail", "activity_main",
            "activity_privacy_policy", "activity_real_time", "activity_terms_of_service",
            "fragment_conversation", "fragment_history", "fragment_home", "fragment_notifications",
            "fragment_real_time_options", "fragment_speech_to_text", "fragment_translator",
            "layout_conversation_item", "layout_header", "layout_history_item",
            "layout_image_options_bottom_sheet", "layout_language_item",
            "layout_language_selection_bottom_sheet", "layout_menu_bottom_sheet", "layout_menu_item",
            "layout_native_ad", "layout_native_ad_banner", "layout_native_ad_feature",
            "layout_native_ad_list_item", "layout_native_ad_splash", "layout_notification_item",
            "layout_subscription_bottom_sheet", "layout_watch_video_or_subscribe_bottom_sheet"};

    static {
        // Capacity 31 fits the 31 puts below, so the array never has to grow.
        SparseIntArray sparseIntArray = new SparseIntArray(31);
        layoutIdMap = sparseIntArray;
        // Numbers follow the names' sorted order, the same order as LAYOUT_NAMES, so
        // activity_branching at index 0 gets 1.
        sparseIntArray.put(R.layout.activity_branching, 1);
        sparseIntArray.put(R.layout.activity_camera_translator, 2);
        sparseIntArray.put(R.layout.activity_daily_notification, 3);
        sparseIntArray.put(R.layout.activity_history_word_detail, 4);
        sparseIntArray.put(R.layout.activity_main, 5);
        sparseIntArray.put(R.layout.activity_privacy_policy, 6);
        sparseIntArray.put(R.layout.activity_real_time, 7);
        sparseIntArray.put(R.layout.activity_terms_of_service, 8);
        sparseIntArray.put(R.layout.fragment_conversation, 9);
        sparseIntArray.put(R.layout.fragment_history, 10);
        sparseIntArray.put(R.layout.fragment_home, 11);
        sparseIntArray.put(R.layout.fragment_notifications, 12);
        sparseIntArray.put(R.layout.fragment_real_time_options, 13);
        sparseIntArray.put(R.layout.fragment_speech_to_text, 14);
        sparseIntArray.put(R.layout.fragment_translator, 15);
        sparseIntArray.put(R.layout.layout_conversation_item, 16);
        sparseIntArray.put(R.layout.layout_header, 17);
        sparseIntArray.put(R.layout.layout_history_item, 18);
        sparseIntArray.put(R.layout.layout_image_options_bottom_sheet, 19);
        sparseIntArray.put(R.layout.layout_language_item, 20);
        sparseIntArray.put(R.layout.layout_language_selection_bottom_sheet, 21);
        sparseIntArray.put(R.layout.layout_menu_bottom_sheet, 22);
        sparseIntArray.put(R.layout.layout_menu_item, 23);
        sparseIntArray.put(R.layout.layout_native_ad, 24);
        sparseIntArray.put(R.layout.layout_native_ad_banner, 25);
        sparseIntArray.put(R.layout.layout_native_ad_feature, 26);
        sparseIntArray.put(R.layout.layout_native_ad_list_item, 27);
        sparseIntArray.put(R.layout.layout_native_ad_splash, 28);
        sparseIntArray.put(R.layout.layout_notification_item, 29);
        sparseIntArray.put(R.layout.layout_subscription_bottom_sheet, 30);
        // 31 is the highest case, matching the 31 names in LAYOUT_NAMES.
        sparseIntArray.put(R.layout.layout_watch_video_or_subscribe_bottom_sheet, 31);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so a layout id that isn't mapped skips
        // every tag check.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Values are 1 to 31 only, so a positive value means the id is mapped.
        if (localizedLayoutId > 0) {
            // The tag names the resource folder and the file plus _0, as in
            // layout/activity_main_0, and tells the default and night files of one layout apart.
            Object tag = view.getTag();
            // A mapped layout with no tag can't be matched, so it fails here instead of returning
            // null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Every case returns a binding or throws, so none falls through to the null at the
                // end.
                switch (localizedLayoutId) {
                    // Both checks are exact string matches, so their order doesn't matter; a tag
                    // from any other folder, such as layout-land/activity_branching_0, reaches the
                    // throw.
                    case 1: {
                        if ("layout/activity_branching_0".equals(tag)) {
                            return new ActivityBranchingBindingImpl(view);
                        }
                        if ("layout-night/activity_branching_0".equals(tag)) {
                            return new ActivityBranchingBindingNightImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_branching is invalid. Received: ", tag));
                    }
                    // Cases 2 to 26 and 28 to 30 accept only the layout/ tag, so a layout-night
                    // tag for any of them throws.
                    case 2: {
                        if ("layout/activity_camera_translator_0".equals(tag)) {
                            // In a single-variant case the tag must equal
                            // layout/activity_camera_translator_0 exactly, with no leading or
                            // trailing text.
                            return new ActivityCameraTranslatorBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_camera_translator is invalid. Received: ", tag));
                    }
                    // Case 3 is LAYOUT_NAMES[2], activity_daily_notification, and every case
                    // number is its name's index plus one.
                    case 3: {
                        if ("layout/activity_daily_notification_0".equals(tag)) {
                            return new ActivityDailyNotificationBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_daily_notification is invalid. Received: ", tag));
                    }
                    case 4: {
                        if ("layout/activity_history_word_detail_0".equals(tag)) {
                            return new ActivityHistoryWordDetailBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_history_word_detail is invalid. Received: ", tag));
                    }
                    // Case 5 is LAYOUT_NAMES[4], so getLayoutId("layout/activity_main_0") finds
                    // index 4, looks up value 5 and returns R.layout.activity_main.
                    case 5: {
                        if ("layout/activity_main_0".equals(tag)) {
                            return new ActivityMainBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_main is invalid. Received: ", tag));
                    }
                    // getLayoutId("layout/activity_privacy_policy_0") yields the id that maps to
                    // 6, so a view tagged that way comes back to this case.
                    case 6: {
                        if ("layout/activity_privacy_policy_0".equals(tag)) {
                            return new ActivityPrivacyPolicyBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_privacy_policy is invalid. Received: ", tag));
                    }
                    case 7: {
                        if ("layout/activity_real_time_0".equals(tag)) {
                            return new ActivityRealTimeBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_real_time is invalid. Received: ", tag));
                    }
                    // Case 8 closes the activity_ layouts, which hold the eight lowest numbers.
                    case 8: {
                        if ("layout/activity_terms_of_service_0".equals(tag)) {
                            return new ActivityTermsOfServiceBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for activity_terms_of_service is invalid. Received: ", tag));
                    }
                    // The fragment_ layouts follow in sorted order as cases 9 to 15.
                    case 9: {
                        if ("layout/fragment_conversation_0".equals(tag)) {
                            return new FragmentConversationBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_conversation is invalid. Received: ", tag));
                    }
                    case 10: {
                        if ("layout/fragment_history_0".equals(tag)) {
                            return new FragmentHistoryBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_history is invalid. Received: ", tag));
                    }
                    case 11: {
                        if ("layout/fragment_home_0".equals(tag)) {
                            return new FragmentHomeBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_home is invalid. Received: ", tag));
                    }
                    // getLayoutId("layout-night/fragment_notifications_0") still returns this
                    // layout's id, yet this case throws for that tag, because only layout/ is
                    // accepted here.
                    case 12: {
                        if ("layout/fragment_notifications_0".equals(tag)) {
                            return new FragmentNotificationsBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_notifications is invalid. Received: ", tag));
                    }
                    case 13: {
                        if ("layout/fragment_real_time_options_0".equals(tag)) {
                            return new FragmentRealTimeOptionsBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_real_time_options is invalid. Received: ", tag));
                    }
                    case 14: {
                        // fragment_speech_to_text, case 14, sorts before fragment_translator, case
                        // 15.
                        if ("layout/fragment_speech_to_text_0".equals(tag)) {
                            return new FragmentSpeechToTextBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_speech_to_text is invalid. Received: ", tag));
                    }
                    // Case 15, fragment_translator, is the last fragment, at index 14 in
                    // LAYOUT_NAMES.
                    case 15: {
                        if ("layout/fragment_translator_0".equals(tag)) {
                            return new FragmentTranslatorBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for fragment_translator is invalid. Received: ", tag));
                    }
                    // The layout_ names take cases 16 to 31, and sorting puts
                    // layout_conversation_item first.
                    case 16: {
                        if ("layout/layout_conversation_item_0".equals(tag)) {
                            return new LayoutConversationItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_conversation_item is invalid. Received: ", tag));
                    }
                    case 17: {
                        if ("layout/layout_header_0".equals(tag)) {
                            return new LayoutHeaderBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_header is invalid. Received: ", tag));
                    }
                    case 18: {
                        if ("layout/layout_history_item_0".equals(tag)) {
                            return new LayoutHistoryItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_history_item is invalid. Received: ", tag));
                    }
                    // Case 19 sits at LAYOUT_NAMES[18]; if the two tables disagreed, getLayoutId
                    // would return another layout's id.
                    case 19: {
                        if ("layout/layout_image_options_bottom_sheet_0".equals(tag)) {
                            return new LayoutImageOptionsBottomSheetBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_image_options_bottom_sheet is invalid. Received: ", tag));
                    }
                    case 20: {
                        if ("layout/layout_language_item_0".equals(tag)) {
                            return new LayoutLanguageItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_language_item is invalid. Received: ", tag));
                    }
                    case 21: {
                        if ("layout/layout_language_selection_bottom_sheet_0".equals(tag)) {
                            return new LayoutLanguageSelectionBottomSheetBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_language_selection_bottom_sheet is invalid. Received: ", tag));
                    }
                    // layout_menu_bottom_sheet sorts before layout_menu_item, 'b' before 'i',
                    // which gives 22 and 23.
                    case 22: {
                        if ("layout/layout_menu_bottom_sheet_0".equals(tag)) {
                            return new LayoutMenuBottomSheetBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_menu_bottom_sheet is invalid. Received: ", tag));
                    }
                    case 23: {
                        if ("layout/layout_menu_item_0".equals(tag)) {
                            return new LayoutMenuItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_menu_item is invalid. Received: ", tag));
                    }
                    // Cases 24 to 28 are the five native ad layouts, and only 27 has a night
                    // class.
                    case 24: {
                        if ("layout/layout_native_ad_0".equals(tag)) {
                            return new LayoutNativeAdBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_native_ad is invalid. Received: ", tag));
                    }
                    case 25: {
                        if ("layout/layout_native_ad_banner_0".equals(tag)) {
                            return new LayoutNativeAdBannerBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_native_ad_banner is invalid. Received: ", tag));
                    }
                    // layout_native_ad_feature sorts after layout_native_ad_banner, 'f' after 'b',
                    // so 26 follows 25.
                    case 26: {
                        if ("layout/layout_native_ad_feature_0".equals(tag)) {
                            return new LayoutNativeAdFeatureBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_native_ad_feature is invalid. Received: ", tag));
                    }
                    // Case 27 accepts the default or the layout-night tag, and each one builds its
                    // own class on the same view.
                    case 27: {
                        if ("layout/layout_native_ad_list_item_0".equals(tag)) {
                            return new LayoutNativeAdListItemBindingImpl(view);
                        }
                        if ("layout-night/layout_native_ad_list_item_0".equals(tag)) {
                            return new LayoutNativeAdListItemBindingNightImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_native_ad_list_item is invalid. Received: ", tag));
                    }
                    // Case 28, layout_native_ad_splash, follows list_item because 's' comes after
                    // 'l'.
                    case 28: {
                        if ("layout/layout_native_ad_splash_0".equals(tag)) {
                            return new LayoutNativeAdSplashBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_native_ad_splash is invalid. Received: ", tag));
                    }
                    // layout_notification_item, case 29, sorts after every layout_native_ name
                    // because "notification" sorts after "native".
                    case 29: {
                        if ("layout/layout_notification_item_0".equals(tag)) {
                            return new LayoutNotificationItemBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_notification_item is invalid. Received: ", tag));
                    }
                    // Case 30 sorts before 31 because 's' comes before 'w' after layout_.
                    case 30: {
                        if ("layout/layout_subscription_bottom_sheet_0".equals(tag)) {
                            return new LayoutSubscriptionBottomSheetBindingImpl(view);
                        }
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_subscription_bottom_sheet is invalid. Received: ", tag));
                    }
                    // Case 31 tests the night tag first; both are exact matches, so swapping them
                    // gives the same result.
                    case 31: {
                        if ("layout-night/layout_watch_video_or_subscribe_bottom_sheet_0".equals(tag)) {
                            return new LayoutWatchVideoOrSubscribeBottomSheetBindingNightImpl(view);
                        }
                        if ("layout/layout_watch_video_or_subscribe_bottom_sheet_0".equals(tag)) {
                            return new LayoutWatchVideoOrSubscribeBottomSheetBindingImpl(view);
                        }
                        // Reaching a throw means the id is mapped but the tag matches no variant,
                        // unlike an unmapped id, which returns null.
                        throw new IllegalArgumentException(AppHelpers.concat("The tag for layout_watch_video_or_subscribe_bottom_sheet is invalid. Received: ", tag));
                    }
                }
            }
        }

        // Reached only when layoutIdMap has no entry for the id.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array or an unmapped id returns null at once; otherwise the first view must
        // carry a tag, but the result is null in every case because no binding is built from a
        // view array.
        if (views.length != 0 && layoutIdMap.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1 fits the single mapper added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Returns the layout id for a root tag such as "layout/activity_main_0", or 0 for any other
     * tag.
     */
    @Override
    public int getLayoutId(String tag) {
        // Only tags ending in _0 can map, and a null tag gives 0 instead of throwing.
        if (tag == null || !tag.endsWith("_0")) {
            return 0;
        }
        // The name is the text after the first '/' with the two-character _0 cut off, so
        // layout-night/activity_branching_0 gives activity_branching; with no '/', indexOf returns
        // -1 and the name starts at 0.
        String name = tag.substring(tag.indexOf('/') + 1, tag.length() - 2);
        // A linear scan over the 31 names, where the first equal name decides.
        for (int i = 0; i < LAYOUT_NAMES.length; i++) {
            // startsWith("layout") admits both layout/ and layout-night/ tags, so both variants
            // give the same id; layout_header at index 16 is case 17, whose key is
            // R.layout.layout_header.
            if (LAYOUT_NAMES[i].equals(name) && tag.startsWith("layout")) {
                // Case numbers are the names' positions plus one.
                return layoutIdMap.keyAt(layoutIdMap.indexOfValue(i + 1));
            }
        }
        // No name matched, or the tag did not start with layout.
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Any nonzero id has no name and gives null.
        return localId == 0 ? "_all" : null;
    }
}
