/*
 * Declares no members of its own beyond those of BaseSource.
 */
package app.theme.source;

public interface ThemeSource extends BaseSource {

}
