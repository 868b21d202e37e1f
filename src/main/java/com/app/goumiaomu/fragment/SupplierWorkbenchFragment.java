/*
 * Shows the supplier workbench screen; it only inflates its view-binding layout and returns the
 * root, with no data loading or click handling of its own.
 */
package com.app.goumiaomu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.goumiaomu.databinding.FragmentSupplierWorkbenchBinding;

/**
 * The supplier's workbench, reached by the create button of SupplierCreateFragment
 */
public class SupplierWorkbenchFragment extends BaseFragment {

    /**
     * Set in onCreateView and never cleared, so it keeps pointing at the old views after the view
     * is destroyed.
     */
    private FragmentSupplierWorkbenchBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentSupplierWorkbenchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
