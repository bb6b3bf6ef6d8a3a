package app.listeners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.widget.ImageView;

import com.elrotor.kids.girl.saree.photomaker.PhotoEditorActivity;
import com.elrotor.kids.girl.saree.photomaker.TouchListener;

/**
 * Reloads the edited photo from the cache once the editing screen returns.
 */
public final class EditorResultCallback implements androidx.activity.result.b_2 {
    public final PhotoEditorActivity activity;

    public EditorResultCallback(PhotoEditorActivity photoEditorActivity) {
        this.activity = photoEditorActivity;
    }

    @Override
    public final void a(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        int editorFlag = PhotoEditorActivity.stableFlag;
        PhotoEditorActivity editor = this.activity;
        j8.e_2.e(editor, "this$0");

        // Only -1, the value of Activity.RESULT_OK, triggers a reload; any other result leaves the
        // photo unchanged.
        if (result.o == -1) {
            try {
                // Both image views get the same bitmap, decoded from editortemp.jpg in the cache
                // directory.
                Bitmap bitmap = BitmapFactory.decodeFile(editor.getCacheDir().getAbsolutePath() + "/editortemp.jpg");
                j8.e_2.d(bitmap, "decodeFile(cacheDir.abso\u2026Path + \"/editortemp.jpg\")");
                editor.photoBitmap = bitmap;
                ImageView imageView = editor.photo;
                if (imageView == null) {
                    j8.e_2.g("photo");
                    throw null;
                }
                imageView.setImageBitmap(bitmap);

                ImageView imageView2 = editor.photo2;
                if (imageView2 == null) {
                    j8.e_2.g("photo2");
                    throw null;
                }
                Bitmap bitmap2 = editor.photoBitmap;
                if (bitmap2 == null) {
                    j8.e_2.g("photoBitmap");
                    throw null;
                }
                imageView2.setImageBitmap(bitmap2);

                if (editor.touch1 == null) {
                    j8.e_2.g("touch1");
                    throw null;
                }
                // Reset the shared transform matrices for the new photo.
                Matrix previousMatrix = TouchListener.imageMatrix;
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
