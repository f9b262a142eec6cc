/*
 * Shows conversation messages, one row per message, with source and target flags, the spoken text,
 * the translation and four buttons. The adapter keeps its own message list. updateConversation
 * replaces that list wholesale and runs a DiffUtil pass to update the rows. The adapter also owns
 * one TextToSpeech engine and acts as its init listener, so ttsReady changes only in onInit.
 * ConversationClickListener reads the list, the engine and that flag when a button is tapped.
 */
package translator.adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutConversationItemBinding;

import app.util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import listener.ConversationActionListener;

import model.ConversationMessage;

public final class ConversationAdapter extends RecyclerView.Adapter implements TextToSpeech.OnInitListener {
    public final Context context;
    /**
     * Rows in display order; ConversationClickListener indexes into this list with a holder's
     * binding position.
     */
    public final ArrayList messages;
    /**
     * May stay null; the delete button then does nothing.
     */
    public ConversationActionListener listener;
    /**
     * False until onInit reports success; the speak button does nothing while it is false.
     */
    public boolean ttsReady;
    public final TextToSpeech tts;

    public ConversationAdapter(Context context) {
        this.context = context;
        this.messages = new ArrayList();
        // The engine is requested by package name, with this adapter as the init listener, so
        // readiness arrives later through onInit.
        this.tts = new TextToSpeech(context, this, "com.google.android.tts");
    }

    @Override
    public final int getItemCount() {
        return this.messages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConversationViewHolder conversationViewHolder = (ConversationViewHolder) viewHolder;
        LayoutConversationItemBinding itemBinding = conversationViewHolder.binding;
        ImageView primaryFlag = itemBinding.primaryFlagView;
        Intrinsics.checkNotNullExpressionValue(primaryFlag, "holder.binding.ivPrimaryLanguageCountry");
        ArrayList arrayList = this.messages;
        // String.valueOf turns a null language code into the text null instead of throwing.
        setCountryIcon(primaryFlag, String.valueOf(((ConversationMessage) arrayList.get(conversationViewHolder.getBindingAdapterPosition())).sourceLanguage));
        itemBinding.spokenText.setText(((ConversationMessage) arrayList.get(conversationViewHolder.getBindingAdapterPosition())).spokenText);
        ImageView secondaryFlag = itemBinding.secondaryFlagView;
        Intrinsics.checkNotNullExpressionValue(secondaryFlag, "holder.binding.ivSecondaryLanguageCountry");
        setCountryIcon(secondaryFlag, String.valueOf(((ConversationMessage) arrayList.get(conversationViewHolder.getBindingAdapterPosition())).targetLanguage));
        itemBinding.translatedText.setText(((ConversationMessage) arrayList.get(position)).translatedText);
        // Kinds 0 to 3 select copy, share, speak and delete in ConversationClickListener, which
        // reads the holder's position at tap time rather than the position bound here.
        itemBinding.copyButton.setOnClickListener(new ConversationClickListener(this, conversationViewHolder, 0));
        itemBinding.shareButton.setOnClickListener(new ConversationClickListener(this, conversationViewHolder, 1));
        itemBinding.speakButton.setOnClickListener(new ConversationClickListener(this, conversationViewHolder, 2));
        itemBinding.deleteButton.setOnClickListener(new ConversationClickListener(this, conversationViewHolder, 3));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        LayoutConversationItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_conversation_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new ConversationViewHolder(binding);
    }

    /**
     * Picks a flag drawable for a language code: the result of AppUtils.getLastTwoChars is
     * lowercased with Locale.ROOT and prefixed with ic_, so a result of US looks up the drawable
     * named ic_us. Locale.ROOT keeps the lowercasing independent of the device language.
     */
    public final void setCountryIcon(ImageView imageView, String str) {
        String lastTwoChars = AppUtils.getLastTwoChars(str);
        String lowerCase = lastTwoChars.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        StringBuilder sb = new StringBuilder();
        sb.append("ic_");
        sb.append(lowerCase);
        // getIdentifier returns 0 when no drawable has that name.
        imageView.setImageResource(context.getResources().getIdentifier(sb.toString(), "drawable", context.getPackageName()));
    }

    /**
     * Replaces every row with the given list's elements, added into the adapter's own list, and
     * posts the changes DiffUtil finds between the old and new content.
     */
    public final void updateConversation(List list) {
        Intrinsics.checkNotNullParameter(list, "updatedConvoList");
        ArrayList arrayList = this.messages;
        // calculateDiff runs synchronously here while the list still holds the old rows; clear and
        // addAll come only after the result is computed.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ListDiffCallback(arrayList, list, 0));
        arrayList.clear();
        arrayList.addAll(list);
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS leaves speech disabled.
        this.ttsReady = status == TextToSpeech.SUCCESS;
    }
}
