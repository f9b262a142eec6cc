package app.ads.handlers;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

/** A language model download for the real-time screen failed: hides the notice and says so. */
public final class FailureHandler implements OnFailureListener {
    public final RealTimeActivity activity;

    public FailureHandler(RealTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Exception e) {
        activity.binding.downloadModelLayout.setVisibility(View.GONE);
        Toast.makeText(activity, "The language model could not be downloaded, please try later", Toast.LENGTH_SHORT).show();
    }
}
