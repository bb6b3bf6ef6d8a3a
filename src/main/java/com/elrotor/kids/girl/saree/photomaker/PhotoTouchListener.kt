/*
 * Crop screen touch listener: it feeds each event to its own MatrixGesture with the companion's
 * static matrix pair. Whenever the matrix changes, it passes the matrix to the callback.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View

/**
 * The crop screen's touch listener on the photo: the same gestures as the editor's TouchListener,
 * with the crop screen's own matrix, handed to the MatrixCallback.
 */
class PhotoTouchListener(val activity: CropActivity, val callback: CropActivity.MatrixCallback) : View.OnTouchListener {
    private val gesture = MatrixGesture()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (gesture.onTouch(event, matrix, savedMatrix)) {
            callback.applyMatrix(matrix)
        }
        // Returning true claims the stream, so the view keeps receiving the moves and pointer
        // events.
        return true
    }

    companion object {
        /** The photo's transform; CropActivity resets both when it opens. */
        @JvmField var matrix = Matrix()
        @JvmField var savedMatrix = Matrix()
    }
}
