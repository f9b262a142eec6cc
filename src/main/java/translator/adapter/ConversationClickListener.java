/*
 * Handles taps on the four buttons of a conversation row, with the action chosen by kind. Each tap
 * finds the row's message by the holder's current binding position in the adapter's list, not by a
 * position captured at bind time. Copy and share pass the translated text to AppUtils. Speak
 * matches the target language to a device locale and reads the translation aloud through the
 * adapter's engine. Delete removes the entry from the fragment's list and feeds that list back to
 * the adapter.
 */
package translator.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.fragment.ConversationFragment;

import java.util.ArrayList;
import java.util.Locale;

import listener.ConversationActionListener;

import model.ConversationMessage;

public final class ConversationClickListener implements View.OnClickListener {
    // 0: copy, 1: share, 2: speak, otherwise: delete
    public final int kind;
    public final ConversationAdapter adapter;
    public final ConversationViewHolder holder;

    public ConversationClickListener(ConversationAdapter conversationAdapter, ConversationViewHolder conversationViewHolder, int kind) {
        this.kind = kind;
        this.adapter = conversationAdapter;
        this.holder = conversationViewHolder;
    }

    @Override
    public final void onClick(View view) {
        RecyclerView.ViewHolder viewHolder = this.holder;
        ConversationAdapter conversationAdapter = this.adapter;
        // A row that is being removed has no position any more, and a tap on it does nothing.
        if (viewHolder.getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                ConversationMessage conversationMessage = (ConversationMessage) conversationAdapter.messages.get(viewHolder.getBindingAdapterPosition());
                // String.valueOf passes the text null when the translation is missing.
                AppUtils.copyToClipboard(conversationAdapter.context, String.valueOf(conversationMessage.translatedText));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                ConversationMessage conversationMessage = (ConversationMessage) conversationAdapter.messages.get(viewHolder.getBindingAdapterPosition());
                AppUtils.shareText(conversationAdapter.context, String.valueOf(conversationMessage.translatedText));
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                Locale[] availableLocales = Locale.getAvailableLocales();
                // Before onInit succeeds the tap is ignored without any message.
                if (conversationAdapter.ttsReady) {
                    TextToSpeech textToSpeech = conversationAdapter.tts;
                    // Current speech is cut off before the new language is set.
                    if (textToSpeech.isSpeaking()) {
                        textToSpeech.stop();
                    }
                    Intrinsics.checkNotNullExpressionValue(availableLocales, "availableLocales");
                    // Linear search: the first locale whose toString equals the target code with
                    // hyphens turned into underscores wins, so en-US becomes en_US and matches the
                    // locale en_US; if none matches, the tap ends silently.
                    for (Locale locale : availableLocales) {
                        String localeName = locale.toString();
                        Intrinsics.checkNotNullExpressionValue(localeName, "availableLocale.toString()");
                        ArrayList arrayList = conversationAdapter.messages;
                        String targetLanguage = ((ConversationMessage) arrayList.get(viewHolder.getBindingAdapterPosition())).targetLanguage;
                        // A null target language throws here instead of matching nothing.
                        Intrinsics.checkNotNull(targetLanguage);
                        if (Intrinsics.areEqual(targetLanguage.replace("-", "_"), localeName)) {
                            // For an unsupported language the user gets a short toast instead of
                            // speech.
                            if (textToSpeech.setLanguage(locale) == TextToSpeech.LANG_NOT_SUPPORTED) {
                                // Only LANG_NOT_SUPPORTED reaches this toast; other setLanguage
                                // results, such as missing language data, fall through to speak.
                                Context context = conversationAdapter.context;
                                Toast.makeText(context, context.getString(R.string.tts_does_not_support_language), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // QUEUE_FLUSH drops anything still queued.
                            textToSpeech.speak(((ConversationMessage) arrayList.get(viewHolder.getBindingAdapterPosition())).translatedText, TextToSpeech.QUEUE_FLUSH, null, "");
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(conversationAdapter, "this$0");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // Without a listener the delete tap does nothing.
                ConversationActionListener conversationActionListener = conversationAdapter.listener;
                if (conversationActionListener != null) {
                    int position = viewHolder.getBindingAdapterPosition();
                    // The listener must be a ConversationFragment; deletion works on its
                    // translationData, not on the adapter's list.
                    ConversationFragment conversationFragment = (ConversationFragment) conversationActionListener;
                    ArrayList arrayList = conversationFragment.translationData;
                    // The adapter's position is used as an index into the fragment's list, so both
                    // lists must hold the same rows in the same order; remove(int) shifts later
                    // entries down by one.
                    arrayList.remove(position);
                    ConversationAdapter fragmentAdapter = conversationFragment.adapter;
                    // If the fragment never set its adapter, this throws
                    // UninitializedPropertyAccessException.
                    if (fragmentAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    // The shortened list replaces the adapter's rows through the DiffUtil path.
                    fragmentAdapter.updateConversation(arrayList);
                }
                return;
            }
        }
    }
}
