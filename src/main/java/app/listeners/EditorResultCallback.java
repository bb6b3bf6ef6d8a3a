/*
 * Handles an activity result for PhotoEditorActivity. On RESULT_OK it reloads the image from
 * editortemp.jpg in the cache directory, shows it in both photo views, resets the shared pan and
 * zoom matrices and resets the seekbars. Any other result code is ignored. Any exception along the
 * way is printed and swallowed, which can leave the update half applied.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import com.elrotor.kids.girl.saree.photomaker.TouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class EditorResultCallback implements ActivityResultCallback<ActivityResult> {
    public final PhotoEditorActivity activity;

    public EditorResultCallback(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        PhotoEditorActivity editor = this.activity;
        Intrinsics.checkNotNullParameter(editor, "this$0");

        if (result.getResultCode() == Activity.RESULT_OK) {
            try {
                // decodeFile returns null when the file is missing or unreadable; the null check
                // below then throws, the catch prints it, and the previous photo stays.
                Bitmap bitmap = BitmapFactory.decodeFile(editor.getCacheDir().getAbsolutePath() + "/editortemp.jpg");
                Intrinsics.checkNotNullExpressionValue(bitmap, "decodeFile(cacheDir.abso\u2026Path + \"/editortemp.jpg\")");
                editor.photoBitmap = bitmap;
                ImageView imageView = editor.photo;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo");
                    throw null;
                }
                imageView.setImageBitmap(bitmap);

                ImageView imageView2 = editor.photo2;
                if (imageView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photo2");
                    throw null;
                }
                // photo2 is given the stored photoBitmap, which is the bitmap just decoded, so
                // both views show the same image.
                Bitmap bitmap2 = editor.photoBitmap;
                if (bitmap2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoBitmap");
                    throw null;
                }
                imageView2.setImageBitmap(bitmap2);

                // touch1 must be set before the matrices are reset; if it is not, the catch below
                // ends the update with the seekbars unchanged.
                if (editor.touch1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("touch1");
                    throw null;
                }
                // Reset the shared transform matrices for the new photo.
                // A new Matrix is the identity, so any pan or zoom from the previous photo is
                // dropped.
                TouchListener.imageMatrix = new Matrix();
                TouchListener.savedMatrix = new Matrix();

                editor.resetSeekbars();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
