/*
 * Holds the camera screen's views for code that reads them. A subclass maps the layout's views and
 * passes them to the constructor, which stores each one once in a public final field. Because no
 * observable fields are registered, these references never change after construction.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.taldavan.voicetranslator.utils.CameraSourcePreview;

/**
 * Keeps eight camera-screen views as final fields. Nothing here checks them for null.
 */
public abstract class ActivityRealTimeBinding extends ViewDataBinding {

    public final CameraSourcePreview preview;

    public final ImageView translationLanguageFlag;

    public final LinearLayout downloadModelLayout;

    public final MaterialToolbar toolbar;

    public final RelativeLayout cameraContainer;

    public final MaterialTextView detectedText;

    public final MaterialTextView translatedText;

    public final MaterialTextView translationLanguageText;

    /**
     * Three MaterialTextView parameters sit side by side. Swapping detectedText, translatedText
     * and translationLanguageText in the subclass call still compiles but wires the wrong views.
     */
    public ActivityRealTimeBinding(Object _bindingComponent, View _root, 
            CameraSourcePreview preview,
            ImageView translationLanguageFlag,
            LinearLayout downloadModelLayout,
            MaterialToolbar toolbar,
            RelativeLayout cameraContainer,
            MaterialTextView detectedText,
            MaterialTextView translatedText,
            MaterialTextView translationLanguageText) {
        // Passes 0 as the local field count, like the other bases without an included binding. The
        // bases that hold an include pass 1.
        super(_bindingComponent, _root, 0);
        // Each parameter shadows the field of the same name, so the explicit this is required.
        // Without it the final fields would stay unassigned and the class would not compile.
        this.preview = preview;
        this.translationLanguageFlag = translationLanguageFlag;
        this.downloadModelLayout = downloadModelLayout;
        this.toolbar = toolbar;
        this.cameraContainer = cameraContainer;
        this.detectedText = detectedText;
        this.translatedText = translatedText;
        this.translationLanguageText = translationLanguageText;
    }

}
