/*
 * Holds the label of one drawer row, set by the constructor and read through getName.
 */
package iptv.iptv.tv;

public class DrawerItem {
    String name;

    // Constructor
    public DrawerItem(String name) {
        this.name = name;
    }

    // Getter
    public String getName() {
        return name;
    }
}
