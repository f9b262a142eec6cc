/*
 * Builds and updates the background of a MaterialButton from the settings held in its fields:
 * shape appearance, tint, stroke, ripple color, insets and elevation. updateBackground places a
 * surface-colored i_2 shape under the tinted background shape, wraps them in an InsetDrawable
 * inside a RippleDrawable whose mask is rippleMask, and installs the result with
 * setInternalBackground. getStateLayer and getRippleDrawable reach back into that structure by
 * layer index, so they return null until updateBackground has run and depend on its layer order.
 * setShapeAppearance, updateInsets and updateStroke either adjust those layers in place or call
 * updateBackground to rebuild, and padding is kept across a rebuild.
 */
package app.ui.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

import com.google.android.material.button.MaterialButton;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;

import java.util.WeakHashMap;

import app.util.ThemeColors;

import o0.f0_2;
import o0.v0_2;

import r6.h_2;
import r6.i_2;
import r6.l_2;
import r6.w_2;

public final class MaterialButtonHelper {
    /**
     * True on API 22 and below, where setShapeAppearance rebuilds the whole background instead of
     * updating layers.
     */
    public static final boolean IS_LEGACY_API = (Build.VERSION.SDK_INT <= 22);
    public static final boolean IS_RIPPLE_SUPPORTED = true;
    /**
     * The top-level drawable set by updateBackground, which getStateLayer and getRippleDrawable
     * index into.
     */
    public LayerDrawable backgroundLayer;
    public int cornerRadius;
    public int elevation;
    public boolean hasBackground;
    /**
     * The inset fields size the InsetDrawable around the layers and only take effect on the next
     * updateBackground.
     */
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    public final MaterialButton button;
    public boolean pendingUpdate = false;
    public Drawable rippleMask;
    public l_2 shapeAppearance;
    public boolean shouldSetBackground = true;
    public int strokeWidth;
    /**
     * When set, updateInsets stores new insets without rebuilding, and setShapeAppearance updates
     * layers in place even on legacy API levels.
     */
    public boolean updatingInsets = false;
    /**
     * Chooses the theme's colorSurface instead of color 0 as the stroke color of the surface
     * layer.
     */
    public boolean useSurfaceColor = false;
    public PorterDuff.Mode tintMode = null;
    public ColorStateList backgroundTint = null;
    public ColorStateList strokeColor = null;
    public ColorStateList rippleColor = null;

