/*
 * Declares an empty public class with no fields or methods.
 */
package torrilor.erge21;

public class CenterShowHorizont {
}
