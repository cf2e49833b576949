// Stand-in for the result handed to a consent form callback.
package appcompat;

public class FormResult {
}
