/*
 * Runs a runtime permission request through a chained builder. PermissionTask collects the
 * permissions, the reason text and two callbacks. Its execute() either runs the granted callback
 * at once or hosts a view-less PermissionFragment on a FragmentActivity. The fragment receives its
 * task by direct field assignment before it is added, starts the system request from onCreate and
 * may lay a reason banner over the activity's content view. When the answer comes, it removes the
 * banner and itself and then calls back into the task. In the normal flow exactly one callback
 * runs per execute(), but a fragment recreated without its task runs neither.
 */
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
 * Runtime permission requests
 * <pre>
 * PermissionUtil.buildPermissionTask(context, permissions)
 *         .setRationalStr(...)          // what it is for, shown at the top while asking
 *         .setShowRational(true)        // whether to show it
 *         .setBizName("message")        // the business name
 *         .setTaskOnPermissionGranted(...)
 *         .setTaskOnPermissionDenied(...)
 *         .execute();
 * </pre>
 * When all are granted the granted task runs at once; otherwise they are asked on the current screen, and the granted task runs if all are granted, else the denied task.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    /**
     * Tag of the added fragment; execute() does not look for an existing fragment with it, so each
     * call adds a new one.
     */
    private static final String FRAGMENT_TAG = "gmm_runtime_permission";

    /**
     * Only builds the task; nothing is checked, shown or requested until execute() runs.
     */
    public static PermissionTask buildPermissionTask(Context context, String[] permissions) {
        return new PermissionTask(context, permissions);
    }

    /**
     * One permission request
     */
    public static class PermissionTask {
        /**
         * Used for the permission checks and, when it is a FragmentActivity, as the host that
         * asks.
         */
        private final Context context;
        /**
         * Checked and requested in this order; the first entry also picks the banner's title and
         * image.
         */
        private final String[] permissions;
        private String rationalStr;
        /**
         * Read by the fragment's onCreate; false by default, so the banner appears only when set.
         */
        private boolean showRational;
        private String bizName;
        /**
         * Either callback may stay null; runGranted and runDenied then do nothing.
         */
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
            // Checking first avoids adding a fragment or any UI when every permission is already
            // held; an empty array counts as all granted.
            if (allGranted()) {
                runGranted();
                return;
            }
            // Asking needs a screen: the given one, else the screen in front.
            FragmentActivity activity = null;
            if (context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            } else {
                // A plain Activity at the top does not qualify, because the fragment needs a
                // support FragmentManager.
                Activity top = ActivityLifeCycle.instance().getTopActivity();
                if (top instanceof FragmentActivity) {
                    activity = (FragmentActivity) top;
                }
            }
            if (activity == null) {
                Log.w(TAG, bizName + ": no screen to ask " + Arrays.toString(permissions));
                // With no host the request is treated as denied, so the caller still gets an
                // answer.
                runDenied();
                return;
            }
            Log.d(TAG, bizName + ": request " + Arrays.toString(permissions));
            PermissionFragment fragment = new PermissionFragment();
            // Set before the add so that onCreate, which runs inside commitNow, already sees the
            // task.
            fragment.task = this;
            // commitNow makes the fragment start its request during this call; it throws if the
            // activity has already saved its state.
            activity.getSupportFragmentManager().beginTransaction()
                    .add(fragment, FRAGMENT_TAG)
                    .commitNow();
        }

        /**
         * Stops at the first permission not granted; an empty array returns true.
         */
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
     * A fragment without a view: asks the permissions, and on the answer removes itself and runs the matching task
     */
    public static class PermissionFragment extends Fragment {

        /**
         * Held only in memory and set by execute(); a fragment the system recreates from saved
         * state has it null.
         */
        private PermissionTask task;
        /**
         * Non-null only while the reason banner is attached to the content view.
         */
        private GmmRuntimePermissionLayoutBinding reasonBinding;

        /**
         * Registered in a field initializer, before the fragment is created, which
         * registerForActivityResult requires; the answer arrives in onResult.
         */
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
            // The system dialog runs on its own; the banner stays over the content until onResult
            // takes it down.
            launcher.launch(task.permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            // The banner comes down before the callbacks run, so whatever a callback shows starts
            // on a screen without it.
            hideReason();
            removeSelf();
            if (task == null) {
                return;
            }
            // An empty map counts as denied; otherwise every requested permission must map to
            // TRUE, and a missing key fails too. Example: {CAMERA, RECORD_AUDIO} answered
            // {CAMERA=true, RECORD_AUDIO=false} breaks at RECORD_AUDIO and runs the denied task.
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
         * Shows what the permissions are for at the top of the screen, removed when the request ends
         */
        private void showReason() {
            // android.R.id.content is the activity's content frame; inflating with attach set to
            // true adds the banner as its last child, so it draws above the page.
            ViewGroup content = requireActivity().findViewById(android.R.id.content);
            reasonBinding = GmmRuntimePermissionLayoutBinding.inflate(requireActivity().getLayoutInflater(), content, true);
            // The text from PermissionTransfer is used when not empty, else the gmm_default_reason
            // string.
            String reason = new PermissionTransfer().transfer(requireContext(), task.permissions, task.rationalStr);
            reasonBinding.gmmReasonTipsExplain.setText(TextUtils.isEmpty(reason) ? getString(R.string.gmm_default_reason) : reason);
            reasonBinding.gmmReasonTipsTitle.setText(titleOf(task.permissions));
            reasonBinding.gmmReasonTipsImg.setImageResource(imageOf(task.permissions));
        }

        private void hideReason() {
            if (reasonBinding != null) {
                // The parent is looked up instead of assumed, so removal still works if the view
                // was moved or already detached.
                ViewGroup parent = (ViewGroup) reasonBinding.getRoot().getParent();
                if (parent != null) {
                    parent.removeView(reasonBinding.getRoot());
                }
                reasonBinding = null;
            }
        }

        private void removeSelf() {
            // isAdded guards against a second removal; commitAllowingStateLoss lets the removal go
            // through even after the activity has saved its state.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        private static int titleOf(String[] permissions) {
            // Only the first permission decides: {ACCESS_COARSE_LOCATION, CAMERA} gets the
            // location title, and an empty array uses "" and falls to the default.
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
            // Same choice as titleOf, so the image always matches the title.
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
