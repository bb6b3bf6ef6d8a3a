/*
 * Editor touch listener: it feeds each event to its own MatrixGesture with the static imageMatrix
 * and savedMatrix. After each change it passes imageMatrix to the callback.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View

/**
 * The editor's touch listener on bg: moves and pinch-zooms the photo through the shared matrix and
 * hands each new matrix to the EditCallback.
 */
class TouchListener(val activity: PhotoEditorActivity, val callback: PhotoEditorActivity.EditCallback) : View.OnTouchListener {
    private val gesture = MatrixGesture()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (gesture.onTouch(event, imageMatrix, savedMatrix)) {
            callback.applyMatrix(imageMatrix)
        }
        // Always consuming the event keeps the later moves and second-finger events coming to this
        // listener.
        return true
    }

    companion object {
        /** The photo's transform; the editor resets both for each new photo. */
        @JvmField var imageMatrix = Matrix()
        @JvmField var savedMatrix = Matrix()
    }
}
