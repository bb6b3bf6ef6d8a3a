/*
 * Activity-result callback for the editor's camera launch: it checks only the result code and, on
 * success, starts CropActivity through the editor's extra launcher.
 */
package camera;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrotor.kids.girl.saree.photomaker.CropActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;

/**
 * The camera's result: on RESULT_OK the camera has written cacheDir/temp.jpg (the EXTRA_OUTPUT
 * that the editor gave it), and the crop screen opens on it. Any other result does nothing.
 */
public final class CameraResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhotoEditorActivity activity;

    public CameraResultCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // The intent carries no extras, so CropActivity gets no file location from it, and any
            // data the camera returned is ignored.
            activity.getExtraLauncher().launch(new Intent(activity, CropActivity.class));
        }
    }
}
