/*
 * Abstract binding for the notifications screen, holding the notification list and its empty-state
 * layout. Both are assigned once in the constructor, and zero observable local fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentNotificationsBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout emptyListLayout;
    public final RecyclerView notificationList;

    public FragmentNotificationsBinding(Object _bindingComponent, View _root,
                               LinearLayout emptyListLayout, RecyclerView notificationList) {
        super(_bindingComponent, _root, 0);
        this.emptyListLayout = emptyListLayout;
        this.notificationList = notificationList;
    }

    public static final int NO_ID = 0;
}
