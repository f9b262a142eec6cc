/*
 * Draws lines over a RecyclerView that uses a CarouselLayoutManager, one line per entry in items,
 * all with a shared Paint. The start and end points are read from the layout manager on each call,
 * so the lines follow its current measurements.
 */
package ui.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.v0_2;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Adds a colored line at the keylines to show the location of the keylines.
public final class KeylineDebugDecoration extends s0_2 {
    public final Paint paint;
    /**
     * The list starts empty and unmodifiable, so nothing is drawn until a new list is assigned.
     */
    public List items = Collections.unmodifiableList(new ArrayList());

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        // On every call, the width from the dimension resource replaces the 5.0F set in the
        // constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (Keyline keyline : (List<Keyline>) this.items) {
            // Blend magenta toward blue; with a fraction of 0 the color stays magenta.
            float inverse = 1.0F - 0.0F;
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * inverse;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // This throws ClassCastException if the view's layout manager is not a
            // CarouselLayoutManager.
            float top = ((CarouselLayoutManager) recyclerView.getLayoutManager()).E();
            v0_2 carouselLayoutManager = (CarouselLayoutManager) recyclerView.getLayoutManager();
            // Both x coordinates are 0, so the line is vertical at the left edge of the canvas.
            canvas.drawLine(0.0F, top, 0.0F, carouselLayoutManager.o - carouselLayoutManager.B(), this.paint);
        }
    }

    public KeylineDebugDecoration() {
        Paint paint = new Paint();
        this.paint = paint;
        paint.setStrokeWidth(5.0F);
        paint.setColor(-65281);
    }
}
