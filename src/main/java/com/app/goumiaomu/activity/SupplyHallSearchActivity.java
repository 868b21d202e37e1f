/*
 * Search screen for the supply hall, with a white immersive status bar and a back button that
 * closes it. The binding is inflated first, then views, data and listeners are set up in that
 * order. The status bar is applied again on every resume.
 */
package com.app.goumiaomu.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.goumiaomu.R;
import com.app.goumiaomu.databinding.ActivitySupplyHallSearchBinding;
import com.app.goumiaomu.util.SystemBarDecorator;

/**
 *  供应大厅搜索
 *
 */
public class SupplyHallSearchActivity extends BaseActivity {


	private ActivitySupplyHallSearchBinding binding;
	private SystemBarDecorator mSystemBarDecorator;

	private ImageView ivBack;
	private TextView tvLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivitySupplyHallSearchBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();
		initData();
		initListener();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Applied here rather than once in onCreate, so the white status bar is restored each time
		// the screen returns to the front.
		setStatusBar();
	}


	/**
	 * Creates the decorator on first use and reuses it on later resumes.
	 */
	private void setStatusBar() {
		if (mSystemBarDecorator == null) {
			mSystemBarDecorator = new SystemBarDecorator(this);
		}
		mSystemBarDecorator.enableImmersiveStatusBar(true);
		mSystemBarDecorator.setStatusBarColor(ContextCompat.getColor(this, R.color.white),false);
	}

	private void initView(){
		ivBack = binding.ivBack;
	}




	private void initListener(){
		// Back only finishes the screen and passes no result.
		ivBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	private void initData(){
	}

}
