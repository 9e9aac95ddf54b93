/*
 * A mutable holder with public fields and no checks. The colours stay as strings until someone
 * parses them, and selector_res keeps an int resource id.
 */
package nu.evdevik.model;

/**
 * A colour theme of the reading screen: its name, background and text colours, and list selector.
 */
public class WarnaTheme {

    public String nama;
    public String warnaLatar;
    public String warnaText;
    public int selector_res;

    public WarnaTheme(String nama, String warnaLatar, String warnaText, int selector_res) {
        this.nama = nama;
        this.warnaLatar = warnaLatar;
        this.warnaText = warnaText;
        this.selector_res = selector_res;
    }
}
