package app.fragment.callbacks;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.database.HistoryEntity;

/**
 * Navigates from the history list to the detail screen, passing the entry under
 * "history_entity", the destination's argument name.
 */
public final class HistoryItemAction implements NavDirections {

    public final HistoryEntity historyEntity;

    public HistoryItemAction(HistoryEntity historyEntity) {
        this.historyEntity = historyEntity;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("history_entity", historyEntity);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_history_fragment_to_history_detail_activity;
    }
}
