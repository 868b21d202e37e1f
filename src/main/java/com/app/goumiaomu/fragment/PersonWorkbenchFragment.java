/*
 * Shows the buyer workbench screen; it only inflates its view-binding layout and returns the root,
 * with no data loading or click handling of its own.
 */
package com.app.goumiaomu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.goumiaomu.databinding.FragmentPersonWorkbenchBinding;

/**
 * The buyer's workbench, reached by the next step of PurchaserCreateFragment
 */
public class PersonWorkbenchFragment extends BaseFragment {

    /**
     * Set in onCreateView and never cleared, so it keeps pointing at the old views after the view
     * is destroyed.
     */
    private FragmentPersonWorkbenchBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPersonWorkbenchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
