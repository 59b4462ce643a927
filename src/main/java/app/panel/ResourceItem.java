/*
 * Pairs a resource id with a float weight; ImageAdapter loads the resource as a row image.
 */
package app.panel;

public final class ResourceItem {
    public final int resource;
    public final float weight;

    public ResourceItem(int resource, float weight) {
        this.resource = resource;
        this.weight = weight;
    }
}
