/*
 * Role chooser that sends the user to either the purchaser creation screen or the supplier
 * creation screen. Each tap builds a new target fragment and swaps it into the fl_main container
 * of the parent fragment manager. It records that transaction on the back stack, so Back returns
 * to this chooser. onCreateView inflates the binding, then caches the two rows before attaching
 * their listeners, since the listeners need those fields.
 */
package com.app.goumiaomu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.FragmentWorkbenchChangeBinding;

public class WorkbenchChangeFragment extends BaseFragment {

    private FragmentWorkbenchChangeBinding binding;

    //我是采购商
    private LinearLayout llGoToPurchaser;
    //我是供应商
    private LinearLayout llGoToSupplier;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorkbenchChangeBinding.inflate(inflater, container, false);
        View view = binding.getRoot();

        initView();
        initListener();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView(){
        llGoToPurchaser = binding.llGoToPurchaser;
        llGoToSupplier = binding.llGoToSupplier;
    }

    private void initListener(){

        llGoToPurchaser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_main, new PurchaserCreateFragment());
                // Keeping this entry lets Back restore the chooser; SupplierCreateFragment later
                // removes it with an inclusive pop before showing the workbench.
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        llGoToSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // A fresh instance on each tap, so nothing carries over from an earlier visit to
                // the supplier creation screen.
                transaction.replace(R.id.fl_main, new SupplierCreateFragment());
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });
    }
}
