/*
 * Shows one "next" control that, when tapped, clears the parent fragment manager's back stack and
 * puts a PersonWorkbenchFragment into the fl_main container.
 */
package com.app.goumiaomu.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.FragmentPurchaserCreateBinding;
import com.app.goumiaomu.immersive.GmmInsetLinearLayout;

public class PurchaserCreateFragment extends BaseFragment {

    private TextView tvNext;

    private PersonWorkbenchFragment otherFragment;

    private FragmentPurchaserCreateBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPurchaserCreateBinding.inflate(inflater, container, false);
        GmmInsetLinearLayout guideLayout = binding.getRoot();
        initView();
        initListener();
        return guideLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void initView() {
        tvNext = binding.tvNext;
    }

    private void initListener() {
        tvNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A null name with INCLUSIVE pops every back-stack entry. The pop is queued before
                // the transaction below.
                getParentFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                // The workbench fragment is cached in a field, so repeated taps reuse the same
                // instance.
                if (otherFragment == null) {
                    otherFragment = new PersonWorkbenchFragment();
                }
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                // replace removes whatever is in fl_main. The transaction is not added to the back
                // stack, so Back does not return to this screen.
                transaction.replace(R.id.fl_main, otherFragment);
                transaction.commit();
            }
        });
    }
}
