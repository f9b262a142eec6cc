package translator.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NativeAdBindingBase;

/**
 * Row holder that keeps its NativeAdBindingBase so the row can be filled later.
 */
public final class SpeechViewHolder extends RecyclerView.ViewHolder {
    public final NativeAdBindingBase binding;

    public SpeechViewHolder(NativeAdBindingBase nativeAdBindingBase) {
        super(nativeAdBindingBase.getRoot());
        this.binding = nativeAdBindingBase;
    }
}
