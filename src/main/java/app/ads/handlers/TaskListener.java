package app.ads.handlers;

import com.taldavan.voicetranslator.activity.BranchingActivity;
import com.taldavan.voicetranslator.activity.CameraTranslatorActivity;
import com.taldavan.voicetranslator.activity.RealTimeActivity;

import n5.q9_2;

/**
 * Every type passes the task result unchanged to callback.g and ignores its return value. The type
 * changes no behaviour here.
 */
public final class TaskListener implements v5.e_2 {
    public final int type;
    public final da.l_2 callback;

    public TaskListener(int type, da.l_2 callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void e(Object obj) {
        int type = this.type;
        da.l_2 callback = this.callback;
        switch (type) {
            case 0: {
                // Only reads a constant from BranchingActivity; the result goes to the callback
                // exactly as in the other cases.
                int defaultInt = BranchingActivity.DEFAULT_INT;
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            }
            case 1: {
                int defaultInt = BranchingActivity.DEFAULT_INT;
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            }
            case 2: {
                int defaultState = CameraTranslatorActivity.DEFAULT_STATE;
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            }
            case 3: {
                int defaultMode = RealTimeActivity.DEFAULT_MODE;
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            }
            case 4:
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            case 5:
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
            default:
                q9_2.e("$tmp0", callback);
                callback.g(obj);
                return;
        }
    }
}
