/*
 * Inflates the tab's layout through view binding and returns its root, adding no behaviour of its
 * own beyond what BaseFragment provides.
 */
package com.app.goumiaomu.home.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.app.goumiaomu.databinding.FragmentTabAiBinding;
import com.app.goumiaomu.fragment.BaseFragment;

/**
 * Centre tab of the main screen. Its tab click opens the publish dialog instead, so the page
 * itself only shows the empty fragment_tab_ai layout.
 */
public class TabAiFragment extends BaseFragment {

    /**
     * Set in onCreateView and never cleared, so it keeps pointing at the old views after the view
     * is destroyed.
     */
    private FragmentTabAiBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentTabAiBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }
}
