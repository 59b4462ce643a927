/*
 * A screen that shows the home cover image and can be handed to the panels that change it.
 */
package image;

public interface ImageHost {
}
