/*
 * Callback that receives an int position when a selected index changes.
 */
package app.callback;

public interface PositionListener {
    void onIndexChanged(int position);
}
