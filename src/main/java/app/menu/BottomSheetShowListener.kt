/*
 * Turns the show event of a bottom sheet dialog into a full-height, expanded sheet: once the
 * dialog appears, it finds the Material bottom sheet container, stretches its height to
 * MATCH_PARENT and sets its behavior to the expanded state.
 */
package app.menu

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R

class BottomSheetShowListener(val subscriptionBottomSheet: SubscriptionBottomSheet) :
    DialogInterface.OnShowListener {

    // Stretches the sheet to full height and opens it expanded
    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast assumes this listener is only attached to a BottomSheetDialog; any other
        // DialogInterface throws ClassCastException here.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
        // If the container view is missing, nothing changes and the sheet keeps its default height
        // and state.
        if (bottomSheet != null) {
            val behavior = BottomSheetBehavior.from(bottomSheet)
            val layoutParams =
                bottomSheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the params back, rather than only mutating them, makes the view request a
            // new layout with the new height.
            bottomSheet.layoutParams = layoutParams
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
