/*
 * Offers the camera or the gallery as an image source, gets any needed runtime permission first,
 * passes the image to the crop screen and lets ActivityResultHandler open CameraTranslatorActivity
 * with the cropped result. The five launchers are registered once in the constructor, each with an
 * ActivityResultHandler whose kind picks its branch. A tap flows from onClick through an optional
 * permission request to the camera or gallery launcher, then to cropLauncher. imagePath is written
 * by openCamera and read by the kind 2 handler. MainApplication.isAppOpenAdEnabled is cleared on a
 * tap and set back by onResume, by openCamera when nothing launches, and by the crop result.
 */
package app.menu;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.LayoutImageOptionsBottomSheetBinding;
import app.util.AppUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppHelpers;
import com.infinityapps.speakandtranslate.speechtotext.alllanguage.voicetyping.android.free.texttospeechvoices.R;
import com.taldavan.voicetranslator.application.MainApplication;

import java.io.File;
import java.io.IOException;

public final class ImageOptionsBottomSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    public LayoutImageOptionsBottomSheetBinding binding;
    /**
     * Absolute path of the file made by openCamera, where the camera writes its photo; the kind 2
     * handler turns it into the crop source and throws if it is still null.
     */
    public String imagePath;
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher storagePermissionLauncher;
    public final ActivityResultLauncher cameraLauncher;
    public final ActivityResultLauncher galleryLauncher;
    public final ActivityResultLauncher cropLauncher;

    /**
     * Registration happens while the fragment is constructed, because AndroidX requires it before
     * the fragment reaches CREATED. The kind numbers tie each launcher to its branch in
     * ActivityResultHandler, and cropLauncher's 4 falls to the default branch.
     */
    public ImageOptionsBottomSheet() {
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 0));
        storagePermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultHandler(this, 1));
        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 2));
        galleryLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));
        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 4));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The style has to be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.Widget_VoiceTranslator_BottomSheetTransparentBackgroundStyle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewgroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with no parent; the returned root is attached by the fragment.
        LayoutImageOptionsBottomSheetBinding sheetBinding = DataBindingUtil.inflate(inflater,
                R.layout.layout_image_options_bottom_sheet, null, false);
        Intrinsics.checkNotNullExpressionValue(sheetBinding, "inflate(inflater)");
        binding = sheetBinding;
        sheetBinding.setLifecycleOwner(getViewLifecycleOwner());
        ViewDataBinding viewDataBinding = binding;
        if (viewDataBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View root = viewDataBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        LayoutImageOptionsBottomSheetBinding sheetBinding = binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The root layout is tinted with a color taken from the current theme through AppHelpers.
        ColorStateList valueOf = ColorStateList.valueOf(AppHelpers.themeColor(4, requireContext()));
        sheetBinding.rootLayout.setBackgroundTintList(valueOf);
        sheetBinding = binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both tiles share onClick, which tells them apart by view id.
        sheetBinding.cameraLayout.setOnClickListener(this);
        sheetBinding.galleryLayout.setOnClickListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After any return to the sheet the flag ends true, whatever it was before.
        if (!MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = true;
        }
    }

    @Override
    public final void onClick(View view) {
        // A null view gives a null id, which matches neither tile, so the method returns at the
        // gallery check.
        Integer clickedId = view != null ? view.getId() : null;
        LayoutImageOptionsBottomSheetBinding sheetBinding = binding;
        if (sheetBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (clickedId == null || clickedId.intValue() != sheetBinding.cameraLayout.getId()) {
            sheetBinding = binding;
            if (sheetBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (clickedId == null || clickedId.intValue() != sheetBinding.galleryLayout.getId()) {
                return;
            }
            // The flag is cleared before the permission dialog or the picker takes the screen.
            if (MainApplication.isAppOpenAdEnabled) {
                MainApplication.isAppOpenAdEnabled = false;
            }
            // Without the permission the request is sent, and the picker opens only from the
            // granted callback (kind 1). From API 33 the storage permission is never granted, and
            // the picker needs none.
            if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
                return;
            }
            // The kind 1 handler builds this same single-image GET_CONTENT request after a grant,
            // so both must change together. Its result goes to the kind 3 handler.
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
            galleryLauncher.launch(intent);
            return;
        }
        if (MainApplication.isAppOpenAdEnabled) {
            MainApplication.isAppOpenAdEnabled = false;
        }
        // The camera permission is checked on every API level; without it the request goes out and
        // openCamera runs only from the kind 0 handler on a grant.
        if (ContextCompat.checkSelfPermission(requireContext(), "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
            cameraPermissionLauncher.launch("android.permission.CAMERA");
        } else {
            openCamera();
        }
    }

    /**
     * Called from onClick and from the kind 0 handler. It makes an image file, stores its path in
     * imagePath and passes a FileProvider content URI as the output extra, so the camera writes
     * the full photo there and returns only a result code to the kind 2 handler.
     */
    public final void openCamera() {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        String path = null;
        File file = null;
        try {
            // A null file leaves path null, and checkNotNull then throws a NullPointerException
            // that the IOException catch does not take.
            file = AppUtils.createImageFile(requireContext());
            if (file != null) {
                path = file.getAbsolutePath();
            }
            Intrinsics.checkNotNull(path);
            imagePath = path;
        } catch (IOException ex) {
            String simpleName = ImageOptionsBottomSheet.class.getSimpleName();
            String message = ex.getMessage();
            Intrinsics.checkNotNull(message);
            Log.e(simpleName, message);
        }
        if (file != null) {
            // The authority must match a FileProvider registered by the app, or getUriForFile
            // throws IllegalArgumentException.
            intent.putExtra("output", FileProvider.getUriForFile(requireContext(), "com.example.voicetranslator", file));
            try {
                cameraLauncher.launch(intent);
                // The flag stays cleared while the camera is in front; the crop result (kind 4)
                // and onResume set it back.
                return;
            } catch (ActivityNotFoundException e) {
                // Thrown when no activity handles IMAGE_CAPTURE.
                Toast.makeText(requireContext(), "Your device does not have a camera or camera application", Toast.LENGTH_SHORT).show();
            }
        }
        // Runs when no camera was launched: a failed file or a missing camera app.
        MainApplication.isAppOpenAdEnabled = true;
    }
}
