/*
 * Static list that GreetingCategoryActivity refills and GreetingActivity reads by index and
 * reshuffles; it outlives both screens.
 */
package app.listeners;

import java.util.ArrayList;
import java.util.List;

/**
 * The greetings that GreetingActivity shows, put here by the category that was picked. The list
 * is shuffled in place whenever the viewer wraps around.
 */
public final class TemplateHolder {
    public static final List<String> templates = new ArrayList<>();
}