    public MaterialButtonHelper(MaterialButton materialButton, l_2 shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    public final void setShapeAppearance(l_2 shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (!IS_LEGACY_API || this.updatingInsets) {
            // Each layer is looked up and null-checked separately, because none exist before the
            // first updateBackground.
            if (getStateLayer(false) != null) {
                getStateLayer(false).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getStateLayer(true) != null) {
                getStateLayer(true).setShapeAppearanceModel(shapeAppearanceModel);
            }
            if (getRippleDrawable() != null) {
                getRippleDrawable().setShapeAppearanceModel(shapeAppearanceModel);
                return;
            }
            return;
        }
        // Older platforms rebuild the whole background and keep the current padding.
        WeakHashMap weakHashMap = v0_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = f0_2.f(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = f0_2.e(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        updateBackground();
        // Re-applies the padding read before the rebuild.
        f0_2.k(materialButton, paddingStart, paddingTop, paddingEnd, paddingBottom);
    }

    public final void updateInsets(int newInsetTop, int newInsetBottom) {
        WeakHashMap weakHashMap = v0_2.a;
        MaterialButton materialButton = this.button;
        int paddingStart = f0_2.f(materialButton);
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = f0_2.e(materialButton);
        int paddingBottom = materialButton.getPaddingBottom();
        int oldInsetTop = this.insetTop;
        int oldInsetBottom = this.insetBottom;
        this.insetBottom = newInsetBottom;
        this.insetTop = newInsetTop;
        // Insets are stored first so that a rebuild here already uses the new values.
        if (!this.updatingInsets) {
            updateBackground();
        }
        // Top and bottom padding shift by the change in inset. For example, paddingTop 10 with
        // insetTop going from 6 to 4 gives 10 + 4 - 6 = 8.
        f0_2.k(materialButton, paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
    }

    public final void updateBackground() {
        Drawable background;
        i_2 backgroundDrawable = new i_2(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        backgroundDrawable.i(materialButton.getContext());
        g0.b_2.h(backgroundDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.tintMode;
        if (mode != null) {
            g0.b_2.i(backgroundDrawable, mode);
        }
        float strokeWidthPx = (float) this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        h_2 drawableState = backgroundDrawable.x;
        // Stroke width goes into the drawable's x state and the drawable is invalidated. The
        // stroke color is replaced, and onStateChange re-run, only when it is a different
        // ColorStateList reference.
        drawableState.k = strokeWidthPx;
        backgroundDrawable.invalidateSelf();
        if (drawableState.d != colorStateList) {
            drawableState.d = colorStateList;
            backgroundDrawable.onStateChange(backgroundDrawable.getState());
        }
        i_2 surfaceDrawable = new i_2(this.shapeAppearance);
        surfaceDrawable.setTint(0);
        float surfaceStrokeWidth = (float) this.strokeWidth;
        int surfaceColor = this.useSurfaceColor ? ThemeColors.getColor(materialButton, R.attr.colorSurface) : 0;
        h_2 surfaceState = surfaceDrawable.x;
        surfaceState.k = surfaceStrokeWidth;
        surfaceDrawable.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
        if (surfaceState.d != valueOf) {
            surfaceState.d = valueOf;
            surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
        if (IS_RIPPLE_SUPPORTED) {
            i_2 maskDrawable = new i_2(this.shapeAppearance);
            this.rippleMask = maskDrawable;
            g0.b_2.g(maskDrawable, -1);
            ColorStateList rippleColors = p6.d_2.a(this.rippleColor);
            // Order matters here, because getStateLayer reads this array's layers by index.
            Drawable[] drawableArr = {surfaceDrawable, backgroundDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
            // The RippleDrawable's second layer is the mask, which getRippleDrawable returns as
            // layer 1.
            RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
            background = rippleDrawable;
            // backgroundLayer holds the RippleDrawable itself, so its layer 0 is the InsetDrawable
            // that getStateLayer unwraps.
            this.backgroundLayer = rippleDrawable;
        } else {
            i_2 maskShape = new i_2(this.shapeAppearance);
            p6.a_2 maskState = new p6.a_2(maskShape);
            p6.b_2 maskDrawable = new p6.b_2(maskState);
            this.rippleMask = maskDrawable;
            g0.b_2.h(maskDrawable, p6.d_2.a(this.rippleColor));
            Drawable[] drawableArr2 = {surfaceDrawable, backgroundDrawable, this.rippleMask};
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr2);
            this.backgroundLayer = layerDrawable2;
            background = new InsetDrawable(layerDrawable2, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        }
        materialButton.setInternalBackground(background);
        i_2 stateLayer = getStateLayer(false);
        if (stateLayer != null) {
            // Elevation and the button's current drawable state go to the new background layer so
            // that it matches the button right away.
            stateLayer.k((float) this.elevation);
            stateLayer.setState(materialButton.getDrawableState());
        }
    }

    public final void updateStroke() {
        int noColor = 0;
        i_2 stateLayer = getStateLayer(false);
        i_2 surfaceLayer = getStateLayer(true);
        // The surface layer is updated only when the background layer exists, and nothing happens
        // before updateBackground has run.
        if (stateLayer != null) {
            float strokeWidthPx = (float) this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            h_2 drawableState = stateLayer.x;
            drawableState.k = strokeWidthPx;
            stateLayer.invalidateSelf();
            if (drawableState.d != colorStateList) {
                drawableState.d = colorStateList;
                stateLayer.onStateChange(stateLayer.getState());
            }
            if (surfaceLayer != null) {
                float surfaceStrokeWidth = (float) this.strokeWidth;
                int surfaceColor = this.useSurfaceColor ? ThemeColors.getColor(this.button, R.attr.colorSurface) : noColor;
                h_2 surfaceState = surfaceLayer.x;
                surfaceState.k = surfaceStrokeWidth;
                surfaceLayer.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(surfaceColor);
                if (surfaceState.d != valueOf) {
                    surfaceState.d = valueOf;
                    surfaceLayer.onStateChange(surfaceLayer.getState());
                }
            }
        }
    }

    public final w_2 getRippleDrawable() {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        LayerDrawable layerDrawable2 = this.backgroundLayer;
        // With three layers the mask is the third entry; with two, as in the RippleDrawable built
        // above, it is layer 1.
        if (layerDrawable2.getNumberOfLayers() > 2) {
            return (w_2) layerDrawable2.getDrawable(2);
        }
        return (w_2) layerDrawable2.getDrawable(1);
    }

    // Layer 1 is the background shape, layer 0 the surface-colored shape beneath it.
    public final i_2 getStateLayer(boolean surface) {
        LayerDrawable layerDrawable = this.backgroundLayer;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
            return null;
        }
        // With ripple support, layer 0 of backgroundLayer is the InsetDrawable, so the surface and
        // background shapes sit in the LayerDrawable inside it.
        LayerDrawable layerDrawable2 = IS_RIPPLE_SUPPORTED ? (LayerDrawable) ((InsetDrawable) this.backgroundLayer.getDrawable(0)).getDrawable() : this.backgroundLayer;
        return (i_2) layerDrawable2.getDrawable(!surface ? 1 : 0);
    }
}
