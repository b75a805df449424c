package torrilor.erge21;

public class LayoutGridV {
    /**
     * The listener that FenleiGr's field and setter take; its methods are FenleiGr's own interface's.
     */
    public interface setgridlayoutlister extends FenleiGr.setgridlayoutlister {
    }
}
