/*
 * Lists languages for picking, showing a tick on those marked selected and hiding the divider
 * under the last row. A tap on a row hands the row's position to RowClickListener with kind 0.
 */
package translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutLanguageItemBinding;

import kotlin.jvm.internal.Intrinsics;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;

import listener.LanguageItemClickListener;

import model.LanguageModel;

public final class LanguageAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * The caller's list itself is kept, so later changes to it reach the rows only after the
     * adapter is notified.
     */
    public final ArrayList languages;
    public final LanguageItemClickListener listener;

    public LanguageAdapter(Context context, ArrayList arrayList, LanguageItemClickListener languageItemClickListener) {
        // A null listener is rejected at construction.
        Intrinsics.checkNotNullParameter(languageItemClickListener, "onAdapterItemClickListener");
        this.context = context;
        this.languages = arrayList;
        this.listener = languageItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return this.languages.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayoutLanguageItemBinding itemBinding = ((LanguageViewHolder) viewHolder).binding;
        itemBinding.languageLabel.setText(((LanguageModel) this.languages.get(position)).name);
        // GONE also removes the tick's space from the layout.
        if (((LanguageModel) this.languages.get(position)).isSelected) {
            itemBinding.selectedIcon.setVisibility(View.VISIBLE);
        } else {
            itemBinding.selectedIcon.setVisibility(View.GONE);
        }
        // Every bind sets both visibilities because holders are recycled and would otherwise keep
        // the previous row's state; with five languages only position 4 loses its divider.
        if (position == this.languages.size() - 1) {
            itemBinding.divider.setVisibility(View.GONE);
        } else {
            itemBinding.divider.setVisibility(View.VISIBLE);
        }
        // The bind-time position is captured, so the tap reports the row as it was when last
        // bound.
        itemBinding.languageContainer.setOnClickListener(new RowClickListener(this, position, 0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Not attached to the parent; RecyclerView adds the row itself.
        LayoutLanguageItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.layout_language_item, recyclerView, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n               …      false\n            )");
        return new LanguageViewHolder(binding);
    }
}
