/*
 * Switches three views of a rating prompt each time the RatingBar's value changes: a five-star
 * rating set by the user shows the prompt text and the continue button and hides the feedback
 * button, and any other rating, or a change made in code, does the reverse.
 */
package app.ads.handlers;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

public final  class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final TextView feedbackPrompt;
    public final MaterialButton feedbackButton;
    public final MaterialButton continueButton;


    public RatingChangeListener(TextView feedbackPrompt, MaterialButton feedbackButton, MaterialButton continueButton) {
        this.feedbackPrompt = feedbackPrompt;
        this.feedbackButton = feedbackButton;
        this.continueButton = continueButton;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

        // The three views are checked for null on every change, so a listener built with a null
        // view fails at the first rating change, not when it is constructed.
        Intrinsics.checkNotNullParameter(feedbackPrompt, "$feedbackPrompt");
        Intrinsics.checkNotNullParameter(feedbackButton, "$feedbackButton");
        Intrinsics.checkNotNullParameter(continueButton, "$continueButton");
        // Only a five-star rating from the user offers to continue.
        if (fromUser && rating >= (float)5) {
            feedbackPrompt.setVisibility(View.VISIBLE);
            feedbackButton.setVisibility(View.GONE);
            continueButton.setVisibility(View.VISIBLE);
        } else {
            // For example, a user rating of 4.5, or a 5 set in code with fromUser false, lands
            // here.
            feedbackPrompt.setVisibility(View.GONE);
            feedbackButton.setVisibility(View.VISIBLE);
            continueButton.setVisibility(View.GONE);
        }
    }
}
