package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LanguageItemBindingBase;

/**
 * Keeps the language row binding so LanguageAdapter can fill the label, the tick and the divider.
 */
public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageItemBindingBase binding;

    public LanguageViewHolder(LanguageItemBindingBase languageItemBindingBase) {
        super(languageItemBindingBase.getRoot());
        this.binding = languageItemBindingBase;
    }
}
