/*
 * Fills the home grid from the static HomeFeatures lists, one row per title with the icon at the
 * same index. Taps go to RowClickListener with kind 1 and the bind-time position, which it maps to
 * a screen.
 */
package translator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.mainui.HomeFeatures;

import app.ui.binding.LayoutMenuItemBinding;

import kotlin.jvm.internal.Intrinsics;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import listener.MenuItemClickListener;

public final class MenuAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Set from outside after construction; while it is null, taps are ignored.
     */
    public MenuItemClickListener listener;

    public MenuAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // The count comes from the titles alone, so FEATURE_ICONS needs at least as many entries.
        return HomeFeatures.FEATURE_TITLES.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LayoutMenuItemBinding menuItemBinding = ((MenuViewHolder) viewHolder).binding;
        ImageView icon = menuItemBinding.icon;
        Object iconRes = HomeFeatures.FEATURE_ICONS.get(position);
        Intrinsics.checkNotNullExpressionValue(iconRes, "menuItemsIcon[position]");
        // Icons are stored as boxed numbers holding drawable resource ids.
        icon.setImageResource(((Number) iconRes).intValue());
        menuItemBinding.name.setText((CharSequence) HomeFeatures.FEATURE_TITLES.get(position));
        menuItemBinding.card.setOnClickListener(new RowClickListener(this, position, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The trailing null means no DataBindingComponent is supplied.
        LayoutMenuItemBinding menuItemBindingInflate = DataBindingUtil.inflate(inflater, R.layout.layout_menu_item, recyclerView, false, null);
        Intrinsics.checkNotNullExpressionValue(menuItemBindingInflate, "inflate(\n               …      false\n            )");
        return new MenuViewHolder(menuItemBindingInflate);
    }
}
