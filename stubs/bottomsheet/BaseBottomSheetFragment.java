package bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Stands in for Material's BottomSheetDialogFragment under the name the sheets extend. They
 * override onCreateView and onViewCreated without the Bundle, which the real ones call. The
 * shrunk members hand on to the real ones: setStyle(theme) = setStyle(STYLE_NORMAL, theme),
 * s0 = show, m0 = dismiss, J = isAdded.
 */
public class BaseBottomSheetFragment extends BottomSheetDialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onViewCreated(view);
    }

    public void onViewCreated(View view) {
        super.onViewCreated(view, null);
    }

    public void setStyle(int theme) {
        setStyle(STYLE_NORMAL, theme);
    }

    public void s0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void m0() {
        dismiss();
    }

    public boolean J() {
        return isAdded();
    }
}
