package app.model2;

/**
 * Implemented by the display activity: close hides its buttons row and show shows it again.
 */
public interface ButtonVisibilityListener {
    void close();

    void show();
}
