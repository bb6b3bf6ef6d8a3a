/*
 * Captures the crop screen's layoutSaving view as an image, writes it at half size as a JPEG into
 * the app cache, and closes the activity with RESULT_OK. The result Intent carries no data, so the
 * image exists only in the cache file.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.elrotor.kids.girl.saree.photomaker.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import kotlin.jvm.internal.Intrinsics;

public final class CropSaveClickListener implements View.OnClickListener {
    public final CropActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CropActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            View view2 = this$0.layoutSaving;
            if (view2 != null) {
                // Drawing the view onto a canvas of its own size copies what is on screen. A view
                // that measured zero width or height makes createBitmap throw, and the catch below
                // keeps the activity open.
                Bitmap createBitmap = Bitmap.createBitmap(view2.getWidth(), this$0.layoutSaving.getHeight(), Bitmap.Config.ARGB_8888);
                this$0.layoutSaving.draw(new Canvas(createBitmap));
                // Halving each side quarters the pixel count. For example, 1080x1440 becomes
                // 540x720, with filtering on.
                Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, createBitmap.getWidth() / 2, createBitmap.getHeight() / 2, true);
                // The same fixed file name is overwritten on every save.
                File file = new File(this$0.getCacheDir().getAbsolutePath() + "/editortemp.jpg");
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                createScaledBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
                Intent intent = new Intent();
                this$0.setResult(Activity.RESULT_OK, intent);
                this$0.finish();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("layoutSaving");
                throw null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public CropSaveClickListener(CropActivity cropActivity) {
        this.activity = cropActivity;
    }
}
