/*
 * Pairs a label string with a value string; both fields are public and can be changed.
 */
package app.collage.model;

public class NamedValue {
    public String label;
    public String value;

    public NamedValue(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
