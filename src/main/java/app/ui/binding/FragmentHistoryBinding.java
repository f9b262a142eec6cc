/*
 * Abstract binding for the history screen, pairing the history list with the layout shown when
 * that list is empty. Both fields are set once, and no observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentHistoryBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout emptyListLayout;
    public final RecyclerView historyList;

    public FragmentHistoryBinding(Object _bindingComponent, View _root,
                          LinearLayout emptyListLayout, RecyclerView historyList) {
        super(_bindingComponent, _root, 0);
        this.emptyListLayout = emptyListLayout;
        this.historyList = historyList;
    }

    public static final int NO_ID = 0;
}
