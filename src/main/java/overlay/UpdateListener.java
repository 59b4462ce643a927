/*
 * A single-method callback that receives one boolean flag with each update.
 */
package overlay;

public interface UpdateListener {
    void update(boolean notify);
}
