/*
 * Click handler for MainActivity's menu and exit-dialog buttons, where kind picks the action:
 * close the task's activities, write a feedback mail, open this app's store listing, or pass the
 * click to the activity's back-press callback. The mail and store actions then dismiss the
 * activity's exitAlert, so that dialog must exist before their buttons can be clicked.
 */
package app.ads.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.activity.MainActivity;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickListener implements View.OnClickListener {

    /** 0 exits, 1 sends feedback mail, 2 opens the store page, any other value runs the back callback. */
    public final int kind;
    public final MainActivity activity;


    public MainMenuClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        switch (kind){

             case 0 : {

                 Intrinsics.checkNotNullParameter(activity, "this$0");
                 // finishAffinity closes this activity and the activities below it in the task
                 // that share its affinity.
                 activity.finishAffinity();
                 break;
             }

            case 1 : {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The subject is URI-encoded into the mailto link and also set as an extra, so it
                // is present whichever of the two the mail app reads.
                String mailUri = "mailto:feedback@mail.example?subject=" + Uri.encode("Feedback for Voice Translator");
                // SENDTO with a mailto URI limits the matching apps to mail clients.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.putExtra("android.intent.extra.EMAIL", "feedback@mail.example");
                intent.putExtra("android.intent.extra.SUBJECT", "Feedback for Voice Translator");
                intent.setData(Uri.parse(mailUri));

                // Any exception from starting the activity, not only ActivityNotFoundException,
                // shows the no-email-app toast. The dialog below is dismissed either way.
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, activity.getString(R.string.no_email_app), Toast.LENGTH_SHORT).show();
                }
                AlertDialog exitAlert = activity.exitAlert;
                if (exitAlert == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exitAlert");
                    exitAlert = null;
                }
                // Throws UninitializedPropertyAccessException above if exitAlert was never
                // assigned, so this button must come from that dialog.
                exitAlert.dismiss();
                break;
            }

            case 2 : {

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The store link is built from this app's own package name. Without a store app
                // nothing opens, and the dialog is dismissed all the same.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                }
                AlertDialog exitAlert = activity.exitAlert;
                if (exitAlert == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("exitAlert");
                    exitAlert = null;
                }
                exitAlert.dismiss();
                break;
            }

            // Runs the back callback directly, as a back press would. This branch does not touch
            // exitAlert.
            default : {
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressedCallback.handleOnBackPressed();

            }

        }


    }
}
