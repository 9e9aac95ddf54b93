/*
 * A single callback that passes a chosen list position to whoever implements it.
 */
package nu.evdevik.listener;

public interface SelectedIndex {
    void setSelectedIndex(int index);
}
