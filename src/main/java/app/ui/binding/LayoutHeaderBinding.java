package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.taldavan.voicetranslator.utils.CollapsibleToolbar;

/**
 * Holds the header views: the quick-translate field, the back, menu, quick-translate, rate-us,
 * share-app and subscribe buttons, a CollapsibleToolbar and its title. Unlike the other bases
 * here, it declares no LOCAL_FIELD_COUNT.
 */
public abstract class LayoutHeaderBinding extends ViewDataBinding {

    public LayoutHeaderBinding(Object bindingContext, View view, EditText edQuickTranslate,
            ImageButton ibBack, ImageButton ibMenu, ImageButton ibQuickTranslate,
            ImageButton ibRateUs, ImageButton ibShareApp, ImageButton ibSubscribe,
            CollapsibleToolbar ctToolbar, MaterialTextView tvHeaderTitle) {

        // Passes 0 to the ViewDataBinding constructor.
        super(bindingContext, view, 0);

        // Each view is stored as passed and cannot be replaced later.
        this.quickTranslateInput = edQuickTranslate;
        this.backButton = ibBack;
        this.menuButton = ibMenu;
        this.quickTranslateButton = ibQuickTranslate;
        this.rateUsButton = ibRateUs;
        this.shareAppButton = ibShareApp;
        this.subscribeButton = ibSubscribe;
        this.toolbar = ctToolbar;
        this.titleText = tvHeaderTitle;
    }

    public final EditText quickTranslateInput;
    public final ImageButton backButton;
    public final ImageButton menuButton;
    public final ImageButton quickTranslateButton;
    public final ImageButton rateUsButton;
    public final ImageButton shareAppButton;
    public final ImageButton subscribeButton;

    public final CollapsibleToolbar toolbar;
    public final MaterialTextView titleText;
}
