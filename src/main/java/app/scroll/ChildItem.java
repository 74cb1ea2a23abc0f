package app.scroll;

/**
 * A measured item of a lazy grid: its main-axis size, and where place put it.
 */
public class ChildItem {
    public final int size;
    public int mainAxisOffset;
    public int crossAxisOffset;
    public int row;
    public int column;

    public ChildItem(int size) {
        this.size = size;
    }

    /** Places the item at the offsets within a layout of the given size, at row and column. */
    public void place(int mainAxisOffset, int crossAxisOffset, int layoutWidth, int layoutHeight, int row, int column) {
        this.mainAxisOffset = mainAxisOffset;
        this.crossAxisOffset = crossAxisOffset;
        this.row = row;
        this.column = column;
    }
}
