/*
 * Item reference holding only an integer id, fixed at construction.
 */
package ap.uni.model;

public class Item {

    private final int id;

    public Item(int id) { this.id = id; }

    public int getId() { return id; }
}
