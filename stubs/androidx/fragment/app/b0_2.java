package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Stands in for androidx Fragment under its shrunk name. The subclasses override the shrunk
 * lifecycle methods, which the real ones call: N = onCreate, O = onCreateView (without the
 * Bundle), P = onDestroy, U = onResume, Y = onViewCreated (without the Bundle). The shrunk
 * members hand on to the real ones: B = getResources, C = getString, D = getViewLifecycleOwner,
 * J = isAdded, c0 = requireActivity, e0 = requireContext, j0 = setEnterTransition,
 * k0 = setExitTransition, l0 = startActivity, u = getParentFragmentManager.
 */
public class b0_2 extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        N(savedInstanceState);
    }

    public void N(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return O(inflater, container);
    }

    public View O(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onDestroy() {
        P();
    }

    public void P() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        U();
    }

    public void U() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Y(view);
    }

    public void Y(View view) {
        super.onViewCreated(view, null);
    }

    public Resources B() {
        return getResources();
    }

    public String C(int resId) {
        return getString(resId);
    }

    public LifecycleOwner D() {
        return getViewLifecycleOwner();
    }

    public boolean J() {
        return isAdded();
    }

    public FragmentActivity c0() {
        return requireActivity();
    }

    public Context e0() {
        return requireContext();
    }

    public void j0(Object transition) {
        setEnterTransition(transition);
    }

    public void k0(Object transition) {
        setExitTransition(transition);
    }

    public void l0(Intent intent) {
        startActivity(intent);
    }

    public FragmentManager u() {
        return getParentFragmentManager();
    }
}
