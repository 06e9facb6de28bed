/* Stand-in for the Android support library's AppCompatDelegate: the framework draws vector drawables itself, so there is nothing to switch on. */
package android.support.v7.app;

public class AppCompatDelegate {
    public static void setCompatVectorFromResourcesEnabled(boolean enabled) {
    }
}
