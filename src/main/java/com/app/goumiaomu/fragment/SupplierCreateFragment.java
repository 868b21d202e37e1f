/*
 * Shows a single create action; tapping it clears the parent fragment manager's whole back stack
 * and puts a supplier workbench fragment into the fl_main container. Back navigation then no
 * longer returns to the chooser or to this screen. onCreateView inflates the binding, then runs
 * initView before initListener, because the listener is attached to the view that initView stores.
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
import com.app.goumiaomu.databinding.FragmentWorkbenchSupplierCreateBinding;

public class SupplierCreateFragment extends BaseFragment {

    private FragmentWorkbenchSupplierCreateBinding binding;

    //创建我的供应商
    private TextView tvCreate;

    /**
     * Created on the first tap only and reused on later taps for as long as this fragment instance
     * exists.
     */
    private SupplierWorkbenchFragment otherFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWorkbenchSupplierCreateBinding.inflate(inflater, container, false);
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
        tvCreate = binding.tvCreate;
    }

    private void initListener(){

        tvCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 清空返回栈后切换到供应商工作台
                getParentFragmentManager().popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE);
                if (null==otherFragment){
                    otherFragment = new SupplierWorkbenchFragment();
                }

                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.replace(R.id.fl_main, otherFragment);
                transaction.commit();
            }
        });
    }
}
