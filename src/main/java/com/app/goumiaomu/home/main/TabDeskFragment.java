/*
 * Hosts a single workbench fragment inside the fl_main container. The workbench is created once
 * per instance of this fragment and placed with a child-fragment replace each time the view is
 * created.
 */
package com.app.goumiaomu.home.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.FragmentTabDeskBinding;
import com.app.goumiaomu.fragment.BaseFragment;
import com.app.goumiaomu.fragment.WorkbenchChangeFragment;

public class TabDeskFragment extends BaseFragment {


    private Fragment otherFragment;

    private FragmentTabDeskBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_desk, container, false);
        this.initView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        // Kept in a field, so a recreated view reuses the same child instance instead of building
        // a new one.
        if (otherFragment == null) {
            otherFragment = new WorkbenchChangeFragment();
        }

        // The child fragment manager ties the workbench to this fragment's lifecycle. replace
        // removes any fragment already in fl_main before adding this one.
        FragmentTransaction transaction = this.getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_main, otherFragment);
        transaction.commit();
    }

}
