package com.app.goumiaomu.runtimepermission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.app.goumiaomu.R;
import com.app.goumiaomu.application.ActivityLifeCycle;
import com.app.goumiaomu.databinding.GmmRuntimePermissionLayoutBinding;
import com.app.goumiaomu.mbase.log.Log;

import java.util.Arrays;
import java.util.Map;

/**
 * 运行时权限申请
 * <pre>
 * PermissionUtil.buildPermissionTask(context, permissions)
 *         .setRationalStr(...)          // 申请时顶部显示的用途说明
 *         .setShowRational(true)        // 是否显示说明
 *         .setBizName("message")        // 业务名称
 *         .setTaskOnPermissionGranted(...)
 *         .setTaskOnPermissionDenied(...)
 *         .execute();
 * </pre>
 * 已全部授权时直接执行授权任务；否则在当前页面上申请，全部授权执行授权任务，否则执行拒绝任务。
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    private static final String FRAGMENT_TAG = "gmm_runtime_permission";

    public static PermissionTask buildPermissionTask(Context context, String[] permissions) {
        return new PermissionTask(context, permissions);
    }

    /**
     * 一次权限申请
     */
    public static class PermissionTask {
        private final Context context;
        private final String[] permissions;
        private String rationalStr;
        private boolean showRational;
        private String bizName;
        private Runnable onGranted;
        private Runnable onDenied;

        private PermissionTask(Context context, String[] permissions) {
            this.context = context;
            this.permissions = permissions;
        }

        public PermissionTask setRationalStr(String rationalStr) {
            this.rationalStr = rationalStr;
            return this;
        }

        public PermissionTask setShowRational(boolean showRational) {
            this.showRational = showRational;
            return this;
        }

        public PermissionTask setBizName(String bizName) {
            this.bizName = bizName;
            return this;
        }

        public PermissionTask setTaskOnPermissionGranted(Runnable onGranted) {
            this.onGranted = onGranted;
            return this;
        }

        public PermissionTask setTaskOnPermissionDenied(Runnable onDenied) {
            this.onDenied = onDenied;
            return this;
        }

        public void execute() {
            if (allGranted()) {
                runGranted();
                return;
            }
            // Asking needs a screen: the given one, else the screen in front.
            FragmentActivity activity = null;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            } else {
                Activity top = ActivityLifeCycle.instance().getTopActivity();
                if (top instanceof FragmentActivity) {
                    activity = (FragmentActivity) top;
                }
            }
            if (activity == null) {
                Log.w(TAG, bizName + ": no screen to ask " + Arrays.toString(permissions));
                runDenied();
                return;
            }
            Log.d(TAG, bizName + ": request " + Arrays.toString(permissions));
            PermissionFragment fragment = new PermissionFragment();
            fragment.task = this;
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitNow();
        }

        private boolean allGranted() {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }

        private void runGranted() {
            if (onGranted != null) {
                onGranted.run();
            }
        }

        private void runDenied() {
            if (onDenied != null) {
                onDenied.run();
            }
        }
    }

    /**
     * 无界面的 Fragment：申请权限，拿到结果后移除自己并执行对应任务
     */
    public static class PermissionFragment extends Fragment {

        private PermissionTask task;
        private GmmRuntimePermissionLayoutBinding reasonBinding;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (task == null) {
                // Recreated by the system: the task that asked is gone.
                removeSelf();
                return;
            }
            if (task.showRational) {
                showReason();
            }
            launcher.launch(task.permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            hideReason();
            removeSelf();
            if (task == null) {
                return;
            }
            boolean granted = !result.isEmpty();
            for (String permission : task.permissions) {
                if (!Boolean.TRUE.equals(result.get(permission))) {
                    granted = false;
                    break;
                }
            }
            Log.d(TAG, task.bizName + ": " + (granted ? "granted " : "denied ") + result);
            if (granted) {
                task.runGranted();
            } else {
                task.runDenied();
            }
        }

        /**
         * 在页面顶部显示权限用途说明，申请结束后移除
         */
        private void showReason() {
            ViewGroup content = requireActivity().findViewById(android.R.id.content);
            reasonBinding = GmmRuntimePermissionLayoutBinding.inflate(requireActivity().getLayoutInflater(), content, true);
            String reason = new PermissionTransfer().transfer(requireContext(), task.permissions, task.rationalStr);
            reasonBinding.gmmReasonTipsExplain.setText(TextUtils.isEmpty(reason) ? getString(R.string.gmm_default_reason) : reason);
            reasonBinding.gmmReasonTipsTitle.setText(titleOf(task.permissions));
            reasonBinding.gmmReasonTipsImg.setImageResource(imageOf(task.permissions));
        }

        private void hideReason() {
            if (reasonBinding != null) {
                ViewGroup parent = (ViewGroup) reasonBinding.getRoot().getParent();
                if (parent != null) {
                    parent.removeView(reasonBinding.getRoot());
                }
                reasonBinding = null;
            }
        }

        private void removeSelf() {
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        private static int titleOf(String[] permissions) {
            String permission = permissions.length > 0 ? permissions[0] : "";
            switch (permission) {
                case Manifest.permission.CAMERA:
                    return R.string.gmm_camera_permission_title;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return R.string.gmm_location_permission_title;
                default:
                    return R.string.gmm_default_title;
            }
        }

        private static int imageOf(String[] permissions) {
            String permission = permissions.length > 0 ? permissions[0] : "";
            switch (permission) {
                case Manifest.permission.CAMERA:
                    return R.drawable.gmm_camera_permisson_img;
                case Manifest.permission.ACCESS_FINE_LOCATION:
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    return R.drawable.gmm_location_permission_img;
                default:
                    return R.drawable.gmm_default_permission_img;
            }
        }
    }
}
