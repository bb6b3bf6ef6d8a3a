/*
 * Callback for the editor's gallery pick: it checks the result code and uri and streams the picked
 * content into temp.jpg in the app cache. It then starts CropActivity through the editor's extra
 * launcher.
 */
package gallery;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrotor.kids.girl.saree.photomaker.CropActivity;
import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The gallery's result: on RESULT_OK the picked image's bytes are copied to cacheDir/temp.jpg and
 * the crop screen opens on it. Any other result, or one without an image, does nothing.
 */
public final class GalleryResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhotoEditorActivity activity;

    public GalleryResultCallback(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        Uri uri = data == null ? null : data.getData();
        if (result.getResultCode() != Activity.RESULT_OK || uri == null) {
            return;
        }
        // Every pick overwrites the same cache file, so only the latest image remains there.
        File photoFile = new File(activity.getCacheDir(), "temp.jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(photoFile)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end, which stops the loop; a 20000-byte image is copied as
            // 8192, 8192 and 3616 bytes.
            for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // A failed copy returns before CropActivity starts, and the cache file may hold part
            // of the image.
            return;
        }
        activity.getExtraLauncher().launch(new Intent(activity, CropActivity.class));
    }
}
