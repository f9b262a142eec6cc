package datastore;

import android.widget.Toast;

import com.android.billingclient.api.BillingClient;

import app.menu.SubscriptionBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Actions of the app on a result code, merged into one class and picked by kind. Kind 5 (the
 * subscription sheet's): the billing client is not connected, and the user is told its connection
 * state.
 */
public final class ResultCodeCallback implements Function1<Integer, Unit> {
    public final int kind;
    public final Object target;

    public ResultCodeCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Integer connectionState) {
        SubscriptionBottomSheet sheet = (SubscriptionBottomSheet) target;
        String message;
        switch (connectionState) {
            case BillingClient.ConnectionState.CONNECTING:
                message = "Connecting to the billing service, please try again";
                break;
            case BillingClient.ConnectionState.CLOSED:
                message = "The billing service is closed";
                break;
            default:
                message = "The billing service is not connected, please try again";
                break;
        }
        Toast.makeText(sheet.requireContext(), message, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
