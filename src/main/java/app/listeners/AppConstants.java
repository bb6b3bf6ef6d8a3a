/*
 * Process-wide mutable statics: the size stays 0 until WelcomeActivity runs, and imagePaths is
 * rebuilt each time the album opens.
 */
package app.listeners;

import java.util.ArrayList;

/**
 * Values shared between screens: the display size that WelcomeActivity measures, and the paths of
 * the saved pictures that AlbumActivity lists.
 */
public final class AppConstants {
    public static int screenWidth;
    public static int screenHeight;
    public static final ArrayList<String> imagePaths = new ArrayList<>();
}
