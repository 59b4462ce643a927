/*
 * Contract for objects that report a type name as a string.
 */
package ntp;

public interface Typed {
    String getType();
}
