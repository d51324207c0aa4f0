/*
 * Stand-in for the oak UI library's Sectionable (the library is not served by any registry):
 * an item that names the section it is listed under.
 */
package oak;

public interface Sectionable {
    String getSection();
}
