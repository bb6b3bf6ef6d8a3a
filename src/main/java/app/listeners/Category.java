/*
 * Immutable holder built by GreetingCategoryActivity; it keeps the greetings list it is given,
 * without copying it.
 */
package app.listeners;

import java.util.List;

/**
 * A greeting category: its name and its greetings.
 */
public final class Category {
    public final String name;
    public final List<String> greetings;

    public Category(String name, List<String> greetings) {
        this.name = name;
        this.greetings = greetings;
    }
}
