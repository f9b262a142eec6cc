package results;

import com.google.mlkit.vision.text.Text;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result handlers of the app, merged into one class and picked by kind. Kind 4 (the image
 * translator's): the text recognized in the picture goes into the detected-text view, empty when
 * the picture has none.
 */
public final class ResultCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Object result) {
        CameraTranslatorActivity activity = (CameraTranslatorActivity) target;
        activity.binding.detectedText.setText(((Text) result).getText());
        return Unit.INSTANCE;
    }
}
