package app.ads.handlers;

import android.content.IntentSender;

import com.taldavan.voicetranslator.activity.BranchingActivity;

import n5.q9_2;

public final class UpdateCallback extends ea.g_2 implements da.l_2 {
    public final int type;
    public final BranchingActivity activity;

    public UpdateCallback(BranchingActivity branchingActivity, int type) {
        super(1);
        this.type = type;
        this.activity = branchingActivity;
    }

    public final void handleUpdateInfo(y6.a_2 updateInfo) {
        BranchingActivity branchingActivity = this.activity;
        switch (this.type) {
            case 0:
                q9_2.e("appUpdateInfo", updateInfo);
                // Starts the update flow only for status 2 when a(...) returns non-null. On
                // return, the start button stays hidden.
                if (updateInfo.a == 2 && updateInfo.a(y6.i_2.a()) != null) {
                    try {
                        if (branchingActivity.remoteConfig == null) {
                            q9_2.o("appUpdateManager");
                            throw null;
                        }
                        y6.d_2.b(updateInfo, branchingActivity);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        // A failed launch falls through, so the start button still appears.
                        e.printStackTrace();
                    }
                }
                int defaultInt = BranchingActivity.DEFAULT_INT;
                branchingActivity.showStartButton();
                return;
            default:
                // Other types act only on value 3 and never show the start button.
                if (updateInfo.a == 3) {
                    if (branchingActivity.remoteConfig == null) {
                        q9_2.o("appUpdateManager");
                        throw null;
                    }
                    y6.d_2.b(updateInfo, branchingActivity);
                }
                return;
        }
    }

    @Override
    public final Object g(Object obj) {
        // Both types call the same handler; the type is checked inside handleUpdateInfo.
        switch (this.type) {
            case 0:
                handleUpdateInfo((y6.a_2) obj);
                return u9.i_2.a;
            default:
                handleUpdateInfo((y6.a_2) obj);
                return u9.i_2.a;
        }
    }
}
