/*
 * Touch-to-matrix state machine; TouchListener and PhotoTouchListener each hold their own
 * instance. onTouch moves between NONE, DRAG and ZOOM on down, pointer and up events. On each move
 * it rebuilds the caller's matrix from savedMatrix plus one translation or one scale.
 */
package com.elrotor.kids.girl.saree.photomaker

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import kotlin.math.hypot

/**
 * The photo gestures of the editor and the crop screen: one finger drags, two pinch-zoom about
 * their midpoint. Each step starts again from the matrix saved when the gesture began.
 */
class MatrixGesture {
    private var mode = NONE
    private val start = PointF()
    private val mid = PointF()
    private var startSpacing = 1f

    /** Applies the event to matrix and returns true when matrix changed. */
    fun onTouch(event: MotionEvent, matrix: Matrix, savedMatrix: Matrix): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Saving here and restoring on every move makes each step absolute from the
                // gesture start, so rounding does not pile up across moves.
                savedMatrix.set(matrix)
                start.set(event.x, event.y)
                mode = DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                startSpacing = spacing(event)
                // Fingers closer than MIN_SPACING px give too unsteady a scale to zoom by.
                if (startSpacing > MIN_SPACING) {
                    savedMatrix.set(matrix)
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
                    mode = ZOOM
                }
            }
            // Lifting any finger ends the gesture; the finger left down does not drag until a new
            // ACTION_DOWN.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> mode = NONE
            MotionEvent.ACTION_MOVE -> {
                if (mode == DRAG) {
                    matrix.set(savedMatrix)
                    // Down at (100, 200) and a move to (130, 180) give a translation of (30, -20)
                    // from the saved matrix.
                    matrix.postTranslate(event.x - start.x, event.y - start.y)
                    return true
                }
                if (mode == ZOOM && event.pointerCount > 1 && spacing(event) > MIN_SPACING) {
                    // Fingers 100 px apart at the second touch and 150 px apart now give a scale
                    // of 1.5 about the saved midpoint.
                    val scale = spacing(event) / startSpacing
                    matrix.set(savedMatrix)
                    matrix.postScale(scale, scale, mid.x, mid.y)
                    return true
                }
            }
        }
        return false
    }

    private fun spacing(event: MotionEvent): Float =
        if (event.pointerCount < 2) 0f else hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1))

    companion object {
        const val NONE = 0
        const val DRAG = 1
        const val ZOOM = 2
        const val MIN_SPACING = 10f
    }
}
